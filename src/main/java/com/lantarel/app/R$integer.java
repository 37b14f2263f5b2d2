/*
 * Holds 61 int constants with no behaviour, one per named integer entry. Every value has the high
 * half 0x7f0a, and the low half starts at 0x0000 and rises by one per field in ASCII name order up
 * to 0x003c. Each field's low half is therefore its position directly. Because 0x7f0a differs from
 * the 0x7f08 used by the drawable constants, no value here equals one there.
 */
package com.lantarel.app;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0a0000;

  /**
   * Uppercase D (0x44) sorts before S (0x53) in ASCII, so ...DefaultDur takes 0x0000 and
   * ...ShortDur 0x0001.
   */
  public static final int abc_config_activityShortDur = 0x7f0a0001;

  public static final int app_bar_elevation_anim_duration = 0x7f0a0002;

  public static final int bottom_sheet_slide_duration = 0x7f0a0003;

  public static final int cancel_button_image_alpha = 0x7f0a0004;

  public static final int config_tooltipAnimTime = 0x7f0a0005;

  public static final int design_snackbar_text_max_lines = 0x7f0a0006;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0a0007;

  public static final int hide_password_duration = 0x7f0a0008;

  public static final int m3_btn_anim_delay_ms = 0x7f0a0009;

  public static final int m3_btn_anim_duration_ms = 0x7f0a000a;

  public static final int m3_card_anim_delay_ms = 0x7f0a000b;

  public static final int m3_card_anim_duration_ms = 0x7f0a000c;

  public static final int m3_chip_anim_duration = 0x7f0a000d;

  /**
   * Because e precedes l, m and s, the extra_long names sort ahead of long, medium and short. The
   * extra_long run takes 0x0e to 0x11, and long1 starts at 0x12.
   */
  public static final int m3_sys_motion_duration_extra_long1 = 0x7f0a000e;

  public static final int m3_sys_motion_duration_extra_long2 = 0x7f0a000f;

  public static final int m3_sys_motion_duration_extra_long3 = 0x7f0a0010;

  public static final int m3_sys_motion_duration_extra_long4 = 0x7f0a0011;

  public static final int m3_sys_motion_duration_long1 = 0x7f0a0012;

  public static final int m3_sys_motion_duration_long2 = 0x7f0a0013;

  public static final int m3_sys_motion_duration_long3 = 0x7f0a0014;

  public static final int m3_sys_motion_duration_long4 = 0x7f0a0015;

  public static final int m3_sys_motion_duration_medium1 = 0x7f0a0016;

  public static final int m3_sys_motion_duration_medium2 = 0x7f0a0017;

  public static final int m3_sys_motion_duration_medium3 = 0x7f0a0018;

  public static final int m3_sys_motion_duration_medium4 = 0x7f0a0019;

  public static final int m3_sys_motion_duration_short1 = 0x7f0a001a;

  public static final int m3_sys_motion_duration_short2 = 0x7f0a001b;

  public static final int m3_sys_motion_duration_short3 = 0x7f0a001c;

  public static final int m3_sys_motion_duration_short4 = 0x7f0a001d;

  /**
   * material_ names follow every m3_ name because the digit 3 sorts below the letter a, so this
   * run begins at 0x1e right after m3_sys_motion_duration_short4 at 0x1d.
   */
  public static final int material_motion_duration_long_1 = 0x7f0a001e;

  public static final int material_motion_duration_long_2 = 0x7f0a001f;

  public static final int material_motion_duration_medium_1 = 0x7f0a0020;

  public static final int material_motion_duration_medium_2 = 0x7f0a0021;

  public static final int material_motion_duration_short_1 = 0x7f0a0022;

  public static final int material_motion_duration_short_2 = 0x7f0a0023;

  public static final int material_motion_path = 0x7f0a0024;

  public static final int mtrl_badge_max_character_count = 0x7f0a0025;

  public static final int mtrl_btn_anim_delay_ms = 0x7f0a0026;

  public static final int mtrl_btn_anim_duration_ms = 0x7f0a0027;

  public static final int mtrl_calendar_header_orientation = 0x7f0a0028;

  public static final int mtrl_calendar_selection_text_lines = 0x7f0a0029;

  public static final int mtrl_calendar_year_selector_span = 0x7f0a002a;

  public static final int mtrl_card_anim_delay_ms = 0x7f0a002b;

  public static final int mtrl_card_anim_duration_ms = 0x7f0a002c;

  public static final int mtrl_chip_anim_duration = 0x7f0a002d;

  public static final int mtrl_switch_thumb_motion_duration = 0x7f0a002e;

  public static final int mtrl_switch_thumb_post_morphing_duration = 0x7f0a002f;

  public static final int mtrl_switch_thumb_pre_morphing_duration = 0x7f0a0030;

  public static final int mtrl_switch_thumb_pressed_duration = 0x7f0a0031;

  public static final int mtrl_switch_thumb_viewport_center_coordinate = 0x7f0a0032;

  public static final int mtrl_switch_thumb_viewport_size = 0x7f0a0033;

  public static final int mtrl_switch_track_viewport_height = 0x7f0a0034;

  public static final int mtrl_switch_track_viewport_width = 0x7f0a0035;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a0036;

  /**
   * The suffixes gone, invisible and visible sort as g < i < v, giving 0x37, 0x38 and 0x39; these
   * numbers come from name order alone.
   */
  public static final int mtrl_view_gone = 0x7f0a0037;

  public static final int mtrl_view_invisible = 0x7f0a0038;

  public static final int mtrl_view_visible = 0x7f0a0039;

  public static final int qmui_anim_duration = 0x7f0a003a;

  public static final int show_password_duration = 0x7f0a003b;

  /**
   * Last entry: 0x3c is 60, the top of positions 0 to 60, making this the 61st field.
   */
  public static final int status_bar_notification_info_maxnum = 0x7f0a003c;

  /**
   * The private empty constructor means the class is never instantiated; its fields are used
   * statically.
   */
  private R$integer() {
  }
}
