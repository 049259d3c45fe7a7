/*
 * Holds integer view identifiers as public static final fields of one class, so other code can
 * name a view with a field instead of a bare number. The class has no methods, and no field
 * changes after initialization. Most fields get their value in the declaration and are
 * compile-time constants. The rest are blank finals that the static block at the end assigns once,
 * when the class is initialized. Together the two kinds form one ascending run in declaration
 * order, from ALT at 2131296256 to zero_corner_chip at 2131299554, with the blank finals taking
 * numbers left free between initialized neighbours.
 */
package unnamed;

// View resource id constants.
// One table of R.id values: the sections below were the files ViewIds.java, ViewIds.2 to .8 and the
// first ResourceIds.java (the section between .6 and .7); ResourceIds reads the same table.
public class ViewIds {
  /**
   * The first value, 2131296256, equals 0x7F090000, so any field written in hexadecimal below is
   * this base plus its last three hex digits. For example, clForumPostTagEdit = 0x7f0901b7 gives
   * 2131296256 + 0x1b7 (439) = 2131296695. Even zero_corner_chip at the end, 2131299554, is below
   * Integer.MAX_VALUE (2147483647), so the decimal literals fit a signed int.
   */
  public static final int ALT = 2131296256;
  /**
   * A field given a literal in its declaration, like this one, is a constant variable. javac
   * copies the number into each class that reads it, so a new value here reaches those classes
   * only when they are recompiled. In exchange, such a field may be used as a switch case label or
   * an annotation argument.
   */
  public static final int BOTTOM_END = 2131296257;
  public static final int BOTTOM_START = 2131296258;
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
   * This field has no value in its declaration, so it is a blank final; the static block sets it
   * to 2131296282, the one number left free between FUNCTION (2131296281) and
   * IDCardProfileVerify_con_addressLine (2131296283). Because it is not a constant variable, it
   * cannot label a switch case. Reading it from another class first triggers initialization of
   * this class.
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
  public static final int View011 = 2131296317;
  public static final int View02 = 2131296318;
  public static final int View03 = 2131296319;
  public static final int View04 = 2131296320;
  public static final int View045 = 2131296321;
  public static final int View05 = 2131296322;
  public static final int View06 = 2131296323;
  public static final int a = 2131296324;
  public static final int accelerate = 2131296325;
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
   * The blank finals from here to ageBetween_edit_inputMinAge receive 2131296390 to 2131296394 in
   * the static block, in the order declared. They continue from adjust_width (2131296389) up to
   * the initialized ageBetween_guideline_start (2131296395).
   */
  public static final int ageBetween_con_main;
  public static final int ageBetween_con_maxAge;
  public static final int ageBetween_con_minAge;
  public static final int ageBetween_edit_inputMaxAge;
  public static final int ageBetween_edit_inputMinAge;
  public static final int ageBetween_guideline_start = 2131296395;
  /**
   * Set to 2131296396 in the static block, between ageBetween_guideline_start (2131296395) and
   * ageBetween_view_divider (2131296397). A single initialized field inside a stretch of blank
   * finals, as here, is how the two kinds interleave throughout the class.
   */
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
   * This field and the next two are blank finals assigned 2131296425, 2131296426 and 2131296427.
   * They sit right after appCompatTextView (2131296424) and before apply_job_edit_invisible
   * (2131296428).
   */
  public static final int apply_job_btn_apply_job;
  public static final int apply_job_btn_resume_review;
  public static final int apply_job_content_main;
  public static final int apply_job_edit_invisible = 2131296428;
  /**
   * apply_job_header through apply_job_lin_top_tip take 2131296429 to 2131296432, so the
   * initialized apply_job_main_layout (2131296433) comes right after them. The three
   * apply_job_question fields and apply_job_txtv_top_tip then take 2131296434 to 2131296437, one
   * short of arc (2131296438).
   */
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
   * Assigned 2131296462 in the static block, between bottomSheet_tv_title (2131296461) and
   * bottomSurvey_fl_space1 (2131296463).
   */
  public static final int bottomSurvey_con_replyMessage;
  public static final int bottomSurvey_fl_space1 = 2131296463;
  public static final int bottomSurvey_img_megaPhoneIcon = 2131296464;
  /**
   * This field and the next two get 2131296465, 2131296466 and 2131296467. Those are the numbers
   * between bottomSurvey_img_megaPhoneIcon (2131296464) and bottomSurvey_tv_megaPhoneTitle
   * (2131296468).
   */
  public static final int bottomSurvey_rv_questionList;
  public static final int bottomSurvey_tv_errorMessage;
  public static final int bottomSurvey_tv_megaPhoneContent;
  public static final int bottomSurvey_tv_megaPhoneTitle = 2131296468;
  /**
   * Assigned 2131296469, the value between bottomSurvey_tv_megaPhoneTitle (2131296468) and
   * bottom_space (2131296470).
   */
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
   * Gets 2131296490 from the static block. btnUploadIdPhotoSend above holds 2131296489 and
   * btn_active_view below holds 2131296491, so the run stays unbroken even though this field is
   * declared without a value.
   */
  public static final int btn_action;
  public static final int btn_active_view = 2131296491;
  public static final int btn_addnew = 2131296492;
  public static final int btn_albums = 2131296493;
  /**
   * btn_all, btn_apply, btn_arrest_contact_us and btn_back are assigned 2131296494 to 2131296497.
   * This fills the gap between btn_albums (2131296493) and btn_back_edit (2131296498).
   */
  public static final int btn_all;
  public static final int btn_apply;
  public static final int btn_arrest_contact_us;
  public static final int btn_back;
  public static final int btn_back_edit = 2131296498;
  public static final int btn_banner_action = 2131296499;
  public static final int btn_bcard = 2131296500;
  public static final int btn_bike = 2131296501;
  public static final int btn_bus = 2131296502;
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
  /**
   * Assigned 2131296515, between btn_click (2131296514) and btn_collect (2131296516). Names that
   * read alike, such as img_btn_close (0x7F0903CE, which is 2131297230) and imgbtn_close
   * (0x7F090422, which is 2131297314), are separate constants with different values, so one cannot
   * stand in for another.
   */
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
  /**
   * Assigned 2131296547 by the static block, one below btn_interview_cancel (2131296548), which
   * carries its value in the declaration.
   */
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
  /**
   * btn_login receives 2131296558. collect_job_btn_login (0x7f090209, which is 2131296777) is a
   * different constant, so the two ids are not interchangeable.
   */
  public static final int btn_login;
  public static final int btn_login_toWatch = 2131296559;
  public static final int btn_logout = 2131296560;
  public static final int btn_mail = 2131296561;
  public static final int btn_map;
  public static final int btn_map2;
  public static final int btn_map_view = 2131296564;
  public static final int btn_mapa = 2131296565;
  public static final int btn_my_resume = 2131296566;
  /**
   * btn_offer (2131296567) and btn_open (2131296569) are blank finals on either side of the
   * initialized btn_ok (2131296568).
   */
  public static final int btn_offer;
  public static final int btn_ok = 2131296568;
  public static final int btn_open;
  public static final int btn_period_ok = 2131296570;
  public static final int btn_period_reset = 2131296571;
  public static final int btn_phone = 2131296572;
  public static final int btn_post_job = 2131296573;
  /**
   * btn_refresh, the two btn_reply_interview fields and btn_resend get 2131296574 to 2131296577.
   * They lie between btn_post_job (2131296573) and btn_rule_i_will_following (2131296578).
   */
  public static final int btn_refresh;
  public static final int btn_reply_interview_accept;
  public static final int btn_reply_interview_not_accept;
  public static final int btn_resend;
  public static final int btn_rule_i_will_following = 2131296578;
  public static final int btn_search_log_clear = 2131296579;
  /**
   * btn_send and btn_send_code take 2131296580 and 2131296581, between btn_search_log_clear
   * (2131296579) and btn_sort_date (2131296582).
   */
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
  /**
   * Assigned 2131296591, between btn_take_pic (2131296590) and btn_test (2131296592).
   */
  public static final int btn_terms_update_i_agree;
  public static final int btn_test = 2131296592;
  public static final int btn_test4 = 2131296593;
  public static final int btn_two_left = 2131296594;
  public static final int btn_two_right = 2131296595;
  /**
   * Assigned 2131296596, between btn_two_right (2131296595) and btn_user_cancel (2131296597).
   */
  public static final int btn_update;
  public static final int btn_user_cancel = 2131296597;
  public static final int btn_verify_now = 2131296598;
  public static final int btn_walk = 2131296599;
  public static final int btn_walk1 = 2131296600;
  /**
   * btn_warring_contact_us and btn_warring_i_got_it get 2131296601 and 2131296602. They sit after
   * btn_walk1 (2131296600) and before btn_webview_close (2131296603).
   */
  public static final int btn_warring_contact_us;
  public static final int btn_warring_i_got_it;
  public static final int btn_webview_close = 2131296603;
  public static final int button = 2131296604;
  public static final int button5 = 2131296605;
  public static final int button8 = 2131296606;
  /**
   * The eight fields from buttonBottomMenuAsk to buttonFilterButtonConfirm are blank finals
   * assigned 2131296607 to 2131296614. They are bounded by button8 (2131296606) and
   * buttonHorizontalDivider (2131296615).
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
  /**
   * buttonItemJobDetailLogin, buttonLoginLater and buttonLoginSendMessage get 2131296616 to
   * 2131296618, just before buttonPanel (2131296619). buttonPostJobListGoView below takes
   * 2131296621, between buttonPartialHintTipCheck (2131296620) and buttonTopBlackTipCheck
   * (2131296622).
   */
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
  public static final int cancelButton = 2131296626;
  public static final int cancel_action = 2131296627;
  public static final int cancel_button = 2131296628;
  /**
   * caseJob_tab_title through caseOnlineItem_img_icon receive 2131296629 to 2131296634.
   * caseOnlineItem_img_pointIcon then holds 2131296635 in its declaration, and the blank finals
   * resume after it.
   */
  public static final int caseJob_tab_title;
  public static final int caseJob_vp_content;
  public static final int caseOnlineItem_btm_action;
  public static final int caseOnlineItem_cons_main;
  public static final int caseOnlineItem_cons_rightGroup;
  public static final int caseOnlineItem_img_icon;
  public static final int caseOnlineItem_img_pointIcon = 2131296635;
  /**
   * caseOnlineItem_tv_content to caseOnlineList_recycler_list get 2131296636 to 2131296641.
   * case_list_cons_main takes 2131296642, one below the initialized case_list_header (2131296643).
   */
  public static final int caseOnlineItem_tv_content;
  public static final int caseOnlineItem_tv_date;
  public static final int caseOnlineItem_tv_finished;
  public static final int caseOnlineItem_tv_points;
  public static final int caseOnlineItem_tv_title;
  public static final int caseOnlineList_recycler_list;
  public static final int case_list_cons_main;
  public static final int case_list_header = 2131296643;
  /**
   * The case_list fields alternate between the two kinds. case_list_img_collect and
   * case_list_img_new_post get 2131296644 and 2131296645, the three movable fields get 2131296647
   * to 2131296649, and the six txtv fields get 2131296651 to 2131296656. These fall around the
   * initialized case_list_main (2131296646) and case_list_recycler_list (2131296650), and center
   * (2131296657) follows.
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
   * Assigned 2131296676, between circle_center (2131296675) and civForumReplyShimmerPhoto
   * (2131296677).
   */
  public static final int civEmployerSettingPhoto;
  public static final int civForumReplyShimmerPhoto = 2131296677;
  public static final int civForumShimmerPhoto = 2131296678;
  /**
   * civItemForumArticleMainPhoto through civJobSeekerSettingProfileImage are assigned 2131296679
   * to 2131296683. They come after civForumShimmerPhoto (2131296678) and before
   * clChooseWorkPeriodMain (2131296684).
   */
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
  /**
   * Assigned 2131296689, between clDialogBuyStickerText (2131296688) and
   * clDialogNormalRemindHeader (2131296690).
   */
  public static final int clDialogNormalMain;
  public static final int clDialogNormalRemindHeader = 2131296690;
  public static final int clDialogNormalRemindMain = 2131296691;
  public static final int clDialogRemindNormalMain = 2131296692;
  /**
   * Assigned 2131296693, between clDialogRemindNormalMain (2131296692) and
   * clForumPostArticleTagsTip (2131296694).
   */
  public static final int clForumDataEmpty;
  public static final int clForumPostArticleTagsTip = 2131296694;

