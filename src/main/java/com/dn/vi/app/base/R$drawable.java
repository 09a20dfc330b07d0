/*
 * Holds a fixed table of drawable resource identifiers, where each public static final int binds
 * one drawable name to one int value that callers read by name wherever a drawable id is expected.
 * No method runs and no state changes. Every value is a compile-time constant, so Java copies it
 * into each calling class when that class is compiled. The values rise strictly in declaration
 * order and none repeats, so every name is a distinct key.
 */
package com.dn.vi.app.base;

/**
 * Final, with only static members, so nothing can extend it and each member is reached through the
 * class name, as in R$drawable.bg_btn; the 147 fields span 2131230726 to 2131231408 and appear in
 * name-sorted order, which here is also ascending value order.
 */
public final class R$drawable {
   /**
    * The private constructor blocks instantiation; all data lives in the static fields, so an
    * instance would carry nothing of its own.
    */
   private R$drawable() {}
   /**
    * Each value is a constant expression, so it may serve as a switch case label; two fields
    * sharing a value would make such a switch fail to compile, and the distinct values here avoid
    * that. Editing a number here leaves already compiled callers holding the old number until they
    * are rebuilt.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
   public static final int abc_action_bar_item_background_material = 2131230727;
   public static final int abc_btn_borderless_material = 2131230728;
   public static final int abc_btn_check_material = 2131230729;
   public static final int abc_btn_check_material_anim = 2131230730;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
   public static final int abc_btn_colored_material = 2131230733;
   public static final int abc_btn_default_mtrl_shape = 2131230734;
   public static final int abc_btn_radio_material = 2131230735;
   public static final int abc_btn_radio_material_anim = 2131230736;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230737;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230738;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230739;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230740;
   public static final int abc_cab_background_internal_bg = 2131230741;
   public static final int abc_cab_background_top_material = 2131230742;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230743;
   public static final int abc_control_background_material = 2131230744;
   public static final int abc_dialog_material_background = 2131230745;
   public static final int abc_edit_text_material = 2131230746;
   public static final int abc_ic_ab_back_material = 2131230747;
   /**
    * Values are not contiguous: this one is 2131230749 while the field above is 2131230747, so
    * code must never derive one id from a neighbour by adding 1; look each up by its name.
    */
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
   public static final int abc_ic_clear_material = 2131230750;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
   public static final int abc_ic_go_search_api_material = 2131230752;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
   public static final int abc_ic_menu_overflow_material = 2131230755;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
   public static final int abc_ic_search_api_material = 2131230759;
   public static final int abc_ic_star_black_16dp = 2131230760;
   public static final int abc_ic_star_black_36dp = 2131230761;
   public static final int abc_ic_star_black_48dp = 2131230762;
   public static final int abc_ic_star_half_black_16dp = 2131230763;
   public static final int abc_ic_star_half_black_36dp = 2131230764;
   public static final int abc_ic_star_half_black_48dp = 2131230765;
   public static final int abc_ic_voice_search_api_material = 2131230766;
   public static final int abc_item_background_holo_dark = 2131230767;
   public static final int abc_item_background_holo_light = 2131230768;
   public static final int abc_list_divider_material = 2131230769;
   public static final int abc_list_divider_mtrl_alpha = 2131230770;
   public static final int abc_list_focused_holo = 2131230771;
   public static final int abc_list_longpressed_holo = 2131230772;
   public static final int abc_list_pressed_holo_dark = 2131230773;
   public static final int abc_list_pressed_holo_light = 2131230774;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
   public static final int abc_list_selector_background_transition_holo_light = 2131230776;
   public static final int abc_list_selector_disabled_holo_dark = 2131230777;
   public static final int abc_list_selector_disabled_holo_light = 2131230778;
   public static final int abc_list_selector_holo_dark = 2131230779;
   public static final int abc_list_selector_holo_light = 2131230780;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
   public static final int abc_popup_background_mtrl_mult = 2131230782;
   public static final int abc_ratingbar_indicator_material = 2131230783;
   public static final int abc_ratingbar_material = 2131230784;
   public static final int abc_ratingbar_small_material = 2131230785;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
   public static final int abc_seekbar_thumb_material = 2131230791;
   public static final int abc_seekbar_tick_mark_material = 2131230792;
   public static final int abc_seekbar_track_material = 2131230793;
   public static final int abc_spinner_mtrl_am_alpha = 2131230794;
   public static final int abc_spinner_textfield_background_material = 2131230795;
   public static final int abc_switch_thumb_material = 2131230796;
   public static final int abc_switch_track_mtrl_alpha = 2131230797;
   public static final int abc_tab_indicator_material = 2131230798;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
   public static final int abc_text_cursor_material = 2131230800;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
   public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
   public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
   public static final int abc_textfield_default_mtrl_alpha = 2131230808;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
   public static final int abc_textfield_search_material = 2131230811;
   public static final int abc_vector_test = 2131230812;
   /**
    * The sequence jumps from 2131230812 on the line above to 2131230824 here; across the table
    * only the ordering is kept, not the spacing.
    */
   public static final int avd_hide_password = 2131230824;
   public static final int avd_show_password = 2131230825;
   /**
    * The bg_ fields take 2131230830, 2131230831, 2131230832, 2131230836 and 2131230840, so even
    * fields sharing a prefix need not be consecutive.
    */
   public static final int bg_btn = 2131230830;
   public static final int bg_btn_boradless = 2131230831;
   public static final int bg_btn_round = 2131230832;
   public static final int bg_item_selector = 2131230836;
   public static final int bg_white_round = 2131230840;
   /**
    * These eight btn_ fields run consecutively from 2131230849 to 2131230856; each name, including
    * each of the four whose name ends in _animation, has its own id, so switching between them
    * means picking a different field, not offsetting a value.
    */
   public static final int btn_checkbox_checked_mtrl = 2131230849;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230850;
   public static final int btn_checkbox_unchecked_mtrl = 2131230851;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230852;
   public static final int btn_radio_off_mtrl = 2131230853;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131230854;
   public static final int btn_radio_on_mtrl = 2131230855;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131230856;
   /**
    * The six design_ fields run consecutively from 2131230869 to 2131230874 in name order, so
    * design_ic_visibility_off, 2131230872, directly follows design_ic_visibility, 2131230871.
    */
   public static final int design_bottom_navigation_item_background = 2131230869;
   public static final int design_fab_background = 2131230870;
   public static final int design_ic_visibility = 2131230871;
   public static final int design_ic_visibility_off = 2131230872;
   public static final int design_password_eye = 2131230873;
   public static final int design_snackbar_background = 2131230874;
   /**
    * The trailing digit is only part of the name and plays no part in the value: divider_4 is
    * 2131230879 and divider_8 is 2131230880.
    */
   public static final int divider_4 = 2131230879;
   public static final int divider_8 = 2131230880;
   /**
    * The four ic_mtrl_ fields run from 2131230936 to 2131230939, a gap of 56 after divider_8.
    */
   public static final int ic_mtrl_checked_circle = 2131230936;
   public static final int ic_mtrl_chip_checked_black = 2131230937;
   public static final int ic_mtrl_chip_checked_circle = 2131230938;
   public static final int ic_mtrl_chip_close_circle = 2131230939;
   /**
    * Seven consecutive values, 2131231085 through 2131231091, one per material_ic_ name.
    */
   public static final int material_ic_calendar_black_24dp = 2131231085;
   public static final int material_ic_clear_black_24dp = 2131231086;
   public static final int material_ic_edit_black_24dp = 2131231087;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231088;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231089;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231090;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231091;
   /**
    * Nine consecutive values, 2131231214 through 2131231222, follow a gap of 123 after the
    * material_ic_ group.
    */
   public static final int mtrl_dialog_background = 2131231214;
   public static final int mtrl_dropdown_arrow = 2131231215;
   public static final int mtrl_ic_arrow_drop_down = 2131231216;
   public static final int mtrl_ic_arrow_drop_up = 2131231217;
   public static final int mtrl_ic_cancel = 2131231218;
   public static final int mtrl_ic_error = 2131231219;
   public static final int mtrl_popupmenu_background = 2131231220;
   public static final int mtrl_popupmenu_background_dark = 2131231221;
   public static final int mtrl_tabs_default_indicator = 2131231222;
   /**
    * navigation_empty_icon stands alone at 2131231237, between the mtrl_ block ending at
    * 2131231222 and the notification_ block starting at 2131231277.
    */
   public static final int navigation_empty_icon = 2131231237;
   /**
    * The eleven notification_ fields take 2131231277 through 2131231287, and
    * notify_panel_notification_icon_bg takes 2131231288 because notify sorts after notification.
    */
   public static final int notification_action_background = 2131231277;
   public static final int notification_bg = 2131231278;
   public static final int notification_bg_low = 2131231279;
   public static final int notification_bg_low_normal = 2131231280;
   public static final int notification_bg_low_pressed = 2131231281;
   public static final int notification_bg_normal = 2131231282;
   public static final int notification_bg_normal_pressed = 2131231283;
   public static final int notification_icon_background = 2131231284;
   public static final int notification_template_icon_bg = 2131231285;
   public static final int notification_template_icon_low_bg = 2131231286;
   public static final int notification_tile_bg = 2131231287;
   public static final int notify_panel_notification_icon_bg = 2131231288;
   /**
    * test_custom_background is 2131231350, and the two tooltip_ fields that follow are the next
    * two values, 2131231351 and 2131231352.
    */
   public static final int test_custom_background = 2131231350;
   public static final int tooltip_frame_dark = 2131231351;
   public static final int tooltip_frame_light = 2131231352;
   /**
    * transparent is 2131231356, four above tooltip_frame_light, which keeps the strictly ascending
    * order without consecutive spacing.
    */
   public static final int transparent = 2131231356;
   /**
    * The last and largest value in the table, 2131231408; windowBackground still follows the
    * name-sorted order, since its first letter comes after the t of the names above it.
    */
   public static final int windowBackground = 2131231408;
}
