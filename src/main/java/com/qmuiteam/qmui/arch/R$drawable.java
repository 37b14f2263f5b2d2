/*
 * Holds a fixed table of int identifiers for drawable items, one public static final field per
 * name, which other code reads and passes around in place of the items themselves. The class has
 * no instance state and no behavior beyond these constants. Most fields are set by literal
 * constant expressions, so javac copies their values into any class that reads them. The four
 * shadow fields instead get their values in a static initializer, and other classes read them at
 * run time once this class is initialized.
 */
package com.qmuiteam.qmui.arch;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside; every use goes through the static fields.
 */
public final class R$drawable {

  /**
   * Private and empty so that no instance is created; nothing in the class needs one.
   */
  private R$drawable() {
  }

  /**
   * Each field from here down to qmui_tips_point is a compile-time constant, and its literal is
   * folded into callers when they compile. A changed value here reaches another class only after
   * that class is recompiled too. Such fields may also serve as switch case labels and annotation
   * values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

  public static final int abc_action_bar_item_background_material = 2131230762;

  public static final int abc_btn_borderless_material = 2131230763;

  public static final int abc_btn_check_material = 2131230764;

  /**
   * One above abc_btn_check_material (2131230765 against 2131230764); the two are paired only by
   * their names, and nothing in this class links them.
   */
  public static final int abc_btn_check_material_anim = 2131230765;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;

  public static final int abc_btn_colored_material = 2131230768;

  public static final int abc_btn_default_mtrl_shape = 2131230769;

  public static final int abc_btn_radio_material = 2131230770;

  public static final int abc_btn_radio_material_anim = 2131230771;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

  public static final int abc_cab_background_internal_bg = 2131230776;

  public static final int abc_cab_background_top_material = 2131230777;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230778;

  public static final int abc_control_background_material = 2131230779;

  public static final int abc_dialog_material_background = 2131230780;

  public static final int abc_edit_text_material = 2131230781;

  public static final int abc_ic_ab_back_material = 2131230782;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;

  public static final int abc_ic_clear_material = 2131230784;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

  public static final int abc_ic_go_search_api_material = 2131230786;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;

  public static final int abc_ic_menu_overflow_material = 2131230789;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;

  public static final int abc_ic_search_api_material = 2131230793;

  public static final int abc_ic_voice_search_api_material = 2131230794;

  public static final int abc_item_background_holo_dark = 2131230795;

  public static final int abc_item_background_holo_light = 2131230796;

  public static final int abc_list_divider_material = 2131230797;

  public static final int abc_list_divider_mtrl_alpha = 2131230798;

  public static final int abc_list_focused_holo = 2131230799;

  public static final int abc_list_longpressed_holo = 2131230800;

  public static final int abc_list_pressed_holo_dark = 2131230801;

  public static final int abc_list_pressed_holo_light = 2131230802;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230803;

  public static final int abc_list_selector_background_transition_holo_light = 2131230804;

  public static final int abc_list_selector_disabled_holo_dark = 2131230805;

  public static final int abc_list_selector_disabled_holo_light = 2131230806;

  public static final int abc_list_selector_holo_dark = 2131230807;

  public static final int abc_list_selector_holo_light = 2131230808;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

  public static final int abc_popup_background_mtrl_mult = 2131230810;

  public static final int abc_ratingbar_indicator_material = 2131230811;

  public static final int abc_ratingbar_material = 2131230812;

  public static final int abc_ratingbar_small_material = 2131230813;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230818;

  public static final int abc_seekbar_thumb_material = 2131230819;

  public static final int abc_seekbar_tick_mark_material = 2131230820;

  public static final int abc_seekbar_track_material = 2131230821;

  public static final int abc_spinner_mtrl_am_alpha = 2131230822;

  public static final int abc_spinner_textfield_background_material = 2131230823;

  /**
   * Values rise in declaration order and are all distinct, but they are not always consecutive:
   * abc_spinner_textfield_background_material is 2131230823 and this field is 2131230826, a step
   * of three. Arithmetic that steps from one field's value to the next therefore does not hold.
   */
  public static final int abc_switch_thumb_material = 2131230826;

  public static final int abc_switch_track_mtrl_alpha = 2131230827;

  public static final int abc_tab_indicator_material = 2131230828;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230829;

  public static final int abc_text_cursor_material = 2131230830;

  /**
   * Another step larger than one: abc_text_cursor_material is 2131230830 and this field is
   * 2131230834.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230834;

  public static final int abc_textfield_default_mtrl_alpha = 2131230835;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;

  public static final int abc_textfield_search_material = 2131230838;

  public static final int abc_vector_test = 2131230839;

  /**
   * The hide and show password fields differ by one (2131230840 and 2131230841); a caller toggling
   * between them chooses the field itself, since the class does no selection.
   */
  public static final int avd_hide_password = 2131230840;

  public static final int avd_show_password = 2131230841;

  /**
   * The four checkbox fields and the four radio fields below give each state and each transition
   * between states its own id.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230848;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230849;

  public static final int btn_checkbox_unchecked_mtrl = 2131230850;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230851;

  public static final int btn_radio_off_mtrl = 2131230852;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230853;

  public static final int btn_radio_on_mtrl = 2131230854;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230855;

  public static final int design_fab_background = 2131230859;

  public static final int design_ic_visibility = 2131230860;

  public static final int design_ic_visibility_off = 2131230861;

  public static final int design_password_eye = 2131230862;

  public static final int design_snackbar_background = 2131230863;

  /**
   * From here the values jump again, from 2131230863 for design_snackbar_background to 2131230896.
   */
  public static final int ic_mtrl_checked_circle = 2131230896;