  // View resource identifiers.
  public static final int clForumPostTagEdit = 0x7f0901b7;
  /**
   * Assigned 2131296696 by the static block. In hexadecimal that is 0x7f0901b8, the value between
   * clForumPostTagEdit (0x7f0901b7) and clForumReplyMessageFooter (0x7f0901b9).
   */
  public static final int clForumProcessedEmptyView;
  public static final int clForumReplyMessageFooter = 0x7f0901b9;
  public static final int clForumReplyMessageRoot = 0x7f0901ba;
  public static final int clForumSecretBaseDressingRoomTitle = 0x7f0901bb;
  public static final int clForumSecretBaseFooterDressingRoom = 0x7f0901bc;
  public static final int clForumSecretBaseFooterStudy = 0x7f0901bd;
  public static final int clForumSecretBaseStudyTitle = 0x7f0901be;
  public static final int clForumSettingRoot = 0x7f0901bf;
  public static final int clForumStickerComingSoonMain = 0x7f0901c0;
  /**
   * The four fields from clForumStickerMain to clForumViewPagerSearch get decimal values
   * 2131296705 to 2131296708 in the static block, while their neighbours are written in
   * hexadecimal. clForumStickerComingSoonMain is 0x7f0901c0 (2131296704) and
   * clItemCompanyRelatedJobMain is 0x7f0901c5 (2131296709).
   */
  public static final int clForumStickerMain;
  public static final int clForumTypeRoot;
  public static final int clForumViewPagerMainRoot;
  public static final int clForumViewPagerSearch;
  public static final int clItemCompanyRelatedJobMain = 0x7f0901c5;
  /**
   * clItemForumArticleImage to clItemForumResponsesPreviewClick take 2131296710 to 2131296715,
   * which is 0x7f0901c6 to 0x7f0901cb. The run ends just before clItemHeaderSearchBar at
   * 0x7f0901cc.
   */
  public static final int clItemForumArticleImage;
  public static final int clItemForumMessageMain;
  public static final int clItemForumMessageReplyClick;
  public static final int clItemForumMessageReplyPreviewClick;
  public static final int clItemForumResponsesMain;
  public static final int clItemForumResponsesPreviewClick;
  public static final int clItemHeaderSearchBar = 0x7f0901cc;
  public static final int clItemHeaderSearchMain = 0x7f0901cd;
  public static final int clItemJobDetailNextPageMain = 0x7f0901ce;
  public static final int clItemJobPlacementApplyMain = 0x7f0901cf;
  public static final int clItemJobPlacementBrowseMain = 0x7f0901d0;
  public static final int clItemLocationAreaMain = 0x7f0901d1;
  public static final int clItemLocationCityMain = 0x7f0901d2;
  /**
   * Assigned 2131296723 (0x7f0901d3), between clItemLocationCityMain (0x7f0901d2) and
   * clItemPostAddNewPhotoMain (0x7f0901d4).
   */
  public static final int clItemNotificationMain;
  public static final int clItemPostAddNewPhotoMain = 0x7f0901d4;
  public static final int clItemPostBasicInfoMain = 0x7f0901d5;
  public static final int clItemPostBasicInfoSwitchMain = 0x7f0901d6;
  public static final int clItemPostCompanyVerifyMain = 0x7f0901d7;
  public static final int clItemPostEditInfoMain = 0x7f0901d8;
  public static final int clItemPostEditInfoSwitchMain = 0x7f0901d9;
  public static final int clItemPostEditTypeMain = 0x7f0901da;
  public static final int clItemQualificationEndMain = 0x7f0901db;
  public static final int clItemQualificationStartMain = 0x7f0901dc;
  public static final int clItemRepayPeaceLeftMessage = 0x7f0901dd;
  public static final int clItemRepayPeaceRightMessage = 0x7f0901de;
  public static final int clItemWorkPeriodMain = 0x7f0901df;
  /**
   * Assigned 2131296736 (0x7f0901e0), between clItemWorkPeriodMain (0x7f0901df) and
   * clJobDetailRootLayout (0x7f0901e1).
   */
  public static final int clJobDetailFooter;
  public static final int clJobDetailRootLayout = 0x7f0901e1;
  /**
   * clJobSeekerSettingArea takes 2131296738 (0x7f0901e2), just below clJobSeekerSettingMall
   * (0x7f0901e3). The three blank finals after that field get 2131296740 to 2131296742 (0x7f0901e4
   * to 0x7f0901e6), ending one below clJobSeekerSettingProfilePhoto (0x7f0901e7).
   */
  public static final int clJobSeekerSettingArea;
  public static final int clJobSeekerSettingMall = 0x7f0901e3;
  public static final int clJobSeekerSettingMissionList;
  public static final int clJobSeekerSettingMissionMain;
  public static final int clJobSeekerSettingProfileMain;
  public static final int clJobSeekerSettingProfilePhoto = 0x7f0901e7;
  public static final int clJobSeekerSettingSecondMall = 0x7f0901e8;
  /**
   * clLoginAppleIn and clLoginFbIn get 2131296745 and 2131296746 (0x7f0901e9 and 0x7f0901ea).
   * clPostJobListTab below gets 2131296748 (0x7f0901ec), between clLoginLogo (0x7f0901eb) and
   * clPostJobStatus (0x7f0901ed).
   */
  public static final int clLoginAppleIn;
  public static final int clLoginFbIn;
  public static final int clLoginLogo = 0x7f0901eb;
  public static final int clPostJobListTab;
  public static final int clPostJobStatus = 0x7f0901ed;
  public static final int clProfileWorkScheduleHeader = 0x7f0901ee;
  public static final int clResumeWorkExpMain = 0x7f0901ef;
  public static final int clSearchLocationAnyArea = 0x7f0901f0;
  public static final int clSearchLocationMain = 0x7f0901f1;
  public static final int clSearchLocationRoot = 0x7f0901f2;
  /**
   * clSettingRootMain and the three clStickyExposure fields take 2131296755 to 2131296758
   * (0x7f0901f3 to 0x7f0901f6). They lie between clSearchLocationRoot (0x7f0901f2) and
   * clSuccessfulApplyJobHeader (0x7f0901f7).
   */
  public static final int clSettingRootMain;
  public static final int clStickyExposureBuyMain;
  public static final int clStickyExposureNowMain;
  public static final int clStickyExposureRemainMain;
  public static final int clSuccessfulApplyJobHeader = 0x7f0901f7;
  public static final int clSuccessfulApplyJobRoot = 0x7f0901f8;
  public static final int clTopBlackTipMain = 0x7f0901f9;
  public static final int clUnderEighteenSecondMain = 0x7f0901fa;
  public static final int clUnderEighteenThirdMain = 0x7f0901fb;
  public static final int clWorkExperienceMain = 0x7f0901fc;
  public static final int clear = 0x7f0901fd;
  public static final int clear_text = 0x7f0901fe;
  public static final int click_pano = 0x7f0901ff;
  public static final int clip_horizontal = 0x7f090200;
  public static final int clip_vertical = 0x7f090201;
  public static final int clockwise = 0x7f090202;
  public static final int coinDetail = 0x7f090203;
  public static final int collapseActionView = 0x7f090204;
  public static final int collapsed = 0x7f090205;
  public static final int collect_icon = 0x7f090206;
  public static final int collect_icon3 = 0x7f090207;
  public static final int collect_job_btn_go_search = 0x7f090208;
  public static final int collect_job_btn_login = 0x7f090209;
  public static final int collect_job_btn_refresh = 0x7f09020a;
  /**
   * Assigned 2131296779 (0x7f09020b), between collect_job_btn_refresh (0x7f09020a) and
   * collect_job_inc_share_nothing (0x7f09020c).
   */
  public static final int collect_job_img_icon;
  public static final int collect_job_inc_share_nothing = 0x7f09020c;
  public static final int collect_job_iv_emptyarrow = 0x7f09020d;
  /**
   * In the collect_job block, blank finals and hexadecimal fields alternate almost one by one.
   * collect_job_lin_goNext gets 2131296782, collect_job_lin_item gets 2131296784,
   * collect_job_lin_loading gets 2131296787 and collect_job_linear_content gets 2131296789, each
   * filling a single slot between initialized neighbours.
   */
  public static final int collect_job_lin_goNext;
  public static final int collect_job_lin_icon = 0x7f09020f;
  public static final int collect_job_lin_item;
  public static final int collect_job_lin_layout_loading = 0x7f090211;
  public static final int collect_job_lin_list = 0x7f090212;
  public static final int collect_job_lin_loading;
  public static final int collect_job_lin_no_network = 0x7f090214;
  public static final int collect_job_linear_content;
  public static final int collect_job_list_nothing = 0x7f090216;
  public static final int collect_job_no_network = 0x7f090217;
  /**
   * collect_job_nothing and collect_job_recycler_list get 2131296792 and 2131296793. The four txtv
   * fields from collect_job_txtv_area to collect_job_txtv_job_name take 2131296795 to 2131296798,
   * just below collect_job_txtv_no_login (0x7f09021f, which is 2131296799).
   */
  public static final int collect_job_nothing;
  public static final int collect_job_recycler_list;
  public static final int collect_job_rela_login = 0x7f09021a;
  public static final int collect_job_txtv_area;
  public static final int collect_job_txtv_comp_name;
  public static final int collect_job_txtv_date;
  public static final int collect_job_txtv_job_name;
  public static final int collect_job_txtv_no_login = 0x7f09021f;
  public static final int collect_job_txtv_nothing = 0x7f090220;
  /**
   * collect_job_txtv_pos and collect_job_txtv_salary take 2131296801 and 2131296802, right before
   * column (0x7f090223, which is 2131296803).
   */
  public static final int collect_job_txtv_pos;
  public static final int collect_job_txtv_salary;
  public static final int column = 0x7f090223;
  public static final int column_reverse = 0x7f090224;
  public static final int com_facebook_body_frame = 0x7f090225;
  public static final int com_facebook_button_xout = 0x7f090226;
  public static final int com_facebook_device_auth_instructions = 0x7f090227;
  public static final int com_facebook_fragment_container = 0x7f090228;
  public static final int com_facebook_login_fragment_progress_bar = 0x7f090229;
  public static final int com_facebook_smart_instructions_0 = 0x7f09022a;
  public static final int com_facebook_smart_instructions_or = 0x7f09022b;
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f09022c;
  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f09022d;
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f09022e;
  public static final int comp_name = 0x7f09022f;
  /**
   * Assigned 2131296816 (0x7f090230), between comp_name (0x7f09022f) and confirm_button
   * (0x7f090231).
   */
  public static final int confirm_btn_agree;
  public static final int confirm_button = 0x7f090231;
  /**
   * confirm_img_check through confirm_txtv_notice_text take 2131296818 to 2131296821 (0x7f090232
   * to 0x7f090235), ending one below confirm_txtv_title (0x7f090236).
   */
  public static final int confirm_img_check;
  public static final int confirm_img_img;
  public static final int confirm_inc_header;
  public static final int confirm_txtv_notice_text;
  public static final int confirm_txtv_title = 0x7f090236;
  public static final int confirmation_code = 0x7f090237;
  public static final int constraintLayout = 0x7f090238;
  public static final int contactFilter_imgBtn_back = 0x7f090239;
  public static final int contactFilter_rv_conditionList = 0x7f09023a;
  public static final int contactFilter_tv_title = 0x7f09023b;
  /**
   * contactMain_img_tipsIcon and contactRecordTip_con_main get 2131296828 and 2131296829
   * (0x7f09023c and 0x7f09023d). They sit between contactFilter_tv_title (0x7f09023b) and
   * contactRecordTip_con_teachTips (0x7f09023e).
   */
  public static final int contactMain_img_tipsIcon;
  public static final int contactRecordTip_con_main;
  public static final int contactRecordTip_con_teachTips = 0x7f09023e;
  public static final int contactRecordTip_img_teach = 0x7f09023f;
  public static final int contactRecordTip_ll_header = 0x7f090240;
  public static final int contactRecordTip_tv_teachTitle = 0x7f090241;
  public static final int contact_detail_main = 0x7f090242;
  public static final int contact_line = 0x7f090243;
  /**
   * The four contact_test fields take 2131296836 to 2131296839 (0x7f090244 to 0x7f090247). They
   * come after contact_line (0x7f090243) and before container (0x7f090248).
   */
  public static final int contact_test_btn_go;
  public static final int contact_test_hirer_id;
  public static final int contact_test_job_id;
  public static final int contact_test_worker_id;
  public static final int container = 0x7f090248;
  public static final int content = 0x7f090249;
  public static final int contentPanel = 0x7f09024a;
  public static final int content_layout = 0x7f09024b;
  public static final int contiguous = 0x7f09024c;
  public static final int coordinator = 0x7f09024d;
  public static final int cos = 0x7f09024e;
  public static final int count = 0x7f09024f;
  public static final int counterclockwise = 0x7f090250;
  public static final int crash_reporting_present = 0x7f090251;
  public static final int cropImageView = 0x7f090252;
  public static final int crop_image_menu_crop = 0x7f090253;
  public static final int crop_image_menu_flip = 0x7f090254;
  public static final int crop_image_menu_flip_horizontally = 0x7f090255;
  public static final int crop_image_menu_flip_vertically = 0x7f090256;
  public static final int crop_image_menu_rotate_left = 0x7f090257;
  public static final int crop_image_menu_rotate_right = 0x7f090258;
  public static final int custom = 0x7f090259;
  public static final int customPanel = 0x7f09025a;
  public static final int customTab = 0x7f09025b;
  public static final int cut = 0x7f09025c;
  /**
   * Assigned 2131296861 (0x7f09025d), between cut (0x7f09025c) and dark (0x7f09025e).
   */
  public static final int cvItemJobDetailMap;
  public static final int dark = 0x7f09025e;
  public static final int datePicker = 0x7f09025f;
  public static final int date_picker_actions = 0x7f090260;
  public static final int decelerate = 0x7f090261;
  public static final int decelerateAndComplete = 0x7f090262;
  public static final int decor_content_parent = 0x7f090263;
  public static final int default_activity_button = 0x7f090264;
  public static final int deltaRelative = 0x7f090265;
  public static final int dependency_ordering = 0x7f090266;
  public static final int design_bottom_sheet = 0x7f090267;
  public static final int design_menu_item_action_area = 0x7f090268;
  public static final int design_menu_item_action_area_stub = 0x7f090269;
  public static final int design_menu_item_text = 0x7f09026a;
  public static final int design_navigation_view = 0x7f09026b;
  public static final int dialogBottom_ll_header = 0x7f09026c;
  /**
   * dialogBottom_tv_Confirm and dialogBottom_tv_title get 2131296877 and 2131296878 (0x7f09026d
   * and 0x7f09026e). They lie between dialogBottom_ll_header (0x7f09026c) and
   * dialogBottom_view_divider (0x7f09026f).
   */
  public static final int dialogBottom_tv_Confirm;
  public static final int dialogBottom_tv_title;
  public static final int dialogBottom_view_divider = 0x7f09026f;
  public static final int dialog_button = 0x7f090270;
  public static final int dialog_show_photo_review_photoview = 0x7f090271;
  public static final int dimensions = 0x7f090272;
  public static final int direct = 0x7f090273;
  public static final int disableHome = 0x7f090274;
  public static final int disablePostScroll = 0x7f090275;
  public static final int disableScroll = 0x7f090276;
  public static final int disjoint = 0x7f090277;
  public static final int display_always = 0x7f090278;
  public static final int distance = 0x7f090279;
  public static final int dragDown = 0x7f09027a;
  public static final int dragEnd = 0x7f09027b;
  public static final int dragLeft = 0x7f09027c;
  public static final int dragRight = 0x7f09027d;
  public static final int dragStart = 0x7f09027e;
  public static final int dragUp = 0x7f09027f;
  public static final int dropdown_menu = 0x7f090280;
  public static final int easeIn = 0x7f090281;
  public static final int easeInOut = 0x7f090282;
  public static final int easeOut = 0x7f090283;
  public static final int edForumSettingNickName = 0x7f090284;
  public static final int edItemDescriptionContent = 0x7f090285;
  public static final int edItemSalaryPayment = 0x7f090286;
  /**
   * Assigned 2131296903 (0x7f090287), between edItemSalaryPayment (0x7f090286) and edit_input
   * (0x7f090288).
   */
  public static final int edit_code;
  public static final int edit_input = 0x7f090288;
  public static final int edit_keyword = 0x7f090289;
  public static final int edit_keyword_job_list = 0x7f09028a;
  public static final int edit_message = 0x7f09028b;
  public static final int edit_query = 0x7f09028c;
  public static final int edit_range_one = 0x7f09028d;
  public static final int edit_range_two = 0x7f09028e;
  public static final int edit_reason = 0x7f09028f;
  public static final int elastic = 0x7f090290;
  public static final int end = 0x7f090291;
  public static final int endToStart = 0x7f090292;
  public static final int end_padder = 0x7f090293;
  public static final int enterAlways = 0x7f090294;
  public static final int enterAlwaysCollapsed = 0x7f090295;
  public static final int etCompanyDescriptionEditContent = 0x7f090296;
  public static final int etForumPostArticleContent = 0x7f090297;
  public static final int etForumPostArticleEdit = 0x7f090298;
  public static final int etForumPostArticleTitle = 0x7f090299;
  public static final int etForumPostTagEdit = 0x7f09029a;
  public static final int etForumReplyMessage = 0x7f09029b;
  /**
   * Assigned 2131296924 (0x7f09029c), between etForumReplyMessage (0x7f09029b) and
   * etItemPostDoubleEditFirst (0x7f09029d).
   */
  public static final int etItemHeaderSearchText;
  public static final int etItemPostDoubleEditFirst = 0x7f09029d;
  public static final int etItemPostDoubleEditSecond = 0x7f09029e;
  public static final int etItemPostEditInfoSwitchContent = 0x7f09029f;
  public static final int etItemPostUrlEditWebsiteUrl = 0x7f0902a0;
  /**
   * etLoginPhoneNumber, etPartialSearchBarSearchWord and the two etPhoneCheck fields take
   * 2131296929 to 2131296932 (0x7f0902a1 to 0x7f0902a4). They fill the gap after
   * etItemPostUrlEditWebsiteUrl (0x7f0902a0).
   */
  public static final int etLoginPhoneNumber;
  public static final int etPartialSearchBarSearchWord;
  public static final int etPhoneCheckEnterPhoneCode;
  public static final int etPhoneCheckPhoneNumber;
  public static final int etProfileWorkScheduleDescription = 0x7f0902a5;
  public static final int etRepayPeaceAddressContent = 0x7f0902a6;
  public static final int etUploadIdPhotoBirthLine = 0x7f0902a7;
  public static final int etvItemCompanyDetailDescMain = 0x7f0902a8;
  public static final int exitUntilCollapsed = 0x7f0902a9;
  public static final int expand_activities_button = 0x7f0902aa;
  public static final int expand_collapse = 0x7f0902ab;
  public static final int expandable_text = 0x7f0902ac;
  public static final int expanded = 0x7f0902ad;
  public static final int expanded_menu = 0x7f0902ae;
  public static final int f = 0x7f0902af;
  public static final int fade = 0x7f0902b0;
  public static final int fees = 0x7f0902b1;
  public static final int fill = 0x7f0902b2;
  public static final int fill_horizontal = 0x7f0902b3;
  public static final int fill_vertical = 0x7f0902b4;
  public static final int filled = 0x7f0902b5;
  public static final int fitCenter = 0x7f0902b6;
  public static final int fitToContents = 0x7f0902b7;
  public static final int fixed = 0x7f0902b8;
  /**
   * Assigned 2131296953 (0x7f0902b9), between fixed (0x7f0902b8) and flForumPostArticleClick
   * (0x7f0902ba).
   */
  public static final int flCaseListMask;
  public static final int flForumPostArticleClick = 0x7f0902ba;
  public static final int flForumPostArticleLine = 0x7f0902bb;
  public static final int flForumPostArticleMain = 0x7f0902bc;
  public static final int flForumPostArticlePhoto = 0x7f0902bd;
  public static final int flForumPostArticleRelease = 0x7f0902be;
  public static final int flForumPostTagSave = 0x7f0902bf;
  public static final int flForumReplyMessageBottom = 0x7f0902c0;
  public static final int flForumReplyMessageCollect = 0x7f0902c1;
  public static final int flForumReplyMessageLine = 0x7f0902c2;
  public static final int flForumReplyMessageLove = 0x7f0902c3;
  public static final int flForumReplyMessageMain = 0x7f0902c4;
  public static final int flForumSecretBaseFooterTopSpace = 0x7f0902c5;
  public static final int flForumSettingClickSpace = 0x7f0902c6;
  public static final int flForumSettingSave = 0x7f0902c7;
  /**
   * Assigned 2131296968 (0x7f0902c8), between flForumSettingSave (0x7f0902c7) and
   * flItemCompanyDetailHeaderDivider (0x7f0902c9).
   */
  public static final int flForumViewPagerMask;
  public static final int flItemCompanyDetailHeaderDivider = 0x7f0902c9;
  public static final int flItemJobDetailHeaderDivider = 0x7f0902ca;
  /**
   * flItemJobDetailLocation and flJobDetailBottomSpace get 2131296971 and 2131296972 (0x7f0902cb
   * and 0x7f0902cc). flPostJobStatusExposeClick below takes 2131296974 (0x7f0902ce), next to
   * flJobDetailDivider (0x7f0902cd).
   */
  public static final int flItemJobDetailLocation;
  public static final int flJobDetailBottomSpace;
  public static final int flJobDetailDivider = 0x7f0902cd;
  public static final int flPostJobStatusExposeClick;
  public static final int flProfileWorkScheduleSave = 0x7f0902cf;
  public static final int flSearchLocationBubble = 0x7f0902d0;
  public static final int flex_end = 0x7f0902d1;
  public static final int flex_start = 0x7f0902d2;
  public static final int flip = 0x7f0902d3;
  public static final int floating = 0x7f0902d4;
  public static final int forever = 0x7f0902d5;
  public static final int fra_bcard = 0x7f0902d6;
  public static final int fra_bcardqq = 0x7f0902d7;
  public static final int fra_contact_main = 0x7f0902d8;
  public static final int fra_interview_result_main = 0x7f0902d9;
  public static final int fra_main = 0x7f0902da;
  public static final int fra_one = 0x7f0902db;
  public static final int fra_store = 0x7f0902dc;
  public static final int fra_talk = 0x7f0902dd;
  public static final int fra_three = 0x7f0902de;
  public static final int fra_two = 0x7f0902df;
  /**
   * frag_post_recycler_list and frag_post_shimmer_list_loading take 2131296992 and 2131296993
   * (0x7f0902e0 and 0x7f0902e1). They sit just before fragment_container_view_tag (0x7f0902e2).
   */
  public static final int frag_post_recycler_list;
  public static final int frag_post_shimmer_list_loading;
  public static final int fragment_container_view_tag = 0x7f0902e2;
  /**
   * The fragment_mission_profile_verify fields mix both kinds. This field and the next get
   * 2131296995 and 2131296996, then fragment_mission_profile_verify_page_1_cons_main holds
   * 0x7f0902e5 (2131296997). After that, the blank finals take 2131296998, 2131297000 and
   * 2131297002 around their initialized neighbours.
   */
  public static final int fragment_mission_profile_verify_page_1_btn_camera;
  public static final int fragment_mission_profile_verify_page_1_btn_next;
  public static final int fragment_mission_profile_verify_page_1_cons_main = 0x7f0902e5;
  public static final int fragment_mission_profile_verify_page_1_img_id_card;
  public static final int fragment_mission_profile_verify_page_1_img_id_card_1 = 0x7f0902e7;
  public static final int fragment_mission_profile_verify_page_1_txtv_id_text;
  public static final int fragment_mission_profile_verify_page_1_txtv_line = 0x7f0902e9;
  public static final int fragment_mission_profile_verify_page_1_txtv_text;
  public static final int fragment_mission_profile_verify_page_1_txtv_title = 0x7f0902eb;
  /**
   * The three page_2 blank finals here take 2131297004 to 2131297006 (0x7f0902ec to 0x7f0902ee),
   * between fragment_mission_profile_verify_page_1_txtv_title (0x7f0902eb) and
   * fragment_mission_profile_verify_page_2_scroll (0x7f0902ef).
   */
  public static final int fragment_mission_profile_verify_page_2_btn_next;
  public static final int fragment_mission_profile_verify_page_2_btn_re;
  public static final int fragment_mission_profile_verify_page_2_img_check;
  public static final int fragment_mission_profile_verify_page_2_scroll = 0x7f0902ef;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_birth = 0x7f0902f1;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_line = 0x7f0902f2;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_title = 0x7f0902f4;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_area = 0x7f0902f5;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_area_edit_input;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_area_txtv_line = 0x7f0902f7;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_area_txtv_title = 0x7f0902f8;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_date = 0x7f0902f9;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_line = 0x7f0902fa;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_title = 0x7f0902fc;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_num = 0x7f0902fd;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_num_edit_iuput;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_num_txtv_line = 0x7f0902ff;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_num_txtv_title = 0x7f090300;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type = 0x7f090301;
  /**
   * The four id_type blank finals get 2131297026 to 2131297029 (0x7f090302 to 0x7f090305). They
   * are bounded by fragment_mission_profile_verify_page_2_scroll_cons_id_type (0x7f090301) and its
   * txtv_title (0x7f090306).
   */
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_change;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_first;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_group;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_reissue;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_txtv_title = 0x7f090306;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name = 0x7f090307;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name_txtv_line = 0x7f090309;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name_txtv_title = 0x7f09030a;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name_txtv_title_test;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_txtv_text;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_txtv_title = 0x7f09030d;
  /**
   * This field and the next three get 2131297038 to 2131297041 (0x7f09030e to 0x7f090311), ending
   * one below fragment_mission_profile_verify_page_4_text (0x7f090312).
   */
  public static final int fragment_mission_profile_verify_page_2_txtv_check_tip;
  public static final int fragment_mission_profile_verify_page_2_txtv_line;
  public static final int fragment_mission_profile_verify_page_4_btn;
  public static final int fragment_mission_profile_verify_page_4_img;
  public static final int fragment_mission_profile_verify_page_4_text = 0x7f090312;
  public static final int fragment_mission_profile_verify_page_4_title = 0x7f090313;
  /**
   * frame_boss_caontact, frame_boss_joblist and frame_boss_setting take 2131297044 to 2131297046
   * (0x7f090314 to 0x7f090316), just below frame_case (0x7f090317).
   */
  public static final int frame_boss_caontact;
  public static final int frame_boss_joblist;
  public static final int frame_boss_setting;
  public static final int frame_case = 0x7f090317;
  /**
   * frame_collect through frame_setting get 2131297048 to 2131297051 (0x7f090318 to 0x7f09031b),
   * just below ghost_view (0x7f09031c).
   */
  public static final int frame_collect;
  public static final int frame_contact;
  public static final int frame_partjob;
  public static final int frame_setting;
  public static final int ghost_view = 0x7f09031c;
  public static final int ghost_view_holder = 0x7f09031d;
  public static final int glAlertTopLine = 0x7f09031e;
  /**
   * Assigned 2131297055 (0x7f09031f), between glAlertTopLine (0x7f09031e) and
   * glContactMainNewJobTop (0x7f090320).
   */
  public static final int glContactMainNewJobBottom;
  public static final int glContactMainNewJobTop = 0x7f090320;
  public static final int glForumPostArticleEnd = 0x7f090321;
  public static final int glForumPostArticleStart = 0x7f090322;
  public static final int glForumReplyShimmerEnd = 0x7f090323;
  public static final int glForumReplyShimmerStart = 0x7f090324;
  public static final int glForumSecretBaseBodyBottom = 0x7f090325;
  public static final int glForumSecretBaseBodyTop = 0x7f090326;
  public static final int glForumSecretBaseCenter = 0x7f090327;
  public static final int glForumSecretBaseFurnitureBottom = 0x7f090328;
  public static final int glForumSecretBaseFurnitureTop = 0x7f090329;
  public static final int glForumShimmerEnd = 0x7f09032a;
  public static final int glForumShimmerStart = 0x7f09032b;
  public static final int glItemCompanyDetailDescEnd = 0x7f09032c;
  public static final int glItemCompanyDetailDescStart = 0x7f09032d;
  public static final int glItemCompanyDetailHeaderEnd = 0x7f09032e;
  public static final int glItemCompanyDetailHeaderStart = 0x7f09032f;
  public static final int glItemCompanyDetailInfoEnd = 0x7f090330;

