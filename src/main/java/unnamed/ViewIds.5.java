package unnamed;

/**
 * View resource identifier constants.
 */
public final class ViewIds {
  /**
   * Each field given a literal value here is a compile-time constant. javac copies that number
   * into every class that reads the field, so changing a value has no effect on those classes
   * until they are recompiled.
   */
  public static final int llContactMainTypeChange = 2131297919;

  /**
   * Where a field has a value, the values rise by exactly one from one declaration to the next and
   * follow the alphabetical order of the names. Here 2131297919 becomes 2131297920. No two values
   * in this file are equal, so code that compares an id against these fields can tell them apart;
   * a new entry must not reuse a number already taken.
   */
  public static final int llDialogBuyStickerHeader = 2131297920;

  public static final int llDialogChangeArticleDelete = 2131297921;

  public static final int llDialogChangeArticleEdit = 2131297922;

  public static final int llDialogChangeArticleHide = 2131297923;

  public static final int llDialogChangeArticleShare = 2131297924;

  public static final int llDialogDefaultCancel;

  public static final int llDialogDefaultConfirm;

  /**
   * Because the literal values are constant expressions, fields such as this one can be used as
   * case labels in a switch on an int id.
   */
  public static final int llDialogSlideDateTop = 2131297927;

  public static final int llDialogStickyCancel = 2131297928;

  public static final int llDialogStickyConfirm = 2131297929;

  public static final int llEmployerSettingActiveComp;

  public static final int llEmployerSettingActivePage;

  public static final int llEmployerSettingAppraisal;

  public static final int llEmployerSettingCheckAppVersion;

  public static final int llEmployerSettingCooperation;

  public static final int llEmployerSettingFeedback;

  public static final int llEmployerSettingIdentity;

  public static final int llEmployerSettingLogin;

  public static final int llEmployerSettingProfile;

  public static final int llEmployerSettingPushApply = 2131297939;

  public static final int llEmployerSettingPushMessage;

  public static final int llEmployerSettingPushSetting;

  public static final int llEmployerSettingPushSystem;

  public static final int llEmployerSettingSpecification;

  public static final int llEmployerSettingStoreData;

  public static final int llEmployerSettingTopTitleBar = 2131297945;

  public static final int llForumBoardChooseHeader = 2131297946;

  public static final int llForumError;

  public static final int llForumPostArticleChooseBoard = 2131297948;

  public static final int llForumPostArticleError = 2131297949;

  public static final int llForumPostArticleInfo = 2131297950;

  public static final int llForumProcessedError;

  public static final int llForumReplyMessageError = 2131297952;

  public static final int llForumSecretBaseFooter = 2131297953;

  public static final int llForumSecretBaseInfoLike = 2131297954;

  public static final int llForumSecretBaseInfoMessage = 2131297955;

  public static final int llForumSecretBaseInfoWatch = 2131297956;

  public static final int llItemForumArticleDotClick;

  public static final int llItemForumMessageChatClick;

  public static final int llItemForumMessageHeartClick;

  public static final int llItemForumResponsesChatClick;

  public static final int llItemForumResponsesHeartClick;

  public static final int llItemMultipleUrlEditMain = 2131297962;

  public static final int llItemWorkAddList = 2131297963;

  public static final int llItemWorkExpMain = 2131297964;

  public static final int llItemWorkPeriodAddList = 2131297965;

  public static final int llItemWorkPeriodMain = 2131297966;

  public static final int llItemWorkPeriodRemark = 2131297967;

  public static final int llItemWorkRemarkMain;

  public static final int llItemWorkRemarkMessage;

  public static final int llJobContentExampleHeader = 2131297970;

  public static final int llJobSeekerSettingActive;

  public static final int llJobSeekerSettingActiveCompany;

  public static final int llJobSeekerSettingChangeType;

  public static final int llJobSeekerSettingCollect;

  public static final int llJobSeekerSettingCooperation;

  public static final int llJobSeekerSettingFeedback;

  public static final int llJobSeekerSettingLogin;

  public static final int llJobSeekerSettingMessageNotification;

