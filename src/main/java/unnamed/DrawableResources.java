/*
 * Holds a fixed table of named int id values as public static final fields of a final class that
 * has no methods. Most fields get their value in the declaration, which makes them compile-time
 * constants; four are blank finals that the static block at the end assigns when the class is
 * initialized. Names appear in character order and the values rise strictly with them, the four
 * late-assigned values included, so no two names share a value. Many names come in _dark/_light
 * pairs or in numbered frame runs whose values step by a fixed amount, which the comments below
 * trace.
 */
package unnamed;

/**
 * Callers read the values as DrawableResources.name. For every field given a constant initializer,
 * javac copies the number into each calling class at compile time. Editing one of those values
 * here therefore changes nothing in a caller until that caller is recompiled. The four fields set
 * in the static block are read at run time instead, and the first such read initializes this
 * class.
 */
public final class DrawableResources {
    /**
     * The abc_ run starts here and climbs by one per name up to 0x7f080055. It has two jumps: from
     * 0x7f080045 to 0x7f080048 before abc_switch_thumb_material, and from 0x7f08004c to 0x7f080050
     * before abc_textfield_activated_mtrl_alpha. A name added inside this run has to fit between
     * its neighbours' values to keep the order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * The _anim name sorts directly after its base name because the shared prefix is shorter, so
     * its value is the next one, 0x7f08000b after 0x7f08000a.
     */
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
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
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    /**
     * Ordering is unaffected by the jump before this line: 0x7f080048 is still above the previous
     * 0x7f080045.
     */
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    /**
     * abc_text_cursor_material comes before the abc_textfield_ names because '_' has a lower
     * character code than 'f'. Its value, 0x7f08004c, is correspondingly below 0x7f080050.
     */
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    public static final int abc_vector_test = 0x7f080055;
    /**
     * The btn_ group starts at 0x7f080100, far above the last abc_ value 0x7f080055. The four
     * checkbox names take consecutive values up to 0x7f080103, and the four radio names take
     * 0x7f08011b through 0x7f08011e.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080100;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080101;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080102;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080103;
    public static final int btn_radio_off_mtrl = 0x7f08011b;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08011c;
    public static final int btn_radio_on_mtrl = 0x7f08011d;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08011e;
    /**
     * Each _dark/_light pair in the ic_ group sits on adjacent values with _dark first, because
     * "dark" sorts before "light". For example, ic_audiotrack_dark is 0x7f0801c2 and its light
     * partner is 0x7f0801c3.
     */
    public static final int ic_audiotrack_dark = 0x7f0801c2;
    public static final int ic_audiotrack_light = 0x7f0801c3;
    public static final int ic_checked_checkbox = 0x7f0801dc;
    public static final int ic_dialog_close_dark = 0x7f080212;
    public static final int ic_dialog_close_light = 0x7f080213;
    /**
     * The sixteen collapse frames follow ic_group_collapse_N = 0x7f080228 + N for N from 0 to 15.
     * For N = 15 that gives 0x7f080228 + 0xf = 0x7f080237. The expand frames then continue
     * directly from 0x7f080238.
     */
    public static final int ic_group_collapse_00 = 0x7f080228;
    public static final int ic_group_collapse_01 = 0x7f080229;
    public static final int ic_group_collapse_02 = 0x7f08022a;
    public static final int ic_group_collapse_03 = 0x7f08022b;
    public static final int ic_group_collapse_04 = 0x7f08022c;
    public static final int ic_group_collapse_05 = 0x7f08022d;
    public static final int ic_group_collapse_06 = 0x7f08022e;
    public static final int ic_group_collapse_07 = 0x7f08022f;
    public static final int ic_group_collapse_08 = 0x7f080230;
    public static final int ic_group_collapse_09 = 0x7f080231;
    public static final int ic_group_collapse_10 = 0x7f080232;
    public static final int ic_group_collapse_11 = 0x7f080233;
    public static final int ic_group_collapse_12 = 0x7f080234;
    public static final int ic_group_collapse_13 = 0x7f080235;
    public static final int ic_group_collapse_14 = 0x7f080236;
    public static final int ic_group_collapse_15 = 0x7f080237;
    /**
     * Expand frames follow ic_group_expand_N = 0x7f080238 + N; N = 9 gives 0x7f080241, as on the
     * 09 line. Frame numbers are two digits with a leading zero, so their character order matches
     * their numeric order.
     */
    public static final int ic_group_expand_00 = 0x7f080238;
    public static final int ic_group_expand_01 = 0x7f080239;
    public static final int ic_group_expand_02 = 0x7f08023a;
    public static final int ic_group_expand_03 = 0x7f08023b;
    public static final int ic_group_expand_04 = 0x7f08023c;
    public static final int ic_group_expand_05 = 0x7f08023d;
    public static final int ic_group_expand_06 = 0x7f08023e;
    public static final int ic_group_expand_07 = 0x7f08023f;
    public static final int ic_group_expand_08 = 0x7f080240;
    public static final int ic_group_expand_09 = 0x7f080241;
    public static final int ic_group_expand_10 = 0x7f080242;
    public static final int ic_group_expand_11 = 0x7f080243;
    public static final int ic_group_expand_12 = 0x7f080244;
    public static final int ic_group_expand_13 = 0x7f080245;
    public static final int ic_group_expand_14 = 0x7f080246;
    public static final int ic_group_expand_15 = 0x7f080247;
    /**
     * The three media names each hold a dark/light pair, and the pairs run consecutively from
     * 0x7f080289 to 0x7f08028e.
     */
    public static final int ic_media_pause_dark = 0x7f080289;
    public static final int ic_media_pause_light = 0x7f08028a;
    public static final int ic_media_play_dark = 0x7f08028b;
    public static final int ic_media_play_light = 0x7f08028c;
    public static final int ic_media_stop_dark = 0x7f08028d;
    public static final int ic_media_stop_light = 0x7f08028e;
    /**
     * The 31 connected frames, numbered 00 to 30, interleave dark and light, so each frame number
     * uses two values. The dark value is 0x7f0802a0 + 2N and the light value is that plus one. For
     * N = 30 the dark value is 0x7f0802a0 + 0x3c = 0x7f0802dc and the light value is 0x7f0802dd.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f0802a0;
    public static final int ic_mr_button_connected_00_light = 0x7f0802a1;
    public static final int ic_mr_button_connected_01_dark = 0x7f0802a2;
    public static final int ic_mr_button_connected_01_light = 0x7f0802a3;
    public static final int ic_mr_button_connected_02_dark = 0x7f0802a4;
    public static final int ic_mr_button_connected_02_light = 0x7f0802a5;
    public static final int ic_mr_button_connected_03_dark = 0x7f0802a6;
    public static final int ic_mr_button_connected_03_light = 0x7f0802a7;
    public static final int ic_mr_button_connected_04_dark = 0x7f0802a8;
    public static final int ic_mr_button_connected_04_light = 0x7f0802a9;
    public static final int ic_mr_button_connected_05_dark = 0x7f0802aa;
    public static final int ic_mr_button_connected_05_light = 0x7f0802ab;
    public static final int ic_mr_button_connected_06_dark = 0x7f0802ac;
    public static final int ic_mr_button_connected_06_light = 0x7f0802ad;
    public static final int ic_mr_button_connected_07_dark = 0x7f0802ae;
    public static final int ic_mr_button_connected_07_light = 0x7f0802af;
    public static final int ic_mr_button_connected_08_dark = 0x7f0802b0;
    public static final int ic_mr_button_connected_08_light = 0x7f0802b1;
    public static final int ic_mr_button_connected_09_dark = 0x7f0802b2;
    public static final int ic_mr_button_connected_09_light = 0x7f0802b3;
    public static final int ic_mr_button_connected_10_dark = 0x7f0802b4;
    public static final int ic_mr_button_connected_10_light = 0x7f0802b5;
    public static final int ic_mr_button_connected_11_dark = 0x7f0802b6;
    public static final int ic_mr_button_connected_11_light = 0x7f0802b7;
    public static final int ic_mr_button_connected_12_dark = 0x7f0802b8;
    public static final int ic_mr_button_connected_12_light = 0x7f0802b9;
    public static final int ic_mr_button_connected_13_dark = 0x7f0802ba;
    public static final int ic_mr_button_connected_13_light = 0x7f0802bb;
    public static final int ic_mr_button_connected_14_dark = 0x7f0802bc;
    public static final int ic_mr_button_connected_14_light = 0x7f0802bd;
    public static final int ic_mr_button_connected_15_dark = 0x7f0802be;
    public static final int ic_mr_button_connected_15_light = 0x7f0802bf;
    public static final int ic_mr_button_connected_16_dark = 0x7f0802c0;
    public static final int ic_mr_button_connected_16_light = 0x7f0802c1;
    public static final int ic_mr_button_connected_17_dark = 0x7f0802c2;
    public static final int ic_mr_button_connected_17_light = 0x7f0802c3;
    public static final int ic_mr_button_connected_18_dark = 0x7f0802c4;
    public static final int ic_mr_button_connected_18_light = 0x7f0802c5;
    public static final int ic_mr_button_connected_19_dark = 0x7f0802c6;
    public static final int ic_mr_button_connected_19_light = 0x7f0802c7;
    public static final int ic_mr_button_connected_20_dark = 0x7f0802c8;
    public static final int ic_mr_button_connected_20_light = 0x7f0802c9;
    public static final int ic_mr_button_connected_21_dark = 0x7f0802ca;
    public static final int ic_mr_button_connected_21_light = 0x7f0802cb;
    public static final int ic_mr_button_connected_22_dark = 0x7f0802cc;
    public static final int ic_mr_button_connected_22_light = 0x7f0802cd;
    public static final int ic_mr_button_connected_23_dark = 0x7f0802ce;
    public static final int ic_mr_button_connected_23_light = 0x7f0802cf;
    public static final int ic_mr_button_connected_24_dark = 0x7f0802d0;
    public static final int ic_mr_button_connected_24_light = 0x7f0802d1;
    public static final int ic_mr_button_connected_25_dark = 0x7f0802d2;
    public static final int ic_mr_button_connected_25_light = 0x7f0802d3;
    public static final int ic_mr_button_connected_26_dark = 0x7f0802d4;
    public static final int ic_mr_button_connected_26_light = 0x7f0802d5;
    public static final int ic_mr_button_connected_27_dark = 0x7f0802d6;
    public static final int ic_mr_button_connected_27_light = 0x7f0802d7;
    public static final int ic_mr_button_connected_28_dark = 0x7f0802d8;
    public static final int ic_mr_button_connected_28_light = 0x7f0802d9;
    public static final int ic_mr_button_connected_29_dark = 0x7f0802da;
    public static final int ic_mr_button_connected_29_light = 0x7f0802db;
    public static final int ic_mr_button_connected_30_dark = 0x7f0802dc;
    public static final int ic_mr_button_connected_30_light = 0x7f0802dd;
    /**
     * The connecting frames pick up right after the last connected value and follow the same
     * stride. The dark value is 0x7f0802de + 2N: N = 17 gives 0x7f0802de + 0x22 = 0x7f080300 and N
     * = 30 gives 0x7f08031a, with each light value one higher.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f0802de;
    public static final int ic_mr_button_connecting_00_light = 0x7f0802df;
    public static final int ic_mr_button_connecting_01_dark = 0x7f0802e0;
    public static final int ic_mr_button_connecting_01_light = 0x7f0802e1;
    public static final int ic_mr_button_connecting_02_dark = 0x7f0802e2;
    public static final int ic_mr_button_connecting_02_light = 0x7f0802e3;
    public static final int ic_mr_button_connecting_03_dark = 0x7f0802e4;
    public static final int ic_mr_button_connecting_03_light = 0x7f0802e5;
    public static final int ic_mr_button_connecting_04_dark = 0x7f0802e6;
    public static final int ic_mr_button_connecting_04_light = 0x7f0802e7;
    public static final int ic_mr_button_connecting_05_dark = 0x7f0802e8;
    public static final int ic_mr_button_connecting_05_light = 0x7f0802e9;
    public static final int ic_mr_button_connecting_06_dark = 0x7f0802ea;
    public static final int ic_mr_button_connecting_06_light = 0x7f0802eb;
    public static final int ic_mr_button_connecting_07_dark = 0x7f0802ec;
    public static final int ic_mr_button_connecting_07_light = 0x7f0802ed;
    public static final int ic_mr_button_connecting_08_dark = 0x7f0802ee;
    public static final int ic_mr_button_connecting_08_light = 0x7f0802ef;
    public static final int ic_mr_button_connecting_09_dark = 0x7f0802f0;
    public static final int ic_mr_button_connecting_09_light = 0x7f0802f1;
    public static final int ic_mr_button_connecting_10_dark = 0x7f0802f2;
    public static final int ic_mr_button_connecting_10_light = 0x7f0802f3;
    public static final int ic_mr_button_connecting_11_dark = 0x7f0802f4;
    public static final int ic_mr_button_connecting_11_light = 0x7f0802f5;
    public static final int ic_mr_button_connecting_12_dark = 0x7f0802f6;
    public static final int ic_mr_button_connecting_12_light = 0x7f0802f7;
    public static final int ic_mr_button_connecting_13_dark = 0x7f0802f8;
    public static final int ic_mr_button_connecting_13_light = 0x7f0802f9;
    public static final int ic_mr_button_connecting_14_dark = 0x7f0802fa;
    public static final int ic_mr_button_connecting_14_light = 0x7f0802fb;
    public static final int ic_mr_button_connecting_15_dark = 0x7f0802fc;
    public static final int ic_mr_button_connecting_15_light = 0x7f0802fd;
    public static final int ic_mr_button_connecting_16_dark = 0x7f0802fe;
    public static final int ic_mr_button_connecting_16_light = 0x7f0802ff;
    /**
     * Here the values cross from 0x7f0802ff to 0x7f080300, but the two-per-frame stride carries on
     * unchanged.
     */
    public static final int ic_mr_button_connecting_17_dark = 0x7f080300;
    public static final int ic_mr_button_connecting_17_light = 0x7f080301;
    public static final int ic_mr_button_connecting_18_dark = 0x7f080302;
    public static final int ic_mr_button_connecting_18_light = 0x7f080303;
    public static final int ic_mr_button_connecting_19_dark = 0x7f080304;
    public static final int ic_mr_button_connecting_19_light = 0x7f080305;
    public static final int ic_mr_button_connecting_20_dark = 0x7f080306;
    public static final int ic_mr_button_connecting_20_light = 0x7f080307;
    public static final int ic_mr_button_connecting_21_dark = 0x7f080308;
    public static final int ic_mr_button_connecting_21_light = 0x7f080309;
    public static final int ic_mr_button_connecting_22_dark = 0x7f08030a;
    public static final int ic_mr_button_connecting_22_light = 0x7f08030b;
    public static final int ic_mr_button_connecting_23_dark = 0x7f08030c;
    public static final int ic_mr_button_connecting_23_light = 0x7f08030d;
    public static final int ic_mr_button_connecting_24_dark = 0x7f08030e;
    public static final int ic_mr_button_connecting_24_light = 0x7f08030f;
    public static final int ic_mr_button_connecting_25_dark = 0x7f080310;
    public static final int ic_mr_button_connecting_25_light = 0x7f080311;
    public static final int ic_mr_button_connecting_26_dark = 0x7f080312;
    public static final int ic_mr_button_connecting_26_light = 0x7f080313;
    public static final int ic_mr_button_connecting_27_dark = 0x7f080314;
    public static final int ic_mr_button_connecting_27_light = 0x7f080315;
    public static final int ic_mr_button_connecting_28_dark = 0x7f080316;
    public static final int ic_mr_button_connecting_28_light = 0x7f080317;
    public static final int ic_mr_button_connecting_29_dark = 0x7f080318;
    public static final int ic_mr_button_connecting_29_light = 0x7f080319;
    public static final int ic_mr_button_connecting_30_dark = 0x7f08031a;
    public static final int ic_mr_button_connecting_30_light = 0x7f08031b;
    /**
     * The disabled, disconnected and grey names come after the numbered runs because "con" sorts
     * before "dis" and "gre", and they take the five values 0x7f08031c through 0x7f080320.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f08031c;
    public static final int ic_mr_button_disabled_light = 0x7f08031d;
    public static final int ic_mr_button_disconnected_dark = 0x7f08031e;
    public static final int ic_mr_button_disconnected_light = 0x7f08031f;
    public static final int ic_mr_button_grey = 0x7f080320;
    /**
     * After another jump, ic_unchecked_checkbox and the ic_vol_ names occupy 0x7f0803a4 and
     * 0x7f0803ab through 0x7f0803b2.
     */
    public static final int ic_unchecked_checkbox = 0x7f0803a4;
    public static final int ic_vol_mute = 0x7f0803ab;
    /**
     * The two speaker_group values sit between speaker_dark and speaker_light because "speaker_g"
     * sorts between "speaker_d" and "speaker_l". So the plain speaker pair is split around them:
     * 0x7f0803ac and 0x7f0803af.
     */
    public static final int ic_vol_type_speaker_dark = 0x7f0803ac;
    public static final int ic_vol_type_speaker_group_dark = 0x7f0803ad;
    public static final int ic_vol_type_speaker_group_light = 0x7f0803ae;
    public static final int ic_vol_type_speaker_light = 0x7f0803af;
    public static final int ic_vol_type_tv_dark = 0x7f0803b0;
    public static final int ic_vol_type_tv_light = 0x7f0803b1;
    public static final int ic_vol_unmute = 0x7f0803b2;
    /**
     * The mr_button_ names take the eight consecutive values 0x7f080412 through 0x7f080419. Each
     * _static name follows its plain form directly, since the plain name is its prefix.
     */
    public static final int mr_button_connected_dark = 0x7f080412;
    public static final int mr_button_connected_light = 0x7f080413;
    public static final int mr_button_connecting_dark = 0x7f080414;
    public static final int mr_button_connecting_light = 0x7f080415;
    public static final int mr_button_dark = 0x7f080416;
    public static final int mr_button_dark_static = 0x7f080417;
    public static final int mr_button_light = 0x7f080418;
    public static final int mr_button_light_static = 0x7f080419;
    /**
     * This blank final has no initializer. Java requires the static block to assign it exactly
     * once; leaving out or repeating that assignment fails to compile. Its value, 0x7f08041a,
     * falls between 0x7f080419 above and 0x7f08041b below, keeping the order.
     */
    public static final int mr_cast_checkbox;
    public static final int mr_cast_group_seekbar_track = 0x7f08041b;
    /**
     * Another blank final, set in the static block to 0x7f08041c, which falls between its
     * neighbours 0x7f08041b and 0x7f08041d.
     */
    public static final int mr_cast_mute_button;
    public static final int mr_cast_route_seekbar_track = 0x7f08041d;
    public static final int mr_cast_stop = 0x7f08041e;
    public static final int mr_cast_thumb = 0x7f08041f;
    public static final int mr_dialog_close_dark = 0x7f080420;
    public static final int mr_dialog_close_light = 0x7f080421;
    public static final int mr_dialog_material_background_dark = 0x7f080422;
    public static final int mr_dialog_material_background_light = 0x7f080423;
    /**
     * This blank final and the next one are set in the static block to 0x7f080424 and 0x7f080425.
     * These values fill the gap between the dialog background value 0x7f080423 and the media value
     * 0x7f080426.
     */
    public static final int mr_group_collapse;
    public static final int mr_group_expand;
    /**
     * The mr_media_ and mr_vol_type_ names continue the dark/light pairs over the consecutive
     * values 0x7f080426 through 0x7f08042d.
     */
    public static final int mr_media_pause_dark = 0x7f080426;
    public static final int mr_media_pause_light = 0x7f080427;
    public static final int mr_media_play_dark = 0x7f080428;
    public static final int mr_media_play_light = 0x7f080429;
    public static final int mr_media_stop_dark = 0x7f08042a;
    public static final int mr_media_stop_light = 0x7f08042b;
    public static final int mr_vol_type_audiotrack_dark = 0x7f08042c;
    public static final int mr_vol_type_audiotrack_light = 0x7f08042d;
    /**
     * The notification_ names run from 0x7f080440 to 0x7f08044a in character order. Longer names
     * follow their prefixes, as in notification_bg, then notification_bg_low, then
     * notification_bg_low_normal. notify_panel_notification_icon_bg comes last, at 0x7f08044b,
     * because 'y' sorts after 'i'.
     */
    public static final int notification_action_background = 0x7f080440;
    public static final int notification_bg = 0x7f080441;
    public static final int notification_bg_low = 0x7f080442;
    public static final int notification_bg_low_normal = 0x7f080443;
    public static final int notification_bg_low_pressed = 0x7f080444;
    public static final int notification_bg_normal = 0x7f080445;
    public static final int notification_bg_normal_pressed = 0x7f080446;
    public static final int notification_icon_background = 0x7f080447;
    public static final int notification_template_icon_bg = 0x7f080448;
    public static final int notification_template_icon_low_bg = 0x7f080449;
    public static final int notification_tile_bg = 0x7f08044a;
    public static final int notify_panel_notification_icon_bg = 0x7f08044b;
    /**
     * The tooltip pair holds the highest values in the table, 0x7f0804c3 and 0x7f0804c4.
     */
    public static final int tooltip_frame_dark = 0x7f0804c3;
    public static final int tooltip_frame_light = 0x7f0804c4;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // These four assignments run when the class is initialized, after the constant fields
        // already hold their values. A field assigned this way is not a constant expression, so
        // none of the four can serve as a switch case label or an annotation element value. The
        // other fields can.
        mr_cast_checkbox = 0x7f08041a;
        mr_cast_mute_button = 0x7f08041c;
        // 0x7f080424 and 0x7f080425 keep collapse before expand, matching both their character
        // order and the rising values around them.
        mr_group_collapse = 0x7f080424;
        mr_group_expand = 0x7f080425;
    }
}