  /**
   * All view resource identifiers.
   */
  public static final int glItemCompanyDetailInfoStart = 0x7F090331;
  public static final int glItemForumArticleEnd = 0x7F090332;
  public static final int glItemForumArticleMainEnd = 0x7F090333;
  public static final int glItemForumArticleMainStart = 0x7F090334;
  public static final int glItemForumArticleStart = 0x7F090335;
  public static final int glItemForumBoardEnd = 0x7F090336;
  public static final int glItemForumBoardStart = 0x7F090337;
  public static final int glItemForumMessageEnd = 0x7F090338;
  public static final int glItemForumMessageStart = 0x7F090339;
  public static final int glItemForumResponsesEnd = 0x7F09033A;
  public static final int glItemForumResponsesStart = 0x7F09033B;
  public static final int glItemJobDetailBasicEnd = 0x7F09033C;
  public static final int glItemJobDetailBasicStart = 0x7F09033D;
  public static final int glItemJobDetailHeaderEnd = 0x7F09033E;
  public static final int glItemJobDetailHeaderStart = 0x7F09033F;
  public static final int glItemJobDetailLocationEnd = 0x7F090340;
  public static final int glItemJobDetailLocationStart = 0x7F090341;
  public static final int glItemJobDetailLoginEnd = 0x7F090342;
  public static final int glItemJobDetailLoginStart = 0x7F090343;
  public static final int glItemJobDetailNextPageEnd = 0x7F090344;
  public static final int glItemJobDetailNextPageStart = 0x7F090345;
  public static final int glItemJobDetailPhotoEnd = 0x7F090346;
  public static final int glItemJobDetailPhotoStart = 0x7F090347;
  public static final int glItemJobDetailQuestionEnd = 0x7F090348;
  public static final int glItemJobDetailQuestionStart = 0x7F090349;
  public static final int glItemPostKeyword = 0x7F09034A;
  public static final int glJobDetailShare = 0x7F09034B;
  public static final int glPartialHintTipEnd = 0x7F09034C;
  public static final int glPartialHintTipStart = 0x7F09034D;
  public static final int glPerformanceEnd = 0x7F09034E;
  public static final int glPerformanceStart = 0x7F09034F;
  public static final int glPostJobStatusEnd = 0x7F090350;
  public static final int glProfileWorkScheduleEnd = 0x7F090351;
  public static final int glProfileWorkScheduleStart = 0x7F090352;
  public static final int glRepayPeaceEnd = 0x7F090353;
  public static final int glRepayPeaceStart = 0x7F090354;
  public static final int glUnderEighteenEnd = 0x7F090355;
  public static final int glUnderEighteenStart = 0x7F090356;
  public static final int glide_custom_view_target_tag = 0x7F090357;
  public static final int goCompDetail = 0x7F090358;
  public static final int gone = 0x7F090359;
  public static final int gpsMenu = 0x7F09035A;
  public static final int gps_bus = 0x7F09035B;
  public static final int gps_car = 0x7F09035C;
  public static final int gps_walk = 0x7F09035D;
  public static final int graph = 0x7F09035E;
  public static final int graph_wrap = 0x7F09035F;
  /**
   * The five group fields from groupItemJobPlacementApply to groupJobDetailSimilar take 2131297120
   * to 2131297124 (0x7F090360 to 0x7F090364). They lie between graph_wrap (0x7F09035F) and
   * groupRepayPeaceCompany (0x7F090365).
   */
  public static final int groupItemJobPlacementApply;
  public static final int groupItemJobPlacementBrowse;
  public static final int groupItemPointCenterHint;
  public static final int groupItemPointCenterRemind;
  public static final int groupJobDetailSimilar;
  public static final int groupRepayPeaceCompany = 0x7F090365;
  public static final int group_divider = 0x7F090366;
  public static final int grouping = 0x7F090367;
  public static final int groups = 0x7F090368;
  public static final int guideline = 0x7F090369;
  public static final int guideline2 = 0x7F09036A;
  public static final int guideline4 = 0x7F09036B;
  public static final int guideline5 = 0x7F09036C;
  public static final int guideline6 = 0x7F09036D;
  public static final int guideline7 = 0x7F09036E;
  public static final int guideline8 = 0x7F09036F;
  public static final int guideline9 = 0x7F090370;
  public static final int hardware = 0x7F090371;
  public static final int head_arrowImageView = 0x7F090372;
  public static final int head_contentLayout = 0x7F090373;
  public static final int head_lastUpdatedTextView = 0x7F090374;
  public static final int head_progressBar = 0x7F090375;
  public static final int head_tipsTextView = 0x7F090376;
  public static final int header = 0x7F090377;
  public static final int header_refresh_time_container = 0x7F090378;
  public static final int header_title = 0x7F090379;
  public static final int hidden = 0x7F09037A;
  public static final int hideId = 0x7F09037B;
  public static final int hide_market_id = 0x7F09037C;
  public static final int hideable = 0x7F09037D;
  public static final int home = 0x7F09037E;
  public static final int homeAsUp = 0x7F09037F;
  public static final int honorRequest = 0x7F090380;
  public static final int hr_line = 0x7F090381;
  public static final int hybrid = 0x7F090382;
  public static final int ibChooseWorkPeriodEdit = 0x7F090383;
  /**
   * Assigned 2131297156 (0x7F090384), between ibChooseWorkPeriodEdit (0x7F090383) and
   * ibDialogNormalRemindClose (0x7F090385).
   */
  public static final int ibDialogNormalClose;
  public static final int ibDialogNormalRemindClose = 0x7F090385;
  /**
   * The three ibEmployerSetting fields get 2131297158 to 2131297160 (0x7F090386 to 0x7F090388),
   * just below ibItemSalaryClearText (0x7F090389).
   */
  public static final int ibEmployerSettingApply;
  public static final int ibEmployerSettingMessage;
  public static final int ibEmployerSettingSystem;
  public static final int ibItemSalaryClearText = 0x7F090389;
  public static final int ibJobFeaturesTitleBarBack = 0x7F09038A;
  public static final int ibJobPlacementTitleBarBack = 0x7F09038B;
  /**
   * ibJobSeekerSettingMessageControl through ibPhoneCheckBack take 2131297164 to 2131297168
   * (0x7F09038C to 0x7F090390). They sit after ibJobPlacementTitleBarBack (0x7F09038B) and before
   * ibWorkExperienceDelete (0x7F090391).
   */
  public static final int ibJobSeekerSettingMessageControl;
  public static final int ibJobSeekerSettingSubscriptionControl;
  public static final int ibJobSeekerSettingSystemControl;
  public static final int ibNotificationCenterTitleBarBack;
  public static final int ibPhoneCheckBack;
  public static final int ibWorkExperienceDelete = 0x7F090391;
  public static final int ibWorkExperienceEdit = 0x7F090392;
  public static final int icon = 0x7F090393;
  public static final int icon_group = 0x7F090394;
  public static final int icon_only = 0x7F090395;
  public static final int ifRoom = 0x7F090396;
  public static final int ignore = 0x7F090397;
  public static final int ignoreRequest = 0x7F090398;
  public static final int image = 0x7F090399;
  public static final int imageButton = 0x7F09039A;
  public static final int imageButton2 = 0x7F09039B;
  public static final int imageButton5 = 0x7F09039C;
  public static final int imageView = 0x7F09039D;
  public static final int imageView1 = 0x7F09039E;
  public static final int imageView116 = 0x7F09039F;
  public static final int imageView12 = 0x7F0903A0;
  public static final int imageView13 = 0x7F0903A1;
  public static final int imageView14 = 0x7F0903A2;
  public static final int imageView15 = 0x7F0903A3;
  public static final int imageView151 = 0x7F0903A4;
  public static final int imageView16 = 0x7F0903A5;
  public static final int imageView19 = 0x7F0903A6;
  public static final int imageView2 = 0x7F0903A7;
  public static final int imageView20 = 0x7F0903A8;
  public static final int imageView21 = 0x7F0903A9;
  public static final int imageView22 = 0x7F0903AA;
  public static final int imageView23 = 0x7F0903AB;
  public static final int imageView24 = 0x7F0903AC;
  public static final int imageView26 = 0x7F0903AD;
  public static final int imageView262 = 0x7F0903AE;
  public static final int imageView263 = 0x7F0903AF;
  public static final int imageView27 = 0x7F0903B0;
  public static final int imageView3 = 0x7F0903B1;
  public static final int imageView30 = 0x7F0903B2;
  public static final int imageView31 = 0x7F0903B3;
  public static final int imageView4 = 0x7F0903B4;
  public static final int imageView5 = 0x7F0903B5;
  public static final int imageView6 = 0x7F0903B6;
  public static final int imageView7 = 0x7F0903B7;
  public static final int imageView8 = 0x7F0903B8;
  public static final int imageView9 = 0x7F0903B9;
  public static final int img = 0x7F0903BA;
  public static final int img_1 = 0x7F0903BB;
  public static final int img_2 = 0x7F0903BC;
  public static final int img_3 = 0x7F0903BD;
  public static final int img_active_photo = 0x7F0903BE;
  public static final int img_ad = 0x7F0903BF;
  public static final int img_ad_close = 0x7F0903C0;
  public static final int img_ad_image = 0x7F0903C1;
  public static final int img_addview_del = 0x7F0903C2;
  /**
   * img_all, img_apply and img_arrest_icon take 2131297219 to 2131297221 (0x7F0903C3 to
   * 0x7F0903C5). They are bounded by img_addview_del (0x7F0903C2) and img_arrow (0x7F0903C6).
   */
  public static final int img_all;
  public static final int img_apply;
  public static final int img_arrest_icon;
  public static final int img_arrow = 0x7F0903C6;
  public static final int img_banner = 0x7F0903C7;
  public static final int img_banner_ic = 0x7F0903C8;
  public static final int img_bcard_icon = 0x7F0903C9;
  public static final int img_bcard_icon22 = 0x7F0903CA;
  public static final int img_bcard_photo = 0x7F0903CB;
  public static final int img_bcard_photo11 = 0x7F0903CC;
  public static final int img_btn_add_image = 0x7F0903CD;
  public static final int img_btn_close = 0x7F0903CE;
  public static final int img_camera = 0x7F0903CF;
  public static final int img_cancel = 0x7F0903D0;
  public static final int img_card_profile_photo = 0x7F0903D1;
  public static final int img_check = 0x7F0903D2;
  public static final int img_close = 0x7F0903D3;
  public static final int img_collect = 0x7F0903D4;
  /**
   * img_contact2_dot and img_contact_dot get 2131297237 and 2131297238 (0x7F0903D5 and
   * 0x7F0903D6). The digit 2 sorts before the underscore in their names, and their values follow
   * that order.
   */
  public static final int img_contact2_dot;
  public static final int img_contact_dot;
  public static final int img_contact_msg_system_icon = 0x7F0903D7;
  public static final int img_dot_active = 0x7F0903D8;
  public static final int img_hint_icon = 0x7F0903D9;
  public static final int img_ic = 0x7F0903DA;
  public static final int img_ic2 = 0x7F0903DB;
  public static final int img_ic_bottom = 0x7F0903DC;
  /**
   * Assigned 2131297245 (0x7F0903DD), between img_ic_bottom (0x7F0903DC) and img_icon_tips
   * (0x7F0903DE). The static block sets it the same way as the other blank finals, even though the
   * next field shares its prefix.
   */
  public static final int img_icon;
  public static final int img_icon_tips = 0x7F0903DE;
  public static final int img_image = 0x7F0903DF;
  /**
   * Assigned 2131297248 (0x7F0903E0), one below img_interview_top (0x7F0903E1).
   */
  public static final int img_interview;
  public static final int img_interview_top = 0x7F0903E1;
  public static final int img_jobInstant = 0x7F0903E2;
  public static final int img_job_expand = 0x7F0903E3;
  public static final int img_leading = 0x7F0903E4;
  public static final int img_leading2 = 0x7F0903E5;
  public static final int img_location = 0x7F0903E6;
  public static final int img_mail = 0x7F0903E7;
  /**
   * Assigned 2131297256 (0x7F0903E8). The next blank final in this group, img_offer, gets
   * 2131297261 (0x7F0903ED), right after img_nothing_space (0x7F0903EC).
   */
  public static final int img_message_help_close;
  public static final int img_new_icon = 0x7F0903E9;
  public static final int img_new_job = 0x7F0903EA;
  public static final int img_nothing = 0x7F0903EB;
  public static final int img_nothing_space = 0x7F0903EC;
  public static final int img_offer;
  public static final int img_one = 0x7F0903EE;
  public static final int img_one_photo = 0x7F0903EF;
  public static final int img_phone_page1 = 0x7F0903F0;
  public static final int img_photo = 0x7F0903F1;
  public static final int img_photo1 = 0x7F0903F2;
  public static final int img_photo_icon = 0x7F0903F3;
  public static final int img_photo_main_icon = 0x7F0903F4;
  public static final int img_postday_expand = 0x7F0903F5;
  public static final int img_profile_photo = 0x7F0903F6;
  public static final int img_range_one_clear = 0x7F0903F7;
  public static final int img_range_two_clear = 0x7F0903F8;
  public static final int img_remove = 0x7F0903F9;
  public static final int img_repo = 0x7F0903FA;
  /**
   * img_resume_view_gender and img_resume_view_photo get 2131297275 and 2131297277 (0x7F0903FB and
   * 0x7F0903FD). The initialized img_resume_view_icon_text_icon (0x7F0903FC) sits between them.
   */
  public static final int img_resume_view_gender;
  public static final int img_resume_view_icon_text_icon = 0x7F0903FC;
  public static final int img_resume_view_photo;
  public static final int img_reupload = 0x7F0903FE;
  public static final int img_review = 0x7F0903FF;
  public static final int img_review_icon = 0x7F090400;
  public static final int img_rule_1 = 0x7F090401;
  public static final int img_rule_2 = 0x7F090402;
  public static final int img_rule_3 = 0x7F090403;
  public static final int img_salary_hour_expand = 0x7F090404;
  public static final int img_scope_expand = 0x7F090405;
  public static final int img_seal = 0x7F090406;
  public static final int img_search_angle_filter = 0x7F090407;
  public static final int img_search_angle_job = 0x7F090408;
  public static final int img_search_angle_loc = 0x7F090409;
  public static final int img_search_angle_period = 0x7F09040A;
  public static final int img_search_clear = 0x7F09040B;
  public static final int img_select = 0x7F09040C;
  /**
   * Assigned 2131297293 (0x7F09040D), one below img_setting_dot (0x7F09040E), although the two
   * names differ only by the digit.
   */
  public static final int img_setting2_dot;
  public static final int img_setting_dot = 0x7F09040E;
  public static final int img_show = 0x7F09040F;
  public static final int img_stop_1 = 0x7F090410;
  public static final int img_stop_2 = 0x7F090411;
  public static final int img_stop_3 = 0x7F090412;
  public static final int img_store_icon = 0x7F090413;
  public static final int img_store_photo = 0x7F090414;
  public static final int img_tag_expand = 0x7F090415;
  /**
   * Assigned 2131297302 (0x7F090416), between img_tag_expand (0x7F090415) and img_three
   * (0x7F090417).
   */
  public static final int img_terms_update_check_box;
  public static final int img_three = 0x7F090417;
  public static final int img_three_photo = 0x7F090418;
  public static final int img_time = 0x7F090419;
  public static final int img_top_up = 0x7F09041A;
  public static final int img_two = 0x7F09041B;
  public static final int img_two_photo = 0x7F09041C;
  public static final int img_ud = 0x7F09041D;
  /**
   * Assigned 2131297310 (0x7F09041E), between img_ud (0x7F09041D) and img_upload (0x7F09041F).
   */
  public static final int img_unblock;
  public static final int img_upload = 0x7F09041F;
  public static final int imgbtn_back = 0x7F090420;
  public static final int imgbtn_cancel = 0x7F090421;
  public static final int imgbtn_close = 0x7F090422;
  public static final int imgbtn_close2 = 0x7F090423;
  /**
   * Assigned 2131297316 (0x7F090424). imgbtn_phone_clear further down gets 2131297322 (0x7F09042A)
   * the same way.
   */
  public static final int imgbtn_code_clear;
  public static final int imgbtn_del = 0x7F090425;
  public static final int imgbtn_gps = 0x7F090426;
  public static final int imgbtn_keyword_cancel = 0x7F090427;
  public static final int imgbtn_new_post_job = 0x7F090428;
  public static final int imgbtn_next = 0x7F090429;
  public static final int imgbtn_phone_clear;
  public static final int imgbtn_plus = 0x7F09042B;
  public static final int imgbtn_previous = 0x7F09042C;
  public static final int imgbtn_rule_1 = 0x7F09042D;
  public static final int imgbtn_rule_2 = 0x7F09042E;
  public static final int imgbtn_rule_3 = 0x7F09042F;
  public static final int imgbtn_search_clear = 0x7F090430;
  public static final int imgv_active = 0x7F090431;
  public static final int imgv_c_icon = 0x7F090432;
  public static final int imgv_checked = 0x7F090433;
  public static final int imgv_detail_close = 0x7F090434;
  public static final int imgv_drawable = 0x7F090435;
  public static final int imgv_list_close = 0x7F090436;
  public static final int imgv_photo_upload = 0x7F090437;
  public static final int imgv_reply = 0x7F090438;
  public static final int imgview = 0x7F090439;
  public static final int inc_share_nothing = 0x7F09043A;
  public static final int include = 0x7F09043B;
  public static final int include_chick_active_header = 0x7F09043C;
  public static final int include_chick_money = 0x7F09043D;
  public static final int indicator_container = 0x7F09043E;
  public static final int info = 0x7F09043F;
  public static final int inline = 0x7F090440;
  /**
   * The eight fields from inputlayout_code to interview_result_txtv_name take 2131297345 to
   * 2131297352 (0x7F090441 to 0x7F090448). They lie between inline (0x7F090440) and invisible
   * (0x7F090449).
   */
  public static final int inputlayout_code;
  public static final int interview_btn_result_nope;
  public static final int interview_btn_result_ok;
  public static final int interview_result_img_profile_photo;
  public static final int interview_result_lin_main;
  public static final int interview_result_txtv_content;
  public static final int interview_result_txtv_job_name;
  public static final int interview_result_txtv_name;
  public static final int invisible = 0x7F090449;
  public static final int invite_line = 0x7F09044A;
  public static final int inward = 0x7F09044B;
  public static final int ipss_txtv_four = 0x7F09044C;
  public static final int ipss_txtv_one = 0x7F09044D;
  public static final int ipss_txtv_three = 0x7F09044E;
  public static final int ipss_txtv_two = 0x7F09044F;
  public static final int italic = 0x7F090450;
  public static final int itemCompPhoto = 0x7F090451;
  public static final int itemDateLeft = 0x7F090452;
  public static final int itemDateRight = 0x7F090453;
  public static final int itemImgReload = 0x7F090454;
  /**
   * Assigned 2131297365 (0x7F090455), between itemImgReload (0x7F090454) and itemMessageLeft
   * (0x7F090456). itemPhotoSliderImage below gets 2131297369 (0x7F090459).
   */
  public static final int itemJobDetailPhotoImage;
  public static final int itemMessageLeft = 0x7F090456;
  public static final int itemMessageRight = 0x7F090457;
  public static final int itemMessageRightStatus = 0x7F090458;
  public static final int itemPhotoSliderImage;
  public static final int itemRow = 0x7F09045A;
  public static final int itemRowLeft = 0x7F09045B;
  public static final int itemRowRight = 0x7F09045C;
  /**
   * itemYoutubeLeft_img_icon and itemYoutubeLeft_img_thumbnail take 2131297373 and 2131297374.
   * itemYoutubeLeft_pb_thumbnail holds 0x7F09045F (2131297375), and itemYoutubeLeft_txtv_date
   * follows with 2131297376.
   */
  public static final int itemYoutubeLeft_img_icon;
  public static final int itemYoutubeLeft_img_thumbnail;
  public static final int itemYoutubeLeft_pb_thumbnail = 0x7F09045F;
  public static final int itemYoutubeLeft_txtv_date;
  public static final int item_add_view_tv_title = 0x7F090461;
  public static final int item_addview_radio_work_date_img_icon_tips = 0x7F090462;
  public static final int item_addview_radio_work_date_radio_group = 0x7F090463;
  public static final int item_addview_radio_work_date_txtv_type_tips = 0x7F090464;
  public static final int item_addview_range2_imgbtn_del = 0x7F090465;
  public static final int item_cb = 0x7F090466;
  public static final int item_contact_photo_left_img_photo = 0x7F090467;
  public static final int item_contact_photo_left_lin_icon = 0x7F090468;
  public static final int item_contact_photo_left_lin_loading = 0x7F090469;
  public static final int item_contact_photo_left_lin_photo = 0x7F09046A;
  public static final int item_contact_photo_left_over_time = 0x7F09046B;
  public static final int item_contact_photo_right_fra_loading = 0x7F09046C;
  public static final int item_contact_photo_right_img_loading_photo = 0x7F09046D;
  public static final int item_contact_photo_right_img_photo = 0x7F09046E;
  public static final int item_contact_photo_right_lin_loading = 0x7F09046F;
  public static final int item_contact_photo_right_lin_loading1 = 0x7F090470;
  public static final int item_contact_photo_right_lin_photo = 0x7F090471;
  public static final int item_contact_photo_right_over_time = 0x7F090472;
  public static final int item_contact_photo_right_progress = 0x7F090473;
  public static final int item_job_detail_img_icon = 0x7F090474;
  public static final int item_job_detail_lin_icon = 0x7F090475;
  public static final int item_job_detail_tti_img_verify = 0x7F090476;
  public static final int item_job_detail_tti_txtv_text = 0x7F090477;
  public static final int item_job_detail_tti_txtv_title = 0x7F090478;
  public static final int item_job_detail_txtv_text = 0x7F090479;
  public static final int item_job_detail_txtv_title = 0x7F09047A;
  public static final int item_job_list_Lin_main = 0x7F09047B;
  /**
   * The two ad_type fields get 2131297404 and 2131297405 (0x7F09047C and 0x7F09047D). They sit
   * between item_job_list_Lin_main (0x7F09047B) and item_job_list_btn_post_update (0x7F09047E).
   */
  public static final int item_job_list_ad_type_1;
  public static final int item_job_list_ad_type_2;
  public static final int item_job_list_btn_post_update = 0x7F09047E;
  public static final int item_job_list_btn_post_update3 = 0x7F09047F;
  public static final int item_job_list_collect_icon;
  public static final int item_job_list_constraint_main = 0x7F090481;
  public static final int item_job_list_constraint_sub = 0x7F090482;
  /**
   * item_job_list_image_views, item_job_list_img_new_job and item_job_list_lin_go_next take
   * 2131297411 to 2131297413 (0x7F090483 to 0x7F090485). These values differ from lin_go_next
   * (2131297718) and apply_job_lin_go_next (2131296431).
   */
  public static final int item_job_list_image_views;
  public static final int item_job_list_img_new_job;
  public static final int item_job_list_lin_go_next;
  public static final int item_job_list_lin_icon = 0x7F090486;
  public static final int item_job_list_lin_item_tags;
  public static final int item_job_list_lin_loading;
  public static final int item_job_list_lin_sub_text = 0x7F090489;
  public static final int item_job_list_nothing_txtv_text;
  public static final int item_job_list_section_button_action;
  public static final int item_job_list_section_lin_sub;
  public static final int item_job_list_section_txtv_sub_title;
  public static final int item_job_list_section_txtv_title;
  public static final int item_job_list_space_2 = 0x7F09048F;
  public static final int item_job_list_space_3 = 0x7F090490;
  /**
   * The fourteen fields from item_job_list_theme_item_img_icon to item_jon_list_first_line take
   * 2131297425 to 2131297438 (0x7F090491 to 0x7F09049E) without a gap. The run ends just before
   * item_pj_banner_lin_main (0x7F09049F).
   */
  public static final int item_job_list_theme_item_img_icon;
  public static final int item_job_list_theme_item_lin_main;
  public static final int item_job_list_theme_item_txtv_title;
  public static final int item_job_list_theme_lin_addview;
  public static final int item_job_list_txtv_area;
  public static final int item_job_list_txtv_comp_name;
  public static final int item_job_list_txtv_distance;
  public static final int item_job_list_txtv_job_name;
  public static final int item_job_list_txtv_money;
  public static final int item_job_list_txtv_post_time;
  public static final int item_job_list_txtv_tag;
  public static final int item_job_lsit_theme_scroll_view;
  public static final int item_joblist_lin_content;
  public static final int item_jon_list_first_line;
  public static final int item_pj_banner_lin_main = 0x7F09049F;
  public static final int item_pj_banner_view_pager = 0x7F0904A0;
  public static final int item_pj_banner_view_point = 0x7F0904A1;
  /**
   * The fifteen blank finals from item_pjp_btn_post_update to item_point_store_first_cons_tip take
   * 2131297442 to 2131297456 (0x7F0904A2 to 0x7F0904B0). They lie between
   * item_pj_banner_view_point (0x7F0904A1) and item_point_store_first_img_center (0x7F0904B1).
   */
  public static final int item_pjp_btn_post_update;
  public static final int item_pjp_collect_icon;
  public static final int item_pjp_constraint_main;
  public static final int item_pjp_constraint_sub;
  public static final int item_pjp_job_name;
  public static final int item_pjp_job_type_tag;
  public static final int item_pjp_post_time;
  public static final int item_pjp_txtv_job_apply;
  public static final int item_pjp_txtv_job_collect;
  public static final int item_pjp_txtv_job_never_post;
  public static final int item_pjp_txtv_job_view;
  public static final int item_point_store_first_cons_center;
  public static final int item_point_store_first_cons_coin;
  public static final int item_point_store_first_cons_ticket;
  public static final int item_point_store_first_cons_tip;
  public static final int item_point_store_first_img_center = 0x7F0904B1;
  public static final int item_point_store_first_img_coin = 0x7F0904B2;
  public static final int item_point_store_first_img_ticket = 0x7F0904B3;
  /**
   * Assigned 2131297460 (0x7F0904B4). item_point_store_first_txtv_tip below gets 2131297463
   * (0x7F0904B7), between the two txtv_line fields and the first shimmer field.
   */
  public static final int item_point_store_first_img_tip;
  public static final int item_point_store_first_txtv_line_1 = 0x7F0904B5;
  public static final int item_point_store_first_txtv_line_2 = 0x7F0904B6;
  public static final int item_point_store_first_txtv_tip;
  public static final int item_point_store_shimmer_1 = 0x7F0904B8;
  public static final int item_point_store_shimmer_2 = 0x7F0904B9;
  public static final int item_point_store_shimmer_3 = 0x7F0904BA;
  public static final int item_point_store_shimmer_4 = 0x7F0904BB;
  public static final int item_point_store_txtv_1 = 0x7F0904BC;
  public static final int item_point_store_txtv_2 = 0x7F0904BD;
  public static final int item_points_list_name = 0x7F0904BE;
  public static final int item_points_list_str = 0x7F0904BF;
  public static final int item_row = 0x7F0904C0;
  public static final int item_title = 0x7F0904C1;
  public static final int item_touch_helper_previous_elevation = 0x7F0904C2;
  public static final int item_tv = 0x7F0904C3;
  public static final int ivBasicBackTitleBack = 0x7F0904C4;
  public static final int ivBasicBackTitleButton = 0x7F0904C5;
  public static final int ivBasicCloseTitleClose = 0x7F0904C6;
  public static final int ivContactInstantDetailInterviewClose = 0x7F0904C7;
  public static final int ivContactProfileSign = 0x7F0904C8;
  /**
   * ivDialogBuyStickerFullBody and ivDialogBuyStickerHead get 2131297481 and 2131297482
   * (0x7F0904C9 and 0x7F0904CA). They sit after ivContactProfileSign (0x7F0904C8).
   */
  public static final int ivDialogBuyStickerFullBody;
  public static final int ivDialogBuyStickerHead;
  public static final int ivDialogChangeDeleteImage = 0x7F0904CB;
  public static final int ivDialogChangeEditImage = 0x7F0904CC;
  public static final int ivDialogChangeHideIcon = 0x7F0904CD;
  public static final int ivDialogChangeShareImage = 0x7F0904CE;
  public static final int ivDialogDefaultCancelImage = 0x7F0904CF;
  public static final int ivDialogDefaultConfirmImage = 0x7F0904D0;
  /**
   * The three ivEmployerSetting fields take 2131297489 to 2131297491 (0x7F0904D1 to 0x7F0904D3).
   * They lie between ivDialogDefaultConfirmImage (0x7F0904D0) and ivForumDataEmpty (0x7F0904D4).
   */
  public static final int ivEmployerSettingDot;
  public static final int ivEmployerSettingImageDefault;
  public static final int ivEmployerSettingNotice;
  public static final int ivForumDataEmpty = 0x7F0904D4;
  public static final int ivForumErrorClose = 0x7F0904D5;
  public static final int ivForumPostArticleAlbum = 0x7F0904D6;
  public static final int ivForumPostArticleArrow = 0x7F0904D7;
  public static final int ivForumPostArticleClose = 0x7F0904D8;
  public static final int ivForumPostArticleErrorClose = 0x7F0904D9;