  public static final int llJobSeekerSettingNotificationMain;

  public static final int llJobSeekerSettingOtherAppraisal;

  public static final int llJobSeekerSettingOtherCheckVersion;

  public static final int llJobSeekerSettingOtherSpecification;

  public static final int llJobSeekerSettingReviewTag;

  public static final int llJobSeekerSettingSubscriptionNotification = 2131297984;

  public static final int llJobSeekerSettingSystemNotification;

  public static final int llLoginAnotherWay = 2131297986;

  public static final int llMainTabCommunityTips = 2131297987;

  public static final int llPerformanceHeader = 2131297988;

  public static final int llPostJobListMessage;

  public static final int llPostJobListShareNothing;

  public static final int llSettingTopTitleBar = 2131297991;

  public static final int llStickyExposureMain;

  /**
   * The order is by name, not by screen or feature. So lng at 2131297993 sits right after the
   * llStickyExposureMain block and just before loading at 2131297994.
   */
  public static final int lng = 2131297993;

  public static final int loading = 2131297994;

  public static final int loadingImageView = 2131297995;

  public static final int locating = 2131297996;

  public static final int loginButton = 2131297997;

  public static final int lottie_anim_offer = 2131297998;

  public static final int lottie_layer_name = 2131297999;

  public static final int mImgAngleSearchFilterNew = 2131298000;

  public static final int main_layout = 2131298001;

  public static final int main_list = 2131298002;

  public static final int main_map = 2131298003;

  public static final int main_radio = 2131298004;

  public static final int main_tabs = 2131298005;

  public static final int maintab_rela_main = 2131298006;

  public static final int maintabs_img_tab_tips_icon = 2131298007;

  public static final int maintabs_lin_tab_tips_main = 2131298008;

  public static final int maintabs_txtv_tab_tips_text = 2131298009;

  public static final int map = 2131298010;

  public static final int mapLoafing = 2131298011;

  public static final int masked = 2131298012;

  public static final int material_clock_display = 2131298013;

  public static final int material_clock_face = 2131298014;

  public static final int material_clock_hand = 2131298015;

  public static final int material_clock_period_am_button = 2131298016;

  public static final int material_clock_period_pm_button = 2131298017;

  public static final int material_clock_period_toggle = 2131298018;

  public static final int material_hour_text_input = 2131298019;

  public static final int material_hour_tv = 2131298020;

  public static final int material_label = 2131298021;

  public static final int material_minute_text_input = 2131298022;

  public static final int material_minute_tv = 2131298023;

  public static final int material_textinput_timepicker = 2131298024;

  public static final int material_timepicker_cancel_button = 2131298025;

  public static final int material_timepicker_container = 2131298026;

  public static final int material_timepicker_edit_text = 2131298027;

  public static final int material_timepicker_mode_button = 2131298028;

  public static final int material_timepicker_ok_button = 2131298029;

  public static final int material_timepicker_view = 2131298030;

  public static final int material_value_index = 2131298031;

  public static final int mbForumViewPagerMovableFloat = 2131298032;

  public static final int mbPostJobListMovableFloat = 2131298033;

  public static final int media_actions = 2131298034;

  public static final int media_controller_compat_view_tag = 2131298035;

  public static final int megaPhone_con_main = 2131298036;

  public static final int megaPhone_img_icon;

  public static final int megaPhone_tv_content;

  public static final int megaPhone_tv_tips;

  public static final int megaPhone_tv_title;

  public static final int message = 2131298041;

  public static final int messenger_send_button = 2131298042;

  public static final int middle = 2131298043;

  public static final int mini = 2131298044;

  public static final int mission_profile_cerify_img_btn_agree;

  public static final int mission_profile_cerify_scroll = 2131298046;

  public static final int mission_profile_cerify_scroll_cons;

  public static final int mission_profile_cerify_scroll_cons_btn_camera;

  public static final int mission_profile_cerify_scroll_cons_img_photo;

  public static final int mission_profile_cerify_scroll_cons_tips = 2131298050;

