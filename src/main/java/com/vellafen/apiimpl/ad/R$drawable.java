/*
 * Holds integer identifiers for drawable resources, one public static final int per drawable, for
 * Android code that must pass an ID instead of a drawable object. Callers hand one of these values
 * to a lookup such as Resources.getDrawable or ContextCompat.getDrawable, or to a setter such as
 * ImageView.setImageResource, and the platform resolves it to the drawable for the current
 * configuration. No state is kept and no call order is needed. Each field is a compile-time
 * constant, so the class is never instantiated, and its values are copied into any code that reads
 * them.
 */
package com.vellafen.apiimpl.ad;

/**
 * Final, with only a private constructor, so the class is used purely as a namespace: code refers
 * to R$drawable.name and never creates or extends it. Every value below shares the upper 16 bits
 * 0x7f08. In Android's packed ID layout (package byte, type byte, 16-bit entry index), that puts
 * all of them in one resource type of the application package, and only the low 16 bits tell them
 * apart.
 */
public final class R$drawable {
  /**
   * Worked example of the layout: 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006,
   * so this is entry 6 of its type. The listing starts at entry 6, not 0, so entries 0 to 5 have
   * no field in this class. Code that walks these IDs must not assume entry 0 is the first one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  /**
   * Because this field is static final with a constant initializer, Java inlines the number into
   * calling classes when they are compiled. If a value here changes, classes that already read it
   * keep the old number until they are recompiled too. They would then ask for the wrong drawable
   * or get Resources.NotFoundException from the lookup.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080007;

  /**
   * None of the values in this class is 0, which Android treats as the null resource ID. That lets
   * code that stores one of these IDs use 0 to mean "no drawable" without clashing with any field
   * here.
   */
  public static final int abc_btn_borderless_material = 0x7f080008;

  /**
   * In this listing each value is larger than the one before it, so no two fields share a number.
   * Because they are also constant expressions, any of them can be used as a distinct case label
   * in a switch over a drawable ID.
   */
  public static final int abc_btn_check_material = 0x7f080009;

  public static final int abc_btn_check_material_anim = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_material_anim = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;

  public static final int abc_cab_background_internal_bg = 0x7f080015;

  public static final int abc_cab_background_top_material = 0x7f080016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080017;

  public static final int abc_control_background_material = 0x7f080018;

  public static final int abc_dialog_material_background = 0x7f080019;

  public static final int abc_edit_text_material = 0x7f08001a;

  public static final int abc_ic_ab_back_material = 0x7f08001b;

  /**
   * The value skips from 0x7f08001b in the field above to 0x7f08001d here, leaving 0x7f08001c
   * without a name in this class. Holes like this mean an ID cannot be found by adding one to a
   * neighbour's value, so refer to the named field instead.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  /**
   * Within this listing the values rise in the same order as the alphabetical field names. A
   * field's nearest neighbours by number are therefore also its neighbours by name, which helps
   * when matching a raw ID from a log or stack trace to a field.
   */
  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  public static final int abc_vector_test = 0x7f08005c;

  /**
   * A wider gap comes before this field. The previous value is 0x7f08005c, so the seven entry
   * indices 0x5d through 0x63 have no field here.
   */
  public static final int ad_selector_btn = 0x7f080064;

  public static final int ap_vigame_close = 0x7f080065;

  public static final int app_icon = 0x7f080066;

  public static final int app_ratingbar_small_layer = 0x7f080067;

  public static final int avd_hide_password = 0x7f080068;

  public static final int avd_show_password = 0x7f080069;

  /**
   * The jump from 0x7f080069 to 0x7f080071 leaves the seven indices 0x6a to 0x70 without a name in
   * this class.
   */
  public static final int bg_edit_txt_bottom_line = 0x7f080071;

  public static final int bg_et_certifi = 0x7f080072;

  public static final int bg_guanggao_vigame = 0x7f080073;

  public static final int bg_splash_vigame = 0x7f080075;

  public static final int bg_txt_circle_solid_light_blue = 0x7f080077;

  public static final int btn_checkbox_checked_mtrl = 0x7f080081;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080082;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080083;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080084;

  public static final int btn_radio_off_mtrl = 0x7f080085;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080086;

  public static final int btn_radio_on_mtrl = 0x7f080087;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080088;

  public static final int btn_selector = 0x7f080089;

  public static final int btn_wxzf = 0x7f08008a;

  public static final int btn_zfbzf = 0x7f08008b;

  public static final int close_3 = 0x7f08008c;

  public static final int design_bottom_navigation_item_background = 0x7f080095;

  public static final int design_fab_background = 0x7f080096;

  public static final int design_ic_visibility = 0x7f080097;

  public static final int design_ic_visibility_off = 0x7f080098;

  public static final int design_password_eye = 0x7f080099;

  public static final int design_snackbar_background = 0x7f08009a;

