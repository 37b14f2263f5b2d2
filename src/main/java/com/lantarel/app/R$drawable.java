/*
 * Declares a holder of int constants, one per named drawable entry, with no methods and no state
 * beyond those fields. Every value has the high half 0x7f08. The low half rises by one per field,
 * from 0x0029 to 0x0168, as the names go up in ASCII order, so the 320 fields map to 320 distinct
 * numbers. Each field is a static final int set from a constant expression, so the Java compiler
 * copies its number into any class that reads it. A changed value therefore only reaches those
 * classes once they are recompiled.
 */
package com.lantarel.app;

/**
 * Being final, the class cannot be subclassed, so no other type can add to or shadow this set of
 * constants.
 */
public final class R$drawable {
  /**
   * First entry, with low half 0x0029 (41 decimal). Each later field adds one, so any field's
   * position is its low half minus 41; this one is position 0.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

  /**
   * All values stay below 0x80000000 because the top byte is 0x7f, so every constant is positive
   * as a signed Java int.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08002a;

  public static final int abc_btn_borderless_material = 0x7f08002b;

  public static final int abc_btn_check_material = 0x7f08002c;

  /**
   * A name that extends another name sorts right after it, so abc_btn_check_material and this
   * _anim variant take 0x2c and 0x2d.
   */
  public static final int abc_btn_check_material_anim = 0x7f08002d;

  /**
   * The _000 and _015 suffixes sort by their digits, giving 0x2e here and 0x2f for the next field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

  public static final int abc_btn_colored_material = 0x7f080030;

  public static final int abc_btn_default_mtrl_shape = 0x7f080031;

  public static final int abc_btn_radio_material = 0x7f080032;

  public static final int abc_btn_radio_material_anim = 0x7f080033;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

  public static final int abc_cab_background_internal_bg = 0x7f080038;

  public static final int abc_cab_background_top_material = 0x7f080039;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

  public static final int abc_control_background_material = 0x7f08003b;

  public static final int abc_dialog_material_background = 0x7f08003c;

  public static final int abc_edit_text_material = 0x7f08003d;

  public static final int abc_ic_ab_back_material = 0x7f08003e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

  public static final int abc_ic_clear_material = 0x7f080040;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

  public static final int abc_ic_go_search_api_material = 0x7f080042;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

  public static final int abc_ic_menu_overflow_material = 0x7f080045;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_search_api_material = 0x7f080049;

  public static final int abc_ic_voice_search_api_material = 0x7f08004a;

  public static final int abc_item_background_holo_dark = 0x7f08004b;

  public static final int abc_item_background_holo_light = 0x7f08004c;

  public static final int abc_list_divider_material = 0x7f08004d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;

  public static final int abc_list_focused_holo = 0x7f08004f;

  public static final int abc_list_longpressed_holo = 0x7f080050;

  public static final int abc_list_pressed_holo_dark = 0x7f080051;

  public static final int abc_list_pressed_holo_light = 0x7f080052;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

  public static final int abc_list_selector_holo_dark = 0x7f080057;

  public static final int abc_list_selector_holo_light = 0x7f080058;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005a;

  public static final int abc_ratingbar_indicator_material = 0x7f08005b;

  public static final int abc_ratingbar_material = 0x7f08005c;

  public static final int abc_ratingbar_small_material = 0x7f08005d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

  public static final int abc_seekbar_thumb_material = 0x7f080063;

  public static final int abc_seekbar_tick_mark_material = 0x7f080064;

  public static final int abc_seekbar_track_material = 0x7f080065;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

  public static final int abc_spinner_textfield_background_material = 0x7f080067;

  public static final int abc_star_black_48dp = 0x7f080068;

  public static final int abc_star_half_black_48dp = 0x7f080069;

  public static final int abc_switch_thumb_material = 0x7f08006a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;

  public static final int abc_tab_indicator_material = 0x7f08006c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

  public static final int abc_text_cursor_material = 0x7f08006e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080071;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_material = 0x7f080076;

  public static final int abc_vector_test = 0x7f080077;

  /**
   * First name after the abc_ block. The 79 abc_ fields fill 0x29 through 0x77 (0x29 + 79 = 0x78),
   * so this one lands at 0x78 and avd_show_password follows at 0x79.
   */
  public static final int avd_hide_password = 0x7f080078;

