/*
 * Declares only static final int constants and no methods. Being compile-time constants, each use
 * in other classes is inlined into their bytecode, so changing a value here takes effect there
 * only after those classes are recompiled. The values rise strictly in the same order as the names
 * compared character by character.
 */
package unnamed;

// View ID 常數。
public final class ViewIds2 {
    /**
     * From this first constant to the last, each value is larger than the one before, matching the
     * character order of the names.
     */
    public static final int accessibility_action_clickable_span = 2131296326;

    /**
     * The accessibility_custom_action_ run covers suffixes 0 to 31 with values 2131296327 to
     * 2131296358, one per step with no gaps.
     */
    public static final int accessibility_custom_action_0 = 2131296327;

    public static final int accessibility_custom_action_1 = 2131296328;

    /**
     * Suffix 10 follows suffix 1 because names compare character by character: _10 gets
     * 2131296329, one above _1's 2131296328, while _2 comes only after _19, at 2131296339.
     */
    public static final int accessibility_custom_action_10 = 2131296329;

    public static final int accessibility_custom_action_11 = 2131296330;

    public static final int accessibility_custom_action_12 = 2131296331;

    public static final int accessibility_custom_action_13 = 2131296332;

    public static final int accessibility_custom_action_14 = 2131296333;

    public static final int accessibility_custom_action_15 = 2131296334;

    public static final int accessibility_custom_action_16 = 2131296335;

    public static final int accessibility_custom_action_17 = 2131296336;

    public static final int accessibility_custom_action_18 = 2131296337;

    public static final int accessibility_custom_action_19 = 2131296338;

    public static final int accessibility_custom_action_2 = 2131296339;

    /**
     * _20 is 2131296340, directly after _2's 2131296339, so the twenties repeat the pattern of the
     * teens.
     */
    public static final int accessibility_custom_action_20 = 2131296340;

    public static final int accessibility_custom_action_21 = 2131296341;

    public static final int accessibility_custom_action_22 = 2131296342;

    public static final int accessibility_custom_action_23 = 2131296343;

    public static final int accessibility_custom_action_24 = 2131296344;

    public static final int accessibility_custom_action_25 = 2131296345;

    public static final int accessibility_custom_action_26 = 2131296346;

    public static final int accessibility_custom_action_27 = 2131296347;

    public static final int accessibility_custom_action_28 = 2131296348;

    public static final int accessibility_custom_action_29 = 2131296349;

    public static final int accessibility_custom_action_3 = 2131296350;

    /**
     * Only _30 and _31 follow _3, so _4 resumes at 2131296353.
     */
    public static final int accessibility_custom_action_30 = 2131296351;

    public static final int accessibility_custom_action_31 = 2131296352;

    public static final int accessibility_custom_action_4 = 2131296353;

    public static final int accessibility_custom_action_5 = 2131296354;

    public static final int accessibility_custom_action_6 = 2131296355;

    public static final int accessibility_custom_action_7 = 2131296356;

    public static final int accessibility_custom_action_8 = 2131296357;

    public static final int accessibility_custom_action_9 = 2131296358;

    /**
     * action0 sorts before action_bar because the digit 0 has a lower character code than the
     * underscore, and its value 2131296359 continues the run without a gap.
     */
    public static final int action0 = 2131296359;

    public static final int action_bar = 2131296360;

    public static final int action_bar_activity_content = 2131296361;

    public static final int action_bar_container = 2131296362;

    public static final int action_bar_root = 2131296363;

    public static final int action_bar_spinner = 2131296364;

    public static final int action_bar_subtitle = 2131296365;

    public static final int action_bar_title = 2131296366;

    public static final int action_container = 2131296367;

    public static final int action_context_bar = 2131296368;

    public static final int action_divider = 2131296369;

    public static final int action_image = 2131296370;

    public static final int action_menu_divider = 2131296371;

    public static final int action_menu_presenter = 2131296372;

    public static final int action_mode_bar = 2131296373;

    public static final int action_mode_bar_stub = 2131296374;

    public static final int action_mode_close_button = 2131296375;

    public static final int action_text = 2131296376;

    /**
     * actions, 2131296377, comes after every action_ name because the underscore sorts before s;
     * activity_chooser_view_content then skips 2131296378, the first gap in the sequence.
     */
    public static final int actions = 2131296377;

    public static final int activity_chooser_view_content = 2131296379;

    /**
     * From here the spacing widens: add is 2131296381 and alertTitle 2131296398, and no constant
     * in this class holds the values in between.
     */
    public static final int add = 2131296381;

    public static final int alertTitle = 2131296398;

    public static final int async = 2131296442;

    public static final int blocking = 2131296459;

    /**
     * buttonPanel at 2131296619 sits 160 above blocking at 2131296459.
     */
    public static final int buttonPanel = 2131296619;

