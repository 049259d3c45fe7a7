/*
 * Holds integer ids for colour resources as static final fields, read without creating an
 * instance. Most fields get their value inline, but eight are blank finals assigned in the static
 * initializer. By Java's rules that makes those eight not constant variables, so other classes
 * read them at run time rather than inlining the number. Values rise strictly in declaration
 * order, counting the static-block assignments in their declared places.
 */
package unnamed;

public final class ColorResources {
    /**
     * Each _dark and _light pair in this class holds consecutive ids with the dark one first; for
     * example, 2131099648 here is followed by 2131099649 on the next line.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * Declared without an initializer, so Java requires exactly one assignment in the static block
     * below; leaving it unassigned or assigning it twice fails compilation.
     */
    public static final int abc_decor_view_status_guard;
    public static final int abc_decor_view_status_guard_light;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    /**
     * The four abc_search_url_text ids form a consecutive run from 2131099661 to 2131099664.
     */
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    /**
     * The six abc_tint fields are blank finals like the status guard pair. The static block sets
     * them to the consecutive values 2131099667 through 2131099672, between
     * abc_secondary_text_material_light (2131099666) and accent_material_dark (2131099673).
     */
    public static final int abc_tint_btn_checkable;
    public static final int abc_tint_default;
    public static final int abc_tint_edittext;
    public static final int abc_tint_seek_thumb;
    public static final int abc_tint_spinner;
    public static final int abc_tint_switch_track;
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    public static final int background_floating_material_dark = 2131099683;
    public static final int background_floating_material_light = 2131099684;
    public static final int background_material_dark = 2131099685;
    public static final int background_material_light = 2131099686;
    public static final int bright_foreground_disabled_material_dark = 2131099700;
    public static final int bright_foreground_disabled_material_light = 2131099701;
    public static final int bright_foreground_inverse_material_dark = 2131099702;
    public static final int bright_foreground_inverse_material_light = 2131099703;
    public static final int bright_foreground_material_dark = 2131099704;
    public static final int bright_foreground_material_light = 2131099705;
    public static final int button_material_dark = 2131099710;
    public static final int button_material_light = 2131099711;
    public static final int dim_foreground_disabled_material_dark = 2131099813;
    public static final int dim_foreground_disabled_material_light = 2131099814;
    public static final int dim_foreground_material_dark = 2131099815;
    public static final int dim_foreground_material_light = 2131099816;
    public static final int error_color_material_dark = 2131099819;
    public static final int error_color_material_light = 2131099820;
    public static final int foreground_material_dark = 2131099828;
    public static final int foreground_material_light = 2131099829;
    public static final int highlighted_text_material_dark = 2131099887;
    public static final int highlighted_text_material_light = 2131099888;
    /**
     * The material palette ids follow declaration order rather than shade order: material_grey_50
     * comes after material_grey_300 and gets 2131099934, one above it.
     */
    public static final int material_blue_grey_800 = 2131099926;
    public static final int material_blue_grey_900 = 2131099927;
    public static final int material_blue_grey_950 = 2131099928;
    public static final int material_deep_teal_200 = 2131099930;
    public static final int material_deep_teal_500 = 2131099931;
    public static final int material_grey_100 = 2131099932;
    public static final int material_grey_300 = 2131099933;
    public static final int material_grey_50 = 2131099934;
    public static final int material_grey_600 = 2131099935;
    public static final int material_grey_800 = 2131099936;
    public static final int material_grey_850 = 2131099937;
    public static final int material_grey_900 = 2131099938;
    /**
     * The ids jump here from 2131099938 to 2131100032 and keep rising through the rest of the
     * list.
     */
    public static final int notification_action_color_filter = 2131100032;
    public static final int notification_icon_bg_color = 2131100033;
    public static final int primary_dark_material_dark = 2131100052;
    public static final int primary_dark_material_light = 2131100053;
    public static final int primary_material_dark = 2131100054;
    public static final int primary_material_light = 2131100055;
    public static final int primary_text_default_material_dark = 2131100056;
    public static final int primary_text_default_material_light = 2131100057;
    public static final int primary_text_disabled_material_dark = 2131100058;
    public static final int primary_text_disabled_material_light = 2131100059;
    public static final int ripple_material_dark = 2131100074;
    public static final int ripple_material_light = 2131100075;
    public static final int secondary_text_default_material_dark = 2131100076;
    public static final int secondary_text_default_material_light = 2131100077;
    public static final int secondary_text_disabled_material_dark = 2131100078;
    public static final int secondary_text_disabled_material_light = 2131100079;
    public static final int switch_thumb_disabled_material_dark = 2131100081;
    public static final int switch_thumb_disabled_material_light = 2131100082;
    public static final int switch_thumb_material_dark = 2131100083;
    public static final int switch_thumb_material_light = 2131100084;
    public static final int switch_thumb_normal_material_dark = 2131100085;
    public static final int switch_thumb_normal_material_light = 2131100086;
    public static final int tooltip_background_dark = 2131100105;
    public static final int tooltip_background_light = 2131100106;

    static {
        // Assignments run in the same order as the declarations, so the status guard pair gets the
        // two values between abc_color_highlight_material and abc_hint_foreground_material_dark.
        abc_decor_view_status_guard = 2131099653;
        abc_decor_view_status_guard_light = 2131099654;
        // Reordering these lines changes no value, since each blank final is set once by name.
        abc_tint_btn_checkable = 2131099667;
        abc_tint_default = 2131099668;
        abc_tint_edittext = 2131099669;
        abc_tint_seek_thumb = 2131099670;
        abc_tint_spinner = 2131099671;
        abc_tint_switch_track = 2131099672;
    }
}