  public static final int avd_show_password = 0x7f080079;

  /**
   * The name without the _btn suffix sorts first, so the pair sits at 0x7a and 0x7b.
   */
  public static final int bg_dialog_user_agreement = 0x7f08007a;

  public static final int bg_dialog_user_agreement_btn = 0x7f08007b;

  public static final int bg_empty = 0x7f08007c;

  public static final int bg_flash = 0x7f08007d;

  public static final int bg_search_index_icon = 0x7f08007e;

  public static final int bottom_bg = 0x7f08007f;

  public static final int btn_checkbox_checked_mtrl = 0x7f080080;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080081;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080082;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080083;

  public static final int btn_radio_off_mtrl = 0x7f080084;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080085;

  public static final int btn_radio_on_mtrl = 0x7f080086;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080087;

  public static final int btn_retry = 0x7f080088;

  public static final int by_icon_video = 0x7f080089;

  public static final int concept_card_bg_selector = 0x7f08008a;

  public static final int design_fab_background = 0x7f08008b;

  public static final int design_ic_visibility = 0x7f08008c;

  public static final int design_ic_visibility_off = 0x7f08008d;

  public static final int design_password_eye = 0x7f08008e;

  public static final int design_snackbar_background = 0x7f08008f;

  public static final int divider = 0x7f080090;

  public static final int dot1 = 0x7f080091;

  public static final int dot2 = 0x7f080092;

  public static final int edit_info_bg_shape = 0x7f080093;

  public static final int float_corners_drag = 0x7f080094;

  public static final int float_corners_left = 0x7f080095;

  public static final int float_corners_right = 0x7f080096;

  public static final int home_item_stop_title = 0x7f080097;

  /**
   * ic_ names sort ahead of icon_ names because the underscore (0x5F) is lower than the letter o
   * (0x6F). The whole ic_ run therefore ends at 0xb5, just before icon_avatar_default at 0xb6.
   */
  public static final int ic_arrow_back_black_24 = 0x7f080098;

  public static final int ic_book_discover_normal = 0x7f080099;

  /**
   * Each _normal/_selected pair differs only in its suffix, and n sorts before s, so the two sit
   * side by side: 0x99 and 0x9a here, then 0x9b/0x9c, 0x9d/0x9e and 0x9f/0xa0 for the following
   * pairs.
   */
  public static final int ic_book_discover_selected = 0x7f08009a;

  public static final int ic_book_me_normal = 0x7f08009b;

  public static final int ic_book_me_selected = 0x7f08009c;

  public static final int ic_book_shelf_normal = 0x7f08009d;

  public static final int ic_book_shelf_selected = 0x7f08009e;

  public static final int ic_book_shop_normal = 0x7f08009f;

  public static final int ic_book_shop_selected = 0x7f0800a0;

  public static final int ic_camera_font = 0x7f0800a1;

  public static final int ic_check_box_checked = 0x7f0800a2;

  public static final int ic_check_box_unchecked = 0x7f0800a3;

  public static final int ic_check_white_24dp = 0x7f0800a4;

  public static final int ic_clear_black_24 = 0x7f0800a5;

  public static final int ic_clear_white_24dp = 0x7f0800a6;

  public static final int ic_clock_black_24dp = 0x7f0800a7;

  public static final int ic_error_outline_white_24dp = 0x7f0800a8;

  public static final int ic_info_outline_white_24dp = 0x7f0800a9;

  public static final int ic_keyboard_black_24dp = 0x7f0800aa;

  public static final int ic_launcher_background = 0x7f0800ab;

  public static final int ic_launcher_foreground = 0x7f0800ac;

  public static final int ic_m3_chip_check = 0x7f0800ad;

  public static final int ic_m3_chip_checked_circle = 0x7f0800ae;

  public static final int ic_m3_chip_close = 0x7f0800af;

  public static final int ic_mtrl_checked_circle = 0x7f0800b0;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800b1;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800b2;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800b3;

  public static final int ic_search_black_24 = 0x7f0800b4;

  public static final int ic_stop_black_24dp = 0x7f0800b5;