    public static final int cancel_action = 2131296627;

    /**
     * checkbox and checked are adjacent at 2131296667 and 2131296668, so no integer is left for a
     * name sorting between them that would keep the order.
     */
    public static final int checkbox = 2131296667;

    public static final int checked = 2131296668;

    public static final int chronometer = 2131296674;

    /**
     * content and contentPanel pair up at 2131296841 and 2131296842, and custom and customPanel
     * repeat that pairing at 2131296857 and 2131296858.
     */
    public static final int content = 2131296841;

    public static final int contentPanel = 2131296842;

    public static final int custom = 2131296857;

    public static final int customPanel = 2131296858;

    public static final int decor_content_parent = 2131296867;

    public static final int default_activity_button = 2131296868;

    public static final int dialog_button = 2131296880;

    public static final int edit_query = 2131296908;

    public static final int end_padder = 2131296915;

    /**
     * expand_activities_button precedes expanded_menu because the underscore's code, 95, is below
     * that of e, 101.
     */
    public static final int expand_activities_button = 2131296938;

    public static final int expanded_menu = 2131296942;

    public static final int forever = 2131296981;

    /**
     * group_divider jumps to 2131297126, 145 above forever at 2131296981.
     */
    public static final int group_divider = 2131297126;

    public static final int home = 2131297150;

    public static final int icon = 2131297171;

    public static final int icon_group = 2131297172;

    public static final int image = 2131297177;

    public static final int info = 2131297343;

    public static final int italic = 2131297360;

    /**
     * item_touch_helper_previous_elevation is 2131297474, and line1 follows at 2131297862, a gap
     * of 388.
     */
    public static final int item_touch_helper_previous_elevation = 2131297474;

    public static final int line1 = 2131297862;

    /**
     * line3 is 2131297863, right after line1's 2131297862, so no value remains for a line2 name
     * between them.
     */
    public static final int line3 = 2131297863;

    public static final int listMode = 2131297888;

    public static final int list_item = 2131297896;

    /**
     * media_actions is 2131298034, 138 above list_item at 2131297896.
     */
    public static final int media_actions = 2131298034;

    public static final int media_controller_compat_view_tag = 2131298035;

    public static final int message = 2131298041;

    /**
     * From mr_art at 2131298079 to mr_volume_slider at 2131298131 each step is exactly one: 53
     * consecutive values for 53 names.
     */
    public static final int mr_art = 2131298079;

    public static final int mr_cast_checkbox = 2131298080;

    public static final int mr_cast_close_button = 2131298081;

    public static final int mr_cast_divider = 2131298082;

    public static final int mr_cast_group_icon = 2131298083;

    public static final int mr_cast_group_name = 2131298084;

    public static final int mr_cast_group_progress_bar = 2131298085;

    public static final int mr_cast_header_name = 2131298086;

    public static final int mr_cast_list = 2131298087;

    public static final int mr_cast_meta_art = 2131298088;

    public static final int mr_cast_meta_background = 2131298089;

    public static final int mr_cast_meta_black_scrim = 2131298090;

    public static final int mr_cast_meta_subtitle = 2131298091;

    public static final int mr_cast_meta_title = 2131298092;

    public static final int mr_cast_mute_button = 2131298093;

    public static final int mr_cast_route_icon = 2131298094;

    public static final int mr_cast_route_name = 2131298095;

    public static final int mr_cast_route_progress_bar = 2131298096;

    public static final int mr_cast_stop_button = 2131298097;

    public static final int mr_cast_volume_layout = 2131298098;

    public static final int mr_cast_volume_slider = 2131298099;

    public static final int mr_chooser_list = 2131298100;

    public static final int mr_chooser_route_desc = 2131298101;

    public static final int mr_chooser_route_icon = 2131298102;

    public static final int mr_chooser_route_name = 2131298103;

    public static final int mr_chooser_route_progress_bar = 2131298104;

    public static final int mr_chooser_title = 2131298105;

    public static final int mr_close = 2131298106;

    public static final int mr_control_divider = 2131298107;

    public static final int mr_control_playback_ctrl = 2131298108;

    public static final int mr_control_subtitle = 2131298109;

    public static final int mr_control_title = 2131298110;

    public static final int mr_control_title_container = 2131298111;

    public static final int mr_custom_control = 2131298112;

    public static final int mr_default_control = 2131298113;

    public static final int mr_dialog_area = 2131298114;

    public static final int mr_expandable_area = 2131298115;

    public static final int mr_group_expand_collapse = 2131298116;

    public static final int mr_group_volume_route_name = 2131298117;

    public static final int mr_media_main_control = 2131298118;

    public static final int mr_name = 2131298119;

    public static final int mr_picker_close_button = 2131298120;

    public static final int mr_picker_header_name = 2131298121;