  public static final int mission_profile_cerify_scroll_cons_txtv_only = 2131298051;

  public static final int mission_profile_cerify_scroll_cons_txtv_text;

  public static final int mission_profile_cerify_scroll_cons_txtv_tip_1 = 2131298053;

  public static final int mission_profile_cerify_scroll_cons_txtv_tip_2 = 2131298054;

  public static final int mission_profile_cerify_scroll_cons_txtv_tip_3 = 2131298055;

  public static final int mission_profile_cerify_scroll_cons_txtv_title = 2131298056;

  public static final int mission_profile_cerify_txtv_btn_text;

  public static final int mission_profile_cerify_txtv_btn_verify;

  public static final int mission_profile_cerify_txtv_line;

  public static final int mission_profile_verify_cons_main = 2131298060;

  public static final int mission_profile_verify_cons_point;

  public static final int mission_profile_verify_frame_page = 2131298062;

  public static final int mission_profile_verify_img_back;

  public static final int mission_profile_verify_img_page_1;

  public static final int mission_profile_verify_img_page_2;

  public static final int mission_profile_verify_img_page_3;

  public static final int mission_profile_verify_imgbtn_close = 2131298067;

  public static final int mission_profile_verify_lin_message;

  public static final int mission_profile_verify_txtv_message;

  public static final int money = 2131298070;

  public static final int month_grid = 2131298071;

  public static final int month_navigation_bar = 2131298072;

  public static final int month_navigation_fragment_toggle = 2131298073;

  public static final int month_navigation_next = 2131298074;

  public static final int month_navigation_previous = 2131298075;

  public static final int month_title = 2131298076;

  public static final int more = 2131298077;

  public static final int motion_base = 2131298078;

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

  public static final int mtrl_anchor_parent = 2131298132;

  public static final int mtrl_calendar_day_selector_frame = 2131298133;

  public static final int mtrl_calendar_days_of_week = 2131298134;

  public static final int mtrl_calendar_frame = 2131298135;

  public static final int mtrl_calendar_main_pane = 2131298136;

  public static final int mtrl_calendar_months = 2131298137;

  public static final int mtrl_calendar_selection_frame = 2131298138;

  public static final int mtrl_calendar_text_input_frame = 2131298139;

  public static final int mtrl_calendar_year_selector_frame = 2131298140;

  public static final int mtrl_card_checked_layer_id = 2131298141;

  public static final int mtrl_child_content_container = 2131298142;

  public static final int mtrl_internal_children_alpha_tag = 2131298143;

  public static final int mtrl_motion_snapshot_view = 2131298144;

  public static final int mtrl_picker_fullscreen = 2131298145;

  public static final int mtrl_picker_header = 2131298146;

  public static final int mtrl_picker_header_selection_text = 2131298147;

  public static final int mtrl_picker_header_title_and_selection = 2131298148;

  public static final int mtrl_picker_header_toggle = 2131298149;

  public static final int mtrl_picker_text_input_date = 2131298150;

  public static final int mtrl_picker_text_input_range_end = 2131298151;

  public static final int mtrl_picker_text_input_range_start = 2131298152;

  public static final int mtrl_picker_title_text = 2131298153;

  public static final int mtrl_view_tag_bottom_padding = 2131298154;

  public static final int multiply = 2131298155;

  public static final int mvItemJobDetailLocationMap;

  public static final int myVersion;

  public static final int my_point_cons_main = 2131298158;

  public static final int my_point_img_point = 2131298159;

  public static final int my_point_txtv_point = 2131298160;

  public static final int navigation_bar_item_icon_view = 2131298161;

  public static final int navigation_bar_item_labels_group = 2131298162;

  public static final int navigation_bar_item_large_label_view = 2131298163;

  public static final int navigation_bar_item_small_label_view = 2131298164;

  public static final int navigation_header_container = 2131298165;

  public static final int never = 2131298166;

  public static final int never_display = 2131298167;

  public static final int noScroll = 2131298168;

  public static final int no_network = 2131298169;

  public static final int none = 2131298170;

