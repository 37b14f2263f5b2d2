/*
 * Maps each named string resource to a fixed int identifier, one public static final field per
 * name, with no methods or state beyond these constants. Callers read the fields directly by name;
 * nothing here is computed at run time and no call order applies. Because every field is a
 * compile-time constant, the Java compiler copies its value into each class that reads it, so a
 * changed value only reaches code that is recompiled against this class.
 */
package com.qmuiteam.qmui.arch;

/**
 * Declared final and given only a private constructor, so it can neither be subclassed nor
 * instantiated; it serves purely as a namespace for the constants below.
 */
public final class R$string {
    /**
     * Identifiers rise strictly from this first field to the last one, and the fields follow the
     * alphabetical order of their names, so a new entry keeps both orders only if its value falls
     * between those of its neighbours.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;

    public static final int abc_action_bar_up_description = 0x7f110001;

    public static final int abc_action_menu_overflow_description = 0x7f110002;

    public static final int abc_action_mode_done = 0x7f110003;

    public static final int abc_activity_chooser_view_see_all = 0x7f110004;

    public static final int abc_activitychooserview_choose_application = 0x7f110005;

    public static final int abc_capital_off = 0x7f110006;

    public static final int abc_capital_on = 0x7f110007;

    public static final int abc_menu_alt_shortcut_label = 0x7f110008;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

    public static final int abc_menu_function_shortcut_label = 0x7f11000c;

    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

    public static final int abc_menu_space_shortcut_label = 0x7f11000f;

    public static final int abc_menu_sym_shortcut_label = 0x7f110010;

    public static final int abc_prepend_shortcut_label = 0x7f110011;

    public static final int abc_search_hint = 0x7f110012;

    public static final int abc_searchview_description_clear = 0x7f110013;

    public static final int abc_searchview_description_query = 0x7f110014;

    public static final int abc_searchview_description_search = 0x7f110015;

    public static final int abc_searchview_description_submit = 0x7f110016;

    public static final int abc_searchview_description_voice = 0x7f110017;

    public static final int abc_shareactionprovider_share_with = 0x7f110018;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

    public static final int abc_toolbar_collapse_description = 0x7f11001a;

    /**
     * The values are not contiguous: this entry jumps from the previous 0x7f11001a to 0x7f110021,
     * so the range holds numbers that no field here names, and the next number after a field
     * cannot be taken as free from this class alone.
     */
    public static final int app_name = 0x7f110021;

    public static final int appbar_scrolling_view_behavior = 0x7f110023;

    public static final int bottom_sheet_behavior = 0x7f110024;

    public static final int character_counter_content_description = 0x7f11002d;

    public static final int character_counter_overflowed_content_description = 0x7f11002e;

    public static final int character_counter_pattern = 0x7f11002f;

    public static final int clear_text_end_icon_content_description = 0x7f110030;

    public static final int error_icon_content_description = 0x7f110043;

    public static final int exposed_dropdown_menu_content_description = 0x7f110047;

    public static final int fab_transformation_scrim_behavior = 0x7f110048;

    public static final int fab_transformation_sheet_behavior = 0x7f110049;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11004e;

    public static final int icon_content_description = 0x7f110053;

    /**
     * Another gap: the prior field holds 0x7f110053 and this one 0x7f110080, so no field covers
     * the values between them; code that needs an identifier must use the exact constant rather
     * than arithmetic on a neighbouring field.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f110080;

    public static final int mtrl_chip_close_icon_content_description = 0x7f11008c;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11008e;

    public static final int mtrl_picker_a11y_next_month = 0x7f11008f;

    public static final int mtrl_picker_a11y_prev_month = 0x7f110090;

    public static final int mtrl_picker_announce_current_selection = 0x7f110092;

    public static final int mtrl_picker_cancel = 0x7f110094;

    public static final int mtrl_picker_confirm = 0x7f110095;

    public static final int mtrl_picker_date_header_selected = 0x7f110096;

    public static final int mtrl_picker_date_header_title = 0x7f110097;

    public static final int mtrl_picker_date_header_unselected = 0x7f110098;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f110099;

    public static final int mtrl_picker_invalid_format = 0x7f11009b;

    public static final int mtrl_picker_invalid_format_example = 0x7f11009c;

    public static final int mtrl_picker_invalid_format_use = 0x7f11009d;

    public static final int mtrl_picker_invalid_range = 0x7f11009e;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100a0;

    public static final int mtrl_picker_out_of_range = 0x7f1100a1;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100a2;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100a3;

    public static final int mtrl_picker_range_header_selected = 0x7f1100a4;

    public static final int mtrl_picker_range_header_title = 0x7f1100a5;

    public static final int mtrl_picker_range_header_unselected = 0x7f1100a6;

    public static final int mtrl_picker_save = 0x7f1100a7;

    public static final int mtrl_picker_text_input_date_hint = 0x7f1100a9;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100aa;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100ab;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100ac;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100ad;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100ae;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100b0;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100b1;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100b2;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100b3;

    public static final int password_toggle_content_description = 0x7f1100c2;

    public static final int path_password_eye = 0x7f1100c4;

    public static final int path_password_eye_mask_strike_through = 0x7f1100c5;

    public static final int path_password_eye_mask_visible = 0x7f1100c6;

    public static final int path_password_strike_through = 0x7f1100c7;

    /**
     * The two qmui_ entries sit on adjacent values, 0x7f1100cc and 0x7f1100cd, yet code should
     * still name each field rather than derive one from the other by adding one, since ascending
     * order is the only relation the values keep across this class.
     */
    public static final int qmui_cancel = 0x7f1100cc;

    public static final int qmui_tool_fixellipsize = 0x7f1100cd;

    public static final int search_menu_title = 0x7f1100ee;

    public static final int status_bar_notification_info_overflow = 0x7f1100f5;

    /**
     * Private and empty, this constructor blocks instantiation from outside; since every member is
     * static, an instance would carry nothing.
     */
    private R$string() {}
}