  public static final int icon_avatar_default = 0x7f0800b6;

  public static final int icon_camera_back = 0x7f0800b7;

  public static final int icon_checkbox_checked = 0x7f0800b8;

  public static final int icon_checkbox_unchecked = 0x7f0800b9;

  public static final int icon_common_arrow_right_more = 0x7f0800ba;

  public static final int icon_complete = 0x7f0800bb;

  public static final int icon_e_banner = 0x7f0800bc;

  public static final int icon_home_feedback = 0x7f0800bd;

  public static final int icon_home_setting = 0x7f0800be;

  /**
   * The icon_indecate_point_current/_idle pair gets 0xbf and 0xc0 because c sorts before i.
   */
  public static final int icon_indecate_point_current = 0x7f0800bf;

  public static final int icon_indecate_point_idle = 0x7f0800c0;

  public static final int icon_main_tab_book_shop = 0x7f0800c1;

  public static final int icon_main_tab_discover = 0x7f0800c2;

  public static final int icon_main_tab_home = 0x7f0800c3;

  public static final int icon_main_tab_me = 0x7f0800c4;

  public static final int icon_me_orders = 0x7f0800c5;

  public static final int icon_me_user_information = 0x7f0800c6;

  public static final int icon_pass = 0x7f0800c7;

  public static final int icon_pass_not = 0x7f0800c8;

  public static final int icon_pinao_1 = 0x7f0800c9;

  public static final int icon_pinao_2 = 0x7f0800ca;

  public static final int icon_play_video = 0x7f0800cb;

  public static final int icon_see_exam_result = 0x7f0800cc;

  public static final int icon_step_1 = 0x7f0800cd;

  public static final int icon_step_2 = 0x7f0800ce;

  public static final int icon_step_3 = 0x7f0800cf;

  public static final int icon_step_4 = 0x7f0800d0;

  public static final int icon_success = 0x7f0800d1;

  public static final int icon_tab_home_normal = 0x7f0800d2;

  public static final int icon_tab_home_select = 0x7f0800d3;

  public static final int icon_tab_me_normal = 0x7f0800d4;

  public static final int icon_tab_me_selected = 0x7f0800d5;

  public static final int icon_uploaded = 0x7f0800d6;

  public static final int icon_user_info_left = 0x7f0800d7;

  public static final int icon_user_outline = 0x7f0800d8;

  public static final int icon_video_short_cut = 0x7f0800d9;

  public static final int icon_warn = 0x7f0800da;

  /**
   * The jz_ run covers 0xdb through 0xe6, twelve fields, placed between icon_warn at 0xda and the
   * m3_ names.
   */
  public static final int jz_back_normal = 0x7f0800db;

  public static final int jz_back_pressed = 0x7f0800dc;

  public static final int jz_bottom_seek_poster = 0x7f0800dd;

  public static final int jz_click_back_selector = 0x7f0800de;

  public static final int jz_click_pause_selector = 0x7f0800df;

  public static final int jz_click_play_selector = 0x7f0800e0;

  public static final int jz_pause_normal = 0x7f0800e1;

  public static final int jz_pause_pressed = 0x7f0800e2;

  public static final int jz_play_normal = 0x7f0800e3;

  public static final int jz_play_pressed = 0x7f0800e4;

  public static final int jz_seek_poster_normal = 0x7f0800e5;

  public static final int jz_seek_poster_pressed = 0x7f0800e6;

  /**
   * The digit 3 (0x33) is below every lowercase letter, so m3_ names sort before material_ and
   * mtrl_. The m3_ run takes 0xe7 to 0xf1, and material_cursor_drawable follows at 0xf2.
   */
  public static final int m3_appbar_background = 0x7f0800e7;

  public static final int m3_avd_hide_password = 0x7f0800e8;

  public static final int m3_avd_show_password = 0x7f0800e9;

  public static final int m3_password_eye = 0x7f0800ea;

  public static final int m3_popupmenu_background_overlay = 0x7f0800eb;

  public static final int m3_radiobutton_ripple = 0x7f0800ec;

  public static final int m3_selection_control_ripple = 0x7f0800ed;

  public static final int m3_tabs_background = 0x7f0800ee;

  public static final int m3_tabs_line_indicator = 0x7f0800ef;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0800f0;