  /**
   * View resource identifiers.
   */
    public static final int ivForumPostArticleKeyBoard = 2131297498;
    public static final int ivForumPostArticlePhoto = 2131297499;
    public static final int ivForumPostArticleTag = 2131297500;
    public static final int ivForumPostArticleTagsClose = 2131297501;
    public static final int ivForumPostTagClose = 2131297502;
    public static final int ivForumProcessedClose = 2131297503;
    /**
     * Assigned 2131297504, between ivForumProcessedClose (2131297503) and ivForumReplyMessageClose
     * (2131297505).
     */
    public static final int ivForumProcessedEmpty;
    public static final int ivForumReplyMessageClose = 2131297505;
    public static final int ivForumReplyMessageCollect = 2131297506;
    public static final int ivForumReplyMessageDot = 2131297507;
    public static final int ivForumReplyMessageErrorClose = 2131297508;
    public static final int ivForumReplyMessageLove = 2131297509;
    public static final int ivForumReplyMessagePhoto = 2131297510;
    public static final int ivForumSecretBaseBack = 2131297511;
    public static final int ivForumSecretBaseBookcase = 2131297512;
    public static final int ivForumSecretBaseChair = 2131297513;
    public static final int ivForumSecretBaseDressingRoomIcon = 2131297514;
    public static final int ivForumSecretBaseFullBody = 2131297515;
    public static final int ivForumSecretBaseGround = 2131297516;
    public static final int ivForumSecretBaseMainInformation = 2131297517;
    public static final int ivForumSecretBaseStudyIcon = 2131297518;
    public static final int ivForumSecretBaseWall = 2131297519;
    public static final int ivForumSettingClose = 2131297520;
    public static final int ivForumSettingEdit = 2131297521;
    public static final int ivForumSettingPhoto = 2131297522;
    public static final int ivForumShimmerDot = 2131297523;
    /**
     * ivForumStickerIcon and ivForumStickerLimitedIcon get 2131297524 and 2131297525. They come
     * after ivForumShimmerDot (2131297523) and before ivForumStudyRoomClose (2131297526).
     */
    public static final int ivForumStickerIcon;
    public static final int ivForumStickerLimitedIcon;
    public static final int ivForumStudyRoomClose = 2131297526;
    /**
     * ivForumViewPagerNest, ivForumViewPagerSearchIcon and ivHeaderNewMessageDot take 2131297527
     * to 2131297529, the gap up to ivItemBasicTextArrow (2131297530).
     */
    public static final int ivForumViewPagerNest;
    public static final int ivForumViewPagerSearchIcon;
    public static final int ivHeaderNewMessageDot;
    public static final int ivItemBasicTextArrow = 2131297530;
    public static final int ivItemCompanyDetailDescIcon = 2131297531;
    public static final int ivItemCompanyDetailHeaderAuth = 2131297532;
    public static final int ivItemCompanyDetailHeaderFb = 2131297533;
    public static final int ivItemCompanyDetailHeaderIg = 2131297534;
    public static final int ivItemCompanyDetailHeaderWeb = 2131297535;
    public static final int ivItemCompanyDetailInfoIcon = 2131297536;
    public static final int ivItemCompanyDetailTagsIcon = 2131297537;
    public static final int ivItemCompanyRelatedJobCollect = 2131297538;
    public static final int ivItemForumArticleDot = 2131297539;
    /**
     * The three blank finals here get 2131297540 to 2131297542, between ivItemForumArticleDot
     * (2131297539) and ivItemForumMessageReplyIcon (2131297543). ivItemForumResponsesDot and
     * ivItemHeaderSearchClose below continue with 2131297544 and 2131297545.
     */
    public static final int ivItemForumArticleImage;
    public static final int ivItemForumBoardCheck;
    public static final int ivItemForumMessageDot;
    public static final int ivItemForumMessageReplyIcon = 2131297543;
    public static final int ivItemForumResponsesDot;
    public static final int ivItemHeaderSearchClose;
    public static final int ivItemHeaderSearchIcon = 2131297546;
    public static final int ivItemJobDetailBasicIcon = 2131297547;
    /**
     * ivItemJobDetailHeaderAuth and ivItemJobDetailLocationIcon take 2131297548 and 2131297549.
     * They lie between ivItemJobDetailBasicIcon (2131297547) and ivItemJobDetailNextPageIcon
     * (2131297550).
     */
    public static final int ivItemJobDetailHeaderAuth;
    public static final int ivItemJobDetailLocationIcon;
    public static final int ivItemJobDetailNextPageIcon = 2131297550;
    public static final int ivItemJobDetailNextPageNext = 2131297551;
    public static final int ivItemJobDetailPhotoIcon = 2131297552;
    public static final int ivItemJobDetailQuestionIcon = 2131297553;
    public static final int ivItemJobDetailSimilarCollect = 2131297554;
    public static final int ivItemJobExampleIcon = 2131297555;
    /**
     * ivItemJobFeaturesIcon and the two ivItemJobPlacement trend fields get 2131297556 to
     * 2131297558. They follow ivItemJobExampleIcon (2131297555) and end one below
     * ivItemLocationAreaSelected (2131297559).
     */
    public static final int ivItemJobFeaturesIcon;
    public static final int ivItemJobPlacementApplyTrend;
    public static final int ivItemJobPlacementBrowseTrend;
    public static final int ivItemLocationAreaSelected = 2131297559;
    public static final int ivItemPointCenterHintIcon = 2131297560;
    public static final int ivItemPostAddNewPhotoPlus = 2131297561;
    public static final int ivItemPostEditChooseArrow = 2131297562;
    public static final int ivItemPostEditPhoto = 2131297563;
    public static final int ivItemPostUrlEditIcon = 2131297564;
    public static final int ivItemQualificationDash = 2131297565;
    public static final int ivItemRepayPeaceLeftIcon = 2131297566;
    /**
     * Assigned 2131297567, between ivItemRepayPeaceLeftIcon (2131297566) and ivItemSalaryPrompt
     * (2131297568).
     */
    public static final int ivItemRepayPeaceRightIcon;
    public static final int ivItemSalaryPrompt = 2131297568;
    public static final int ivJobSeekerSettingCoin = 2131297569;
    public static final int ivJobSeekerSettingMall = 2131297570;
    public static final int ivJobSeekerSettingMissionIcon = 2131297571;
    public static final int ivJobSeekerSettingMoneyIcon = 2131297572;
    /**
     * Assigned 2131297573. ivJobSeekerSettingReviewTagIcon, ivJobSeekerSettingSign and
     * ivLoginHeaderBack below take 2131297575 to 2131297577, up to ivLoginHello (2131297578).
     */
    public static final int ivJobSeekerSettingProfileDefault;
    public static final int ivJobSeekerSettingProfileSign = 2131297574;
    public static final int ivJobSeekerSettingReviewTagIcon;
    public static final int ivJobSeekerSettingSign;
    public static final int ivLoginHeaderBack;
    public static final int ivLoginHello = 2131297578;
    public static final int ivMainTabCommunityTipsIcon = 2131297579;
    public static final int ivOverSixteenImage = 2131297580;
    /**
     * Assigned 2131297581, between ivOverSixteenImage (2131297580) and
     * ivPartialSearchBarSearchIcon (2131297582).
     */
    public static final int ivPartialHintTipIcon;
    public static final int ivPartialSearchBarSearchIcon = 2131297582;
    public static final int ivPerformanceSample = 2131297583;
    /**
     * The four ivPhoneCheckLine fields are numbered by declaration order, not by the word in their
     * names. First gets 2131297584, Fourth 2131297585, Second 2131297586 and Third 2131297587.
     * ivPhotoViewPagerClose and ivPostJobListAddNewJob follow with 2131297588 and 2131297589.
     */
    public static final int ivPhoneCheckLineFirst;
    public static final int ivPhoneCheckLineFourth;
    public static final int ivPhoneCheckLineSecond;
    public static final int ivPhoneCheckLineThird;
    public static final int ivPhotoViewPagerClose;
    public static final int ivPostJobListAddNewJob;
    public static final int ivProfileNewFeatureIcon = 2131297590;
    public static final int ivProfileNewMessageClose = 2131297591;
    public static final int ivProfileWorkScheduleClose = 2131297592;
    public static final int ivRepayPeaceImage = 2131297593;
    public static final int ivRepayPeaceSuccessImage = 2131297594;
    /**
     * Assigned 2131297595. ivSettingNotice and ivSpecificationBack below get 2131297597 and
     * 2131297598, around ivSaveBackTitleBack (2131297596).
     */
    public static final int ivResumeViewSign;
    public static final int ivSaveBackTitleBack = 2131297596;
    public static final int ivSettingNotice;
    public static final int ivSpecificationBack;
    public static final int ivStickyExposureBuyIcon = 2131297599;
    public static final int ivSuccessfulApplyJobClose = 2131297600;
    public static final int ivSuccessfulApplyJobImage = 2131297601;
    public static final int ivUnderEighteenClose = 2131297602;
    public static final int ivUnderEighteenSecondStepIcon = 2131297603;
    public static final int ivUnderEighteenSecondStepImage = 2131297604;
    public static final int ivUnderEighteenSecondStepZoom = 2131297605;
    public static final int ivUnderEighteenThirdStepIcon = 2131297606;
    public static final int ivUnderEighteenThirdStepImage = 2131297607;
    public static final int ivUnderEighteenThirdStepZoom = 2131297608;
    public static final int ivUploadIdPhoto = 2131297609;
    public static final int ivUploadIdPhotoClose = 2131297610;
    public static final int iv_emptyarrow = 2131297611;
    public static final int jobCollect = 2131297612;
    public static final int jobDetail = 2131297613;
    public static final int jobInstant = 2131297614;
    public static final int job_apply = 2131297615;
    public static final int job_detail_job_close = 2131297616;
    public static final int job_detail_rela_snackbar = 2131297617;
    public static final int job_detail_tip = 2131297618;
    public static final int job_detail_title_lin_main = 2131297619;
    /**
     * Assigned 2131297620, between job_detail_title_lin_main (2131297619) and job_name
     * (2131297621).
     */
    public static final int job_list_banner_view_img_ad;
    public static final int job_name = 2131297621;
    public static final int job_name3 = 2131297622;
    public static final int jumpToEnd = 2131297623;
    public static final int jumpToStart = 2131297624;
    public static final int labeled = 2131297625;
    public static final int large = 2131297626;
    public static final int last_refresh_time = 2131297627;
    public static final int lat = 2131297628;
    /**
     * latestText and latestTitle take 2131297629 and 2131297630. They lie between lat (2131297628)
     * and lavMainTabBossSettingIcon (2131297631).
     */
    public static final int latestText;
    public static final int latestTitle;
    public static final int lavMainTabBossSettingIcon = 2131297631;
    public static final int lavMainTabEmployerMessageIcon = 2131297632;
    public static final int lavMainTabForumIcon = 2131297633;
    public static final int lavMainTabJobIcon = 2131297634;
    public static final int lavMainTabJobListIcon = 2131297635;
    public static final int lavMainTabMessageIcon = 2131297636;
    public static final int lavMainTabMissionIcon = 2131297637;
    public static final int lavMainTabSettingIcon = 2131297638;
    public static final int laySwipe = 2131297639;
    public static final int lay_num = 2131297640;
    public static final int layout = 2131297641;
    public static final int layout_black_custom_snack_main = 2131297642;
    public static final int layout_black_custom_snack_txtv_title = 2131297643;
    public static final int layout_bottom_tip_bar = 2131297644;
    public static final int layout_container = 2131297645;
    public static final int layout_oct2_btn = 2131297646;
    public static final int layout_oct2_lin_main = 2131297647;
    public static final int layout_oct2_title = 2131297648;
    public static final int layout_oct_cons_main = 2131297649;
    public static final int layout_oct_title = 2131297650;
    public static final int layout_part_list_recycler_view = 2131297651;
    /**
     * The three layout_pcm_card fields get 2131297652 to 2131297654. They come after
     * layout_part_list_recycler_view (2131297651) and before layout_result (2131297655).
     */
    public static final int layout_pcm_card_img;
    public static final int layout_pcm_card_txtv_date;
    public static final int layout_pcm_card_txtv_point;
    public static final int layout_result = 2131297655;
    public static final int layout_tips = 2131297656;
    /**
     * Assigned 2131297657, between layout_tips (2131297656) and left (2131297658).
     */
    public static final int lbLoginFb;
    public static final int left = 2131297658;
    public static final int leftToRight = 2131297659;
    public static final int left_to_right = 2131297660;
    public static final int light = 2131297661;
    public static final int lin_GoNext = 2131297662;
    public static final int lin_action = 2131297663;
    public static final int lin_actions = 2131297664;
    public static final int lin_active = 2131297665;
    public static final int lin_active_tip = 2131297666;
    public static final int lin_ad_main = 2131297667;
    public static final int lin_add_new = 2131297668;
    public static final int lin_addview = 2131297669;
    public static final int lin_addview_del = 2131297670;
    public static final int lin_after_map = 2131297671;
    public static final int lin_after_map1 = 2131297672;
    public static final int lin_area = 2131297673;
    public static final int lin_area2 = 2131297674;
    public static final int lin_area_sel = 2131297675;
    /**
     * Assigned 2131297676, between lin_area_sel (2131297675) and lin_auto_nothing (2131297677).
     */
    public static final int lin_arrest_main;
    public static final int lin_auto_nothing = 2131297677;
    public static final int lin_back = 2131297678;
    public static final int lin_banner = 2131297679;
    public static final int lin_banner_action = 2131297680;
    public static final int lin_bcard_icon = 2131297681;
    public static final int lin_block = 2131297682;
    public static final int lin_bottom_menu = 2131297683;
    public static final int lin_bottom_post = 2131297684;
    public static final int lin_bottom_sheet_tips;
    public static final int lin_btn_search_filter = 2131297686;
    public static final int lin_btn_search_job = 2131297687;
    public static final int lin_btn_search_loc = 2131297688;
    public static final int lin_btn_search_period = 2131297689;
    public static final int lin_buttons = 2131297690;
    public static final int lin_camera;
    public static final int lin_card = 2131297692;
    public static final int lin_card_apply_actions = 2131297693;
    public static final int lin_card_main = 2131297694;
    public static final int lin_checked = 2131297695;
    public static final int lin_chick_main = 2131297696;
    public static final int lin_class1 = 2131297697;
    public static final int lin_class2 = 2131297698;
    public static final int lin_class3 = 2131297699;
    public static final int lin_class4 = 2131297700;
    public static final int lin_close = 2131297701;
    public static final int lin_contact = 2131297702;
    public static final int lin_content = 2131297703;
    public static final int lin_content_sub = 2131297704;
    public static final int lin_content_version = 2131297705;
    public static final int lin_count = 2131297706;
    public static final int lin_date = 2131297707;
    public static final int lin_delete_mode = 2131297708;
    public static final int lin_detail = 2131297709;
    public static final int lin_dialog = 2131297710;
    public static final int lin_error = 2131297711;
    public static final int lin_evn_photo = 2131297712;
    public static final int lin_fb_login = 2131297713;
    /**
     * lin_fcm_message and lin_feedback_main_view get 2131297714 and 2131297715, just before
     * lin_filter_footer (2131297716).
     */
    public static final int lin_fcm_message;
    public static final int lin_feedback_main_view;
    public static final int lin_filter_footer = 2131297716;
    public static final int lin_follow = 2131297717;
    public static final int lin_go_next = 2131297718;
    public static final int lin_go_next_two = 2131297719;
    public static final int lin_go_next_two_yellow = 2131297720;
    public static final int lin_gps_loading = 2131297721;
    public static final int lin_gray = 2131297722;
    public static final int lin_header_center = 2131297723;
    public static final int lin_header_left = 2131297724;
    public static final int lin_header_right = 2131297725;
    public static final int lin_help_me = 2131297726;
    /**
     * Assigned 2131297727. lin_icon and lin_image below get 2131297730 and 2131297732, each
     * between two initialized lin_ fields.
     */
    public static final int lin_helper_main;
    public static final int lin_hint_tip = 2131297728;
    public static final int lin_i_want_exit = 2131297729;
    public static final int lin_icon;
    public static final int lin_id_demo = 2131297731;
    public static final int lin_image;
    public static final int lin_input = 2131297733;
    public static final int lin_interview_result_main = 2131297734;
    public static final int lin_interview_top = 2131297735;
    public static final int lin_invite_tips_list = 2131297736;
    public static final int lin_item = 2131297737;
    public static final int lin_item_tags = 2131297738;
    public static final int lin_job = 2131297739;
    public static final int lin_job_detail = 2131297740;
    public static final int lin_job_sel = 2131297741;
    public static final int lin_keyword = 2131297742;
    public static final int lin_layout_loading = 2131297743;
    public static final int lin_leading_main = 2131297744;
    public static final int lin_left;
    public static final int lin_light_yellow = 2131297746;
    public static final int lin_list = 2131297747;
    public static final int lin_list_bk = 2131297748;
    public static final int lin_list_tab = 2131297749;
    public static final int lin_loading = 2131297750;
    /**
     * Assigned 2131297751, between lin_loading (2131297750) and lin_main1 (2131297752). lin_main1
     * is a separate initialized constant, not a variant of this one.
     */
    public static final int lin_main;
    public static final int lin_main1 = 2131297752;
    public static final int lin_main_search_filter = 2131297753;
    public static final int lin_main_search_period = 2131297754;
    public static final int lin_main_text = 2131297755;
    public static final int lin_menu_01 = 2131297756;
    public static final int lin_menu_data = 2131297757;
    public static final int lin_message = 2131297758;
    /**
     * lin_message_helper, lin_mobile_bottom and lin_mobile_input take 2131297759 to 2131297761,
     * just before lin_mobile_login (2131297762).
     */
    public static final int lin_message_helper;
    public static final int lin_mobile_bottom;
    public static final int lin_mobile_input;
    public static final int lin_mobile_login = 2131297762;
    public static final int lin_new_action_tips = 2131297763;
    public static final int lin_new_message = 2131297764;
    public static final int lin_new_message_top = 2131297765;
    public static final int lin_no_list_main = 2131297766;
    /**
     * Assigned 2131297767. collect_job_lin_no_network (0x7f090214, which is 2131296788) is a
     * different constant with a shared suffix.
     */
    public static final int lin_no_network;
    public static final int lin_nothing = 2131297768;
    public static final int lin_notify = 2131297769;
    public static final int lin_ok = 2131297770;
    public static final int lin_ok_next;
    public static final int lin_outside_main = 2131297772;
    public static final int lin_photo = 2131297773;
    public static final int lin_photo_icon = 2131297774;
    public static final int lin_photo_main = 2131297775;
    public static final int lin_photo_upload = 2131297776;
    public static final int lin_photowall_group = 2131297777;
    public static final int lin_postday = 2131297778;
    public static final int lin_profile_photo = 2131297779;
    public static final int lin_quick_send = 2131297780;
    public static final int lin_range = 2131297781;
    public static final int lin_range2 = 2131297782;
    public static final int lin_range_one = 2131297783;
    public static final int lin_range_two = 2131297784;
    public static final int lin_recyclerview = 2131297785;
    public static final int lin_remove = 2131297786;
    /**
     * Assigned 2131297787, between lin_remove (2131297786) and lin_repo (2131297788).
     */
    public static final int lin_reply_interview_main;
    public static final int lin_repo = 2131297788;
    public static final int lin_repo_options = 2131297789;
    public static final int lin_resue_review_text_main = 2131297790;
    public static final int lin_resume_review_icon_text_main = 2131297791;
    public static final int lin_resume_review_main;
    public static final int lin_resume_review_text_main;
    public static final int lin_reupload;
    public static final int lin_review;
    public static final int lin_right = 2131297796;
    public static final int lin_row = 2131297797;
    public static final int lin_rule_1 = 2131297798;
    public static final int lin_rule_2 = 2131297799;
    public static final int lin_rule_3 = 2131297800;
    public static final int lin_salary_hour = 2131297801;
    public static final int lin_scope = 2131297802;
    public static final int lin_seal = 2131297803;
    public static final int lin_search_buttons = 2131297804;
    public static final int lin_search_filter = 2131297805;
    public static final int lin_search_filter_bottom = 2131297806;
    public static final int lin_search_filter_container = 2131297807;
    public static final int lin_search_filter_context = 2131297808;
    public static final int lin_search_filter_job = 2131297809;
    public static final int lin_search_filter_postday = 2131297810;
    public static final int lin_search_filter_salary_hour = 2131297811;
    public static final int lin_search_filter_scope = 2131297812;
    public static final int lin_search_filter_tag = 2131297813;
    public static final int lin_search_job = 2131297814;
    public static final int lin_search_job_bottom = 2131297815;
    public static final int lin_search_job_buttons = 2131297816;
    public static final int lin_search_job_left = 2131297817;
    public static final int lin_search_job_right = 2131297818;
    public static final int lin_search_keyword_main = 2131297819;
    public static final int lin_search_loc = 2131297820;
    public static final int lin_search_loc_bottom = 2131297821;
    public static final int lin_search_loc_left = 2131297822;
    public static final int lin_search_loc_right = 2131297823;
    public static final int lin_search_period = 2131297824;
    public static final int lin_search_period_bottom = 2131297825;
    public static final int lin_search_result_bar = 2131297826;
    /**
     * Assigned 2131297827. lin_slide_up_post_list_header below gets 2131297829, on either side of
     * lin_show_info (2131297828).
     */
    public static final int lin_share_nothing;
    public static final int lin_show_info = 2131297828;
    public static final int lin_slide_up_post_list_header;
    public static final int lin_slide_up_resume_header = 2131297830;
    public static final int lin_slide_up_title = 2131297831;
    public static final int lin_stop_1 = 2131297832;
    public static final int lin_stop_2 = 2131297833;
    public static final int lin_stop_3 = 2131297834;
    public static final int lin_store_icon = 2131297835;
    public static final int lin_sub_main = 2131297836;
    public static final int lin_sub_text = 2131297837;
    public static final int lin_sub_text_post = 2131297838;
    public static final int lin_sub_title = 2131297839;
    public static final int lin_subscription = 2131297840;
    public static final int lin_tag = 2131297841;
    /**
     * Assigned 2131297842, between lin_tag (2131297841) and lin_text (2131297843).
     */
    public static final int lin_terms_update_i_agree_text;
    public static final int lin_text = 2131297843;
    public static final int lin_time = 2131297844;
    public static final int lin_tip_message = 2131297845;
    public static final int lin_tips = 2131297846;
    public static final int lin_title = 2131297847;
    public static final int lin_toast_custom = 2131297848;
    public static final int lin_top = 2131297849;
    public static final int lin_type_change = 2131297850;
    public static final int lin_type_normal = 2131297851;
    public static final int lin_type_photo = 2131297852;
    /**
     * Assigned 2131297853. lin_verify_bottom and lin_verify_input below take 2131297857 and
     * 2131297858, just before lin_webview (2131297859).
     */
    public static final int lin_unblock;
    public static final int lin_upload = 2131297854;
    public static final int lin_upup = 2131297855;
    public static final int lin_user_cancel = 2131297856;
    public static final int lin_verify_bottom;
    public static final int lin_verify_input;
    public static final int lin_webview = 2131297859;
    public static final int lin_work_time_tips = 2131297860;
    public static final int line = 2131297861;
    public static final int line1 = 2131297862;
    public static final int line3 = 2131297863;
    public static final int lineSearchDivider = 2131297864;
    public static final int line_left = 2131297865;
    public static final int line_repo = 2131297866;
    public static final int line_v_left = 2131297867;
    public static final int line_v_right = 2131297868;
    public static final int linear = 2131297869;
    public static final int linearHide = 2131297870;
    public static final int linearInfo = 2131297871;
    public static final int linearLayout = 2131297872;
    public static final int linearLayout1 = 2131297873;
    public static final int linearLayout2 = 2131297874;
    public static final int linearLayout3 = 2131297875;
    public static final int linearNeedHide = 2131297876;
    public static final int linearPanel = 2131297877;
    public static final int linearPanelBottom = 2131297878;
    public static final int linearPanelListView = 2131297879;
    public static final int linearPanelTop = 2131297880;
    public static final int linearTwoLines = 2131297881;
    public static final int linear_content = 2131297882;
    public static final int linear_header = 2131297883;
    public static final int linear_header_delmode = 2131297884;
    public static final int linear_sel = 2131297885;
    public static final int linel_select = 2131297886;
    public static final int list = 2131297887;
    public static final int listMode = 2131297888;
    public static final int listView_result = 2131297889;
    public static final int list_Job = 2131297890;
    public static final int list_Loc = 2131297891;
    public static final int list_filter_postday = 2131297892;
    public static final int list_filter_salary_hour = 2131297893;
    public static final int list_filter_scope = 2131297894;
    /**
     * Assigned 2131297895, between list_filter_scope (2131297894) and list_item (2131297896).
     */
    public static final int list_interview_not_reply;
    public static final int list_item = 2131297896;
    public static final int list_job_main = 2131297897;
    public static final int list_job_sub = 2131297898;
    public static final int list_loc_main = 2131297899;
    public static final int list_loc_sub = 2131297900;
    public static final int list_menu = 2131297901;
    public static final int list_period = 2131297902;
    public static final int list_search_log = 2131297903;
    public static final int listv_result = 2131297904;
    public static final int listview_foot_more = 2131297905;
    public static final int listview_foot_progress = 2131297906;
    public static final int listview_header_arrow = 2131297907;
    public static final int listview_header_content = 2131297908;
    public static final int listview_header_progressbar = 2131297909;
    public static final int listview_header_text = 2131297910;
    public static final int listview_left = 2131297911;
    public static final int listview_recycle = 2131297912;
    /**
     * Assigned 2131297913, between listview_recycle (2131297912) and listview_search (2131297914).
     */
    public static final int listview_right;
    public static final int listview_search = 2131297914;
    public static final int llCompanyJobHeader = 2131297915;
    public static final int llCompanyProfilePreviewHeader = 2131297916;
    public static final int llContactDeatilLockView = 2131297917;
    /**
     * Assigned 2131297918, one below llContactMainTypeChange (2131297919).
     */
    public static final int llContactMainList;

