package unnamed;

// This file is one section of a larger class of view resource identifiers. It declares a
// group of those constants, and its static block assigns the values of these and of the
// constants declared in the other sections of the class.
public final class ViewIds {
  /**
   * These fields are blank finals with no initializer, so each one gets its value exactly once in
   * the static block below. Java rejects the class if a field is left unassigned or assigned
   * twice. Adding or removing a field therefore means adding or removing its single assignment as
   * well.
   */
  public static final int IDCardProfileVerify_con_addressInput;

  /**
   * Declarations and assignments are both ordered by character code. Capitals come before the
   * underscore, and the underscore comes before lower case. So
   * IDCardProfileVerify_con_addressInput comes before ageBetween_con_main, and bottomSurvey_ names
   * come before bottom_sheet1.
   */
  public static final int ageBetween_con_main;

  /**
   * Because the value is not in the declaration, none of these fields is a compile-time constant.
   * They cannot be used as switch case labels. Other classes read them when they run instead of
   * having the number copied in, so a changed value reaches those classes without recompiling
   * them.
   */
  public static final int ageBetween_con_maxAge;

  public static final int ageBetween_con_minAge;

  public static final int ageBetween_edit_inputMaxAge;

  public static final int ageBetween_edit_inputMinAge;

  public static final int ageBetween_tv_title;

  /**
   * The seven ageBetween_ names above the apply_job_ names rise 2131296390, 2131296391,
   * 2131296392, 2131296393, 2131296394 and then 2131296396. Adjacent names are often, but not
   * always, one apart.
   */
  public static final int apply_job_btn_apply_job;

  public static final int apply_job_btn_resume_review;

  public static final int apply_job_content_main;

  public static final int apply_job_header;

  public static final int apply_job_introduction;

  public static final int apply_job_lin_go_next;

  public static final int apply_job_lin_top_tip;

  public static final int apply_job_question_1;

  public static final int apply_job_question_2;

  public static final int apply_job_question_3;

  public static final int apply_job_txtv_top_tip;

  public static final int bottomSurvey_con_replyMessage;

  public static final int bottomSurvey_rv_questionList;

  public static final int bottomSurvey_tv_errorMessage;

  public static final int bottomSurvey_tv_megaPhoneContent;

  public static final int bottom_sheet1;

  public static final int btn_action;

  public static final int btn_all;

  public static final int btn_apply;

  public static final int btn_arrest_contact_us;

  public static final int btn_back;

  public static final int btn_close;

  public static final int btn_delete;

  public static final int btn_edit;

  public static final int btn_go_search;

  public static final int btn_interview;

  public static final int btn_login;

  public static final int btn_map;

  public static final int btn_map2;

  public static final int btn_offer;

  public static final int btn_open;

  public static final int btn_refresh;

  public static final int btn_reply_interview_accept;

  public static final int btn_reply_interview_not_accept;

  public static final int btn_resend;

  public static final int btn_send;

  public static final int btn_send_code;

  public static final int btn_terms_update_i_agree;

  public static final int btn_update;

  public static final int btn_warring_contact_us;

  public static final int btn_warring_i_got_it;

  public static final int buttonBottomMenuAsk;

  public static final int buttonBottomMenuSubmit;

  public static final int buttonBottomPostLater;

  public static final int buttonBottomPostSubmit;

  public static final int buttonDialogBuyStickerConfirm;

  public static final int buttonDialogNormalConfirm;

  public static final int buttonFilterButtonClear;

  public static final int buttonFilterButtonConfirm;

  public static final int buttonItemJobDetailLogin;

  public static final int buttonLoginLater;

  public static final int buttonLoginSendMessage;

  public static final int buttonPostJobListGoView;

  /**
   * caseJob_ and caseOnlineItem_ names sort before case_list_ names because a capital letter comes
   * before the underscore. Their values follow that order: 2131296629 for caseJob_tab_title and
   * 2131296642 for case_list_cons_main.
   */
  public static final int caseJob_tab_title;

  public static final int caseJob_vp_content;

  public static final int caseOnlineItem_btm_action;

  public static final int caseOnlineItem_cons_main;

  public static final int caseOnlineItem_cons_rightGroup;

  public static final int caseOnlineItem_img_icon;

  public static final int caseOnlineItem_tv_content;

  public static final int caseOnlineItem_tv_date;

  public static final int caseOnlineItem_tv_finished;

  public static final int caseOnlineItem_tv_points;

  public static final int caseOnlineItem_tv_title;

  public static final int caseOnlineList_recycler_list;

  public static final int case_list_cons_main;

  public static final int case_list_img_collect;

  public static final int case_list_img_new_post;

  public static final int case_list_movable_float;

  public static final int case_list_movable_img_float2_cancel;

  public static final int case_list_movable_img_float2_icon;

  public static final int case_list_txtv_area;

  public static final int case_list_txtv_company_name;

  public static final int case_list_txtv_date_time;

  public static final int case_list_txtv_job_title;

  public static final int case_list_txtv_salary;

  public static final int case_list_txtv_tags;

  public static final int civEmployerSettingPhoto;

  public static final int civItemForumArticleMainPhoto;

  public static final int civItemForumArticlePhoto;

  public static final int civItemForumMessagePhoto;

  public static final int civItemForumResponsesPhoto;

  public static final int civJobSeekerSettingProfileImage;

  public static final int clDialogNormalMain;

  public static final int clForumDataEmpty;

  public static final int clForumProcessedEmptyView;

  public static final int clForumStickerMain;

  public static final int clForumTypeRoot;

  public static final int clForumViewPagerMainRoot;

  public static final int clForumViewPagerSearch;

  public static final int clItemForumArticleImage;

  public static final int clItemForumMessageMain;

  public static final int clItemForumMessageReplyClick;

  public static final int clItemForumMessageReplyPreviewClick;

  public static final int clItemForumResponsesMain;

  public static final int clItemForumResponsesPreviewClick;

  public static final int clItemNotificationMain;

  public static final int clJobDetailFooter;

  public static final int clJobSeekerSettingArea;

  public static final int clJobSeekerSettingMissionList;

  public static final int clJobSeekerSettingMissionMain;

  public static final int clJobSeekerSettingProfileMain;

  public static final int clLoginAppleIn;

  public static final int clLoginFbIn;

  public static final int clPostJobListTab;