    public static final int mr_picker_list = 2131298122;

    public static final int mr_picker_route_icon = 2131298123;

    public static final int mr_picker_route_name = 2131298124;

    public static final int mr_picker_route_progress_bar = 2131298125;

    public static final int mr_playback_control = 2131298126;

    public static final int mr_title_bar = 2131298127;

    public static final int mr_volume_control = 2131298128;

    public static final int mr_volume_group_list = 2131298129;

    public static final int mr_volume_item_icon = 2131298130;

    public static final int mr_volume_slider = 2131298131;

    /**
     * multiply at 2131298155 ends the mr_ run 24 above mr_volume_slider.
     */
    public static final int multiply = 2131298155;

    public static final int none = 2131298170;

    public static final int normal = 2131298171;

    public static final int notification_background = 2131298172;

    public static final int notification_main_column = 2131298173;

    public static final int notification_main_column_container = 2131298174;

    /**
     * off is 2131298178 and on is 2131298180, skipping 2131298179 between them.
     */
    public static final int off = 2131298178;

    public static final int on = 2131298180;

    public static final int parentPanel = 2131298192;

    public static final int progress_circular = 2131298416;

    public static final int progress_horizontal = 2131298417;

    /**
     * radio at 2131298423 sits six above progress_horizontal's 2131298417.
     */
    public static final int radio = 2131298423;

    public static final int right_icon = 2131298493;

    public static final int right_side = 2131298494;

    /**
     * screen is 2131298541, then the three scroll names take 2131298543 to 2131298545, with D
     * before U before V matching their values.
     */
    public static final int screen = 2131298541;

    public static final int scrollIndicatorDown = 2131298543;

    public static final int scrollIndicatorUp = 2131298544;

    public static final int scrollView = 2131298545;

    public static final int search_badge = 2131298552;

    public static final int search_bar = 2131298553;

    public static final int search_button = 2131298554;

    public static final int search_close_btn = 2131298555;

    public static final int search_edit_frame = 2131298556;

    public static final int search_go_btn = 2131298557;

    /**
     * search_mag_icon at 2131298559 skips 2131298558 after search_go_btn, and search_voice_btn
     * likewise skips 2131298562.
     */
    public static final int search_mag_icon = 2131298559;

    public static final int search_plate = 2131298560;

    public static final int search_src_text = 2131298561;

    public static final int search_voice_btn = 2131298563;

    public static final int select_dialog_listview = 2131298564;

    public static final int shortcut = 2131298571;

    public static final int spacer = 2131298600;

    public static final int split_action_bar = 2131298604;

    /**
     * src_atop, src_in and src_over take 2131298608 to 2131298610, ordered by the letters after
     * src_.
     */
    public static final int src_atop = 2131298608;

    public static final int src_in = 2131298609;

    public static final int src_over = 2131298610;

    public static final int status_bar_latest_event_content = 2131298618;

    public static final int submenuarrow = 2131298655;

    public static final int submit_area = 2131298656;

    public static final int tabMode = 2131298685;

    /**
     * The tag_ names skip 2131298694 to 2131298696, and later 2131298698, between entries.
     */
    public static final int tag_accessibility_actions = 2131298690;

    public static final int tag_accessibility_clickable_spans = 2131298691;

    public static final int tag_accessibility_heading = 2131298692;

    public static final int tag_accessibility_pane_title = 2131298693;

    public static final int tag_screen_reader_focusable = 2131298697;

    public static final int tag_transition_group = 2131298699;

    public static final int tag_unhandled_key_event_manager = 2131298700;

    public static final int tag_unhandled_key_listeners = 2131298701;

    /**
     * text and text2 are consecutive at 2131298709 and 2131298710, because the shorter name sorts
     * first.
     */
    public static final int text = 2131298709;

    public static final int text2 = 2131298710;

    /**
     * textSpacerNoButtons follows text2 because the digit 2 sorts before the capital S.
     */
    public static final int textSpacerNoButtons = 2131298713;

    public static final int textSpacerNoTitle = 2131298714;

    public static final int time = 2131298792;

    public static final int title = 2131298795;

    /**
     * titleDividerNoCustom precedes title_template because capital D, 68, is below the underscore,
     * 95.
     */
    public static final int titleDividerNoCustom = 2131298796;

    public static final int title_template = 2131298799;

    public static final int topPanel = 2131298808;

    /**
     * unchecked jumps to 2131299442, 634 above topPanel's 2131298808, the largest gap between
     * neighbouring constants in the class.
     */
    public static final int unchecked = 2131299442;

    public static final int uniform = 2131299443;

    public static final int up = 2131299446;

    public static final int volume_item_container = 2131299528;

    /**
     * wrap_content, 2131299550, is the highest value here, 22 above volume_item_container.
     */
    public static final int wrap_content = 2131299550;
}