  public static final int dialog_shape = 0x7f08009e;

  public static final int diye2 = 0x7f0800a1;

  public static final int diye3 = 0x7f0800a2;

  public static final int ex_fast_certificate1 = 0x7f0800a4;

  public static final int ex_fast_certificate2 = 0x7f0800a5;

  public static final int ex_re_certificate1 = 0x7f0800a6;

  public static final int ex_re_certificate2 = 0x7f0800a7;

  public static final int ex_tourist_login1 = 0x7f0800a8;

  public static final int ex_tourist_login2 = 0x7f0800a9;

  public static final int gdt_bnclose = 0x7f0800aa;

  /**
   * Here the listing jumps from entry 0xaa to 0xd8, so 45 indices (0xab to 0xd7) are unnamed in
   * this class. Arithmetic over ID ranges would land on numbers that no field here stands for.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0800d8;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800d9;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800da;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800db;

  public static final int img_bg_fast_certificate = 0x7f0800e1;

  public static final int img_certifi_close = 0x7f0800e2;

  public static final int img_certifi_portrait = 0x7f0800e3;

  /**
   * After 0x7f0800e3 the next value is 0x7f080161. That leaves 125 unnamed indices, 0xe4 through
   * 0x160, the largest hole in the listing.
   */
  public static final int kuang_d = 0x7f080161;

  public static final int loading = 0x7f080162;

  public static final int login_back = 0x7f080163;

  public static final int login_close = 0x7f080164;

  public static final int material_ic_calendar_black_24dp = 0x7f08016d;

  public static final int material_ic_clear_black_24dp = 0x7f08016e;

  public static final int material_ic_edit_black_24dp = 0x7f08016f;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080170;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080171;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080172;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080173;

  /**
   * The step from entry 0x173 to 0x1d2 skips 94 indices (0x174 to 0x1d1) that have no field in
   * this class.
   */
  public static final int media2_widget_custom_progress = 0x7f0801d2;

  public static final int media2_widget_custom_progress_thumb = 0x7f0801d3;

  public static final int media2_widget_ic_audiotrack = 0x7f0801d4;

  public static final int media2_widget_ic_check = 0x7f0801d5;

  public static final int media2_widget_ic_chevron_left = 0x7f0801d6;

  public static final int media2_widget_ic_chevron_right = 0x7f0801d7;

  public static final int media2_widget_ic_default_album_image = 0x7f0801d8;

  public static final int media2_widget_ic_forward_30 = 0x7f0801d9;

  public static final int media2_widget_ic_fullscreen = 0x7f0801da;

  public static final int media2_widget_ic_fullscreen_exit = 0x7f0801db;

  public static final int media2_widget_ic_launch = 0x7f0801dc;

  public static final int media2_widget_ic_pause_circle_filled = 0x7f0801dd;

  public static final int media2_widget_ic_play_circle_filled = 0x7f0801de;

  public static final int media2_widget_ic_replay_circle_filled = 0x7f0801df;

  public static final int media2_widget_ic_rewind_10 = 0x7f0801e0;

  public static final int media2_widget_ic_settings = 0x7f0801e1;

  public static final int media2_widget_ic_skip_next = 0x7f0801e2;

  public static final int media2_widget_ic_skip_previous = 0x7f0801e3;

  public static final int media2_widget_ic_speed = 0x7f0801e4;

  public static final int media2_widget_ic_subtitle_off = 0x7f0801e5;

  public static final int media2_widget_ic_subtitle_on = 0x7f0801e6;

  public static final int media2_widget_title_bar_gradient = 0x7f0801e7;

  public static final int media_session_service_notification_ic_music_note = 0x7f0801e8;

  public static final int media_session_service_notification_ic_pause = 0x7f0801e9;

  public static final int media_session_service_notification_ic_play = 0x7f0801ea;

  public static final int media_session_service_notification_ic_skip_to_next = 0x7f0801eb;

  public static final int media_session_service_notification_ic_skip_to_previous = 0x7f0801ec;

  public static final int mianf = 0x7f0801ed;

  public static final int mtrl_dialog_background = 0x7f0801ee;

  public static final int mtrl_dropdown_arrow = 0x7f0801ef;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801f0;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801f1;

  public static final int mtrl_ic_cancel = 0x7f0801f2;

  public static final int mtrl_ic_error = 0x7f0801f3;

  public static final int mtrl_popupmenu_background = 0x7f0801f4;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801f5;

  public static final int mtrl_tabs_default_indicator = 0x7f0801f6;

  public static final int native_border = 0x7f0801f7;

  public static final int native_close = 0x7f0801f8;

  public static final int native_msg_background = 0x7f0801f9;

  public static final int native_msg_button = 0x7f0801fa;

  public static final int native_msg_empty_button = 0x7f0801fb;

  public static final int native_msg_full_screen_btn_background = 0x7f0801fc;

