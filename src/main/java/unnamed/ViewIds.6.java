package unnamed;

/**
 * 레이아웃 View id 상수 클래스.
 */
public final class ViewIds {
    // 내 포인트 화면 관련 id.
    // 앱바, 코인 영역, ViewPager 등 포인트 레이아웃에서 사용하는 id.
    public static final int point_mine_center_appbar = 2131298318;
    public static final int point_mine_collapsing_toolbar;
    /**
     * Values rise by exactly one per name, in the order the names are listed.
     * point_mine_center_appbar is 2131298318 and point_mine_cons_main is 2131298320, so 2131298319
     * falls to the single name listed between them.
     */
    public static final int point_mine_cons_main = 2131298320;
    /**
     * A field with a constant initializer is a compile-time constant. The compiler copies its
     * number into every class that reads it, so a changed value reaches those classes only when
     * they are recompiled too.
     */
    public static final int point_mine_img_coin = 2131298321;
    public static final int point_mine_nothing;
    public static final int point_mine_shimmer = 2131298323;
    public static final int point_mine_sub_page_recycler;
    public static final int point_mine_sub_page_shemmer;
    public static final int point_mine_tabs;
    public static final int point_mine_toolbar;
    public static final int point_mine_txtv_coin;
    public static final int point_mine_txtv_coin_sub_title;
    public static final int point_mine_viewpager;
    // 미션 센터 화면 관련 id.
    public static final int point_mission_center_back;
    public static final int point_mission_center_coor_main;
    public static final int point_mission_center_recycler_list;
    public static final int point_mission_center_shimmer;
    public static final int point_mission_center_tip_btn_go;
    public static final int point_mission_center_tip_img_icon = 2131298336;
    public static final int point_mission_center_tip_txtv_text = 2131298337;
    public static final int point_mission_center_tip_view_line = 2131298338;
    // 포인트 스토어 화면 관련 id.
    public static final int point_store_back;
    public static final int point_store_btn_point_record = 2131298340;
    public static final int point_store_btn_ticket_record = 2131298341;
    public static final int point_store_center_appbar = 2131298342;
    public static final int point_store_collapsing_toolbar;
    public static final int point_store_cons_hash_tag_outer;
    public static final int point_store_cons_hash_tag_outer_right;
    public static final int point_store_cons_main;
    public static final int point_store_cons_photo = 2131298347;
    public static final int point_store_coor_main;
    public static final int point_store_first_cons_main_left = 2131298349;
    public static final int point_store_first_cons_main_right = 2131298350;
    public static final int point_store_first_img_icon_left = 2131298351;
    public static final int point_store_first_img_icon_right = 2131298352;
    public static final int point_store_first_txtv_icon_left = 2131298353;
    public static final int point_store_first_txtv_icon_right = 2131298354;
    public static final int point_store_img_hot_tag;
    public static final int point_store_img_hot_tag_right;
    public static final int point_store_img_photo;
    public static final int point_store_img_photo_right;
    public static final int point_store_left;
    public static final int point_store_left_cons_tag;
    public static final int point_store_left_img_tag;
    public static final int point_store_my_point;
    public static final int point_store_recycler_list;
    public static final int point_store_right;
    public static final int point_store_right_cons_tag;
    public static final int point_store_right_img_tag;
    public static final int point_store_shimmer;
    public static final int point_store_toolbar;
    public static final int point_store_txtv_count;
    public static final int point_store_txtv_count_right;
    public static final int point_store_txtv_name;
    public static final int point_store_txtv_name_right;
    public static final int point_store_txtv_price;
    public static final int point_store_txtv_price_right;
    public static final int point_store_txtv_tag;
    public static final int point_store_txtv_tag_right;
    public static final int point_ticket_guideline = 2131298377;
    public static final int point_ticket_img_status;
    public static final int point_ticket_main;
    public static final int point_ticket_txtv_content;
    public static final int point_ticket_txtv_status;
    public static final int point_ticket_txtv_title;
    /**
     * position follows the point_ticket_ group because "pos" sorts after "poi" ('s' after 'i').
     * From here on, plain names mix freely with prefixed ones.
     */
    public static final int position = 2131298383;
    public static final int postLayout = 2131298384;
    /**
     * Names compare by character code, and capital letters come before '_'. So postLayout
     * (2131298384) and postWhatMission_ sort ahead of post_job_imgbtn_new_post_job (2131298387).
     */
    public static final int postWhatMission_con_event;
    public static final int postWhatMission_txt_event;
    public static final int post_job_imgbtn_new_post_job = 2131298387;
    public static final int post_time = 2131298388;
    public static final int post_time3 = 2131298389;
    // 게시 레이아웃 관련 id.
    // 헤더, 미션, 아르바이트 항목 등 레이아웃 요소 id.
    public static final int post_what_header;
    public static final int post_what_mission;
    public static final int post_what_mission_icon = 2131298392;
    public static final int post_what_mission_text = 2131298393;
    public static final int post_what_mission_title = 2131298394;
    public static final int post_what_part_job;
    public static final int post_what_part_job_img = 2131298396;
    public static final int post_what_part_job_text = 2131298397;
    public static final int post_what_part_job_title = 2131298398;
    public static final int post_what_title = 2131298399;
    // 기타 View id.
    public static final int proBar_loading = 2131298400;
    public static final int pro_loading = 2131298401;
    public static final int profile_image2 = 2131298402;
    public static final int progressBar = 2131298403;
    public static final int progressBar1 = 2131298404;
    /**
     * Digits in names are compared as text, not as numbers. progressBar1 is 2131298404,
     * progressBar10 is 2131298405 and progressBar2 is 2131298406, so a higher suffix does not mean
     * a higher value.
     */
    public static final int progressBar10 = 2131298405;
    public static final int progressBar2 = 2131298406;
    public static final int progressBar3 = 2131298407;
    public static final int progressBar4 = 2131298408;
    public static final int progressBar5 = 2131298409;
    public static final int progressBar6 = 2131298410;
    public static final int progressBar7 = 2131298411;
    public static final int progressBar8 = 2131298412;
    public static final int progressBar9 = 2131298413;
    public static final int progressBar_gps = 2131298414;
    public static final int progress_bar = 2131298415;
    public static final int progress_circular = 2131298416;
    public static final int progress_horizontal = 2131298417;
    public static final int pstsPostJobListTab = 2131298418;
    public static final int pt_job_list = 2131298419;
    public static final int pt_job_list_icon = 2131298420;
    public static final int pt_job_menu = 2131298421;
    public static final int radial = 2131298422;
    public static final int radio = 2131298423;
    // 라디오 관련 레이아웃 요소 id.
    public static final int radioLocation_guideline_end = 2131298424;
    /**
     * radioLocation_ sorts after radio because the longer name shares the same start. radio is
     * 2131298423 and radioLocation_guideline_end is 2131298424.
     */
    public static final int radioLocation_guideline_start = 2131298425;
    public static final int radioLocation_radio_group = 2131298426;
    public static final int radioLocation_rb_designated = 2131298427;
    public static final int radioLocation_rb_unrestrained = 2131298428;
    /**
     * Capital 'L' in radioLocation_ sorts before '_', so every radioLocation_ name comes ahead of
     * the radio_button names.
     */
    public static final int radio_button0;
    public static final int radio_button1;
    public static final int radio_button2;
    public static final int radio_button3;
    public static final int radio_button4;
    public static final int radio_button5;
    public static final int radio_button6;
    public static final int radio_button7 = 2131298436;
    public static final int radio_group_bottom = 2131298437;
    public static final int ratio = 2131298438;
    public static final int rbItemInsuranceNo = 2131298439;
    public static final int rbItemInsuranceYes = 2131298440;
    /**
     * rb_4_1 and rb_4_2 (2131298444, 2131298445) sit between rb_3 and rb_5 because '_' follows '4'
     * in the same way a digit would.
     */
    public static final int rb_1 = 2131298441;
    public static final int rb_2 = 2131298442;
    public static final int rb_3 = 2131298443;
    public static final int rb_4_1 = 2131298444;
    public static final int rb_4_2 = 2131298445;
    public static final int rb_5 = 2131298446;
    public static final int rb_6 = 2131298447;
    public static final int rb_center = 2131298448;
    public static final int rb_count = 2131298449;
    public static final int rb_left = 2131298450;
    public static final int rb_man = 2131298451;
    public static final int rb_right = 2131298452;
    public static final int rb_woman = 2131298453;
    public static final int rectOnCamera = 2131298454;
    public static final int rectangle = 2131298455;
    public static final int rectangles = 2131298456;
    public static final int recycleView_result = 2131298457;
    public static final int recycler_list;
    public static final int recycler_list_slide_up_resume;
    public static final int refresh_status_textview = 2131298460;
    public static final int rel_main = 2131298461;
    public static final int rel_main_outside = 2131298462;
    public static final int rel_map = 2131298463;
    public static final int rela_login = 2131298464;
    public static final int rela_main = 2131298465;
    public static final int report = 2131298466;
    public static final int restart = 2131298467;
    // 이력서 숨김 및 검토 카드 관련 id.
    public static final int resumeHide_img_hidePicture = 2131298468;
    public static final int resumeHide_tv_hideContent = 2131298469;
    public static final int resumeHide_tv_hideTitle = 2131298470;
    public static final int resumeHide_view_hideResume = 2131298471;
    public static final int resume_review_card_profile_btn_edit_resume;
    public static final int resume_review_card_profile_img_one;
    public static final int resume_review_card_profile_img_two;
    public static final int resume_review_card_profile_lin_edit_resume;
    public static final int resume_review_card_profile_lin_one;
    public static final int resume_review_card_profile_lin_two;
    public static final int resume_review_card_profile_tag_main;
    public static final int resume_review_card_profile_tag_sub;
    public static final int resume_review_card_profile_txtv_one;
    public static final int resume_review_card_profile_txtv_tag_tip;
    public static final int resume_review_card_profile_txtv_two;
    public static final int resume_review_input_edit_text;
    // 이력서 검토 입력 관련 id.
    public static final int resume_review_input_lin_main = 2131298484;
    public static final int resume_review_input_txtv_count;
    public static final int resume_review_input_txtv_tips;
    public static final int resume_review_input_txtv_title;
    public static final int reverse = 2131298488;
    public static final int reverseSawtooth = 2131298489;
    public static final int rgItemInsuranceGroup = 2131298490;
    public static final int right = 2131298491;
    public static final int rightToLeft = 2131298492;
    public static final int right_icon = 2131298493;
    public static final int right_side = 2131298494;
    public static final int right_to_left = 2131298495;
    public static final int rounded = 2131298496;
    public static final int routesList = 2131298497;
    public static final int row = 2131298498;
    public static final int row_index_key = 2131298499;
    public static final int row_reverse = 2131298500;
    public static final int rvCompanyDetailList = 2131298501;
    public static final int rvCompanyJobList = 2131298502;
    public static final int rvCompanyProfileEditList = 2131298503;
    public static final int rvCompanyProfilePreviewList = 2131298504;
    public static final int rvCompanyTypePickerClassification = 2131298505;
    public static final int rvCompanyTypePickerProfession = 2131298506;
    public static final int rvExampleJobContentList = 2131298507;
    /**
     * rvForumBoardChooseList follows rvExampleJobContentList (2131298507) in name order, so its
     * slot is the next one, 2131298508.
     */
    public static final int rvForumBoardChooseList;
    public static final int rvForumList;
    public static final int rvForumPostTagKeywordList = 2131298510;
    public static final int rvForumProcessedList;
    public static final int rvForumReplyMessageList = 2131298512;
    public static final int rvForumViewPagerArticleSort;
    public static final int rvForumViewPagerTopic;
    public static final int rvHeadStickerList = 2131298515;
    public static final int rvItemCompanyDetailTagsList = 2131298516;
    public static final int rvItemForumArticleMainTag;
    public static final int rvItemForumMessageReplyList;
    public static final int rvItemJobDetailTagsList = 2131298519;
    public static final int rvItemJobFeaturesPickList;
    public static final int rvItemPhotoEditList = 2131298521;
    public static final int rvJobDetail;
    public static final int rvJobDetailSimilar;
    public static final int rvJobFeaturesList = 2131298524;
    public static final int rvJobFilterList;
    public static final int rvJobPlacementList = 2131298526;
    public static final int rvNotificationCenterList;
    public static final int rvProfileWorkScheduleHoliday = 2131298528;
    public static final int rvProfileWorkScheduleWeekday = 2131298529;
    public static final int rvSearchAreaMain = 2131298530;
    public static final int rvSearchCityMain = 2131298531;
    public static final int rvSpecificationList;
    public static final int rvSuccessfulApplyJobList = 2131298533;
    public static final int s = 2131298534;
    public static final int satellite = 2131298535;
    public static final int save_non_transition_alpha = 2131298536;
    public static final int save_overlay_view = 2131298537;
    public static final int sawtooth = 2131298538;
    public static final int scale = 2131298539;
    public static final int scr_quick_send = 2131298540;
    public static final int screen = 2131298541;
    public static final int scroll = 2131298542;
    public static final int scrollIndicatorDown = 2131298543;
    public static final int scrollIndicatorUp = 2131298544;
    public static final int scrollView = 2131298545;
    public static final int scrollViewDetail = 2131298546;
    public static final int scroll_content = 2131298547;
    public static final int scroll_view = 2131298548;
    public static final int scrollable = 2131298549;
    public static final int scrollview_detail = 2131298550;
    public static final int scrollview_tab;
    // 검색창 관련 View id.
    public static final int search_badge = 2131298552;
    public static final int search_bar = 2131298553;
    public static final int search_button = 2131298554;
    public static final int search_close_btn = 2131298555;
    public static final int search_edit_frame = 2131298556;
    public static final int search_go_btn = 2131298557;
    public static final int search_job_list = 2131298558;
    public static final int search_mag_icon = 2131298559;
    public static final int search_plate = 2131298560;
    public static final int search_src_text = 2131298561;
    public static final int search_tag_list = 2131298562;
    public static final int search_voice_btn = 2131298563;
    public static final int select_dialog_listview = 2131298564;
    public static final int selected = 2131298565;
    // 선택 Picker 및 포럼 로딩 Shimmer id.
    public static final int selection_tv_picker;
    public static final int selection_type = 2131298567;
    public static final int sflForumLoading;
    public static final int sflForumProcessedLoading;
    public static final int sflForumReplyLoading = 2131298570;
    public static final int shortcut = 2131298571;
    public static final int showCustom = 2131298572;
    public static final int showHome = 2131298573;
    public static final int showTitle = 2131298574;
    public static final int show_image = 2131298575;
    public static final int show_interview_result_text1 = 2131298576;
    public static final int show_interview_result_text2 = 2131298577;
    public static final int show_interview_result_text3 = 2131298578;
    public static final int sin = 2131298579;
    // 단일 선택 레이아웃 관련 id.
    public static final int singleSelection_con_main;
    /**
     * singleSelection_guideline_start is 2131298581, one above singleSelection_con_main's slot,
     * since "con" sorts before "guideline".
     */
    public static final int singleSelection_guideline_start = 2131298581;
    public static final int singleSelection_rv_chooseList;
    public static final int singleSelection_tv_tips;
    public static final int singleSelection_tv_title;
    public static final int singleSelection_tv_titleHint;
    public static final int sivItemNotificationCenterImage;
    public static final int skipCollapsed = 2131298587;
    public static final int slide = 2131298588;
    public static final int slidingTabLayout = 2131298589;
    public static final int sliding_layout;
    public static final int small = 2131298591;
    public static final int snackbar_action = 2131298592;
    public static final int snackbar_text = 2131298593;
    public static final int snap = 2131298594;
    public static final int snapMargins = 2131298595;
    public static final int software = 2131298596;
    public static final int space_around = 2131298597;
    public static final int space_between = 2131298598;
    public static final int space_evenly = 2131298599;
    public static final int spacer = 2131298600;
    public static final int special_effects_controller_view_tag = 2131298601;
    public static final int specification = 2131298602;
    public static final int spline = 2131298603;
    public static final int split_action_bar = 2131298604;
    public static final int spread = 2131298605;
    public static final int spread_inside = 2131298606;
    public static final int square = 2131298607;
    public static final int src_atop = 2131298608;
    public static final int src_in = 2131298609;
    public static final int src_over = 2131298610;
    public static final int standard = 2131298611;
    public static final int start = 2131298612;
    public static final int startHorizontal = 2131298613;
    public static final int startToEnd = 2131298614;
    public static final int startVertical = 2131298615;
    public static final int staticLayout = 2131298616;
    public static final int staticPostLayout = 2131298617;
    public static final int status_bar_latest_event_content = 2131298618;
    public static final int stop = 2131298619;
    // 스토어 아이템 상세 화면 관련 id.
    public static final int store_item_btn_button_action;
    public static final int store_item_btn_orange_tip;
    public static final int store_item_cons_button_action = 2131298622;
    public static final int store_item_cons_main = 2131298623;
    public static final int store_item_cons_main_outside = 2131298624;
    public static final int store_item_cons_orange_tip;
    public static final int store_item_img_back;
    public static final int store_item_img_back_space = 2131298627;
    public static final int store_item_img_item_code_1;
    public static final int store_item_img_item_code_2;
    public static final int store_item_img_orange_tip = 2131298630;
    public static final int store_item_scroll_main = 2131298631;
    public static final int store_item_txtv_instructions_for_use;
    public static final int store_item_txtv_instructions_for_use_text;
    public static final int store_item_txtv_item_code_1;
    public static final int store_item_txtv_item_code_2;
    public static final int store_item_txtv_item_dot;
    public static final int store_item_txtv_item_icon;
    public static final int store_item_txtv_item_mine_point;
    public static final int store_item_txtv_item_photo;
    public static final int store_item_txtv_item_point;
    public static final int store_item_txtv_item_remaining_count;
    public static final int store_item_txtv_item_title;
    public static final int store_item_txtv_orange_tip;
    public static final int store_item_txtv_period_of_use;
    public static final int store_item_txtv_period_of_use_text;
    public static final int store_item_txtv_redemption_period;
    public static final int store_item_txtv_redemption_period_text;
    public static final int store_item_txtv_title;
    public static final int store_item_view_action_burron_line = 2131298649;
    public static final int store_item_view_period_of_use_line;
    public static final int store_item_view_redemption_period_line = 2131298651;
    public static final int streeView = 2131298652;
    public static final int streetviewpanorama = 2131298653;
    public static final int stretch = 2131298654;
    public static final int submenuarrow = 2131298655;
    public static final int submit_area = 2131298656;
    // 설문 항목 관련 id.
    public static final int surveyBasic_group;
    public static final int surveyBasic_img_itemCheck;
    public static final int surveyBasic_txt_itemTitle;
    public static final int surveyCheckBox_group;
    public static final int surveyCheckBox_img_itemCheck;
    public static final int surveyCheckBox_txt_itemSubTitle;
    public static final int surveyCheckBox_txt_itemTitle;
    public static final int surveyCheckBox_txt_timePickList;
    public static final int surveySheet_tv_timePicker;
    public static final int surveyText_group;
    public static final int surveyText_img_itemCheck;
    public static final int surveyText_txt_itemElseText;
    public static final int surveyText_txt_itemTitle;
    public static final int svForumPostArticleScroll = 2131298670;
    public static final int svJobSeekerSetting;
    public static final int svSuccessfulApplyJobScroll = 2131298672;
    public static final int svUnderEighteenScroll = 2131298673;
    public static final int svUploadIdPhoto = 2131298674;
    public static final int swItemPostBasicInfoSwitcher = 2131298675;
    public static final int swItemPostEditInfoSwitcher = 2131298676;
    public static final int swip_recycler;
    public static final int switchItemPointCenterRemind;
    // 스위치 선택 레이아웃 관련 id.
    public static final int switchSelection_con_main;
    /**
     * switchSelection_guideline_start (2131298680) leaves 2131298679 for switchSelection_con_main,
     * the name listed just before it.
     */
    public static final int switchSelection_guideline_start = 2131298680;
    public static final int switchSelection_imgBtn_switch;
    public static final int switchSelection_tv_hintTips;
    public static final int switchSelection_tv_title;
    /**
     * tForumReplyMessageErrorMessage (2131298684) comes before tabMode (2131298685) because 'F'
     * (70) is below 'a' (97).
     */
    public static final int tForumReplyMessageErrorMessage = 2131298684;
    // 탭 관련 View id.
    public static final int tabMode = 2131298685;
    public static final int tabText = 2131298686;
    // Tab 보조 View id.
    public static final int tab_item_dot;
    public static final int tab_item_text;
    /**
     * tabs (2131298689) sorts before every tag_ name because 'b' is below 'g'. The tag_ run starts
     * at 2131298690.
     */
    public static final int tabs = 2131298689;
    public static final int tag_accessibility_actions = 2131298690;
    public static final int tag_accessibility_clickable_spans = 2131298691;
    public static final int tag_accessibility_heading = 2131298692;
    public static final int tag_accessibility_pane_title = 2131298693;
    public static final int tag_on_apply_window_listener = 2131298694;
    public static final int tag_on_receive_content_listener = 2131298695;
    public static final int tag_on_receive_content_mime_types = 2131298696;
    public static final int tag_screen_reader_focusable = 2131298697;
    public static final int tag_state_description = 2131298698;
    public static final int tag_transition_group = 2131298699;
    public static final int tag_unhandled_key_event_manager = 2131298700;
    public static final int tag_unhandled_key_listeners = 2131298701;
    public static final int tag_window_insets_animation_callback = 2131298702;
    public static final int takePic = 2131298703;
    public static final int terrain = 2131298704;
    public static final int test_checkbox_android_button_tint = 2131298705;
    public static final int test_checkbox_app_button_tint = 2131298706;
    public static final int test_radiobutton_android_button_tint = 2131298707;
    public static final int test_radiobutton_app_button_tint = 2131298708;
    public static final int text = 2131298709;
    public static final int text2 = 2131298710;
    public static final int textBanner = 2131298711;
    public static final int textEnd = 2131298712;
    public static final int textSpacerNoButtons = 2131298713;
    public static final int textSpacerNoTitle = 2131298714;
    public static final int textStart = 2131298715;
    public static final int textTop = 2131298716;
    public static final int textView = 2131298717;
    public static final int textView1 = 2131298718;
    public static final int textView10 = 2131298719;
    /**
     * textView105 sits between textView10 and textView11, and textView131 through textView136 sit
     * between textView13 and textView14, because names are ordered as text.
     */
    public static final int textView105 = 2131298720;
    public static final int textView11 = 2131298721;
    public static final int textView12 = 2131298722;
    public static final int textView13 = 2131298723;
    public static final int textView131 = 2131298724;
    public static final int textView132 = 2131298725;
    public static final int textView133 = 2131298726;
    public static final int textView134 = 2131298727;
    public static final int textView135 = 2131298728;
    public static final int textView136 = 2131298729;
    public static final int textView14 = 2131298730;
    public static final int textView15 = 2131298731;
    public static final int textView16 = 2131298732;
    public static final int textView162 = 2131298733;
    public static final int textView17 = 2131298734;
    public static final int textView18 = 2131298735;
    public static final int textView19 = 2131298736;
    public static final int textView2 = 2131298737;
    public static final int textView20 = 2131298738;
    public static final int textView21 = 2131298739;
    public static final int textView23 = 2131298740;
    public static final int textView27 = 2131298741;
    public static final int textView28 = 2131298742;
    public static final int textView29 = 2131298743;
    public static final int textView3 = 2131298744;
    public static final int textView30 = 2131298745;
    public static final int textView31 = 2131298746;
    public static final int textView32 = 2131298747;
    /**
     * textView322 (2131298748) follows textView32 (2131298747) and comes before textView34
     * (2131298749). textView33 is not listed, so no slot is kept for it.
     */
    public static final int textView322 = 2131298748;
    public static final int textView34 = 2131298749;
    public static final int textView35 = 2131298750;
    public static final int textView36 = 2131298751;
    public static final int textView37 = 2131298752;
    public static final int textView38 = 2131298753;
    public static final int textView39 = 2131298754;
    public static final int textView392 = 2131298755;
    public static final int textView40 = 2131298756;
    public static final int textView41 = 2131298757;
    public static final int textView413 = 2131298758;
    public static final int textView42 = 2131298759;
    public static final int textView421 = 2131298760;
    public static final int textView43 = 2131298761;
    public static final int textView44 = 2131298762;
    public static final int textView46 = 2131298763;
    public static final int textView47 = 2131298764;
    public static final int textView471 = 2131298765;
    public static final int textView5 = 2131298766;
    /**
     * textView5121 (2131298767) sorts before textView52 (2131298768) because "51" is below "52" as
     * text.
     */
    public static final int textView5121 = 2131298767;
    public static final int textView52 = 2131298768;
    public static final int textView53 = 2131298769;
    public static final int textView54 = 2131298770;
    public static final int textView56 = 2131298771;
    public static final int textView562 = 2131298772;
    public static final int textView57 = 2131298773;
    public static final int textView59 = 2131298774;
    /**
     * Every shown value lies between 2131298318 and 2131298775. All are positive and far below
     * Integer.MAX_VALUE (2147483647), so 0 or a negative number used as "no id" never equals one
     * of them.
     */
    public static final int textView6 = 2131298775;

}