  /**
   * View resource identifier constants.
   */
  public static final int llContactMainTypeChange = 2131297919;

  public static final int llDialogBuyStickerHeader = 2131297920;

  public static final int llDialogChangeArticleDelete = 2131297921;

  public static final int llDialogChangeArticleEdit = 2131297922;

  public static final int llDialogChangeArticleHide = 2131297923;

  public static final int llDialogChangeArticleShare = 2131297924;

  /**
   * llDialogDefaultCancel and llDialogDefaultConfirm get 2131297925 and 2131297926. They sit
   * between llDialogChangeArticleShare (2131297924) and llDialogSlideDateTop (2131297927).
   */
  public static final int llDialogDefaultCancel;

  public static final int llDialogDefaultConfirm;

  public static final int llDialogSlideDateTop = 2131297927;

  public static final int llDialogStickyCancel = 2131297928;

  public static final int llDialogStickyConfirm = 2131297929;

  /**
   * llEmployerSettingActiveComp through llEmployerSettingProfile, nine blank finals, get
   * 2131297930 to 2131297938 in the static block.
   */
  public static final int llEmployerSettingActiveComp;

  public static final int llEmployerSettingActivePage;

  public static final int llEmployerSettingAppraisal;

  public static final int llEmployerSettingCheckAppVersion;

  public static final int llEmployerSettingCooperation;

  public static final int llEmployerSettingFeedback;

  public static final int llEmployerSettingIdentity;

  public static final int llEmployerSettingLogin;

  public static final int llEmployerSettingProfile;

  /**
   * Unlike its neighbours, this field carries its value, 2131297939, in the declaration. It splits
   * the blank finals into two runs: 2131297930 to 2131297938 above, and 2131297940 to 2131297944
   * for PushMessage through StoreData below. It is the only constant variable in the group, so it
   * is the only one that could label a switch case.
   */
  public static final int llEmployerSettingPushApply = 2131297939;

  public static final int llEmployerSettingPushMessage;

  public static final int llEmployerSettingPushSetting;

  public static final int llEmployerSettingPushSystem;

  public static final int llEmployerSettingSpecification;

  public static final int llEmployerSettingStoreData;

  public static final int llEmployerSettingTopTitleBar = 2131297945;

  public static final int llForumBoardChooseHeader = 2131297946;

  /**
   * Assigned 2131297947. llForumProcessedError below gets 2131297951, between
   * llForumPostArticleInfo (2131297950) and llForumReplyMessageError (2131297952).
   */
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

  /**
   * The five llItemForum click fields take 2131297957 to 2131297961. They lie between
   * llForumSecretBaseInfoWatch (2131297956) and llItemMultipleUrlEditMain (2131297962).
   */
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

  /**
   * llItemWorkRemarkMain and llItemWorkRemarkMessage get 2131297968 and 2131297969, just before
   * llJobContentExampleHeader (2131297970).
   */
  public static final int llItemWorkRemarkMain;

  public static final int llItemWorkRemarkMessage;

  public static final int llJobContentExampleHeader = 2131297970;

  /**
   * The thirteen blank finals from llJobSeekerSettingActive to llJobSeekerSettingReviewTag take
   * 2131297971 to 2131297983 in declaration order.
   */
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

  /**
   * Carries 2131297984 in its declaration, between the thirteen blank finals above and
   * llJobSeekerSettingSystemNotification below, which the static block sets to 2131297985.
   */
  public static final int llJobSeekerSettingSubscriptionNotification = 2131297984;

  public static final int llJobSeekerSettingSystemNotification;

  public static final int llLoginAnotherWay = 2131297986;

  public static final int llMainTabCommunityTips = 2131297987;

  public static final int llPerformanceHeader = 2131297988;

  /**
   * llPostJobListMessage and llPostJobListShareNothing get 2131297989 and 2131297990.
   * llStickyExposureMain below gets 2131297992, after llSettingTopTitleBar (2131297991).
   */
  public static final int llPostJobListMessage;

  public static final int llPostJobListShareNothing;

  public static final int llSettingTopTitleBar = 2131297991;

  public static final int llStickyExposureMain;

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