  public static final int native_msg_full_screen_icon_background = 0x7f0801fd;

  public static final int native_msg_gif_border = 0x7f0801fe;

  public static final int native_plaque_background1 = 0x7f0801ff;

  public static final int native_plaque_background2 = 0x7f080200;

  public static final int native_plaque_background3 = 0x7f080201;

  public static final int native_plaque_background4 = 0x7f080202;

  public static final int native_plaque_text_bg1 = 0x7f080203;

  public static final int native_plaque_text_bg2 = 0x7f080204;

  public static final int navigation_empty_icon = 0x7f080205;

  /**
   * Between 0x7f080205 and this value, 39 indices (0x206 to 0x22c) have no field.
   */
  public static final int notification_action_background = 0x7f08022d;

  public static final int notification_bg = 0x7f08022e;

  public static final int notification_bg_low = 0x7f08022f;

  public static final int notification_bg_low_normal = 0x7f080230;

  public static final int notification_bg_low_pressed = 0x7f080231;

  public static final int notification_bg_normal = 0x7f080232;

  public static final int notification_bg_normal_pressed = 0x7f080233;

  public static final int notification_icon_background = 0x7f080234;

  public static final int notification_template_icon_bg = 0x7f080235;

  public static final int notification_template_icon_low_bg = 0x7f080236;

  public static final int notification_tile_bg = 0x7f080237;

  public static final int notify_panel_notification_icon_bg = 0x7f080238;

  public static final int notify_style_bg = 0x7f080239;

  /**
   * The previous value is 0x7f080239, so the 21 indices 0x23a to 0x24e are unnamed here.
   */
  public static final int plaque_bg1 = 0x7f08024f;

  public static final int plaque_bg2 = 0x7f080250;

  public static final int plaque_bg3 = 0x7f080251;

  public static final int plaque_bg4 = 0x7f080252;

  public static final int plaque_btn1 = 0x7f080253;

  public static final int plaque_btn2 = 0x7f080254;

  public static final int plaque_btn3 = 0x7f080255;

  public static final int plaque_close1 = 0x7f080256;

  public static final int plaque_close2 = 0x7f080257;

  public static final int plaque_desc_bg = 0x7f080258;

  public static final int plaque_tb1 = 0x7f080259;

  public static final int plaque_tb2 = 0x7f08025a;

  public static final int plaque_tb3 = 0x7f08025b;

  public static final int plaque_tb4 = 0x7f08025c;

  public static final int plaque_text_bg = 0x7f08025d;

  public static final int progress_bar = 0x7f08025f;

  public static final int progress_bar_bg = 0x7f080260;

  public static final int progress_bar_download = 0x7f080261;

  public static final int progressbar_color = 0x7f080262;

  public static final int rate_star_small_half = 0x7f080266;

  public static final int rate_star_small_off = 0x7f080267;

  public static final int rate_star_small_on = 0x7f080268;

  public static final int resource_progress_medium = 0x7f080269;

  public static final int reward_toast_background_circle = 0x7f08026a;

  public static final int selector_fast_certificate = 0x7f08026c;

  public static final int selector_re_certificate = 0x7f08026d;

  public static final int selector_tourist_login = 0x7f08026e;

  public static final int shape_corner_right = 0x7f080271;

  public static final int test_custom_background = 0x7f080276;

  public static final int tooltip_frame_dark = 0x7f080277;

  public static final int tooltip_frame_light = 0x7f080278;

  /**
   * All values keep the same type byte 0x08 up to the end of the class. A check such as (id >>>
   * 16) == 0x7f08 therefore holds for every field here, while the low half alone separates them.
   */
  public static final int tubiao_yh = 0x7f080292;

  public static final int tv_tittle_background = 0x7f080293;

  public static final int update_bg = 0x7f080298;

  public static final int update_left_btn_bg = 0x7f080299;

  public static final int update_right_btn_bg = 0x7f08029a;

  public static final int video_float_icon = 0x7f08029b;

  /**
   * Only 0x7f08029c lies between the field above and this one, so a single index has no name in
   * this class.
   */
  public static final int vigame_button_download = 0x7f08029d;

  /**
   * The four indices 0x29e to 0x2a1 come between the previous value 0x7f08029d and this one.
   */
  public static final int vigame_splash_check_immediately = 0x7f0802a2;

  /**
   * This is the largest value in the class: entry 0x2b1, that is 689, after a skip of the 14
   * indices 0x2a3 to 0x2b0. The 248 fields spread over entries 6 to 689, so most numbers in that
   * range have no field. Resolving a raw number therefore has to go through the platform lookup,
   * not through this class.
   */
  public static final int yinying = 0x7f0802b1;

  /**
   * Private and empty, so no instance can be made from outside the class. Together with the final
   * modifier, this leaves static field access as the only use. Without it Java would add an
   * implicit public constructor that creates objects with no state.
   */
  private R$drawable() {
  }
}