  public static final int m3_tabs_transparent_background = 0x7f0800f1;

  public static final int material_cursor_drawable = 0x7f0800f2;

  public static final int material_ic_calendar_black_24dp = 0x7f0800f3;

  public static final int material_ic_clear_black_24dp = 0x7f0800f4;

  public static final int material_ic_edit_black_24dp = 0x7f0800f5;

  /**
   * The arrow suffixes left, next, previous and right sort as l < n < p < r, giving 0xf6 through
   * 0xf9 in that order.
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800f6;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800f7;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800f8;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800f9;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800fa;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800fb;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f0800fc;

  /**
   * The plain name sorts ahead of its longer variants, so the mtrl_checkbox_button family runs
   * 0xfd through 0x106. Variant suffixes are ordered by their first differing letter: checked,
   * icon, unchecked.
   */
  public static final int mtrl_checkbox_button = 0x7f0800fd;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0800fe;

  public static final int mtrl_checkbox_button_icon = 0x7f0800ff;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080100;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080101;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080102;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080103;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080104;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080105;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080106;

  public static final int mtrl_dialog_background = 0x7f080107;

  public static final int mtrl_dropdown_arrow = 0x7f080108;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080109;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08010a;

  public static final int mtrl_ic_cancel = 0x7f08010b;

  public static final int mtrl_ic_check_mark = 0x7f08010c;

  public static final int mtrl_ic_checkbox_checked = 0x7f08010d;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f08010e;

  public static final int mtrl_ic_error = 0x7f08010f;

  public static final int mtrl_ic_indeterminate = 0x7f080110;

  public static final int mtrl_navigation_bar_item_background = 0x7f080111;

  public static final int mtrl_popupmenu_background = 0x7f080112;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080113;

  /**
   * The mtrl_switch_thumb family runs 0x114 through 0x11d, and mtrl_switch_track follows at 0x11e.
   * Within the thumb family, checked_pressed (0x116) comes before checked_unchecked (0x117)
   * because p < u.
   */
  public static final int mtrl_switch_thumb = 0x7f080114;

  public static final int mtrl_switch_thumb_checked = 0x7f080115;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080116;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080117;

  public static final int mtrl_switch_thumb_pressed = 0x7f080118;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080119;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08011a;

  public static final int mtrl_switch_thumb_unchecked = 0x7f08011b;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08011c;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08011d;

  public static final int mtrl_switch_track = 0x7f08011e;

  public static final int mtrl_switch_track_decoration = 0x7f08011f;

  public static final int mtrl_tabs_default_indicator = 0x7f080120;

  /**
   * Low half 0x121 is 289, so by 289 − 41 = 248 this is position 248 in the class.
   */
  public static final int navigation_empty_icon = 0x7f080121;

  /**
   * The notification_ run fills 0x122 through 0x12c. notify_panel_notification_icon_bg comes after
   * it at 0x12d because notifi- sorts before notify- (i < y).
   */
  public static final int notification_action_background = 0x7f080122;

  public static final int notification_bg = 0x7f080123;

  public static final int notification_bg_low = 0x7f080124;

  public static final int notification_bg_low_normal = 0x7f080125;

  public static final int notification_bg_low_pressed = 0x7f080126;

  public static final int notification_bg_normal = 0x7f080127;

  public static final int notification_bg_normal_pressed = 0x7f080128;

  public static final int notification_icon_background = 0x7f080129;

  public static final int notification_template_icon_bg = 0x7f08012a;

  public static final int notification_template_icon_low_bg = 0x7f08012b;

  public static final int notification_tile_bg = 0x7f08012c;

  public static final int notify_panel_notification_icon_bg = 0x7f08012d;

  public static final int orange_touming_bg = 0x7f08012e;

  /**
   * progress_ names come before progressbar_ names because the underscore (0x5F) is lower than b
   * (0x62). That places progress_horizontal and progress_loading at 0x12f and 0x130, ahead of
   * progressbar_bg_trans at 0x131.
   */
  public static final int progress_horizontal = 0x7f08012f;

  public static final int progress_loading = 0x7f080130;

  public static final int progressbar_bg_trans = 0x7f080131;

