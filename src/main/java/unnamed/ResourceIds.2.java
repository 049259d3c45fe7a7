package unnamed;

/**
 * Every field except media_controller_compat_view_tag is a compile-time constant, so its value is
 * copied into each class that reads it. Changing a value means recompiling those classes.
 */
public final class ResourceIds {
    /**
     * This is not a constant expression, so unlike the other fields it cannot be used as a switch
     * case label.
     */
    public static final int media_controller_compat_view_tag;
    /**
     * No two fields share a value. The custom action fields follow name order, not numeric order:
     * _19 is 2131296338 and _2 is 2131296339.
     */
    public static final int accessibility_action_clickable_span = 2131296326;
    public static final int accessibility_custom_action_0 = 2131296327;
    public static final int accessibility_custom_action_1 = 2131296328;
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
    public static final int accessibility_custom_action_30 = 2131296351;
    public static final int accessibility_custom_action_31 = 2131296352;
    public static final int accessibility_custom_action_4 = 2131296353;
    public static final int accessibility_custom_action_5 = 2131296354;
    public static final int accessibility_custom_action_6 = 2131296355;
    public static final int accessibility_custom_action_7 = 2131296356;
    public static final int accessibility_custom_action_8 = 2131296357;
    public static final int accessibility_custom_action_9 = 2131296358;
    public static final int action0 = 2131296359;
    public static final int action_container = 2131296367;
    public static final int action_divider = 2131296369;
    public static final int action_image = 2131296370;
    public static final int action_text = 2131296376;
    public static final int actions = 2131296377;
    public static final int async = 2131296442;
    public static final int blocking = 2131296459;
    public static final int cancel_action = 2131296627;
    public static final int chronometer = 2131296674;
    public static final int dialog_button = 2131296880;
    public static final int end_padder = 2131296915;
    public static final int forever = 2131296981;
    public static final int icon = 2131297171;
    public static final int icon_group = 2131297172;
    public static final int info = 2131297343;
    public static final int italic = 2131297360;
    public static final int line1 = 2131297862;
    public static final int line3 = 2131297863;
    public static final int media_actions = 2131298034;
    public static final int normal = 2131298171;
    public static final int notification_background = 2131298172;
    public static final int notification_main_column = 2131298173;
    public static final int notification_main_column_container = 2131298174;
    public static final int right_icon = 2131298493;
    public static final int right_side = 2131298494;
    public static final int status_bar_latest_event_content = 2131298618;
    public static final int tag_unhandled_key_event_manager = 2131298700;
    public static final int tag_unhandled_key_listeners = 2131298701;
    public static final int text = 2131298709;
    public static final int text2 = 2131298710;
    public static final int time = 2131298792;
    public static final int title = 2131298795;
    /**
     * These tag fields are out of value order; tag_accessibility_actions, at 2131298690, is the
     * lowest of the group.
     */
    public static final int tag_transition_group = 2131298699;
    public static final int tag_accessibility_heading = 2131298692;
    public static final int tag_accessibility_pane_title = 2131298693;
    public static final int tag_screen_reader_focusable = 2131298697;
    public static final int tag_accessibility_actions = 2131298690;
    public static final int tag_accessibility_clickable_spans = 2131298691;

    // Assigned at class initialization so the value is not inlined as a constant
    static {
        media_controller_compat_view_tag = 2131298035;
    }

    public ResourceIds() {
    }
}