  /**
   * The four megaPhone fields after megaPhone_con_main (2131298036) take 2131298037 to 2131298040,
   * up to message (2131298041).
   */
  public static final int megaPhone_img_icon;

  public static final int megaPhone_tv_content;

  public static final int megaPhone_tv_tips;

  public static final int megaPhone_tv_title;

  public static final int message = 2131298041;

  public static final int messenger_send_button = 2131298042;

  public static final int middle = 2131298043;

  public static final int mini = 2131298044;

  /**
   * Assigned 2131298045. The mission_profile_cerify blank finals below take 2131298047 to
   * 2131298049, 2131298052 and 2131298057 to 2131298059, around the initialized scroll and tip
   * fields.
   */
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

  /**
   * Assigned 2131298061. mission_profile_verify_img_back and the three img_page fields take
   * 2131298063 to 2131298066, and the lin_message and txtv_message fields take 2131298068 and
   * 2131298069.
   */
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

  /**
   * mvItemJobDetailLocationMap and myVersion get 2131298156 and 2131298157. They lie between
   * multiply (2131298155) and my_point_cons_main (2131298158).
   */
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

  /**
   * Assigned 2131298175. Values follow name order, so nowVersion sits far from myVersion
   * (2131298157) even though the names are alike.
   */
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

  /**
   * partialContactMainNewJobFilter and partialEmployerSettingBanner take 2131298207 and
   * 2131298208. They come after partialCompanyTypePickerHeader (2131298206) and before
   * partialFilterButton (2131298209).
   */
  public static final int partialContactMainNewJobFilter;

  public static final int partialEmployerSettingBanner;

  public static final int partialFilterButton = 2131298209;

  public static final int partialForumViewPagerSearchBar = 2131298210;

  /**
   * The eight partialJobDetail fields get 2131298211 to 2131298218. They end one below the
   * initialized partialJobFeaturesButton (2131298219).
   */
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

  /**
   * partialJobFilterQueryText and the two partialJobSeekerSettingMission fields take 2131298221 to
   * 2131298223, just before partialLoginHeader (2131298224).
   */
  public static final int partialJobFilterQueryText;

  public static final int partialJobSeekerSettingMissionOne;

  public static final int partialJobSeekerSettingMissionTwo;

  public static final int partialLoginHeader = 2131298224;

  public static final int partialPostJobListAdLogin = 2131298225;

  public static final int partialPostJobListChickActiveHeader = 2131298226;

  public static final int partialPostJobListHeader = 2131298227;

  /**
   * Assigned 2131298228, between partialPostJobListHeader (2131298227) and partialRepayPeaceFooter
   * (2131298229).
   */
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

  /**
   * The five blank finals from pbItemForumMessageReplyLoading to pbJobSeekerSettingMissionRate
   * take 2131298247 to 2131298251. They come after pbForumSettingLoading (2131298246).
   */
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

  /**
   * point_center_mission_list_btm_action, cons_right_group and img_icon get 2131298282 to
   * 2131298284. The initialized img_point_icon (2131298285) follows, and the six fields after it
   * take 2131298286 to 2131298291.
   */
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

  /**
   * The three fields from point_center_mission_toolbar to point_center_mission_used_img_icon take
   * 2131298293 to 2131298295. They lie between point_center_mission_list_view_line (2131298292)
   * and point_center_shimmer_five (2131298296).
   */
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

  /**
   * Assigned 2131298306. The other point_exchange blank finals get 2131298308, 2131298311,
   * 2131298313 and 2131298314, alternating with the initialized appbar, cons_main, shimmer and
   * toolbar fields.
   */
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

  public static final int point_list_collapsing_toolbar = 2131298316;

  /**
   * Assigned 2131298317, between point_list_collapsing_toolbar (2131298316) and
   * point_mine_center_appbar (2131298318).
   */
  public static final int point_mine_back;

  /**
   * 레이아웃 View id 상수 클래스.
   */
    // 내 포인트 화면 관련 id.
    // 앱바, 코인 영역, ViewPager 등 포인트 레이아웃에서 사용하는 id.
    public static final int point_mine_center_appbar = 2131298318;
    /**
     * Assigned 2131298319. point_mine_nothing gets 2131298322, and the seven fields from
     * point_mine_sub_page_recycler to point_mine_viewpager take 2131298324 to 2131298330.
     */
    public static final int point_mine_collapsing_toolbar;
    public static final int point_mine_cons_main = 2131298320;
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
    /**
     * The twenty-two fields from point_store_img_hot_tag to point_store_txtv_tag_right take
     * 2131298355 to 2131298376 without a gap. Left and right variants alternate because each right
     * name sorts right after its plain one.
     */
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
    /**
     * The five point_ticket fields after point_ticket_guideline (2131298377) take 2131298378 to
     * 2131298382, up to position (2131298383).
     */
    public static final int point_ticket_img_status;
    public static final int point_ticket_main;
    public static final int point_ticket_txtv_content;
    public static final int point_ticket_txtv_status;
    public static final int point_ticket_txtv_title;
    public static final int position = 2131298383;
    public static final int postLayout = 2131298384;
    /**
     * postWhatMission_con_event and postWhatMission_txt_event get 2131298385 and 2131298386. They
     * lie between postLayout (2131298384) and post_job_imgbtn_new_post_job (2131298387).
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
    public static final int radioLocation_guideline_start = 2131298425;
    public static final int radioLocation_radio_group = 2131298426;
    public static final int radioLocation_rb_designated = 2131298427;
    public static final int radioLocation_rb_unrestrained = 2131298428;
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
    /**
     * recycler_list and recycler_list_slide_up_resume get 2131298458 and 2131298459. They sit
     * between recycleView_result (2131298457) and refresh_status_textview (2131298460).
     */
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
     * rvForumBoardChooseList and rvForumList take 2131298508 and 2131298509. The later rv blank
     * finals fill single slots the same way, e.g. rvJobDetail and rvJobDetailSimilar take
     * 2131298522 and 2131298523 and rvSpecificationList takes 2131298532.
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
    /**
     * Assigned 2131298551, between scrollview_detail (2131298550) and search_badge (2131298552).
     */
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
    /**
     * sflForumLoading and sflForumProcessedLoading get 2131298568 and 2131298569.
     * sflForumReplyLoading, written with 2131298570, completes the three.
     */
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
    public static final int singleSelection_guideline_start = 2131298581;
    public static final int singleSelection_rv_chooseList;
    public static final int singleSelection_tv_tips;
    public static final int singleSelection_tv_title;
    public static final int singleSelection_tv_titleHint;
    public static final int sivItemNotificationCenterImage;
    public static final int skipCollapsed = 2131298587;
    public static final int slide = 2131298588;
    public static final int slidingTabLayout = 2131298589;
    /**
     * Assigned 2131298590, between slidingTabLayout (2131298589) and small (2131298591).
     */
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
    /**
     * Assigned 2131298671, between svForumPostArticleScroll (2131298670) and
     * svSuccessfulApplyJobScroll (2131298672).
     */
    public static final int svJobSeekerSetting;
    public static final int svSuccessfulApplyJobScroll = 2131298672;
    public static final int svUnderEighteenScroll = 2131298673;
    public static final int svUploadIdPhoto = 2131298674;
    public static final int swItemPostBasicInfoSwitcher = 2131298675;
    public static final int swItemPostEditInfoSwitcher = 2131298676;
    /**
     * swip_recycler and switchItemPointCenterRemind take 2131298677 and 2131298678, just before
     * switchSelection_con_main (2131298679).
     */
    public static final int swip_recycler;
    public static final int switchItemPointCenterRemind;
    // 스위치 선택 레이아웃 관련 id.
    public static final int switchSelection_con_main;
    public static final int switchSelection_guideline_start = 2131298680;
    public static final int switchSelection_imgBtn_switch;
    public static final int switchSelection_tv_hintTips;
    public static final int switchSelection_tv_title;
    public static final int tForumReplyMessageErrorMessage = 2131298684;
    // 탭 관련 View id.
    public static final int tabMode = 2131298685;
    public static final int tabText = 2131298686;
    // Tab 보조 View id.
    public static final int tab_item_dot;
    public static final int tab_item_text;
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
    public static final int textView5121 = 2131298767;
    public static final int textView52 = 2131298768;
    public static final int textView53 = 2131298769;
    public static final int textView54 = 2131298770;
    public static final int textView56 = 2131298771;
    public static final int textView562 = 2131298772;
    public static final int textView57 = 2131298773;
    public static final int textView59 = 2131298774;
    public static final int textView6 = 2131298775;