  public static final int progressbar_horizontal = 0x7f080132;

  public static final int progressbar_progress = 0x7f080133;

  public static final int publish_delete_btn = 0x7f080134;

  /**
   * The qmui_ run spans 0x135 through 0x155, 33 consecutive fields.
   */
  public static final int qmui_divider = 0x7f080135;

  public static final int qmui_divider_bottom_bitmap = 0x7f080136;

  public static final int qmui_divider_top_bitmap = 0x7f080137;

  public static final int qmui_icon_checkbox_checked = 0x7f080138;

  public static final int qmui_icon_checkbox_normal = 0x7f080139;

  public static final int qmui_icon_checkmark = 0x7f08013a;

  public static final int qmui_icon_chevron = 0x7f08013b;

  public static final int qmui_icon_notify_done = 0x7f08013c;

  public static final int qmui_icon_notify_error = 0x7f08013d;

  public static final int qmui_icon_notify_info = 0x7f08013e;

  public static final int qmui_icon_popup_close = 0x7f08013f;

  public static final int qmui_icon_popup_close_with_bg = 0x7f080140;

  public static final int qmui_icon_pull_down = 0x7f080141;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f080142;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f080143;

  public static final int qmui_icon_scroll_bar = 0x7f080144;

  public static final int qmui_icon_switch_checked = 0x7f080145;

  public static final int qmui_icon_switch_normal = 0x7f080146;

  public static final int qmui_icon_tip_new = 0x7f080147;

  public static final int qmui_icon_topbar_back = 0x7f080148;

  public static final int qmui_popup_arrow_down = 0x7f080149;

  public static final int qmui_popup_bg = 0x7f08014a;

  /**
   * The qmui_s_ entries (0x14b to 0x150) sort ahead of the qmui_switch_ entries (0x151 to 0x154),
   * because the underscore after s is lower than w.
   */
  public static final int qmui_s_checkbox = 0x7f08014b;

  public static final int qmui_s_icon_switch = 0x7f08014c;

  public static final int qmui_s_list_item_bg_1 = 0x7f08014d;

  public static final int qmui_s_list_item_bg_2 = 0x7f08014e;

  public static final int qmui_s_switch_thumb = 0x7f08014f;

  public static final int qmui_s_switch_track = 0x7f080150;

  public static final int qmui_switch_thumb = 0x7f080151;

  public static final int qmui_switch_thumb_checked = 0x7f080152;

  public static final int qmui_switch_track = 0x7f080153;

  public static final int qmui_switch_track_checked = 0x7f080154;

  public static final int qmui_tips_point = 0x7f080155;

  /**
   * Here s_ also sorts before se-, sh- and sp- because of the underscore, so s_check_box sits at
   * 0x156 ahead of selector_checkbox_camera at 0x158.
   */
  public static final int s_check_box = 0x7f080156;

  public static final int s_list_item_bg_dark_1 = 0x7f080157;

  public static final int selector_checkbox_camera = 0x7f080158;

  public static final int shadow_bottom = 0x7f080159;

  public static final int shadow_left = 0x7f08015a;

  public static final int shadow_right = 0x7f08015b;

  public static final int shadow_top = 0x7f08015c;

  public static final int shape_btn_bg_blue = 0x7f08015d;

  public static final int shape_btn_bg_getcode = 0x7f08015e;

  public static final int shape_common_dash_divide = 0x7f08015f;

  public static final int splash_start_bg = 0x7f080160;

  public static final int test_level_drawable = 0x7f080161;

  public static final int titlebar_back_black_icon = 0x7f080162;

  public static final int titlebar_back_white_icon = 0x7f080163;

  public static final int toast_frame = 0x7f080164;

  public static final int tooltip_frame_dark = 0x7f080165;

  public static final int tooltip_frame_light = 0x7f080166;

  public static final int video_bottom_seek_progress = 0x7f080167;

  /**
   * Last entry, with low half 0x168 (360). Since 360 − 41 = 319, this is position 319, the 320th
   * field, which matches the count of declarations.
   */
  public static final int white_touming_bg = 0x7f080168;

  /**
   * The constructor is private and empty, so no instance can be created; the fields are reachable
   * only statically.
   */
  private R$drawable() {
  }
}