  public static final int clSettingRootMain;

  public static final int clStickyExposureBuyMain;

  static {
    // Runs once, when the class is first initialised. The JVM makes other threads wait until it
    // finishes, so no reader sees a field still at its default of 0. Values rise strictly from top
    // to bottom: 2131296282, 2131296390, 2131296391 and so on. That makes every value distinct. A
    // new line placed by its name keeps that order only if its value lies between the values of
    // its new neighbours.
    IDCardProfileVerify_con_addressInput = 2131296282;
    ageBetween_con_main = 2131296390;
    ageBetween_con_maxAge = 2131296391;
    ageBetween_con_minAge = 2131296392;
    ageBetween_edit_inputMaxAge = 2131296393;
    ageBetween_edit_inputMinAge = 2131296394;
    ageBetween_tv_title = 2131296396;
    apply_job_btn_apply_job = 2131296425;
    apply_job_btn_resume_review = 2131296426;
    apply_job_content_main = 2131296427;
    apply_job_header = 2131296429;
    apply_job_introduction = 2131296430;
    apply_job_lin_go_next = 2131296431;
    apply_job_lin_top_tip = 2131296432;
    // apply_job_question_1 to apply_job_question_3 take consecutive values, 2131296434 to
    // 2131296436, so question_1 + 2 equals question_3. Neighbours one apart are not a general
    // rule, though: apply_job_lin_top_tip is 2131296432, two below question_1.
    apply_job_question_1 = 2131296434;
    apply_job_question_2 = 2131296435;
    apply_job_question_3 = 2131296436;
    apply_job_txtv_top_tip = 2131296437;
    bottomSurvey_con_replyMessage = 2131296462;
    bottomSurvey_rv_questionList = 2131296465;
    bottomSurvey_tv_errorMessage = 2131296466;
    bottomSurvey_tv_megaPhoneContent = 2131296467;
    bottom_sheet1 = 2131296469;
    btn_action = 2131296490;
    btn_all = 2131296494;
    btn_apply = 2131296495;
    btn_arrest_contact_us = 2131296496;
    btn_back = 2131296497;
    btn_close = 2131296515;
    btn_delete = 2131296520;
    btn_edit = 2131296524;
    btn_go_search = 2131296537;
    btn_interview = 2131296547;
    btn_login = 2131296558;
    // btn_map and btn_map2 are separate identifiers, 2131296562 and 2131296563. One cannot stand
    // in for the other.
    btn_map = 2131296562;
    btn_map2 = 2131296563;
    btn_offer = 2131296567;
    btn_open = 2131296569;
    btn_refresh = 2131296574;
    btn_reply_interview_accept = 2131296575;
    btn_reply_interview_not_accept = 2131296576;
    btn_resend = 2131296577;
    btn_send = 2131296580;
    btn_send_code = 2131296581;
    btn_terms_update_i_agree = 2131296591;
    btn_update = 2131296596;
    btn_warring_contact_us = 2131296601;
    btn_warring_i_got_it = 2131296602;
    buttonBottomMenuAsk = 2131296607;
    buttonBottomMenuSubmit = 2131296608;
    buttonBottomPostLater = 2131296609;
    buttonBottomPostSubmit = 2131296610;
    buttonDialogBuyStickerConfirm = 2131296611;
    buttonDialogNormalConfirm = 2131296612;
    buttonFilterButtonClear = 2131296613;
    buttonFilterButtonConfirm = 2131296614;
    buttonItemJobDetailLogin = 2131296616;
    buttonLoginLater = 2131296617;
    buttonLoginSendMessage = 2131296618;
    buttonPostJobListGoView = 2131296621;
    caseJob_tab_title = 2131296629;
    caseJob_vp_content = 2131296630;
    caseOnlineItem_btm_action = 2131296631;
    caseOnlineItem_cons_main = 2131296632;
    caseOnlineItem_cons_rightGroup = 2131296633;
    caseOnlineItem_img_icon = 2131296634;
    caseOnlineItem_tv_content = 2131296636;
    caseOnlineItem_tv_date = 2131296637;
    caseOnlineItem_tv_finished = 2131296638;
    caseOnlineItem_tv_points = 2131296639;
    caseOnlineItem_tv_title = 2131296640;
    caseOnlineList_recycler_list = 2131296641;
    case_list_cons_main = 2131296642;
    case_list_img_collect = 2131296644;
    case_list_img_new_post = 2131296645;
    case_list_movable_float = 2131296647;
    case_list_movable_img_float2_cancel = 2131296648;
    case_list_movable_img_float2_icon = 2131296649;
    case_list_txtv_area = 2131296651;
    case_list_txtv_company_name = 2131296652;
    case_list_txtv_date_time = 2131296653;
    case_list_txtv_job_title = 2131296654;
    case_list_txtv_salary = 2131296655;
    case_list_txtv_tags = 2131296656;
    civEmployerSettingPhoto = 2131296676;
    civItemForumArticleMainPhoto = 2131296679;
    civItemForumArticlePhoto = 2131296680;
    civItemForumMessagePhoto = 2131296681;
    civItemForumResponsesPhoto = 2131296682;
    civJobSeekerSettingProfileImage = 2131296683;
    clDialogNormalMain = 2131296689;
    clForumDataEmpty = 2131296693;
    clForumProcessedEmptyView = 2131296696;
    clForumStickerMain = 2131296705;
    clForumTypeRoot = 2131296706;
    clForumViewPagerMainRoot = 2131296707;
    clForumViewPagerSearch = 2131296708;
    clItemForumArticleImage = 2131296710;
    clItemForumMessageMain = 2131296711;
    clItemForumMessageReplyClick = 2131296712;
    clItemForumMessageReplyPreviewClick = 2131296713;
    clItemForumResponsesMain = 2131296714;
    clItemForumResponsesPreviewClick = 2131296715;
    clItemNotificationMain = 2131296723;
    clJobDetailFooter = 2131296736;
    clJobSeekerSettingArea = 2131296738;
    clJobSeekerSettingMissionList = 2131296740;
    clJobSeekerSettingMissionMain = 2131296741;
    clJobSeekerSettingProfileMain = 2131296742;
    clLoginAppleIn = 2131296745;
    clLoginFbIn = 2131296746;
    clPostJobListTab = 2131296748;
    clSettingRootMain = 2131296755;
    clStickyExposureBuyMain = 2131296756;
    // From here on, many of the assigned names are declared in other sections of the class. Each
    // still needs exactly this one assignment, in name order, with a value that keeps the sequence
    // rising.
    clStickyExposureNowMain = 2131296757;
    clStickyExposureRemainMain = 2131296758;
    collect_job_img_icon = 2131296779;
    collect_job_lin_goNext = 2131296782;
    collect_job_lin_item = 2131296784;
    collect_job_lin_loading = 2131296787;
    collect_job_linear_content = 2131296789;
    collect_job_nothing = 2131296792;
    collect_job_recycler_list = 2131296793;
    collect_job_txtv_area = 2131296795;
    collect_job_txtv_comp_name = 2131296796;
    collect_job_txtv_date = 2131296797;
    collect_job_txtv_job_name = 2131296798;
    collect_job_txtv_pos = 2131296801;
    collect_job_txtv_salary = 2131296802;
    confirm_btn_agree = 2131296816;
    confirm_img_check = 2131296818;
    confirm_img_img = 2131296819;
    confirm_inc_header = 2131296820;
    confirm_txtv_notice_text = 2131296821;
    contactMain_img_tipsIcon = 2131296828;
    contactRecordTip_con_main = 2131296829;
    contact_test_btn_go = 2131296836;
    contact_test_hirer_id = 2131296837;
    contact_test_job_id = 2131296838;
    contact_test_worker_id = 2131296839;
    cvItemJobDetailMap = 2131296861;
    dialogBottom_tv_Confirm = 2131296877;
    dialogBottom_tv_title = 2131296878;
    edit_code = 2131296903;
    etItemHeaderSearchText = 2131296924;
    etLoginPhoneNumber = 2131296929;
    etPartialSearchBarSearchWord = 2131296930;
    etPhoneCheckEnterPhoneCode = 2131296931;
    etPhoneCheckPhoneNumber = 2131296932;
    flCaseListMask = 2131296953;
    flForumViewPagerMask = 2131296968;
    flItemJobDetailLocation = 2131296971;
    flJobDetailBottomSpace = 2131296972;
    flPostJobStatusExposeClick = 2131296974;
    frag_post_recycler_list = 2131296992;
    frag_post_shimmer_list_loading = 2131296993;
    fragment_mission_profile_verify_page_1_btn_camera = 2131296995;
    fragment_mission_profile_verify_page_1_btn_next = 2131296996;
    fragment_mission_profile_verify_page_1_img_id_card = 2131296998;
    fragment_mission_profile_verify_page_1_txtv_id_text = 2131297000;
    fragment_mission_profile_verify_page_1_txtv_text = 2131297002;
    fragment_mission_profile_verify_page_2_btn_next = 2131297004;
    fragment_mission_profile_verify_page_2_btn_re = 2131297005;
    fragment_mission_profile_verify_page_2_img_check = 2131297006;
    fragment_mission_profile_verify_page_2_scroll_cons = 2131297008;
    fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text = 2131297011;
    fragment_mission_profile_verify_page_2_scroll_cons_id_area_edit_input = 2131297014;
    fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text = 2131297019;
    fragment_mission_profile_verify_page_2_scroll_cons_id_num_edit_iuput = 2131297022;
    fragment_mission_profile_verify_page_2_scroll_cons_id_type_change = 2131297026;
    fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_first = 2131297027;
    fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_group = 2131297028;
    fragment_mission_profile_verify_page_2_scroll_cons_id_type_reissue = 2131297029;
    fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input = 2131297032;
    fragment_mission_profile_verify_page_2_scroll_cons_name_txtv_title_test = 2131297035;
    fragment_mission_profile_verify_page_2_scroll_cons_txtv_text = 2131297036;
    fragment_mission_profile_verify_page_2_txtv_check_tip = 2131297038;
    fragment_mission_profile_verify_page_2_txtv_line = 2131297039;
    fragment_mission_profile_verify_page_4_btn = 2131297040;
    fragment_mission_profile_verify_page_4_img = 2131297041;
    frame_boss_caontact = 2131297044;
    frame_boss_joblist = 2131297045;
    frame_boss_setting = 2131297046;
    frame_collect = 2131297048;
    frame_contact = 2131297049;
    frame_partjob = 2131297050;
    frame_setting = 2131297051;
    glContactMainNewJobBottom = 2131297055;
    groupItemJobPlacementApply = 2131297120;
    groupItemJobPlacementBrowse = 2131297121;
    groupItemPointCenterHint = 2131297122;
    groupItemPointCenterRemind = 2131297123;
    groupJobDetailSimilar = 2131297124;
    ibDialogNormalClose = 2131297156;
    ibEmployerSettingApply = 2131297158;
    ibEmployerSettingMessage = 2131297159;
    ibEmployerSettingSystem = 2131297160;
    ibJobSeekerSettingMessageControl = 2131297164;
    ibJobSeekerSettingSubscriptionControl = 2131297165;
    ibJobSeekerSettingSystemControl = 2131297166;
    ibNotificationCenterTitleBarBack = 2131297167;
    ibPhoneCheckBack = 2131297168;
    img_all = 2131297219;
    img_apply = 2131297220;
    img_arrest_icon = 2131297221;
    img_contact2_dot = 2131297237;
    img_contact_dot = 2131297238;
    img_icon = 2131297245;
    img_interview = 2131297248;
    img_message_help_close = 2131297256;
    img_offer = 2131297261;
    img_resume_view_gender = 2131297275;
    img_resume_view_photo = 2131297277;
    img_setting2_dot = 2131297293;
    img_terms_update_check_box = 2131297302;
    img_unblock = 2131297310;
    imgbtn_code_clear = 2131297316;
    imgbtn_phone_clear = 2131297322;
    inputlayout_code = 2131297345;
    interview_btn_result_nope = 2131297346;
    interview_btn_result_ok = 2131297347;
    interview_result_img_profile_photo = 2131297348;
    interview_result_lin_main = 2131297349;
    interview_result_txtv_content = 2131297350;
    interview_result_txtv_job_name = 2131297351;
    interview_result_txtv_name = 2131297352;
    itemJobDetailPhotoImage = 2131297365;
    itemPhotoSliderImage = 2131297369;
    itemYoutubeLeft_img_icon = 2131297373;
    itemYoutubeLeft_img_thumbnail = 2131297374;
    itemYoutubeLeft_txtv_date = 2131297376;
    item_job_list_ad_type_1 = 2131297404;
    item_job_list_ad_type_2 = 2131297405;
    item_job_list_collect_icon = 2131297408;
    item_job_list_image_views = 2131297411;
    item_job_list_img_new_job = 2131297412;
    item_job_list_lin_go_next = 2131297413;
    item_job_list_lin_item_tags = 2131297415;
    item_job_list_lin_loading = 2131297416;
    item_job_list_nothing_txtv_text = 2131297418;
    item_job_list_section_button_action = 2131297419;
    item_job_list_section_lin_sub = 2131297420;
    item_job_list_section_txtv_sub_title = 2131297421;
    item_job_list_section_txtv_title = 2131297422;
    item_job_list_theme_item_img_icon = 2131297425;
    item_job_list_theme_item_lin_main = 2131297426;
    item_job_list_theme_item_txtv_title = 2131297427;
    item_job_list_theme_lin_addview = 2131297428;
    item_job_list_txtv_area = 2131297429;
    item_job_list_txtv_comp_name = 2131297430;
    item_job_list_txtv_distance = 2131297431;
    item_job_list_txtv_job_name = 2131297432;
    item_job_list_txtv_money = 2131297433;
    item_job_list_txtv_post_time = 2131297434;
    item_job_list_txtv_tag = 2131297435;
    // This constant's place follows its spelling as it stands: after item_job_list_txtv_tag
    // (2131297435) and before item_joblist_lin_content (2131297437). Renaming a constant moves
    // where it belongs in the order, and its value would then no longer fit between its
    // neighbours.
    item_job_lsit_theme_scroll_view = 2131297436;
    item_joblist_lin_content = 2131297437;
    item_jon_list_first_line = 2131297438;
    item_pjp_btn_post_update = 2131297442;
    item_pjp_collect_icon = 2131297443;
    item_pjp_constraint_main = 2131297444;
    item_pjp_constraint_sub = 2131297445;
    item_pjp_job_name = 2131297446;
    item_pjp_job_type_tag = 2131297447;
    item_pjp_post_time = 2131297448;
    item_pjp_txtv_job_apply = 2131297449;
    item_pjp_txtv_job_collect = 2131297450;
    item_pjp_txtv_job_never_post = 2131297451;
    item_pjp_txtv_job_view = 2131297452;
    item_point_store_first_cons_center = 2131297453;
    item_point_store_first_cons_coin = 2131297454;
    item_point_store_first_cons_ticket = 2131297455;
    item_point_store_first_cons_tip = 2131297456;
    item_point_store_first_img_tip = 2131297460;
    item_point_store_first_txtv_tip = 2131297463;
    ivDialogBuyStickerFullBody = 2131297481;
    ivDialogBuyStickerHead = 2131297482;
    ivEmployerSettingDot = 2131297489;
    ivEmployerSettingImageDefault = 2131297490;
    ivEmployerSettingNotice = 2131297491;
    ivForumProcessedEmpty = 2131297504;
    ivForumStickerIcon = 2131297524;
    ivForumStickerLimitedIcon = 2131297525;
    ivForumViewPagerNest = 2131297527;
    ivForumViewPagerSearchIcon = 2131297528;
    ivHeaderNewMessageDot = 2131297529;
    ivItemForumArticleImage = 2131297540;
    ivItemForumBoardCheck = 2131297541;
    ivItemForumMessageDot = 2131297542;
    ivItemForumResponsesDot = 2131297544;
    ivItemHeaderSearchClose = 2131297545;
    ivItemJobDetailHeaderAuth = 2131297548;
    ivItemJobDetailLocationIcon = 2131297549;
    ivItemJobFeaturesIcon = 2131297556;
    ivItemJobPlacementApplyTrend = 2131297557;
    ivItemJobPlacementBrowseTrend = 2131297558;
    ivItemRepayPeaceRightIcon = 2131297567;
    ivJobSeekerSettingProfileDefault = 2131297573;
    ivJobSeekerSettingReviewTagIcon = 2131297575;
    ivJobSeekerSettingSign = 2131297576;
    ivLoginHeaderBack = 2131297577;
    ivPartialHintTipIcon = 2131297581;
    // The four ivPhoneCheckLine values follow the spelling of the names, not their meaning. First
    // is 2131297584, Fourth is 2131297585, Second is 2131297586 and Third is 2131297587. Stepping
    // from First by +1 reaches Fourth, not Second.
    ivPhoneCheckLineFirst = 2131297584;
    ivPhoneCheckLineFourth = 2131297585;
    ivPhoneCheckLineSecond = 2131297586;
    ivPhoneCheckLineThird = 2131297587;
    ivPhotoViewPagerClose = 2131297588;
    ivPostJobListAddNewJob = 2131297589;
    ivResumeViewSign = 2131297595;
    ivSettingNotice = 2131297597;
    ivSpecificationBack = 2131297598;
    job_list_banner_view_img_ad = 2131297620;
    latestText = 2131297629;
    latestTitle = 2131297630;
    layout_pcm_card_img = 2131297652;
    layout_pcm_card_txtv_date = 2131297653;
    layout_pcm_card_txtv_point = 2131297654;
    lbLoginFb = 2131297657;
    lin_arrest_main = 2131297676;
    lin_bottom_sheet_tips = 2131297685;
    lin_camera = 2131297691;
    lin_fcm_message = 2131297714;
    lin_feedback_main_view = 2131297715;
    lin_helper_main = 2131297727;
    lin_icon = 2131297730;
    lin_image = 2131297732;
    lin_left = 2131297745;
    lin_main = 2131297751;
    lin_message_helper = 2131297759;
    lin_mobile_bottom = 2131297760;
    lin_mobile_input = 2131297761;
    lin_no_network = 2131297767;
    lin_ok_next = 2131297771;
    lin_reply_interview_main = 2131297787;
    lin_resume_review_main = 2131297792;
    lin_resume_review_text_main = 2131297793;
    lin_reupload = 2131297794;
    lin_review = 2131297795;
    lin_share_nothing = 2131297827;
    lin_slide_up_post_list_header = 2131297829;
    lin_terms_update_i_agree_text = 2131297842;
    lin_unblock = 2131297853;
    lin_verify_bottom = 2131297857;
    lin_verify_input = 2131297858;
    list_interview_not_reply = 2131297895;
    listview_right = 2131297913;
    llContactMainList = 2131297918;
    llDialogDefaultCancel = 2131297925;
    llDialogDefaultConfirm = 2131297926;
    llEmployerSettingActiveComp = 2131297930;
    llEmployerSettingActivePage = 2131297931;
    llEmployerSettingAppraisal = 2131297932;
    llEmployerSettingCheckAppVersion = 2131297933;
    llEmployerSettingCooperation = 2131297934;
    llEmployerSettingFeedback = 2131297935;
    llEmployerSettingIdentity = 2131297936;
    llEmployerSettingLogin = 2131297937;
    llEmployerSettingProfile = 2131297938;
    llEmployerSettingPushMessage = 2131297940;
    llEmployerSettingPushSetting = 2131297941;
    llEmployerSettingPushSystem = 2131297942;
    llEmployerSettingSpecification = 2131297943;
    llEmployerSettingStoreData = 2131297944;
    llForumError = 2131297947;
    llForumProcessedError = 2131297951;
    llItemForumArticleDotClick = 2131297957;
    llItemForumMessageChatClick = 2131297958;
    llItemForumMessageHeartClick = 2131297959;
    llItemForumResponsesChatClick = 2131297960;
    llItemForumResponsesHeartClick = 2131297961;
    llItemWorkRemarkMain = 2131297968;
    llItemWorkRemarkMessage = 2131297969;
    llJobSeekerSettingActive = 2131297971;
    llJobSeekerSettingActiveCompany = 2131297972;
    llJobSeekerSettingChangeType = 2131297973;
    llJobSeekerSettingCollect = 2131297974;
    llJobSeekerSettingCooperation = 2131297975;
    llJobSeekerSettingFeedback = 2131297976;
    llJobSeekerSettingLogin = 2131297977;
    llJobSeekerSettingMessageNotification = 2131297978;
    llJobSeekerSettingNotificationMain = 2131297979;
    llJobSeekerSettingOtherAppraisal = 2131297980;
    llJobSeekerSettingOtherCheckVersion = 2131297981;
    llJobSeekerSettingOtherSpecification = 2131297982;
    llJobSeekerSettingReviewTag = 2131297983;
    llJobSeekerSettingSystemNotification = 2131297985;
    llPostJobListMessage = 2131297989;
    llPostJobListShareNothing = 2131297990;
    llStickyExposureMain = 2131297992;
    megaPhone_img_icon = 2131298037;
    megaPhone_tv_content = 2131298038;
    megaPhone_tv_tips = 2131298039;
    megaPhone_tv_title = 2131298040;
    mission_profile_cerify_img_btn_agree = 2131298045;
    mission_profile_cerify_scroll_cons = 2131298047;
    mission_profile_cerify_scroll_cons_btn_camera = 2131298048;
    mission_profile_cerify_scroll_cons_img_photo = 2131298049;
    mission_profile_cerify_scroll_cons_txtv_text = 2131298052;
    mission_profile_cerify_txtv_btn_text = 2131298057;
    mission_profile_cerify_txtv_btn_verify = 2131298058;
    mission_profile_cerify_txtv_line = 2131298059;
    mission_profile_verify_cons_point = 2131298061;
    mission_profile_verify_img_back = 2131298063;
    mission_profile_verify_img_page_1 = 2131298064;
    // mission_profile_verify_img_page_1 to page_3 are consecutive, 2131298064 to 2131298066.
    // page_n equals page_1 + (n − 1); for example, page_3 = 2131298064 + 2.
    mission_profile_verify_img_page_2 = 2131298065;
    mission_profile_verify_img_page_3 = 2131298066;
    mission_profile_verify_lin_message = 2131298068;
    mission_profile_verify_txtv_message = 2131298069;
    mvItemJobDetailLocationMap = 2131298156;
    myVersion = 2131298157;
    nowVersion = 2131298175;
    partialContactMainNewJobFilter = 2131298207;
    partialEmployerSettingBanner = 2131298208;
    partialJobDetailBanner = 2131298211;
    partialJobDetailClose = 2131298212;
    partialJobDetailHeader = 2131298213;
    partialJobDetailMenu = 2131298214;
    partialJobDetailMessage = 2131298215;
    partialJobDetailNothing = 2131298216;
    partialJobDetailPost = 2131298217;
    partialJobDetailTopHintTips = 2131298218;
    partialJobFilterQueryText = 2131298221;
    partialJobSeekerSettingMissionOne = 2131298222;
    partialJobSeekerSettingMissionTwo = 2131298223;
    partialPostJobListNoNetwork = 2131298228;
    pbItemForumMessageReplyLoading = 2131298247;
    pbItemForumMessageReplyPreviewLoading = 2131298248;
    pbItemForumResponsesPreviewLoading = 2131298249;
    pbJobDetailLoading = 2131298250;
    pbJobSeekerSettingMissionRate = 2131298251;
    pcml_check_in_btn_check = 2131298256;
    pcml_check_in_img_icon = 2131298257;
    // pcml_check_in_inc_card_1 to card_7 run from 2131298258 to 2131298264, so card_n equals
    // card_1 + (n − 1); for example, card_5 = 2131298262. This holds only while suffixes are
    // single digits. A card_10 would sort between card_1 and card_2 by name, which breaks the run.
    pcml_check_in_inc_card_1 = 2131298258;
    pcml_check_in_inc_card_2 = 2131298259;
    pcml_check_in_inc_card_3 = 2131298260;
    pcml_check_in_inc_card_4 = 2131298261;
    pcml_check_in_inc_card_5 = 2131298262;
    pcml_check_in_inc_card_6 = 2131298263;
    pcml_check_in_inc_card_7 = 2131298264;
    pcml_check_in_txtv_title = 2131298265;
    point_center_mission_list_btm_action = 2131298282;
    point_center_mission_list_cons_right_group = 2131298283;
    point_center_mission_list_img_icon = 2131298284;
    point_center_mission_list_main = 2131298286;
    point_center_mission_list_txtv_content = 2131298287;
    point_center_mission_list_txtv_finished = 2131298288;
    point_center_mission_list_txtv_my_coin = 2131298289;
    point_center_mission_list_txtv_points = 2131298290;
    point_center_mission_list_txtv_title = 2131298291;
    point_center_mission_toolbar = 2131298293;
    point_center_mission_used_frame_photo = 2131298294;
    point_center_mission_used_img_icon = 2131298295;
    point_exchange_back = 2131298306;
    point_exchange_collapsing_toolbar = 2131298308;
    point_exchange_tabs = 2131298311;
    point_exchange_txtv_point = 2131298313;
    point_exchange_viewpager = 2131298314;
    point_mine_back = 2131298317;
    point_mine_collapsing_toolbar = 2131298319;
    point_mine_nothing = 2131298322;
    point_mine_sub_page_recycler = 2131298324;
    point_mine_sub_page_shemmer = 2131298325;
    point_mine_tabs = 2131298326;
    point_mine_toolbar = 2131298327;
    point_mine_txtv_coin = 2131298328;
    point_mine_txtv_coin_sub_title = 2131298329;
    point_mine_viewpager = 2131298330;
    point_mission_center_back = 2131298331;
    point_mission_center_coor_main = 2131298332;
    point_mission_center_recycler_list = 2131298333;
    point_mission_center_shimmer = 2131298334;
    point_mission_center_tip_btn_go = 2131298335;
    point_store_back = 2131298339;
    point_store_collapsing_toolbar = 2131298343;
    point_store_cons_hash_tag_outer = 2131298344;
    point_store_cons_hash_tag_outer_right = 2131298345;
    point_store_cons_main = 2131298346;
    point_store_coor_main = 2131298348;
    point_store_img_hot_tag = 2131298355;
    point_store_img_hot_tag_right = 2131298356;
    point_store_img_photo = 2131298357;
    point_store_img_photo_right = 2131298358;
    point_store_left = 2131298359;
    point_store_left_cons_tag = 2131298360;
    point_store_left_img_tag = 2131298361;
    point_store_my_point = 2131298362;
    point_store_recycler_list = 2131298363;
    point_store_right = 2131298364;
    point_store_right_cons_tag = 2131298365;
    point_store_right_img_tag = 2131298366;
    point_store_shimmer = 2131298367;
    point_store_toolbar = 2131298368;
    point_store_txtv_count = 2131298369;
    point_store_txtv_count_right = 2131298370;
    point_store_txtv_name = 2131298371;
    point_store_txtv_name_right = 2131298372;
    point_store_txtv_price = 2131298373;
    point_store_txtv_price_right = 2131298374;
    point_store_txtv_tag = 2131298375;
    point_store_txtv_tag_right = 2131298376;
    point_ticket_img_status = 2131298378;
    point_ticket_main = 2131298379;
    point_ticket_txtv_content = 2131298380;
    point_ticket_txtv_status = 2131298381;
    point_ticket_txtv_title = 2131298382;
    postWhatMission_con_event = 2131298385;
    postWhatMission_txt_event = 2131298386;
    post_what_header = 2131298390;
    post_what_mission = 2131298391;
    post_what_part_job = 2131298395;
    // radio_button0 to radio_button6 run from 2131298429 to 2131298435. radio_buttonN equals
    // radio_button0 + N; for example, radio_button4 = 2131298433. The same single-digit limit
    // applies: a radio_button10 would sort between radio_button1 and radio_button2.
    radio_button0 = 2131298429;
    radio_button1 = 2131298430;
    radio_button2 = 2131298431;
    radio_button3 = 2131298432;
    radio_button4 = 2131298433;
    radio_button5 = 2131298434;
    radio_button6 = 2131298435;
    recycler_list = 2131298458;
    recycler_list_slide_up_resume = 2131298459;
    resume_review_card_profile_btn_edit_resume = 2131298472;
    resume_review_card_profile_img_one = 2131298473;
    resume_review_card_profile_img_two = 2131298474;
    resume_review_card_profile_lin_edit_resume = 2131298475;
    resume_review_card_profile_lin_one = 2131298476;
    resume_review_card_profile_lin_two = 2131298477;
    resume_review_card_profile_tag_main = 2131298478;
    resume_review_card_profile_tag_sub = 2131298479;
    resume_review_card_profile_txtv_one = 2131298480;
    resume_review_card_profile_txtv_tag_tip = 2131298481;
    resume_review_card_profile_txtv_two = 2131298482;
    resume_review_input_edit_text = 2131298483;
    resume_review_input_txtv_count = 2131298485;
    resume_review_input_txtv_tips = 2131298486;
    resume_review_input_txtv_title = 2131298487;
    rvForumBoardChooseList = 2131298508;
    rvForumList = 2131298509;
    rvForumProcessedList = 2131298511;
    rvForumViewPagerArticleSort = 2131298513;
    rvForumViewPagerTopic = 2131298514;
    rvItemForumArticleMainTag = 2131298517;
    rvItemForumMessageReplyList = 2131298518;
    rvItemJobFeaturesPickList = 2131298520;
    rvJobDetail = 2131298522;
    rvJobDetailSimilar = 2131298523;
    rvJobFilterList = 2131298525;
    rvNotificationCenterList = 2131298527;
    rvSpecificationList = 2131298532;
    scrollview_tab = 2131298551;
    selection_tv_picker = 2131298566;
    sflForumLoading = 2131298568;
    sflForumProcessedLoading = 2131298569;
    singleSelection_con_main = 2131298580;
    singleSelection_rv_chooseList = 2131298582;
    singleSelection_tv_tips = 2131298583;
    singleSelection_tv_title = 2131298584;
    singleSelection_tv_titleHint = 2131298585;
    sivItemNotificationCenterImage = 2131298586;
    sliding_layout = 2131298590;
    store_item_btn_button_action = 2131298620;
    store_item_btn_orange_tip = 2131298621;
    store_item_cons_orange_tip = 2131298625;
    store_item_img_back = 2131298626;
    store_item_img_item_code_1 = 2131298628;
    store_item_img_item_code_2 = 2131298629;
    store_item_txtv_instructions_for_use = 2131298632;
    store_item_txtv_instructions_for_use_text = 2131298633;
    store_item_txtv_item_code_1 = 2131298634;
    store_item_txtv_item_code_2 = 2131298635;
    store_item_txtv_item_dot = 2131298636;
    store_item_txtv_item_icon = 2131298637;
    store_item_txtv_item_mine_point = 2131298638;
    store_item_txtv_item_photo = 2131298639;
    store_item_txtv_item_point = 2131298640;
    store_item_txtv_item_remaining_count = 2131298641;
    store_item_txtv_item_title = 2131298642;
    store_item_txtv_orange_tip = 2131298643;
    store_item_txtv_period_of_use = 2131298644;
    store_item_txtv_period_of_use_text = 2131298645;
    store_item_txtv_redemption_period = 2131298646;
    store_item_txtv_redemption_period_text = 2131298647;
    store_item_txtv_title = 2131298648;
    store_item_view_period_of_use_line = 2131298650;
    surveyBasic_group = 2131298657;
    surveyBasic_img_itemCheck = 2131298658;
    surveyBasic_txt_itemTitle = 2131298659;
    surveyCheckBox_group = 2131298660;
    surveyCheckBox_img_itemCheck = 2131298661;
    surveyCheckBox_txt_itemSubTitle = 2131298662;
    surveyCheckBox_txt_itemTitle = 2131298663;
    surveyCheckBox_txt_timePickList = 2131298664;
    surveySheet_tv_timePicker = 2131298665;
    surveyText_group = 2131298666;
    surveyText_img_itemCheck = 2131298667;
    surveyText_txt_itemElseText = 2131298668;
    surveyText_txt_itemTitle = 2131298669;
    svJobSeekerSetting = 2131298671;
    swip_recycler = 2131298677;
    switchItemPointCenterRemind = 2131298678;
    switchSelection_con_main = 2131298679;
    switchSelection_imgBtn_switch = 2131298681;
    switchSelection_tv_hintTips = 2131298682;
    switchSelection_tv_title = 2131298683;
    tab_item_dot = 2131298687;
    tab_item_text = 2131298688;
    til_et_name1 = 2131298791;
    tlForumViewPagerTitle = 2131298802;
    tlPhotoViewPagerDot = 2131298804;
    tvBottomMenuCollect = 2131298824;
    tvBottomPostSubmitTip = 2131298825;
    tvDialogBasicAskConfirmationContent = 2131298837;
    tvDialogBasicAskConfirmationLeft = 2131298838;
    tvDialogBasicAskConfirmationRight = 2131298839;
    tvDialogBasicAskConfirmationTitle = 2131298840;
    tvDialogBuyStickerMyCoin = 2131298841;
    tvDialogBuyStickerPaymentAmount = 2131298842;
    tvDialogBuyStickerTips = 2131298843;
    tvDialogNormalContent = 2131298852;
    tvDialogNormalTitle = 2131298856;
    tvEmployerSettingActiveTitle = 2131298860;
    tvEmployerSettingAuditStatus = 2131298861;
    tvEmployerSettingLogin = 2131298862;
    tvEmployerSettingName = 2131298863;
    tvEmployerSettingNoticeCount = 2131298864;
    tvEmployerSettingTitle = 2131298866;
    tvForumProcessedEmptyText = 2131298881;
    tvForumStickerContent = 2131298911;
    tvForumViewPagerSearchCancel = 2131298913;
    tvForumViewPagerSearchType = 2131298914;
    tvItemBasicTextContent = 2131298915;
    tvItemForumArticleBlock = 2131298936;
    tvItemForumArticleCollection = 2131298937;
    tvItemForumArticleContent = 2131298938;
    tvItemForumArticleDate = 2131298939;
    tvItemForumArticleHeart = 2131298940;
    tvItemForumArticleMainBlock = 2131298941;
    tvItemForumArticleMainCollection = 2131298942;
    tvItemForumArticleMainContent = 2131298943;
    tvItemForumArticleMainDate = 2131298944;
    tvItemForumArticleMainHeart = 2131298945;
    tvItemForumArticleMainMessage = 2131298946;
    tvItemForumArticleMainName = 2131298947;
    tvItemForumArticleMainTitle = 2131298948;
    tvItemForumArticleMessage = 2131298949;
    tvItemForumArticleName = 2131298950;
    tvItemForumArticleTitle = 2131298951;
    tvItemForumBoardName = 2131298952;
    tvItemForumMessageChat = 2131298953;
    tvItemForumMessageContent = 2131298954;
    tvItemForumMessageDate = 2131298955;
    tvItemForumMessageHeart = 2131298956;
    tvItemForumMessageName = 2131298957;
    tvItemForumMessageReplyNum = 2131298958;
    tvItemForumMessageReplyPreviewText = 2131298959;
    tvItemForumResponsesContent = 2131298961;
    tvItemForumResponsesDate = 2131298962;
    tvItemForumResponsesHeart = 2131298963;
    tvItemForumResponsesName = 2131298964;
    tvItemForumResponsesPreviewText = 2131298965;
    tvItemForumTopicType = 2131298967;
    tvItemHeaderSearchCancel = 2131298969;
    tvItemJobDetailHeaderDate = 2131298972;
    tvItemJobDetailHeaderTitle = 2131298973;
    tvItemJobDetailLocationContent = 2131298974;
    tvItemJobDetailLocationTitle = 2131298975;
    // tvItemJobDetailQuestionContent1 to 3 are consecutive, 2131298979 to 2131298981, so Content1
    // + 1 equals Content2.
    tvItemJobDetailQuestionContent1 = 2131298979;
    tvItemJobDetailQuestionContent2 = 2131298980;
    tvItemJobDetailQuestionContent3 = 2131298981;
    tvItemJobDetailStyle = 2131298988;
    tvItemJobFeaturesTitle = 2131298992;
    tvItemJobPlacementApplyCount = 2131298993;
    tvItemJobPlacementApplyNoData = 2131298994;
    tvItemJobPlacementApplyTrend = 2131298996;
    tvItemJobPlacementBrowseCount = 2131298997;
    tvItemJobPlacementBrowseNoData = 2131298998;
    tvItemJobPlacementBrowseTrend = 2131299000;
    tvItemJobPlacementDate = 2131299001;
    tvItemJobPlacementTitle = 2131299002;
    tvItemNotificationCenterContent = 2131299006;
    tvItemNotificationCenterDate = 2131299007;
    tvItemNotificationCenterTitle = 2131299008;
    tvItemPointCenterHintText = 2131299011;
    tvItemRepayPeaceLeftTime = 2131299039;
    tvItemRepayPeaceRightTime = 2131299041;
    tvItemWorkRemarkContent = 2131299048;
    tvItemWorkRemarkTitle = 2131299049;
    tvJobDetailBottomToast = 2131299052;
    tvJobDetailReport = 2131299053;
    tvJobDetailShareTips = 2131299054;
    tvJobFeaturePickerType = 2131299056;
    tvJobFilterEmpty = 2131299058;
    tvJobListTag = 2131299059;
    tvJobManagerViewPagerTabDivider = 2131299060;
    tvJobManagerViewPagerTabText = 2131299061;
    tvJobSeekerSettingActiveCompanyTitle = 2131299064;
    tvJobSeekerSettingCollectNumber = 2131299065;
    tvJobSeekerSettingLogin = 2131299067;
    tvJobSeekerSettingMissionRate = 2131299069;
    tvJobSeekerSettingMoney = 2131299072;
    tvJobSeekerSettingName = 2131299073;
    tvJobSeekerSettingPoint = 2131299074;
    tvJobSeekerSettingReviewTitle = 2131299076;
    tvJobSeekerSettingTipPoint = 2131299078;
    tvLoginPhoneIn = 2131299079;
    tvNoInternetNothing = 2131299083;
    tvNoInternetRefresh = 2131299084;
    tvNotificationCenterEmpty = 2131299085;
    tvNotificationCenterTitleBarReading = 2131299087;
    tvPartialHintTipText = 2131299091;
    tvPerformanceBenefits = 2131299092;
    tvPerformanceEnvPhoto = 2131299094;
    tvPerformanceSalary = 2131299096;
    tvPerformanceWorkTime = 2131299098;
    // Like the ivPhoneCheckLine group, these values follow name spelling. First is 2131299099,
    // Fourth is 2131299100, Second is 2131299101 and Third is 2131299102. Code that walks the code
    // digits by adding 1 to First would visit them out of position order.
    tvPhoneCheckCodeFirst = 2131299099;
    tvPhoneCheckCodeFourth = 2131299100;
    tvPhoneCheckCodeSecond = 2131299101;
    tvPhoneCheckCodeThird = 2131299102;
    tvPhoneCheckErrorMessage = 2131299103;
    tvPostJobListAddNewJobSpace = 2131299104;
    tvPostJobListMessage = 2131299105;
    tvPostJobPageStickying = 2131299106;
    tvSettingNoticeCount = 2131299132;
    tvSettingTitle = 2131299133;
    tvStickyExposureDetail = 2131299136;
    tvStickyExposureNowNumber = 2131299137;
    tvStickyExposureRemainNumber = 2131299138;
    tvTopBlackTipMessage = 2131299142;
    tv_new_contact = 2131299167;
    tv_new_setting = 2131299169;
    txtv_arrest_day = 2131299189;
    txtv_arrest_detial_text1 = 2131299190;
    txtv_arrest_detial_text2 = 2131299191;
    txtv_arrest_detial_text2_sub = 2131299192;
    txtv_arrest_detial_text3 = 2131299193;
    txtv_arrest_detial_title = 2131299194;
    txtv_arrest_see_rule = 2131299195;
    txtv_arrest_text = 2131299196;
    txtv_arrest_title = 2131299197;
    txtv_card_title = 2131299219;
    txtv_fcm_message = 2131299263;
    // txtv_help_hirer_change_1 to _4 are consecutive, 2131299266 to 2131299269. The worker run
    // further down starts at 2131299271, not 2131299270, so the two runs cannot be treated as one
    // block of eight.
    txtv_help_hirer_change_1 = 2131299266;
    txtv_help_hirer_change_2 = 2131299267;
    txtv_help_hirer_change_3 = 2131299268;
    txtv_help_hirer_change_4 = 2131299269;
    // txtv_help_worker_change_1 to _4 are consecutive, 2131299271 to 2131299274. worker_change_n
    // equals worker_change_1 + (n − 1).
    txtv_help_worker_change_1 = 2131299271;
    txtv_help_worker_change_2 = 2131299272;
    txtv_help_worker_change_3 = 2131299273;
    txtv_help_worker_change_4 = 2131299274;
    txtv_message_helper = 2131299318;
    txtv_notices = 2131299330;
    txtv_phone_text = 2131299334;
    txtv_reply_interview_item_comp_name = 2131299343;
    txtv_reply_interview_item_date = 2131299344;
    txtv_reply_interview_item_job_name = 2131299345;
    txtv_reply_interview_text = 2131299346;
    txtv_resume_review_age = 2131299351;
    txtv_resume_review_icon_text_text = 2131299352;
    txtv_resume_review_live = 2131299353;
    txtv_resume_review_main_title = 2131299354;
    txtv_resume_review_name = 2131299355;
    txtv_resume_review_text = 2131299356;
    txtv_resume_review_text_title = 2131299359;
    txtv_slide_up_post_list_title = 2131299385;
    txtv_terms_update_text = 2131299409;
    txtv_text = 2131299410;
    txtv_unblock = 2131299431;
    txtv_warring_see_rule = 2131299437;
    txtv_warring_text = 2131299438;
    txtv_warring_title = 2131299439;
    updataRightNow = 2131299447;
    viewEmployerSettingProfileLine = 2131299469;
    viewGroup = 2131299475;
    viewItemForumMessageReplySpace = 2131299479;
    viewItemForumResponsesBottomLine = 2131299480;
    viewItemForumResponsesTopLine = 2131299481;
    viewItemJobDetailQuestionDivider = 2131299484;
    viewPager_banner = 2131299493;
    view_resume_review_line = 2131299515;
    view_resume_review_text_line = 2131299516;
    view_subscription = 2131299518;
    vpForumViewPagerMain = 2131299531;
    vpPhotoViewPagerImage = 2131299533;
    vpPostJobListPager = 2131299534;
    vsApplyJobMain = 2131299535;
    vsFeedbackBottomButton = 2131299536;
    vsJobDetailMain = 2131299538;
    webAdView = 2131299540;
    youtubePlayer_img_close = 2131299552;
    // This is the largest value in the block, 2131299553. It is still 16184094 below
    // Integer.MAX_VALUE (2147483647), so every value fits a positive int.
    youtubePlayer_youtube_player = 2131299553;
  }
}