  public static final int normal = 2131298171;

  public static final int notification_background = 2131298172;

  public static final int notification_main_column = 2131298173;

  public static final int notification_main_column_container = 2131298174;

  public static final int nowVersion;

  public static final int nowrap = 2131298176;

  public static final int nshCompanyDetailFrame = 2131298177;

  public static final int off = 2131298178;

  public static final int okButton = 2131298179;

  public static final int on = 2131298180;

  public static final int onTouch = 2131298181;

  public static final int open_graph = 2131298182;

  public static final int other_repo = 2131298183;

  public static final int outline = 2131298184;

  public static final int outward = 2131298185;

  public static final int oval = 2131298186;

  public static final int packed = 2131298187;

  public static final int page = 2131298188;

  public static final int pager = 2131298189;

  public static final int parallax = 2131298190;

  public static final int parent = 2131298191;

  public static final int parentPanel = 2131298192;

  public static final int parentRelative = 2131298193;

  public static final int parent_matrix = 2131298194;

  public static final int part_job_list_header = 2131298195;

  public static final int part_job_list_movable_float = 2131298196;

  public static final int part_job_lsit_img_float2_cancel = 2131298197;

  public static final int part_job_lsit_img_float2_icon = 2131298198;

  public static final int part_job_main_layout = 2131298199;

  public static final int partialCaseListLocation = 2131298200;

  public static final int partialCompanyDescriptionEditHeader = 2131298201;

  public static final int partialCompanyDetailFooter = 2131298202;

  public static final int partialCompanyDetailHeader = 2131298203;

  public static final int partialCompanyProfileEditFooter = 2131298204;

  public static final int partialCompanyProfileEditTitle = 2131298205;

  public static final int partialCompanyTypePickerHeader = 2131298206;

  public static final int partialContactMainNewJobFilter;

  public static final int partialEmployerSettingBanner;

  public static final int partialFilterButton = 2131298209;

  public static final int partialForumViewPagerSearchBar = 2131298210;

  public static final int partialJobDetailBanner;

  public static final int partialJobDetailClose;

  public static final int partialJobDetailHeader;

  public static final int partialJobDetailMenu;

  public static final int partialJobDetailMessage;

  public static final int partialJobDetailNothing;

  public static final int partialJobDetailPost;

  public static final int partialJobDetailTopHintTips;

  public static final int partialJobFeaturesButton = 2131298219;

  public static final int partialJobFilterButton = 2131298220;

  public static final int partialJobFilterQueryText;

  public static final int partialJobSeekerSettingMissionOne;

  public static final int partialJobSeekerSettingMissionTwo;

  public static final int partialLoginHeader = 2131298224;

  public static final int partialPostJobListAdLogin = 2131298225;

  public static final int partialPostJobListChickActiveHeader = 2131298226;

  public static final int partialPostJobListHeader = 2131298227;

  public static final int partialPostJobListNoNetwork;

  public static final int partialRepayPeaceFooter = 2131298229;

  public static final int partialRepayPeaceSuccessTitle = 2131298230;

  public static final int partialRepayPeaceTitle = 2131298231;

  public static final int password_toggle = 2131298232;

  public static final int path = 2131298233;

  public static final int pathRelative = 2131298234;

  public static final int pbApplyJobLoading = 2131298235;

  public static final int pbBasicBottomLoading = 2131298236;

  public static final int pbCompanyDetailLoading = 2131298237;

  public static final int pbCompanyJobLoading = 2131298238;

  public static final int pbCompanyProfileEditLoading = 2131298239;

  public static final int pbFeedbackLoading = 2131298240;

  public static final int pbForumPostArticlePostLoading = 2131298241;

  public static final int pbForumPostTagLoading = 2131298242;

  public static final int pbForumReplyMessageCollectLoading = 2131298243;

  public static final int pbForumReplyMessageLoveLoading = 2131298244;

  public static final int pbForumReplyMessageSendLoading = 2131298245;

  public static final int pbForumSettingLoading = 2131298246;

  public static final int pbItemForumMessageReplyLoading;

