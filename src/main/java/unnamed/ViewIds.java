package unnamed;

// View resource id constants.
public final class ViewIds {
  /**
   * Each literal id is one greater than the line before it, in declaration order, so an id equals
   * 2131296256 plus its position in the list. ALT is position 0 and gives 2131296256. BallBeat is
   * position 3 and gives 2131296259. Fields given a literal here are compile-time constants, so
   * javac copies the value into every class that uses it. After changing a value, recompile those
   * classes too, or they keep the old number.
   */
  public static final int ALT = 2131296256;
  public static final int BOTTOM_END = 2131296257;
  public static final int BOTTOM_START = 2131296258;
  /**
   * Uppercase names sort ahead of all lowercase names, as in plain character-code order. That is
   * why every capitalised entry through View06 comes before "a".
   */
  public static final int BallBeat = 2131296259;
  public static final int BallClipRotate = 2131296260;
  public static final int BallClipRotateMultiple = 2131296261;
  public static final int BallClipRotatePulse = 2131296262;
  public static final int BallGridBeat = 2131296263;
  public static final int BallGridPulse = 2131296264;
  public static final int BallPulse = 2131296265;
  public static final int BallPulseRise = 2131296266;
  public static final int BallPulseSync = 2131296267;
  public static final int BallRotate = 2131296268;
  public static final int BallScale = 2131296269;
  public static final int BallScaleMultiple = 2131296270;
  public static final int BallScaleRipple = 2131296271;
  public static final int BallScaleRippleMultiple = 2131296272;
  public static final int BallSpinFadeLoader = 2131296273;
  public static final int BallTrianglePath = 2131296274;
  public static final int BallZigZag = 2131296275;
  public static final int BallZigZagDeflect = 2131296276;
  public static final int CTRL = 2131296277;
  public static final int CropOverlayView = 2131296278;
  public static final int CropProgressBar = 2131296279;
  public static final int CubeTransition = 2131296280;
  public static final int FUNCTION = 2131296281;
  /**
   * This is a blank final with no initializer. Java requires it to be assigned exactly once in a
   * static initializer of this class. It is not a compile-time constant, so it cannot be used as a
   * switch case label or an annotation value, and callers read it at run time. The literals on
   * either side leave 2131296282 unused in the numbered run.
   */
  public static final int IDCardProfileVerify_con_addressInput;
  public static final int IDCardProfileVerify_con_addressLine = 2131296283;
  public static final int IDCardProfileVerify_con_addressTips = 2131296284;
  public static final int IDCardProfileVerify_con_addressTitle = 2131296285;
  public static final int IDCardProfileVerify_con_addressView = 2131296286;
  public static final int ImageButton = 2131296287;
  public static final int ImageView_image = 2131296288;
  public static final int LineScale = 2131296289;
  public static final int LineScaleParty = 2131296290;
  public static final int LineScalePulseOut = 2131296291;
  public static final int LineScalePulseOutRapid = 2131296292;
  public static final int LineSpinFadeLoader = 2131296293;
  public static final int META = 2131296294;
  public static final int NO_DEBUG = 2131296295;
  public static final int Pacman = 2131296296;
  public static final int SHIFT = 2131296297;
  public static final int SHOW_ALL = 2131296298;
  public static final int SHOW_PATH = 2131296299;
  public static final int SHOW_PROGRESS = 2131296300;
  public static final int SYM = 2131296301;
  public static final int SemiCircleSpin = 2131296302;
  public static final int SquareSpin = 2131296303;
  public static final int TOP_END = 2131296304;
  public static final int TOP_START = 2131296305;
  public static final int TextView = 2131296306;
  /**
   * Ordering compares names one character at a time, not by numeric suffix. "TextView07" therefore
   * precedes "TextView14" only because '0' sorts before '1', and nothing shows a TextView08
   * through TextView13.
   */
  public static final int TextView01 = 2131296307;
  public static final int TextView02 = 2131296308;
  public static final int TextView03 = 2131296309;
  public static final int TextView04 = 2131296310;
  public static final int TextView05 = 2131296311;
  public static final int TextView06 = 2131296312;
  public static final int TextView07 = 2131296313;
  public static final int TextView14 = 2131296314;
  public static final int TriangleSkewSpin = 2131296315;
  public static final int View01 = 2131296316;
  /**
   * "View011" sorts before "View02" because the comparison stops at the third character, '1'
   * against '2'. Its id, 2131296317, sits between View01 and View02 for the same reason.
   */
  public static final int View011 = 2131296317;
  public static final int View02 = 2131296318;
  public static final int View03 = 2131296319;
  public static final int View04 = 2131296320;
  public static final int View045 = 2131296321;
  public static final int View05 = 2131296322;
  public static final int View06 = 2131296323;
  /**
   * The lowercase section begins here, and the numbering continues from View06 without restarting.
   * "a" is position 68, so its id is 2131296256 + 68 = 2131296324.
   */
  public static final int a = 2131296324;
  public static final int accelerate = 2131296325;
  public static final int accessibility_action_clickable_span = 2131296326;
  public static final int accessibility_custom_action_0 = 2131296327;
  public static final int accessibility_custom_action_1 = 2131296328;
  /**
   * Suffix numbers sort as text. Action 10 through 19 fall between 1 and 2, and 30 and 31 fall
   * between 3 and 4. So accessibility_custom_action_10 gets 2131296329 while _2 gets 2131296339.
   * Do not assume id order matches the numeric suffix.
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
  public static final int actions = 2131296377;
  public static final int active_line = 2131296378;
  public static final int activity_chooser_view_content = 2131296379;
  public static final int ad_test = 2131296380;
  public static final int add = 2131296381;
  public static final int add_view_verify_cons_main = 2131296382;
  public static final int add_view_verify_img_arrow = 2131296383;
  public static final int add_view_verify_txtv_audit_status = 2131296384;
  public static final int add_view_verify_txtv_space = 2131296385;
  public static final int add_view_verify_txtv_space2 = 2131296386;
  public static final int add_view_verify_txtv_title = 2131296387;
  public static final int adjust_height = 2131296388;
  public static final int adjust_width = 2131296389;
  /**
   * The ageBetween_ group mixes blank finals with literal-valued fields. Only
   * ageBetween_guideline_start and ageBetween_view_divider are compile-time constants here. The
   * rest are assigned in a static initializer and cannot appear in switch labels.
   */
  public static final int ageBetween_con_main;
  public static final int ageBetween_con_maxAge;
  public static final int ageBetween_con_minAge;
  public static final int ageBetween_edit_inputMaxAge;
  public static final int ageBetween_edit_inputMinAge;
  public static final int ageBetween_guideline_start = 2131296395;
  public static final int ageBetween_tv_title;
  public static final int ageBetween_view_divider = 2131296397;
  public static final int alertTitle = 2131296398;
  public static final int alert_pj_anno_btn_ok = 2131296399;
  public static final int alert_pj_anno_frame_title = 2131296400;
  public static final int alert_pj_anno_img_photo = 2131296401;
  public static final int alert_pj_anno_main = 2131296402;
  public static final int alert_pj_anno_txtv_content = 2131296403;
  public static final int alert_pmci_btn_close = 2131296404;
  public static final int alert_pmci_cons_background = 2131296405;
  public static final int alert_pmci_cons_main = 2131296406;
  public static final int alert_pmci_img_close = 2131296407;
  public static final int alert_pmci_img_icon = 2131296408;
  public static final int alert_pmci_txtv_content = 2131296409;
  public static final int alert_pmci_txtv_title = 2131296410;
  public static final int alert_show_pj_anno_txtv_title = 2131296411;
  public static final int alert_show_pj_anno_txtv_title_2 = 2131296412;
  public static final int aligned = 2131296413;
  public static final int all = 2131296414;
  public static final int alreadySelect = 2131296415;
  public static final int already_read = 2131296416;
  public static final int already_sel = 2131296417;
  public static final int always = 2131296418;
  public static final int amu_text = 2131296419;
  public static final int anchored = 2131296420;
  public static final int animateToEnd = 2131296421;
  public static final int animateToStart = 2131296422;
  public static final int appCompatImageView = 2131296423;
  public static final int appCompatTextView = 2131296424;
  /**
   * Most apply_job_ ids are blank finals, while apply_job_edit_invisible and apply_job_main_layout
   * carry literals. Code that switches on view ids can name only those two directly. The others
   * need if/else comparison.
   */
  public static final int apply_job_btn_apply_job;
  public static final int apply_job_btn_resume_review;
  public static final int apply_job_content_main;
  public static final int apply_job_edit_invisible = 2131296428;
  public static final int apply_job_header;
  public static final int apply_job_introduction;
  public static final int apply_job_lin_go_next;
  public static final int apply_job_lin_top_tip;
  public static final int apply_job_main_layout = 2131296433;
  public static final int apply_job_question_1;
  public static final int apply_job_question_2;
  public static final int apply_job_question_3;
  public static final int apply_job_txtv_top_tip;
  public static final int arc = 2131296438;
  public static final int area = 2131296439;
  public static final int area_title = 2131296440;
  public static final int asConfigured = 2131296441;
  public static final int async = 2131296442;
  public static final int auto = 2131296443;
  /**
   * autoComplete and autocomplete are separate fields because Java names are case-sensitive. Their
   * ids are 2131296444 and 2131296448, four positions apart, so passing one where the other is
   * expected finds a different view.
   */
  public static final int autoComplete = 2131296444;
  public static final int autoCompleteToEnd = 2131296445;
  public static final int autoCompleteToStart = 2131296446;
  public static final int auto_text_lin_nomore = 2131296447;
  public static final int autocomplete = 2131296448;
  public static final int automatic = 2131296449;
  public static final int b = 2131296450;
  public static final int banner_tip_main = 2131296451;
  public static final int barrier = 2131296452;
  public static final int baseline = 2131296453;
  public static final int beginOnFirstDraw = 2131296454;
  public static final int beginning = 2131296455;
  public static final int bg = 2131296456;
  public static final int blItemJobExampleBubble = 2131296457;
  public static final int blSearchLocationBubble = 2131296458;
  public static final int blocking = 2131296459;
  public static final int bottom = 2131296460;
  public static final int bottomSheet_tv_title = 2131296461;
  /**
   * In the bottomSurvey_ group, only bottomSurvey_fl_space1, bottomSurvey_img_megaPhoneIcon and
   * bottomSurvey_tv_megaPhoneTitle are literals. The other members are blank finals read at run
   * time.
   */
  public static final int bottomSurvey_con_replyMessage;
  public static final int bottomSurvey_fl_space1 = 2131296463;
  public static final int bottomSurvey_img_megaPhoneIcon = 2131296464;
  public static final int bottomSurvey_rv_questionList;
  public static final int bottomSurvey_tv_errorMessage;
  public static final int bottomSurvey_tv_megaPhoneContent;
  public static final int bottomSurvey_tv_megaPhoneTitle = 2131296468;
  public static final int bottom_sheet1;
  public static final int bottom_space = 2131296470;
  public static final int bottom_to_top = 2131296471;
  public static final int bounce = 2131296472;
  public static final int box_count = 2131296473;
  public static final int browser_actions_header_text = 2131296474;
  public static final int browser_actions_menu_item_icon = 2131296475;
  public static final int browser_actions_menu_item_text = 2131296476;
  public static final int browser_actions_menu_items = 2131296477;
  public static final int browser_actions_menu_view = 2131296478;
  public static final int btn01 = 2131296479;
  public static final int btn9 = 2131296480;
  public static final int btnDialogNormalRemindConfirm = 2131296481;
  public static final int btnFooterPublishPreview = 2131296482;
  public static final int btnFooterPublishSave = 2131296483;
  public static final int btnOverSixteenUpload = 2131296484;
  public static final int btnRepayPeace = 2131296485;
  public static final int btnSearchLocationClear = 2131296486;
  public static final int btnSearchLocationConfirm = 2131296487;
  public static final int btnSuccessfulApplyJobSkip = 2131296488;
  public static final int btnUploadIdPhotoSend = 2131296489;
  /**
   * From here on, many btn_ entries such as btn_action, btn_all, btn_back and btn_close are blank
   * finals. Their literal neighbours still step by one per line: btn_active_view (2131296491)
   * follows btn_action with no literal for 2131296490.
   */
  public static final int btn_action;
  public static final int btn_active_view = 2131296491;
  public static final int btn_addnew = 2131296492;
  public static final int btn_albums = 2131296493;
  public static final int btn_all;
  public static final int btn_apply;
  public static final int btn_arrest_contact_us;
  public static final int btn_back;
  public static final int btn_back_edit = 2131296498;
  public static final int btn_banner_action = 2131296499;
  public static final int btn_bcard = 2131296500;
  public static final int btn_bike = 2131296501;
  public static final int btn_bus = 2131296502;
  /**
   * Trailing digits produce separate ids, not variants of one id. btn_bus and btn_bus1 are
   * 2131296502 and 2131296503, and btn_car and btn_car1 are 2131296506 and 2131296507.
   */
  public static final int btn_bus1 = 2131296503;
  public static final int btn_camera = 2131296504;
  public static final int btn_cancel_x = 2131296505;
  public static final int btn_car = 2131296506;
  public static final int btn_car1 = 2131296507;
  public static final int btn_card_apply_cancel = 2131296508;
  public static final int btn_card_apply_ok = 2131296509;
  public static final int btn_card_apply_view = 2131296510;
  public static final int btn_card_profile_detail = 2131296511;
  public static final int btn_card_view = 2131296512;
  public static final int btn_certificate = 2131296513;
  public static final int btn_click = 2131296514;
  public static final int btn_close;
  public static final int btn_collect = 2131296516;
  public static final int btn_date_sel = 2131296517;
  public static final int btn_del = 2131296518;
  public static final int btn_del2 = 2131296519;
  public static final int btn_delete;
  public static final int btn_delmode_cancel = 2131296521;
  public static final int btn_delmode_delete = 2131296522;
  public static final int btn_detail = 2131296523;
  public static final int btn_edit;
  public static final int btn_filter_ok = 2131296525;
  public static final int btn_filter_reset = 2131296526;
  public static final int btn_fixing_fblink = 2131296527;
  public static final int btn_getCollect = 2131296528;
  public static final int btn_getMail = 2131296529;
  public static final int btn_giveup = 2131296530;
  public static final int btn_go = 2131296531;
  public static final int btn_go_find_part = 2131296532;
  public static final int btn_go_index = 2131296533;
  public static final int btn_go_next = 2131296534;
  public static final int btn_go_per = 2131296535;
  public static final int btn_go_post_part = 2131296536;
  public static final int btn_go_search;
  public static final int btn_go_view = 2131296538;
  public static final int btn_go_view1 = 2131296539;
  public static final int btn_go_view_interview_top = 2131296540;
  public static final int btn_go_view_top = 2131296541;
  public static final int btn_gps = 2131296542;
  public static final int btn_gps_1 = 2131296543;
  public static final int btn_gpsclose = 2131296544;
  public static final int btn_i_got_it = 2131296545;
  public static final int btn_img_edit = 2131296546;
  public static final int btn_interview;
  public static final int btn_interview_cancel = 2131296548;
  public static final int btn_interview_change = 2131296549;
  public static final int btn_interview_result_i_got_it = 2131296550;
  public static final int btn_interview_result_nope = 2131296551;
  public static final int btn_invite = 2131296552;
  public static final int btn_jobInstant = 2131296553;
  public static final int btn_job_del = 2131296554;
  public static final int btn_job_finish = 2131296555;
  public static final int btn_left_edit = 2131296556;
  public static final int btn_loc_finish = 2131296557;
  public static final int btn_login;
  public static final int btn_login_toWatch = 2131296559;
  public static final int btn_logout = 2131296560;
  public static final int btn_mail = 2131296561;
  public static final int btn_map;
  public static final int btn_map2;
  public static final int btn_map_view = 2131296564;
  public static final int btn_mapa = 2131296565;
  public static final int btn_my_resume = 2131296566;
  public static final int btn_offer;
  public static final int btn_ok = 2131296568;
  public static final int btn_open;
  public static final int btn_period_ok = 2131296570;
  public static final int btn_period_reset = 2131296571;
  public static final int btn_phone = 2131296572;
  public static final int btn_post_job = 2131296573;
  public static final int btn_refresh;
  public static final int btn_reply_interview_accept;
  public static final int btn_reply_interview_not_accept;
  public static final int btn_resend;
  public static final int btn_rule_i_will_following = 2131296578;
  public static final int btn_search_log_clear = 2131296579;
  public static final int btn_send;
  public static final int btn_send_code;
  public static final int btn_sort_date = 2131296582;
  public static final int btn_sort_distance = 2131296583;
  public static final int btn_street_view_1 = 2131296584;
  public static final int btn_subscription = 2131296585;
  public static final int btn_subscription2 = 2131296586;
  public static final int btn_tags_1 = 2131296587;
  public static final int btn_tags_2 = 2131296588;
  public static final int btn_tags_3 = 2131296589;
  public static final int btn_take_pic = 2131296590;
  public static final int btn_terms_update_i_agree;
  public static final int btn_test = 2131296592;
  public static final int btn_test4 = 2131296593;
  public static final int btn_two_left = 2131296594;
  public static final int btn_two_right = 2131296595;
  public static final int btn_update;
  public static final int btn_user_cancel = 2131296597;
  public static final int btn_verify_now = 2131296598;
  public static final int btn_walk = 2131296599;
  public static final int btn_walk1 = 2131296600;
  public static final int btn_warring_contact_us;
  public static final int btn_warring_i_got_it;
  public static final int btn_webview_close = 2131296603;
  public static final int button = 2131296604;
  public static final int button5 = 2131296605;
  public static final int button8 = 2131296606;
  /**
   * The camelCase button names below mostly lack initializers. buttonHorizontalDivider,
   * buttonPanel, buttonPartialHintTipCheck, buttonTopBlackTipCheck and buttonVerticalDivider are
   * the only literal-valued ones in this run.
   */
  public static final int buttonBottomMenuAsk;
  public static final int buttonBottomMenuSubmit;
  public static final int buttonBottomPostLater;
  public static final int buttonBottomPostSubmit;
  public static final int buttonDialogBuyStickerConfirm;
  public static final int buttonDialogNormalConfirm;
  public static final int buttonFilterButtonClear;
  public static final int buttonFilterButtonConfirm;
  public static final int buttonHorizontalDivider = 2131296615;
  public static final int buttonItemJobDetailLogin;
  public static final int buttonLoginLater;
  public static final int buttonLoginSendMessage;
  public static final int buttonPanel = 2131296619;
  public static final int buttonPartialHintTipCheck = 2131296620;
  public static final int buttonPostJobListGoView;
  public static final int buttonTopBlackTipCheck = 2131296622;
  public static final int buttonVerticalDivider = 2131296623;
  public static final int cache_measures = 2131296624;
  public static final int cameraSurfaceView = 2131296625;
  /**
   * cancelButton, cancel_action and cancel_button are three distinct fields with consecutive ids,
   * 2131296626 to 2131296628. A lookup by one name never matches a view tagged with another.
   */
  public static final int cancelButton = 2131296626;
  public static final int cancel_action = 2131296627;
  public static final int cancel_button = 2131296628;
  /**
   * In the caseJob_, caseOnlineItem_, caseOnlineList_ and case_list_ groups, only
   * caseOnlineItem_img_pointIcon, case_list_header, case_list_main and case_list_recycler_list
   * have literals. Every other field in these groups must be assigned once in a static
   * initializer.
   */
  public static final int caseJob_tab_title;
  public static final int caseJob_vp_content;
  public static final int caseOnlineItem_btm_action;
  public static final int caseOnlineItem_cons_main;
  public static final int caseOnlineItem_cons_rightGroup;
  public static final int caseOnlineItem_img_icon;
  public static final int caseOnlineItem_img_pointIcon = 2131296635;
  public static final int caseOnlineItem_tv_content;
  public static final int caseOnlineItem_tv_date;
  public static final int caseOnlineItem_tv_finished;
  public static final int caseOnlineItem_tv_points;
  public static final int caseOnlineItem_tv_title;
  public static final int caseOnlineList_recycler_list;
  public static final int case_list_cons_main;
  public static final int case_list_header = 2131296643;
  /**
   * Blank finals still hold a place in the numbering. case_list_header is 2131296643 and
   * case_list_main is 2131296646, with two unnumbered fields between them.
   */
  public static final int case_list_img_collect;
  public static final int case_list_img_new_post;
  public static final int case_list_main = 2131296646;
  public static final int case_list_movable_float;
  public static final int case_list_movable_img_float2_cancel;
  public static final int case_list_movable_img_float2_icon;
  public static final int case_list_recycler_list = 2131296650;
  public static final int case_list_txtv_area;
  public static final int case_list_txtv_company_name;
  public static final int case_list_txtv_date_time;
  public static final int case_list_txtv_job_title;
  public static final int case_list_txtv_salary;
  public static final int case_list_txtv_tags;
  public static final int center = 2131296657;
  public static final int centerCrop = 2131296658;
  public static final int centerInside = 2131296659;
  public static final int center_horizontal = 2131296660;
  public static final int center_vertical = 2131296661;
  public static final int chain = 2131296662;
  public static final int chains = 2131296663;
  public static final int change_camera = 2131296664;
  public static final int change_pano = 2131296665;
  public static final int check = 2131296666;
  public static final int checkbox = 2131296667;
  public static final int checked = 2131296668;
  public static final int chip = 2131296669;
  public static final int chip1 = 2131296670;
  public static final int chip2 = 2131296671;
  public static final int chip3 = 2131296672;
  public static final int chip_group = 2131296673;
  public static final int chronometer = 2131296674;
  public static final int circle_center = 2131296675;
  /**
   * Among the civ and cl ids, civForumReplyShimmerPhoto, civForumShimmerPhoto and most clDialog
   * entries are literals. civEmployerSettingPhoto, the civItemForum fields,
   * civJobSeekerSettingProfileImage, clDialogNormalMain and clForumDataEmpty are blank finals.
   */
  public static final int civEmployerSettingPhoto;
  public static final int civForumReplyShimmerPhoto = 2131296677;
  public static final int civForumShimmerPhoto = 2131296678;
  public static final int civItemForumArticleMainPhoto;
  public static final int civItemForumArticlePhoto;
  public static final int civItemForumMessagePhoto;
  public static final int civItemForumResponsesPhoto;
  public static final int civJobSeekerSettingProfileImage;
  public static final int clChooseWorkPeriodMain = 2131296684;
  public static final int clCompanyProfileEditRoot = 2131296685;
  public static final int clDialogBuyStickerBottomView = 2131296686;
  public static final int clDialogBuyStickerImage = 2131296687;
  public static final int clDialogBuyStickerText = 2131296688;
  public static final int clDialogNormalMain;
  public static final int clDialogNormalRemindHeader = 2131296690;
  public static final int clDialogNormalRemindMain = 2131296691;
  public static final int clDialogRemindNormalMain = 2131296692;
  public static final int clForumDataEmpty;
  /**
   * This is the last literal, 2131296694, which is position 438 from ALT. Adding an entry in
   * sorted order would change every later number if the one-step sequence is kept.
   */
  public static final int clForumPostArticleTagsTip = 2131296694;
}