  public static final int ic_mtrl_chip_checked_black = 2131230897;

  public static final int ic_mtrl_chip_checked_circle = 2131230898;

  public static final int ic_mtrl_chip_close_circle = 2131230899;

  public static final int mtrl_dialog_background = 2131230983;

  public static final int mtrl_dropdown_arrow = 2131230984;

  public static final int mtrl_ic_arrow_drop_down = 2131230985;

  public static final int mtrl_ic_arrow_drop_up = 2131230986;

  public static final int mtrl_ic_cancel = 2131230987;

  public static final int mtrl_ic_error = 2131230991;

  public static final int mtrl_popupmenu_background = 2131230994;

  public static final int mtrl_tabs_default_indicator = 2131231008;

  public static final int navigation_empty_icon = 2131231009;

  public static final int notification_action_background = 2131231010;

  public static final int notification_bg = 2131231011;

  public static final int notification_bg_low = 2131231012;

  public static final int notification_bg_low_normal = 2131231013;

  public static final int notification_bg_low_pressed = 2131231014;

  public static final int notification_bg_normal = 2131231015;

  public static final int notification_bg_normal_pressed = 2131231016;

  public static final int notification_icon_background = 2131231017;

  public static final int notification_template_icon_bg = 2131231018;

  public static final int notification_template_icon_low_bg = 2131231019;

  public static final int notification_tile_bg = 2131231020;

  public static final int notify_panel_notification_icon_bg = 2131231021;

  /**
   * The qmui fields form the longest run of consecutive values in the class, 2131231029 through
   * 2131231061, each one above the field before it.
   */
  public static final int qmui_divider = 2131231029;

  public static final int qmui_divider_bottom_bitmap = 2131231030;

  public static final int qmui_divider_top_bitmap = 2131231031;

  public static final int qmui_icon_checkbox_checked = 2131231032;

  public static final int qmui_icon_checkbox_normal = 2131231033;

  public static final int qmui_icon_checkmark = 2131231034;

  public static final int qmui_icon_chevron = 2131231035;

  public static final int qmui_icon_notify_done = 2131231036;

  public static final int qmui_icon_notify_error = 2131231037;

  public static final int qmui_icon_notify_info = 2131231038;

  public static final int qmui_icon_popup_close = 2131231039;

  public static final int qmui_icon_popup_close_with_bg = 2131231040;

  public static final int qmui_icon_pull_down = 2131231041;

  public static final int qmui_icon_quick_action_more_arrow_left = 2131231042;

  public static final int qmui_icon_quick_action_more_arrow_right = 2131231043;

  public static final int qmui_icon_scroll_bar = 2131231044;

  public static final int qmui_icon_switch_checked = 2131231045;

  public static final int qmui_icon_switch_normal = 2131231046;

  public static final int qmui_icon_tip_new = 2131231047;

  public static final int qmui_icon_topbar_back = 2131231048;

    public static final int qmui_popup_arrow_down = 2131231049;

    public static final int qmui_popup_bg = 2131231050;

  public static final int qmui_s_checkbox = 2131231051;

  public static final int qmui_s_icon_switch = 2131231052;

  public static final int qmui_s_list_item_bg_1 = 2131231053;

  public static final int qmui_s_list_item_bg_2 = 2131231054;

  public static final int qmui_s_switch_thumb = 2131231055;

  public static final int qmui_s_switch_track = 2131231056;

  public static final int qmui_switch_thumb = 2131231057;

  public static final int qmui_switch_thumb_checked = 2131231058;

  public static final int qmui_switch_track = 2131231059;

  public static final int qmui_switch_track_checked = 2131231060;

  public static final int qmui_tips_point = 2131231061;

  /**
   * A blank final: unlike the fields above, it has no initializer of its own and gets its value in
   * the static block that follows. It is therefore not a constant expression, cannot be a case
   * label or annotation value, and is fetched at run time by readers in other classes.
   */
  public static final int shadow_bottom;

  static {
    // This block assigns four blank finals, three of them declared further down. Java allows a
    // plain assignment to a later field here, though reading one by simple name before its
    // declaration would not compile. Each must be assigned exactly once, so dropping a line or
    // repeating one is a compile error.
    shadow_bottom = 2131231065;
    shadow_left = 2131231066;
    shadow_right = 2131231067;
    shadow_top = 2131231068;
  }

  /**
   * Gets 2131231066 from the static block above rather than here; adding an initializer on this
   * line as well would assign the final field twice and not compile.
   */
  public static final int shadow_left;

  /**
   * Assigned 2131231067 in the static block, one above shadow_left, following the same blank-final
   * rule.
   */
  public static final int shadow_right;

  /**
   * Assigned 2131231068 in the static block, the last of the four values set there.
   */
  public static final int shadow_top;

  /**
   * Back to literal compile-time constants. The tooltip_frame_dark and tooltip_frame_light fields
   * carry the two highest values in the class, 2131231077 and 2131231078.
   */
  public static final int tooltip_frame_dark = 2131231077;

  public static final int tooltip_frame_light = 2131231078;
}