  public static final int pbItemForumMessageReplyPreviewLoading;

  public static final int pbItemForumResponsesPreviewLoading;

  public static final int pbJobDetailLoading;

  public static final int pbJobSeekerSettingMissionRate;

  public static final int pbOverSixteenLoading = 2131298252;

  public static final int pbProfileWorkScheduleLoading = 2131298253;

  public static final int pbUploadLoading = 2131298254;

  public static final int pcm_section_bar = 2131298255;

  public static final int pcml_check_in_btn_check;

  public static final int pcml_check_in_img_icon;

  public static final int pcml_check_in_inc_card_1;

  public static final int pcml_check_in_inc_card_2;

  public static final int pcml_check_in_inc_card_3;

  public static final int pcml_check_in_inc_card_4;

  public static final int pcml_check_in_inc_card_5;

  public static final int pcml_check_in_inc_card_6;

  public static final int pcml_check_in_inc_card_7;

  public static final int pcml_check_in_txtv_title;

  public static final int peekHeight = 2131298266;

  public static final int percent = 2131298267;

  public static final int photoView = 2131298268;

  public static final int photo_view = 2131298269;

  public static final int picker_date = 2131298270;

  public static final int picker_time = 2131298271;

  public static final int pin = 2131298272;

  public static final int place_autocomplete_clear_button = 2131298273;

  public static final int place_autocomplete_powered_by_google = 2131298274;

  public static final int place_autocomplete_prediction_primary_text = 2131298275;

  public static final int place_autocomplete_prediction_secondary_text = 2131298276;

  public static final int place_autocomplete_progress = 2131298277;

  public static final int place_autocomplete_search_button = 2131298278;

  public static final int place_autocomplete_search_input = 2131298279;

  public static final int place_autocomplete_separator = 2131298280;

  public static final int point_center_mission = 2131298281;

  public static final int point_center_mission_list_btm_action;

  public static final int point_center_mission_list_cons_right_group;

  public static final int point_center_mission_list_img_icon;

  public static final int point_center_mission_list_img_point_icon = 2131298285;

  public static final int point_center_mission_list_main;

  public static final int point_center_mission_list_txtv_content;

  public static final int point_center_mission_list_txtv_finished;

  public static final int point_center_mission_list_txtv_my_coin;

  public static final int point_center_mission_list_txtv_points;

  public static final int point_center_mission_list_txtv_title;

  public static final int point_center_mission_list_view_line = 2131298292;

  public static final int point_center_mission_toolbar;

  public static final int point_center_mission_used_frame_photo;

  public static final int point_center_mission_used_img_icon;

  public static final int point_center_shimmer_five = 2131298296;

  public static final int point_center_shimmer_four = 2131298297;

  public static final int point_center_shimmer_mission_list_1 = 2131298298;

  public static final int point_center_shimmer_mission_list_2 = 2131298299;

  public static final int point_center_shimmer_mission_list_3 = 2131298300;

  public static final int point_center_shimmer_mission_list_4 = 2131298301;

  public static final int point_center_shimmer_mission_list_5 = 2131298302;

  public static final int point_center_shimmer_one = 2131298303;

  public static final int point_center_shimmer_three = 2131298304;

  public static final int point_center_shimmer_two = 2131298305;

  public static final int point_exchange_back;

  public static final int point_exchange_center_appbar = 2131298307;

  public static final int point_exchange_collapsing_toolbar;

  public static final int point_exchange_cons_main = 2131298309;

  public static final int point_exchange_shimmer = 2131298310;

  public static final int point_exchange_tabs;

  public static final int point_exchange_toolbar = 2131298312;

  public static final int point_exchange_txtv_point;

  public static final int point_exchange_viewpager;

  public static final int point_list_appbar = 2131298315;

  /**
   * This is the highest value shown. Integer.MAX_VALUE is 2147483647, so the step-by-one sequence
   * has 2147483647 - 2131298316 = 16185331 values left before an int would overflow.
   */
  public static final int point_list_collapsing_toolbar = 2131298316;

  public static final int point_mine_back;

}