  // Resource identifier constants for views.
  public static final int textView8 = 2131298776;
  public static final int textView9 = 2131298777;
  public static final int text_ad = 2131298778;
  public static final int text_input = 2131298779;
  public static final int text_input_end_icon = 2131298780;
  public static final int text_input_error_icon = 2131298781;
  public static final int text_input_layout = 2131298782;
  public static final int text_input_start_icon = 2131298783;
  public static final int textinput_counter = 2131298784;
  public static final int textinput_error = 2131298785;
  public static final int textinput_helper_text = 2131298786;
  public static final int textinput_placeholder = 2131298787;
  public static final int textinput_prefix_text = 2131298788;
  public static final int textinput_suffix_text = 2131298789;
  public static final int til_et_feedback = 2131298790;
  /**
   * Assigned 2131298791, between til_et_feedback (2131298790) and time (2131298792).
   */
  public static final int til_et_name1;
  public static final int time = 2131298792;
  public static final int timePicker = 2131298793;
  public static final int time_picker = 2131298794;
  public static final int title = 2131298795;
  public static final int titleDividerNoCustom = 2131298796;
  public static final int title_1 = 2131298797;
  public static final int title_container = 2131298798;
  public static final int title_template = 2131298799;
  public static final int tlForumSettingPagerTitle = 2131298800;
  public static final int tlForumStudyRoomPagerTitle = 2131298801;
  /**
   * Assigned 2131298802. tlPhotoViewPagerDot below gets 2131298804, on either side of
   * tlItemJobDetailPhotoDot (2131298803).
   */
  public static final int tlForumViewPagerTitle;
  public static final int tlItemJobDetailPhotoDot = 2131298803;
  public static final int tlPhotoViewPagerDot;
  public static final int toggle = 2131298805;
  public static final int toolbar = 2131298806;
  public static final int top = 2131298807;
  public static final int topPanel = 2131298808;
  public static final int top_to_bottom = 2131298809;
  public static final int touch_map = 2131298810;
  public static final int touch_outside = 2131298811;
  public static final int transitionToEnd = 2131298812;
  public static final int transitionToStart = 2131298813;
  public static final int transition_current_scene = 2131298814;
  public static final int transition_layout_save = 2131298815;
  public static final int transition_position = 2131298816;
  public static final int transition_scene_layoutid_cache = 2131298817;
  public static final int transition_transform = 2131298818;
  public static final int triangle = 2131298819;
  public static final int tt = 2131298820;
  public static final int tvBasicBackTitleName = 2131298821;
  public static final int tvBasicBottomConfirm = 2131298822;
  public static final int tvBasicCloseTitleHeader = 2131298823;
  /**
   * tvBottomMenuCollect and tvBottomPostSubmitTip take 2131298824 and 2131298825. They sit between
   * tvBasicCloseTitleHeader (2131298823) and tvBottomReplyTips (2131298826).
   */
  public static final int tvBottomMenuCollect;
  public static final int tvBottomPostSubmitTip;
  public static final int tvBottomReplyTips = 2131298826;
  public static final int tvChooseWorkPeriodEarlyMorning = 2131298827;
  public static final int tvChooseWorkPeriodMiddle = 2131298828;
  public static final int tvChooseWorkPeriodMorning = 2131298829;
  public static final int tvChooseWorkPeriodNight = 2131298830;
  public static final int tvChooseWorkPeriodTitle = 2131298831;
  public static final int tvCompanyDescriptionEditCount = 2131298832;
  public static final int tvCompanyDescriptionEditExample = 2131298833;
  public static final int tvCompanyDescriptionEditTips = 2131298834;
  public static final int tvCompanyJobTitle = 2131298835;
  public static final int tvCompanyProfilePreviewTitle = 2131298836;
  /**
   * The four tvDialogBasicAskConfirmation fields and the first three tvDialogBuySticker fields
   * take 2131298837 to 2131298843. tvDialogBuyStickerTitle then holds 2131298844 in its
   * declaration.
   */
  public static final int tvDialogBasicAskConfirmationContent;
  public static final int tvDialogBasicAskConfirmationLeft;
  public static final int tvDialogBasicAskConfirmationRight;
  public static final int tvDialogBasicAskConfirmationTitle;
  public static final int tvDialogBuyStickerMyCoin;
  public static final int tvDialogBuyStickerPaymentAmount;
  public static final int tvDialogBuyStickerTips;
  public static final int tvDialogBuyStickerTitle = 2131298844;
  public static final int tvDialogChangeDeleteTitle = 2131298845;
  public static final int tvDialogChangeEditTitle = 2131298846;
  public static final int tvDialogChangeHideTitle = 2131298847;
  public static final int tvDialogChangeShareTitle = 2131298848;
  public static final int tvDialogDefaultCancelText = 2131298849;
  public static final int tvDialogDefaultConfirmText = 2131298850;
  public static final int tvDialogDefaultTitle = 2131298851;
  /**
   * Assigned 2131298852. tvDialogNormalTitle gets 2131298856, after the three tvDialogNormalRemind
   * fields (2131298853 to 2131298855).
   */
  public static final int tvDialogNormalContent;
  public static final int tvDialogNormalRemindContact = 2131298853;
  public static final int tvDialogNormalRemindContent = 2131298854;
  public static final int tvDialogNormalRemindTitle = 2131298855;
  public static final int tvDialogNormalTitle;
  public static final int tvDialogSlideDateCancel = 2131298857;
  public static final int tvDialogSlideDateConfirm = 2131298858;
  public static final int tvDialogStickyTitle = 2131298859;
  /**
   * The five fields from tvEmployerSettingActiveTitle to tvEmployerSettingNoticeCount take
   * 2131298860 to 2131298864. The initialized tvEmployerSettingResume (2131298865) follows, then
   * tvEmployerSettingTitle gets 2131298866.
   */
  public static final int tvEmployerSettingActiveTitle;
  public static final int tvEmployerSettingAuditStatus;
  public static final int tvEmployerSettingLogin;
  public static final int tvEmployerSettingName;
  public static final int tvEmployerSettingNoticeCount;
  public static final int tvEmployerSettingResume = 2131298865;
  public static final int tvEmployerSettingTitle;
  public static final int tvForumBoardChooseTitle = 2131298867;
  public static final int tvForumDataEmptyText = 2131298868;
  public static final int tvForumErrorMessage = 2131298869;
  public static final int tvForumPostArticleBoard = 2131298870;
  public static final int tvForumPostArticleErrorMessage = 2131298871;
  public static final int tvForumPostArticleHeader = 2131298872;
  public static final int tvForumPostArticleRelease = 2131298873;
  public static final int tvForumPostArticleRule = 2131298874;
  public static final int tvForumPostArticleTagsText = 2131298875;
  public static final int tvForumPostArticleTypeName = 2131298876;
  public static final int tvForumPostTagKeywordSearching = 2131298877;
  public static final int tvForumPostTagSave = 2131298878;
  public static final int tvForumPostTagTextRemind = 2131298879;
  public static final int tvForumPostTagTitle = 2131298880;
  /**
   * Assigned 2131298881, between tvForumPostTagTitle (2131298880) and tvForumProcessedMessage
   * (2131298882).
   */
  public static final int tvForumProcessedEmptyText;
  public static final int tvForumProcessedMessage = 2131298882;
  public static final int tvForumReplyMessageNameTag = 2131298883;
  public static final int tvForumReplyMessageSend = 2131298884;
  public static final int tvForumReplyMessageTitle = 2131298885;
  public static final int tvForumReplyShimmerContent = 2131298886;
  public static final int tvForumReplyShimmerContentSecond = 2131298887;
  public static final int tvForumReplyShimmerMainDate = 2131298888;
  public static final int tvForumReplyShimmerName = 2131298889;
  public static final int tvForumSecretBaseDressingRoomContent = 2131298890;
  public static final int tvForumSecretBaseDressingRoomTitle = 2131298891;
  public static final int tvForumSecretBaseFooterTitle = 2131298892;
  public static final int tvForumSecretBaseInfoLikeNum = 2131298893;
  public static final int tvForumSecretBaseInfoMessageNum = 2131298894;
  public static final int tvForumSecretBaseInfoWatchNum = 2131298895;
  public static final int tvForumSecretBaseStudyContent = 2131298896;
  public static final int tvForumSecretBaseStudyTitle = 2131298897;
  public static final int tvForumSecretBaseTitle = 2131298898;
  public static final int tvForumSettingCoin = 2131298899;
  public static final int tvForumSettingErrorMessage = 2131298900;
  public static final int tvForumSettingHeader = 2131298901;
  public static final int tvForumSettingSave = 2131298902;
  public static final int tvForumSettingTips = 2131298903;
  public static final int tvForumShimmerBlock = 2131298904;
  public static final int tvForumShimmerContent = 2131298905;
  public static final int tvForumShimmerDate = 2131298906;
  public static final int tvForumShimmerHeart = 2131298907;
  public static final int tvForumShimmerMessage = 2131298908;
  public static final int tvForumShimmerName = 2131298909;
  public static final int tvForumShimmerTitle = 2131298910;
  /**
   * Assigned 2131298911. tvForumViewPagerSearchCancel, tvForumViewPagerSearchType and
   * tvItemBasicTextContent below take 2131298913 to 2131298915, around tvForumStudyRoomHeader
   * (2131298912).
   */
  public static final int tvForumStickerContent;
  public static final int tvForumStudyRoomHeader = 2131298912;
  public static final int tvForumViewPagerSearchCancel;
  public static final int tvForumViewPagerSearchType;
  public static final int tvItemBasicTextContent;
  public static final int tvItemCompanyDetailDescTitle = 2131298916;
  public static final int tvItemCompanyDetailHeaderApplyCount = 2131298917;
  public static final int tvItemCompanyDetailHeaderTitle = 2131298918;
  public static final int tvItemCompanyDetailInfoAddressContent = 2131298919;
  public static final int tvItemCompanyDetailInfoAddressTitle = 2131298920;
  public static final int tvItemCompanyDetailInfoCapitalContent = 2131298921;
  public static final int tvItemCompanyDetailInfoCapitalTitle = 2131298922;
  public static final int tvItemCompanyDetailInfoPhoneContent = 2131298923;
  public static final int tvItemCompanyDetailInfoPhoneTitle = 2131298924;
  public static final int tvItemCompanyDetailInfoStaffsContent = 2131298925;
  public static final int tvItemCompanyDetailInfoStaffsTitle = 2131298926;
  public static final int tvItemCompanyDetailInfoTitle = 2131298927;
  public static final int tvItemCompanyDetailInfoTypeContent = 2131298928;
  public static final int tvItemCompanyDetailInfoTypeTitle = 2131298929;
  public static final int tvItemCompanyDetailInfoWeb = 2131298930;
  public static final int tvItemCompanyDetailTagsTitle = 2131298931;
  public static final int tvItemCompanyRelatedJobCompany = 2131298932;
  public static final int tvItemCompanyRelatedJobTag = 2131298933;
  public static final int tvItemCompanyRelatedJobTime = 2131298934;
  public static final int tvItemCompanyRelatedJobTitle = 2131298935;
  public static final int tvItemForumArticleBlock;
  public static final int tvItemForumArticleCollection;
  public static final int tvItemForumArticleContent;
  public static final int tvItemForumArticleDate;
  public static final int tvItemForumArticleHeart;
  public static final int tvItemForumArticleMainBlock;
  public static final int tvItemForumArticleMainCollection;
  public static final int tvItemForumArticleMainContent;
  public static final int tvItemForumArticleMainDate;
  public static final int tvItemForumArticleMainHeart;
  public static final int tvItemForumArticleMainMessage;
  public static final int tvItemForumArticleMainName;
  public static final int tvItemForumArticleMainTitle;
  public static final int tvItemForumArticleMessage;
  public static final int tvItemForumArticleName;
  public static final int tvItemForumArticleTitle;
  public static final int tvItemForumBoardName;
  public static final int tvItemForumMessageChat;
  public static final int tvItemForumMessageContent;
  public static final int tvItemForumMessageDate;
  public static final int tvItemForumMessageHeart;
  public static final int tvItemForumMessageName;
  public static final int tvItemForumMessageReplyNum;
  public static final int tvItemForumMessageReplyPreviewText;
  /**
   * Written with 2131298960 in the declaration, while the tvItemForum fields on either side are
   * blank finals. This makes it the only constant variable among them.
   */
  public static final int tvItemForumResponsesChat = 2131298960;
  public static final int tvItemForumResponsesContent;
  public static final int tvItemForumResponsesDate;
  public static final int tvItemForumResponsesHeart;
  public static final int tvItemForumResponsesName;
  public static final int tvItemForumResponsesPreviewText;
  public static final int tvItemForumTagName = 2131298966;
  public static final int tvItemForumTopicType;
  public static final int tvItemHeaderSearchArea = 2131298968;
  public static final int tvItemHeaderSearchCancel;
  public static final int tvItemJobDetailBasicContent = 2131298970;
  public static final int tvItemJobDetailBasicTitle = 2131298971;
  /**
   * The four tvItemJobDetailHeader and tvItemJobDetailLocation fields take 2131298972 to
   * 2131298975. They lie between tvItemJobDetailBasicTitle (2131298971) and
   * tvItemJobDetailNextPageContent (2131298976).
   */
  public static final int tvItemJobDetailHeaderDate;
  public static final int tvItemJobDetailHeaderTitle;
  public static final int tvItemJobDetailLocationContent;
  public static final int tvItemJobDetailLocationTitle;
  public static final int tvItemJobDetailNextPageContent = 2131298976;
  public static final int tvItemJobDetailNextPageTitle = 2131298977;
  public static final int tvItemJobDetailPhotoTitle = 2131298978;
  public static final int tvItemJobDetailQuestionContent1;
  public static final int tvItemJobDetailQuestionContent2;
  public static final int tvItemJobDetailQuestionContent3;
  public static final int tvItemJobDetailQuestionTitle = 2131298982;
  public static final int tvItemJobDetailSimilarArea = 2131298983;
  public static final int tvItemJobDetailSimilarCompany = 2131298984;
  public static final int tvItemJobDetailSimilarSalary = 2131298985;
  public static final int tvItemJobDetailSimilarTime = 2131298986;
  public static final int tvItemJobDetailSimilarTitle = 2131298987;
  public static final int tvItemJobDetailStyle;
  public static final int tvItemJobExampleApply = 2131298989;
  public static final int tvItemJobExampleContent = 2131298990;
  public static final int tvItemJobExampleTitle = 2131298991;
  /**
   * tvItemJobFeaturesTitle and the first two tvItemJobPlacementApply fields get 2131298992 to
   * 2131298994. The Browse trio follows later with 2131298997, 2131298998 and 2131299000, around
   * the initialized title fields.
   */
  public static final int tvItemJobFeaturesTitle;
  public static final int tvItemJobPlacementApplyCount;
  public static final int tvItemJobPlacementApplyNoData;
  public static final int tvItemJobPlacementApplyTitle = 2131298995;
  public static final int tvItemJobPlacementApplyTrend;
  public static final int tvItemJobPlacementBrowseCount;
  public static final int tvItemJobPlacementBrowseNoData;
  public static final int tvItemJobPlacementBrowseTitle = 2131298999;
  public static final int tvItemJobPlacementBrowseTrend;
  public static final int tvItemJobPlacementDate;
  public static final int tvItemJobPlacementTitle;
  public static final int tvItemLocationAreaName = 2131299003;
  public static final int tvItemLocationCityName = 2131299004;
  public static final int tvItemMultipleUrlEditTitle = 2131299005;
  /**
   * The three tvItemNotificationCenter fields take 2131299006 to 2131299008. They lie between
   * tvItemMultipleUrlEditTitle (2131299005) and tvItemPhotoEditCount (2131299009).
   */
  public static final int tvItemNotificationCenterContent;
  public static final int tvItemNotificationCenterDate;
  public static final int tvItemNotificationCenterTitle;
  public static final int tvItemPhotoEditCount = 2131299009;
  public static final int tvItemPhotoEditTitle = 2131299010;
  public static final int tvItemPointCenterHintText;
  public static final int tvItemPointCenterSignRemind = 2131299012;
  public static final int tvItemPostAddNewPhotoText = 2131299013;
  public static final int tvItemPostBasicInfoContent = 2131299014;
  public static final int tvItemPostBasicInfoSwitchContent = 2131299015;
  public static final int tvItemPostBasicInfoSwitchShow = 2131299016;
  public static final int tvItemPostBasicInfoSwitchTitle = 2131299017;
  public static final int tvItemPostBasicInfoTitle = 2131299018;
  public static final int tvItemPostCompanyVerifyStatus = 2131299019;
  public static final int tvItemPostCompanyVerifyTitle = 2131299020;
  public static final int tvItemPostDoubleEditFirstUnit = 2131299021;
  public static final int tvItemPostDoubleEditSecondUnit = 2131299022;
  public static final int tvItemPostDoubleEditTitle = 2131299023;
  public static final int tvItemPostEditContent = 2131299024;
  public static final int tvItemPostEditInfoContent = 2131299025;
  public static final int tvItemPostEditInfoSwitchShow = 2131299026;
  public static final int tvItemPostEditInfoSwitchTitle = 2131299027;
  public static final int tvItemPostEditInfoTitle = 2131299028;
  public static final int tvItemPostEditTypeTips = 2131299029;
  public static final int tvItemPostEditTypeTitle = 2131299030;
  public static final int tvItemPostKeywordDescribe = 2131299031;
  public static final int tvItemPostKeywordTag = 2131299032;
  public static final int tvItemPostKeywordTitle = 2131299033;
  public static final int tvItemQualificationEndLine = 2131299034;
  public static final int tvItemQualificationEndTime = 2131299035;
  public static final int tvItemQualificationStartLine = 2131299036;
  public static final int tvItemQualificationStartTime = 2131299037;
  public static final int tvItemRepayPeaceLeftContent = 2131299038;
  public static final int tvItemRepayPeaceLeftTime;
  public static final int tvItemRepayPeaceRightContent = 2131299040;
  public static final int tvItemRepayPeaceRightTime;
  public static final int tvItemSalaryTips = 2131299042;
  public static final int tvItemWorkExpAdd = 2131299043;
  public static final int tvItemWorkPeriodAdd = 2131299044;
  public static final int tvItemWorkPeriodRemarkContent = 2131299045;
  public static final int tvItemWorkPeriodShift = 2131299046;
  public static final int tvItemWorkPeriodTime = 2131299047;
  public static final int tvItemWorkRemarkContent;
  public static final int tvItemWorkRemarkTitle;
  public static final int tvJobContentExampleTips = 2131299050;
  public static final int tvJobContentExampleTitle = 2131299051;
  /**
   * tvJobDetailBottomToast, tvJobDetailReport and tvJobDetailShareTips get 2131299052 to
   * 2131299054, just before tvJobDetailSimilarTitle (2131299055).
   */
  public static final int tvJobDetailBottomToast;
  public static final int tvJobDetailReport;
  public static final int tvJobDetailShareTips;
  public static final int tvJobDetailSimilarTitle = 2131299055;
  public static final int tvJobFeaturePickerType;
  public static final int tvJobFeaturesTitleBar = 2131299057;
  /**
   * tvJobFilterEmpty, tvJobListTag and the two tvJobManagerViewPagerTab fields take 2131299058 to
   * 2131299061. They sit between tvJobFeaturesTitleBar (2131299057) and tvJobPlacementTitleBar
   * (2131299062).
   */
  public static final int tvJobFilterEmpty;
  public static final int tvJobListTag;
  public static final int tvJobManagerViewPagerTabDivider;
  public static final int tvJobManagerViewPagerTabText;
  public static final int tvJobPlacementTitleBar = 2131299062;
  public static final int tvJobPlacementTitleBarReading = 2131299063;
  public static final int tvJobSeekerSettingActiveCompanyTitle;
  public static final int tvJobSeekerSettingCollectNumber;
  public static final int tvJobSeekerSettingLine = 2131299066;
  public static final int tvJobSeekerSettingLogin;
  public static final int tvJobSeekerSettingMall = 2131299068;
  public static final int tvJobSeekerSettingMissionRate;
  public static final int tvJobSeekerSettingMissionSpace = 2131299070;
  public static final int tvJobSeekerSettingMissionTitle = 2131299071;
  /**
   * tvJobSeekerSettingMoney, tvJobSeekerSettingName and tvJobSeekerSettingPoint get 2131299072 to
   * 2131299074, just before tvJobSeekerSettingResume (2131299075).
   */
  public static final int tvJobSeekerSettingMoney;
  public static final int tvJobSeekerSettingName;
  public static final int tvJobSeekerSettingPoint;
  public static final int tvJobSeekerSettingResume = 2131299075;
  public static final int tvJobSeekerSettingReviewTitle;
  public static final int tvJobSeekerSettingSecondMall = 2131299077;
  public static final int tvJobSeekerSettingTipPoint;
  public static final int tvLoginPhoneIn;
  public static final int tvLoginTips = 2131299080;
  public static final int tvLoginTitle = 2131299081;
  public static final int tvMainTabCommunityTipsText = 2131299082;
  /**
   * tvNoInternetNothing, tvNoInternetRefresh and tvNotificationCenterEmpty take 2131299083 to
   * 2131299085. They sit between tvMainTabCommunityTipsText (2131299082) and
   * tvNotificationCenterTitleBar (2131299086).
   */
  public static final int tvNoInternetNothing;
  public static final int tvNoInternetRefresh;
  public static final int tvNotificationCenterEmpty;
  public static final int tvNotificationCenterTitleBar = 2131299086;
  public static final int tvNotificationCenterTitleBarReading;
  public static final int tvOverSixteenContent = 2131299088;
  public static final int tvOverSixteenMessage = 2131299089;
  public static final int tvOverSixteenTitle = 2131299090;
  public static final int tvPartialHintTipText;
  public static final int tvPerformanceBenefits;
  public static final int tvPerformanceEffective = 2131299093;
  public static final int tvPerformanceEnvPhoto;
  public static final int tvPerformanceImprove = 2131299095;
  public static final int tvPerformanceSalary;
  public static final int tvPerformanceTitle = 2131299097;
  public static final int tvPerformanceWorkTime;
  /**
   * As with ivPhoneCheckLine, the code fields are numbered by declaration order. First gets
   * 2131299099, Fourth 2131299100, Second 2131299101 and Third 2131299102.
   * tvPhoneCheckErrorMessage and the three post job fields after it take 2131299103 to 2131299106.
   */
  public static final int tvPhoneCheckCodeFirst;
  public static final int tvPhoneCheckCodeFourth;
  public static final int tvPhoneCheckCodeSecond;
  public static final int tvPhoneCheckCodeThird;
  public static final int tvPhoneCheckErrorMessage;
  public static final int tvPostJobListAddNewJobSpace;
  public static final int tvPostJobListMessage;
  public static final int tvPostJobPageStickying;
  public static final int tvProfileNewFeatureText = 2131299107;
  public static final int tvProfileWorkScheduleDescriptionCount = 2131299108;
  public static final int tvProfileWorkScheduleDescriptionTitle = 2131299109;
  public static final int tvProfileWorkScheduleHeader = 2131299110;
  public static final int tvProfileWorkScheduleHolidayTitle = 2131299111;
  public static final int tvProfileWorkSchedulePeriod = 2131299112;
  public static final int tvProfileWorkScheduleSave = 2131299113;
  public static final int tvProfileWorkScheduleWeekdayTitle = 2131299114;
  public static final int tvRepayPeaceAddressTitle = 2131299115;
  public static final int tvRepayPeaceArrivedContent = 2131299116;
  public static final int tvRepayPeaceArrivedTitle = 2131299117;
  public static final int tvRepayPeaceCompanyContent = 2131299118;
  public static final int tvRepayPeaceCompanyTitle = 2131299119;
  public static final int tvRepayPeaceSuccessContent = 2131299120;
  public static final int tvRepayPeaceSuccessShare = 2131299121;
  public static final int tvRepayPeaceSuccessSkip = 2131299122;
  public static final int tvRepayPeaceSuccessSubTitle = 2131299123;
  public static final int tvRepayPeaceTips = 2131299124;
  public static final int tvResumeWorkExpCompanyName = 2131299125;
  public static final int tvResumeWorkExpContent = 2131299126;
  public static final int tvResumeWorkExpJobName = 2131299127;
  public static final int tvResumeWorkExpJobType = 2131299128;
  public static final int tvResumeWorkExpTime = 2131299129;
  public static final int tvSaveBackTitleButton = 2131299130;
  public static final int tvSaveBackTitleText = 2131299131;
  /**
   * tvSettingNoticeCount and tvSettingTitle get 2131299132 and 2131299133. They lie between
   * tvSaveBackTitleText (2131299131) and tvSlideDatePickerYear (2131299134).
   */
  public static final int tvSettingNoticeCount;
  public static final int tvSettingTitle;
  public static final int tvSlideDatePickerYear = 2131299134;
  public static final int tvSpecificationTitle = 2131299135;
  /**
   * The three tvStickyExposure blank finals take 2131299136 to 2131299138, just before
   * tvStickyExposureTitle (2131299139).
   */
  public static final int tvStickyExposureDetail;
  public static final int tvStickyExposureNowNumber;
  public static final int tvStickyExposureRemainNumber;
  public static final int tvStickyExposureTitle = 2131299139;
  public static final int tvSuccessfulApplyJobHeader = 2131299140;
  public static final int tvSuccessfulApplyJobSuitable = 2131299141;

  /**
   * {@code int} constants used as view ids in layout files.
   */
  public static final int tvTopBlackTipMessage;
  public static final int tvUnderEighteenContent = 2131299143;
  public static final int tvUnderEighteenFirstStepTitle = 2131299144;
  public static final int tvUnderEighteenRemind = 2131299145;
  public static final int tvUnderEighteenSecondError = 2131299146;
  public static final int tvUnderEighteenSecondStepText = 2131299147;
  public static final int tvUnderEighteenSecondTitle = 2131299148;
  public static final int tvUnderEighteenSend = 2131299149;
  public static final int tvUnderEighteenThirdError = 2131299150;
  public static final int tvUnderEighteenThirdStepText = 2131299151;
  public static final int tvUnderEighteenThirdTitle = 2131299152;
  public static final int tvUnderEighteenTitle = 2131299153;
  public static final int tvUploadIdPhotoBirth = 2131299154;
  public static final int tvUploadIdPhotoBirthTitle = 2131299155;
  public static final int tvUploadIdPhotoHeader = 2131299156;
  public static final int tvUploadIdPhotoPreview = 2131299157;
  public static final int tvUploadIdPhotoUpload = 2131299158;
  public static final int tvWorkExperienceCompanyName = 2131299159;
  public static final int tvWorkExperienceContent = 2131299160;
  public static final int tvWorkExperienceJobName = 2131299161;
  public static final int tvWorkExperienceJobType = 2131299162;
  public static final int tvWorkExperienceTime = 2131299163;
  public static final int tv_boss_caontact = 2131299164;
  public static final int tv_boss_joblist = 2131299165;
  public static final int tv_new_boss_setting = 2131299166;
  /**
   * Assigned 2131299167. tv_new_setting below gets 2131299169, on either side of tv_new_message
   * (2131299168).
   */
  public static final int tv_new_contact;
  public static final int tv_new_message = 2131299168;
  public static final int tv_new_setting;
  public static final int txt_hidd_adUrl = 2131299170;
  public static final int txt_hidd_isfees = 2131299171;
  public static final int txt_left_title = 2131299172;
  public static final int txt_main_title = 2131299173;
  public static final int txt_right_title = 2131299174;
  public static final int txtc_u_need_change = 2131299175;
  public static final int txtv_Lines = 2131299176;
  public static final int txtv_active = 2131299177;
  public static final int txtv_active_content = 2131299178;
  public static final int txtv_active_notice = 2131299179;
  public static final int txtv_active_tip = 2131299180;
  public static final int txtv_ad_id = 2131299181;
  public static final int txtv_ad_text = 2131299182;
  public static final int txtv_address = 2131299183;
  public static final int txtv_agrees = 2131299184;
  public static final int txtv_apply_age = 2131299185;
  public static final int txtv_apply_name = 2131299186;
  public static final int txtv_apply_not_read = 2131299187;
  public static final int txtv_area = 2131299188;
  /**
   * The nine txtv_arrest fields take 2131299189 to 2131299197. They lie between txtv_area
   * (2131299188) and txtv_auto_nomore (2131299198).
   */
  public static final int txtv_arrest_day;
  public static final int txtv_arrest_detial_text1;
  public static final int txtv_arrest_detial_text2;
  public static final int txtv_arrest_detial_text2_sub;
  public static final int txtv_arrest_detial_text3;
  public static final int txtv_arrest_detial_title;
  public static final int txtv_arrest_see_rule;
  public static final int txtv_arrest_text;
  public static final int txtv_arrest_title;
  public static final int txtv_auto_nomore = 2131299198;
  public static final int txtv_auto_nothing = 2131299199;
  public static final int txtv_avg_time = 2131299200;
  public static final int txtv_back = 2131299201;
  public static final int txtv_banner_contact_us = 2131299202;
  public static final int txtv_banner_subtitle = 2131299203;
  public static final int txtv_banner_title = 2131299204;
  public static final int txtv_bcard_name = 2131299205;
  public static final int txtv_block_text = 2131299206;
  public static final int txtv_bottom_filter = 2131299207;
  public static final int txtv_bottom_job = 2131299208;
  public static final int txtv_bottom_loc = 2131299209;
  public static final int txtv_bottom_period = 2131299210;
  public static final int txtv_camera = 2131299211;
  public static final int txtv_cancel = 2131299212;
  public static final int txtv_card_addr = 2131299213;
  public static final int txtv_card_apply_about_me = 2131299214;
  public static final int txtv_card_comp = 2131299215;
  public static final int txtv_card_profile_name = 2131299216;
  public static final int txtv_card_salary = 2131299217;
  public static final int txtv_card_time = 2131299218;
  public static final int txtv_card_title;
  public static final int txtv_class1_text = 2131299220;
  public static final int txtv_class1_title = 2131299221;
  public static final int txtv_class2_text = 2131299222;
  public static final int txtv_class2_title = 2131299223;
  public static final int txtv_class3_text = 2131299224;
  public static final int txtv_class3_title = 2131299225;
  public static final int txtv_class4_text = 2131299226;
  public static final int txtv_class4_title = 2131299227;
  public static final int txtv_code_error = 2131299228;
  public static final int txtv_collect = 2131299229;
  public static final int txtv_compName = 2131299230;
  public static final int txtv_comp_data_review = 2131299231;
  public static final int txtv_comp_name = 2131299232;
  public static final int txtv_comp_name1 = 2131299233;
  public static final int txtv_contact = 2131299234;
  public static final int txtv_contact_chick = 2131299235;
  public static final int txtv_contact_chick2 = 2131299236;
  public static final int txtv_contact_msg_system_date = 2131299237;
  public static final int txtv_contact_msg_system_notices = 2131299238;
  public static final int txtv_contact_msg_system_text = 2131299239;
  public static final int txtv_contact_not_read = 2131299240;
  public static final int txtv_content = 2131299241;
  public static final int txtv_content_sub = 2131299242;
  public static final int txtv_count = 2131299243;
  public static final int txtv_cpBg = 2131299244;
  public static final int txtv_date = 2131299245;
  public static final int txtv_detai2 = 2131299246;
  public static final int txtv_detai3 = 2131299247;
  public static final int txtv_detai45 = 2131299248;
  public static final int txtv_detai46 = 2131299249;
  public static final int txtv_detai47 = 2131299250;
  public static final int txtv_detai49 = 2131299251;
  public static final int txtv_detai50 = 2131299252;
  public static final int txtv_detai51 = 2131299253;
  public static final int txtv_detai53 = 2131299254;
  public static final int txtv_detai60 = 2131299255;
  public static final int txtv_detai65 = 2131299256;
  public static final int txtv_detai69 = 2131299257;
  public static final int txtv_detai70 = 2131299258;
  public static final int txtv_detail3 = 2131299259;
  public static final int txtv_error = 2131299260;
  public static final int txtv_fb_text = 2131299261;
  public static final int txtv_fcm_custom_title = 2131299262;
  public static final int txtv_fcm_message;
  public static final int txtv_follow_message = 2131299264;
  public static final int txtv_gpstotal_time = 2131299265;
  /**
   * The four txtv_help_hirer_change fields get 2131299266 to 2131299269. The initialized
   * txtv_help_me (2131299270) follows, and the four worker fields below take 2131299271 to
   * 2131299274.
   */
  public static final int txtv_help_hirer_change_1;
  public static final int txtv_help_hirer_change_2;
  public static final int txtv_help_hirer_change_3;
  public static final int txtv_help_hirer_change_4;
  public static final int txtv_help_me = 2131299270;
  public static final int txtv_help_worker_change_1;
  public static final int txtv_help_worker_change_2;
  public static final int txtv_help_worker_change_3;
  public static final int txtv_help_worker_change_4;
  public static final int txtv_hidden_code = 2131299275;
  public static final int txtv_hidden_name = 2131299276;
  public static final int txtv_hint_tip = 2131299277;
  public static final int txtv_hline = 2131299278;
  public static final int txtv_id = 2131299279;
  public static final int txtv_image = 2131299280;
  public static final int txtv_interview_result_text = 2131299281;
  public static final int txtv_interview_result_title = 2131299282;
  public static final int txtv_interview_top = 2131299283;
  public static final int txtv_invite = 2131299284;
  public static final int txtv_item = 2131299285;
  public static final int txtv_itemCompName = 2131299286;
  public static final int txtv_itemDesc = 2131299287;
  public static final int txtv_itemMsgNum = 2131299288;
  public static final int txtv_itemMsgNum2 = 2131299289;
  public static final int txtv_itemSalary = 2131299290;
  public static final int txtv_itemTag = 2131299291;
  public static final int txtv_itemTimeAgo = 2131299292;
  public static final int txtv_itemTitle = 2131299293;
  public static final int txtv_jnBg = 2131299294;
  public static final int txtv_jobInstant = 2131299295;
  public static final int txtv_jobName = 2131299296;
  public static final int txtv_job_apply = 2131299297;
  public static final int txtv_job_apply3 = 2131299298;
  public static final int txtv_job_collect = 2131299299;
  public static final int txtv_job_collect3 = 2131299300;
  public static final int txtv_job_more = 2131299301;
  public static final int txtv_job_name = 2131299302;
  public static final int txtv_job_never_post = 2131299303;
  public static final int txtv_job_never_post3 = 2131299304;
  public static final int txtv_job_sel_title = 2131299305;
  public static final int txtv_job_status_text = 2131299306;
  public static final int txtv_job_title = 2131299307;
  public static final int txtv_job_view = 2131299308;
  public static final int txtv_job_view3 = 2131299309;
  public static final int txtv_kaaa_text = 2131299310;
  public static final int txtv_key = 2131299311;
  public static final int txtv_keyword = 2131299312;
  public static final int txtv_line_active = 2131299313;
  public static final int txtv_loading_msg = 2131299314;
  public static final int txtv_mail = 2131299315;
  public static final int txtv_main_title = 2131299316;
  public static final int txtv_message = 2131299317;
  /**
   * Assigned 2131299318. txtv_notices and txtv_phone_text further on get 2131299330 and
   * 2131299334, each filling one slot among initialized txtv fields.
   */
  public static final int txtv_message_helper;
  public static final int txtv_mobile_text = 2131299319;
  public static final int txtv_msg = 2131299320;
  public static final int txtv_msg_title = 2131299321;
  public static final int txtv_new_action_tips_view = 2131299322;
  public static final int txtv_new_message = 2131299323;
  public static final int txtv_new_message_top = 2131299324;
  public static final int txtv_new_post_job_60 = 2131299325;
  public static final int txtv_no = 2131299326;
  public static final int txtv_no_login = 2131299327;
  public static final int txtv_no_text = 2131299328;
  public static final int txtv_nothing = 2131299329;
  public static final int txtv_notices;
  public static final int txtv_part_name = 2131299331;
  public static final int txtv_part_name1 = 2131299332;
  public static final int txtv_phone = 2131299333;
  public static final int txtv_phone_text;
  public static final int txtv_photo_icon = 2131299335;
  public static final int txtv_photo_upload = 2131299336;
  public static final int txtv_postday_sel_title = 2131299337;
  public static final int txtv_postday_title = 2131299338;
  public static final int txtv_range_one = 2131299339;
  public static final int txtv_read_status = 2131299340;
  public static final int txtv_read_status1 = 2131299341;
  public static final int txtv_remove = 2131299342;
  /**
   * The four txtv_reply_interview fields take 2131299343 to 2131299346. They lie between
   * txtv_remove (2131299342) and txtv_repo (2131299347).
   */
  public static final int txtv_reply_interview_item_comp_name;
  public static final int txtv_reply_interview_item_date;
  public static final int txtv_reply_interview_item_job_name;
  public static final int txtv_reply_interview_text;
  public static final int txtv_repo = 2131299347;
  public static final int txtv_request = 2131299348;
  public static final int txtv_request2 = 2131299349;
  public static final int txtv_request4 = 2131299350;
  public static final int txtv_resume_review_age;
  public static final int txtv_resume_review_icon_text_text;
  public static final int txtv_resume_review_live;
  public static final int txtv_resume_review_main_title;
  public static final int txtv_resume_review_name;
  public static final int txtv_resume_review_text;
  public static final int txtv_resume_review_text_text = 2131299357;
  public static final int txtv_resume_review_text_text_sub = 2131299358;
  public static final int txtv_resume_review_text_title;
  public static final int txtv_reupload = 2131299360;
  public static final int txtv_review = 2131299361;
  public static final int txtv_review_text = 2131299362;
  public static final int txtv_road = 2131299363;
  public static final int txtv_rule_1 = 2131299364;
  public static final int txtv_rule_2 = 2131299365;
  public static final int txtv_rule_3 = 2131299366;
  public static final int txtv_rule_see_more = 2131299367;
  public static final int txtv_salary = 2131299368;
  public static final int txtv_salary_hour_sel_title = 2131299369;
  public static final int txtv_salary_hour_title = 2131299370;
  public static final int txtv_scope_sel_title = 2131299371;
  public static final int txtv_scope_title = 2131299372;
  public static final int txtv_search = 2131299373;
  public static final int txtv_search_clear = 2131299374;
  public static final int txtv_search_filter = 2131299375;
  public static final int txtv_search_job = 2131299376;
  public static final int txtv_search_loc = 2131299377;
  public static final int txtv_search_period = 2131299378;
  public static final int txtv_search_result = 2131299379;
  public static final int txtv_search_title = 2131299380;
  public static final int txtv_selJobTitle = 2131299381;
  public static final int txtv_selTitle = 2131299382;
  public static final int txtv_select_count = 2131299383;
  public static final int txtv_send_time = 2131299384;
  /**
   * Assigned 2131299385, between txtv_send_time (2131299384) and txtv_space_8dp (2131299386).
   */
  public static final int txtv_slide_up_post_list_title;
  public static final int txtv_space_8dp = 2131299386;
  public static final int txtv_space_post = 2131299387;
  public static final int txtv_status = 2131299388;
  public static final int txtv_status_text = 2131299389;
  public static final int txtv_store_name = 2131299390;
  public static final int txtv_store_verify_text = 2131299391;
  public static final int txtv_sub = 2131299392;
  public static final int txtv_sub_photo_icon = 2131299393;
  public static final int txtv_sub_space = 2131299394;
  public static final int txtv_sub_text = 2131299395;
  public static final int txtv_sub_text1 = 2131299396;
  public static final int txtv_sub_text11 = 2131299397;
  public static final int txtv_sub_text22 = 2131299398;
  public static final int txtv_sub_text33 = 2131299399;
  public static final int txtv_sub_text44 = 2131299400;
  public static final int txtv_sub_text55 = 2131299401;
  public static final int txtv_sub_text66 = 2131299402;
  public static final int txtv_sub_title = 2131299403;
  public static final int txtv_subscription = 2131299404;
  public static final int txtv_tag = 2131299405;
  public static final int txtv_tag_more = 2131299406;
  public static final int txtv_tag_sel_title = 2131299407;
  public static final int txtv_tag_title = 2131299408;
  /**
   * txtv_terms_update_text and txtv_text get 2131299409 and 2131299410, just before
   * txtv_text_error (2131299411).
   */
  public static final int txtv_terms_update_text;
  public static final int txtv_text;
  public static final int txtv_text_error = 2131299411;
  public static final int txtv_text_one = 2131299412;
  public static final int txtv_text_touch = 2131299413;
  public static final int txtv_text_two = 2131299414;
  public static final int txtv_time = 2131299415;
  public static final int txtv_tip = 2131299416;
  public static final int txtv_tip_message = 2131299417;
  public static final int txtv_tip_two = 2131299418;
  public static final int txtv_tips = 2131299419;
  public static final int txtv_tips2_list = 2131299420;
  public static final int txtv_title = 2131299421;
  public static final int txtv_title1 = 2131299422;
  public static final int txtv_title_action = 2131299423;
  public static final int txtv_title_action_sub_title = 2131299424;
  public static final int txtv_title_sub = 2131299425;
  public static final int txtv_tmp_url = 2131299426;
  public static final int txtv_twoLines = 2131299427;
  public static final int txtv_two_tip = 2131299428;
  public static final int txtv_type_normal = 2131299429;
  public static final int txtv_type_photo = 2131299430;
  /**
   * Assigned 2131299431, between txtv_type_photo (2131299430) and txtv_verify (2131299432).
   */
  public static final int txtv_unblock;
  public static final int txtv_verify = 2131299432;
  public static final int txtv_verify_content = 2131299433;
  public static final int txtv_verify_content_gray = 2131299434;
  public static final int txtv_verify_error = 2131299435;
  public static final int txtv_view_law = 2131299436;
  /**
   * The three txtv_warring fields take 2131299437 to 2131299439. They lie between txtv_view_law
   * (2131299436) and txtv_work_time_tips (2131299440).
   */
  public static final int txtv_warring_see_rule;
  public static final int txtv_warring_text;
  public static final int txtv_warring_title;
  public static final int txtv_work_time_tips = 2131299440;
  public static final int txtv_work_title = 2131299441;
  public static final int unchecked = 2131299442;
  public static final int uniform = 2131299443;
  public static final int unknown = 2131299444;
  public static final int unlabeled = 2131299445;
  public static final int up = 2131299446;
  /**
   * Assigned 2131299447, between up (2131299446) and useLogo (2131299448).
   */
  public static final int updataRightNow;
  public static final int useLogo = 2131299448;
  public static final int uu = 2131299449;
  public static final int view = 2131299450;
  public static final int view2 = 2131299451;
  public static final int view3 = 2131299452;
  public static final int view4 = 2131299453;
  public static final int view7 = 2131299454;
  public static final int viewBasicBottomLine = 2131299455;
  public static final int viewBottomMenuLine = 2131299456;
  public static final int viewBottomPostLine = 2131299457;
  public static final int viewChooseWorkPeriodBottomSpace = 2131299458;
  public static final int viewChooseWorkPeriodDivider = 2131299459;
  public static final int viewCompanyDescriptionEditBottom = 2131299460;
  public static final int viewCompanyDescriptionEditDivider = 2131299461;
  public static final int viewCompanyJobDivider = 2131299462;
  public static final int viewCompanyProfilePreviewDivider = 2131299463;
  public static final int viewCompanyTypePickerDivider = 2131299464;
  public static final int viewDialogBuyStickerDivider = 2131299465;
  public static final int viewDialogBuyStickerDivider2 = 2131299466;
  public static final int viewDialogSlideDateDivider = 2131299467;
  public static final int viewDialogSlideDateMidDivider = 2131299468;
  /**
   * Assigned 2131299469, between viewDialogSlideDateMidDivider (2131299468) and
   * viewFilterButtonLine (2131299470).
   */
  public static final int viewEmployerSettingProfileLine;
  public static final int viewFilterButtonLine = 2131299470;
  public static final int viewFooterPublishLine = 2131299471;
  public static final int viewForumBoardChooseDivider = 2131299472;
  public static final int viewForumSettingSpaceLine = 2131299473;
  public static final int viewForumViewPagerLine = 2131299474;
  /**
   * Assigned 2131299475. The initialized viewGroup1 (2131299476) follows right after it.
   */
  public static final int viewGroup;
  public static final int viewGroup1 = 2131299476;
  public static final int viewItemCompanyDetailHeaderLine = 2131299477;
  public static final int viewItemCompanyDetailInfoSpace = 2131299478;
  /**
   * viewItemForumMessageReplySpace and the two viewItemForumResponses line fields take 2131299479
   * to 2131299481. viewItemJobDetailQuestionDivider below gets 2131299484.
   */
  public static final int viewItemForumMessageReplySpace;
  public static final int viewItemForumResponsesBottomLine;
  public static final int viewItemForumResponsesTopLine;
  public static final int viewItemJobDetailBasicDivider = 2131299482;
  public static final int viewItemJobDetailNextPageDivider = 2131299483;
  public static final int viewItemJobDetailQuestionDivider;
  public static final int viewItemLocationAreaDivider = 2131299485;
  public static final int viewItemPostCompanyVerifyDivider = 2131299486;
  public static final int viewItemSalaryDivider = 2131299487;
  public static final int viewItemWorkRemarkLine = 2131299488;
  public static final int viewJobContentExampleDivider = 2131299489;
  public static final int viewLoginPhoneLine = 2131299490;
  public static final int viewOverSixteenDivider = 2131299491;
  public static final int viewPager = 2131299492;
  /**
   * Assigned 2131299493, between viewPager (2131299492) and viewPager_banner_job (2131299494).
   */
  public static final int viewPager_banner;
  public static final int viewPager_banner_job = 2131299494;
  public static final int viewPager_big = 2131299495;
  public static final int viewPerformanceDivider = 2131299496;
  public static final int viewRepayPeaceAddressLine = 2131299497;
  public static final int viewRepayPeaceArrivedLine = 2131299498;
  public static final int viewRepayPeaceBottomSpace = 2131299499;
  public static final int viewRepayPeaceSuccessDivider = 2131299500;
  public static final int viewResumeWorkExpDivider = 2131299501;
  public static final int viewSuccessfulApplyJobDivider = 2131299502;
  public static final int viewSuccessfulApplyJobLine = 2131299503;
  public static final int viewUnderEighteenLine = 2131299504;
  public static final int viewWorkExperienceDivider = 2131299505;
  public static final int view_img_ad = 2131299506;
  public static final int view_img_ad_nothing = 2131299507;
  public static final int view_lin_range2 = 2131299508;
  public static final int view_lin_range_title = 2131299509;
  public static final int view_line = 2131299510;
  public static final int view_list_subscription = 2131299511;
  public static final int view_nothing_subscription = 2131299512;
  public static final int view_offset_helper = 2131299513;
  public static final int view_point = 2131299514;
  public static final int view_resume_review_line;
  public static final int view_resume_review_text_line;
  public static final int view_search_log = 2131299517;
  /**
   * Assigned 2131299518, between view_search_log (2131299517) and view_tree_lifecycle_owner
   * (2131299519).
   */
  public static final int view_subscription;
  public static final int view_tree_lifecycle_owner = 2131299519;
  public static final int view_tree_saved_state_registry_owner = 2131299520;
  public static final int view_tree_view_model_store_owner = 2131299521;
  public static final int view_verify_tips = 2131299522;
  public static final int view_work_time = 2131299523;
  public static final int viewpager = 2131299524;
  public static final int views = 2131299525;
  public static final int visible = 2131299526;
  public static final int visible_removing_fragment_view_tag = 2131299527;
  public static final int volume_item_container = 2131299528;
  public static final int vpForumSettingPagerMain = 2131299529;
  public static final int vpForumStudyRoomPagerMain = 2131299530;
  /**
   * Assigned 2131299531. vpPhotoViewPagerImage, vpPostJobListPager and the two vs fields below
   * take 2131299533 to 2131299536. vsJobDetailMain gets 2131299538, after the initialized
   * vsForumReplyMessage (2131299537).
   */
  public static final int vpForumViewPagerMain;
  public static final int vpItemJobDetailPhotoEnv = 2131299532;
  public static final int vpPhotoViewPagerImage;
  public static final int vpPostJobListPager;
  public static final int vsApplyJobMain;
  public static final int vsFeedbackBottomButton;
  public static final int vsForumReplyMessage = 2131299537;
  public static final int vsJobDetailMain;
  public static final int vv = 2131299539;
  /**
   * Assigned 2131299540, one below webView1 (2131299541).
   */
  public static final int webAdView;
  public static final int webView1 = 2131299541;
  public static final int webview = 2131299542;
  public static final int wheelDialogSlideDateMonth = 2131299543;
  public static final int wheelDialogSlideDateYear = 2131299544;
  public static final int wide = 2131299545;
  public static final int window = 2131299546;
  public static final int withText = 2131299547;
  public static final int withinBounds = 2131299548;
  public static final int wrap = 2131299549;
  public static final int wrap_content = 2131299550;
  public static final int wrap_reverse = 2131299551;
  public static final int youtubePlayer_img_close;
  public static final int youtubePlayer_youtube_player;
  public static final int zero_corner_chip = 2131299554;

  // This file is one section of a larger class of view resource identifiers. It declares a
  // group of those constants, and its static block assigns the values of these and of the
  // constants declared in the other sections of the class.


















































































































  static {
    // Runs once, when the class is initialized, and gives each blank final declared above its only
    // value. Java rejects the class at compile time if a static blank final is left unassigned
    // here or assigned twice. Until this block runs, those fields read as 0. The statements only
    // store literals, so their order changes no result. Fields set here are not constant
    // variables, so readers load them at run time and see a new value without being recompiled.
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
    // The assignments here skip numbers, such as 2131296995, 2131296996, 2131296998 and
    // 2131297000. The fields in between, for example
    // fragment_mission_profile_verify_page_1_cons_main at 0x7f0902e5 (2131296997), carry their
    // values in hexadecimal declarations.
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
    // The ten pcml_check_in fields take 2131298256 to 2131298265, the whole stretch between
    // pcm_section_bar (2131298255) and peekHeight (2131298266). The seven inc_card fields,
    // numbered 1 to 7 in their names, get 2131298258 to 2131298264 in that order.
    pcml_check_in_btn_check = 2131298256;
    pcml_check_in_img_icon = 2131298257;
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
    // radio_button0 to radio_button6 get 2131298429 to 2131298435 here, while radio_button7
    // carries 2131298436 in its declaration. All eight form one unbroken run, but only
    // radio_button7 is a constant variable, so only it can be a switch case label or be copied
    // into other classes at compile time.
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
    // The thirteen survey fields take 2131298657 to 2131298669, filling everything from
    // submit_area (2131298656) up to svForumPostArticleScroll (2131298670). Values follow name
    // order, so surveyCheckBox_txt_timePickList (2131298664) lands right before
    // surveySheet_tv_timePicker (2131298665).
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
    // The twenty-four tvItemForumArticle, tvItemForumBoardName and tvItemForumMessage fields
    // assigned from here take 2131298936 to 2131298959 without a gap. tvItemForumResponsesChat,
    // declared with 2131298960, separates them from tvItemForumResponsesContent, which gets
    // 2131298961.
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
    txtv_help_hirer_change_1 = 2131299266;
    txtv_help_hirer_change_2 = 2131299267;
    txtv_help_hirer_change_3 = 2131299268;
    txtv_help_hirer_change_4 = 2131299269;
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
    // This is the last assignment. youtubePlayer_youtube_player gets 2131299553, one below
    // zero_corner_chip (2131299554), the final declaration in the class.
    youtubePlayer_img_close = 2131299552;
    youtubePlayer_youtube_player = 2131299553;
  }
}
