package unnamed;

/**
 * View resource identifiers.
 */
public final class ViewIds {
    /**
     * Each initialised value here is exactly one more than the one on the nearest line above that
     * has a value, and the names run in plain ASCII character order. In that order every capital
     * letter sorts before '_' and every lower-case letter. For example, ivForumPostArticleKeyBoard
     * is 2131297498 and ivForumPostArticlePhoto is 2131297499. Any two initialised names therefore
     * never share a number. A name added by hand should keep both the ordering and the step of
     * one, or these two rules stop holding.
     */
    public static final int ivForumPostArticleKeyBoard = 2131297498;
    public static final int ivForumPostArticlePhoto = 2131297499;
    public static final int ivForumPostArticleTag = 2131297500;
    public static final int ivForumPostArticleTagsClose = 2131297501;
    public static final int ivForumPostTagClose = 2131297502;
    public static final int ivForumProcessedClose = 2131297503;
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
    public static final int ivForumStickerIcon;
    public static final int ivForumStickerLimitedIcon;
    public static final int ivForumStudyRoomClose = 2131297526;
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
    public static final int ivItemForumArticleImage;
    public static final int ivItemForumBoardCheck;
    public static final int ivItemForumMessageDot;
    public static final int ivItemForumMessageReplyIcon = 2131297543;
    public static final int ivItemForumResponsesDot;
    public static final int ivItemHeaderSearchClose;
    public static final int ivItemHeaderSearchIcon = 2131297546;
    public static final int ivItemJobDetailBasicIcon = 2131297547;
    public static final int ivItemJobDetailHeaderAuth;
    public static final int ivItemJobDetailLocationIcon;
    public static final int ivItemJobDetailNextPageIcon = 2131297550;
    public static final int ivItemJobDetailNextPageNext = 2131297551;
    public static final int ivItemJobDetailPhotoIcon = 2131297552;
    public static final int ivItemJobDetailQuestionIcon = 2131297553;
    public static final int ivItemJobDetailSimilarCollect = 2131297554;
    public static final int ivItemJobExampleIcon = 2131297555;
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
    public static final int ivItemRepayPeaceRightIcon;
    public static final int ivItemSalaryPrompt = 2131297568;
    public static final int ivJobSeekerSettingCoin = 2131297569;
    public static final int ivJobSeekerSettingMall = 2131297570;
    public static final int ivJobSeekerSettingMissionIcon = 2131297571;
    public static final int ivJobSeekerSettingMoneyIcon = 2131297572;
    public static final int ivJobSeekerSettingProfileDefault;
    public static final int ivJobSeekerSettingProfileSign = 2131297574;
    public static final int ivJobSeekerSettingReviewTagIcon;
    public static final int ivJobSeekerSettingSign;
    public static final int ivLoginHeaderBack;
    public static final int ivLoginHello = 2131297578;
    public static final int ivMainTabCommunityTipsIcon = 2131297579;
    public static final int ivOverSixteenImage = 2131297580;
    public static final int ivPartialHintTipIcon;
    public static final int ivPartialSearchBarSearchIcon = 2131297582;
    public static final int ivPerformanceSample = 2131297583;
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
    /**
     * The name iv_emptyarrow comes after ivUploadIdPhotoClose because '_' (0x5F) sorts after 'U'
     * (0x55). The value still goes up by one, from 2131297610 to 2131297611.
     */
    public static final int iv_emptyarrow = 2131297611;
    public static final int jobCollect = 2131297612;
    public static final int jobDetail = 2131297613;
    public static final int jobInstant = 2131297614;
    public static final int job_apply = 2131297615;
    public static final int job_detail_job_close = 2131297616;
    public static final int job_detail_rela_snackbar = 2131297617;
    public static final int job_detail_tip = 2131297618;
    public static final int job_detail_title_lin_main = 2131297619;
    public static final int job_list_banner_view_img_ad;
    public static final int job_name = 2131297621;
    /**
     * job_name3 and job_name are separate constants, 2131297622 and 2131297621. The digit makes
     * the longer name sort after the shorter one.
     */
    public static final int job_name3 = 2131297622;
    public static final int jumpToEnd = 2131297623;
    public static final int jumpToStart = 2131297624;
    public static final int labeled = 2131297625;
    public static final int large = 2131297626;
    public static final int last_refresh_time = 2131297627;
    public static final int lat = 2131297628;
    public static final int latestText;
    public static final int latestTitle;
    /**
     * The prefix "lav" follows "latestTitle" because 'v' sorts after 't'. That is why this group
     * begins here, at 2131297631.
     */
    public static final int lavMainTabBossSettingIcon = 2131297631;
    public static final int lavMainTabEmployerMessageIcon = 2131297632;
    public static final int lavMainTabForumIcon = 2131297633;
    public static final int lavMainTabJobIcon = 2131297634;
    public static final int lavMainTabJobListIcon = 2131297635;
    public static final int lavMainTabMessageIcon = 2131297636;
    public static final int lavMainTabMissionIcon = 2131297637;
    public static final int lavMainTabSettingIcon = 2131297638;
    /**
     * laySwipe comes before lay_num because 'S' sorts before '_'.
     */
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
    public static final int layout_pcm_card_img;
    public static final int layout_pcm_card_txtv_date;
    public static final int layout_pcm_card_txtv_point;
    public static final int layout_result = 2131297655;
    public static final int layout_tips = 2131297656;
    public static final int lbLoginFb;
    /**
     * left, leftToRight and left_to_right are three distinct ids: 2131297658, 2131297659 and
     * 2131297660. A view found by one of them is not found by the others.
     */
    public static final int left = 2131297658;
    public static final int leftToRight = 2131297659;
    public static final int left_to_right = 2131297660;
    public static final int light = 2131297661;
    /**
     * lin_GoNext comes before lin_action because a capital 'G' sorts before every lower-case
     * letter. It is a different constant from lin_go_next (2131297718), and each finds only its
     * own view.
     */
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
    public static final int lin_fcm_message;
    public static final int lin_feedback_main_view;
    public static final int lin_filter_footer = 2131297716;
    public static final int lin_follow = 2131297717;
    /**
     * lin_go_next, lin_go_next_two and lin_go_next_two_yellow run 2131297718, 2131297719 and
     * 2131297720. Each longer name sorts straight after the name it extends.
     */
    public static final int lin_go_next = 2131297718;
    public static final int lin_go_next_two = 2131297719;
    public static final int lin_go_next_two_yellow = 2131297720;
    public static final int lin_gps_loading = 2131297721;
    public static final int lin_gray = 2131297722;
    public static final int lin_header_center = 2131297723;
    public static final int lin_header_left = 2131297724;
    public static final int lin_header_right = 2131297725;
    public static final int lin_help_me = 2131297726;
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
    public static final int lin_main;
    public static final int lin_main1 = 2131297752;
    public static final int lin_main_search_filter = 2131297753;
    public static final int lin_main_search_period = 2131297754;
    public static final int lin_main_text = 2131297755;
    public static final int lin_menu_01 = 2131297756;
    public static final int lin_menu_data = 2131297757;
    public static final int lin_message = 2131297758;
    public static final int lin_message_helper;
    public static final int lin_mobile_bottom;
    public static final int lin_mobile_input;
    public static final int lin_mobile_login = 2131297762;
    public static final int lin_new_action_tips = 2131297763;
    public static final int lin_new_message = 2131297764;
    public static final int lin_new_message_top = 2131297765;
    public static final int lin_no_list_main = 2131297766;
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
    public static final int lin_reply_interview_main;
    public static final int lin_repo = 2131297788;
    public static final int lin_repo_options = 2131297789;
    /**
     * lin_resue_review_text_main and lin_resume_review_text_main are separate constants. Code that
     * uses one does not reach a view tagged with the other.
     */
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
    public static final int lin_unblock;
    public static final int lin_upload = 2131297854;
    public static final int lin_upup = 2131297855;
    public static final int lin_user_cancel = 2131297856;
    public static final int lin_verify_bottom;
    public static final int lin_verify_input;
    public static final int lin_webview = 2131297859;
    public static final int lin_work_time_tips = 2131297860;
    /**
     * line, line1 and line3 are 2131297861, 2131297862 and 2131297863. No name with the digit 2
     * sits between line1 and line3, so their values are adjacent.
     */
    public static final int line = 2131297861;
    public static final int line1 = 2131297862;
    public static final int line3 = 2131297863;
    public static final int lineSearchDivider = 2131297864;
    public static final int line_left = 2131297865;
    public static final int line_repo = 2131297866;
    public static final int line_v_left = 2131297867;
    public static final int line_v_right = 2131297868;
    /**
     * Every linear... name with a capital after "linear" comes before linear_content, since
     * capitals sort before '_'. So linearTwoLines (2131297881) is directly followed by
     * linear_content (2131297882).
     */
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
    /**
     * list comes before listMode because a name sorts before any longer name it is a prefix of.
     */
    public static final int list = 2131297887;
    public static final int listMode = 2131297888;
    public static final int listView_result = 2131297889;
    /**
     * list_Job and list_Loc come before list_filter_postday because 'J' and 'L' sort before 'f'.
     * They are distinct from list_job_main and list_loc_main further down.
     */
    public static final int list_Job = 2131297890;
    public static final int list_Loc = 2131297891;
    public static final int list_filter_postday = 2131297892;
    public static final int list_filter_salary_hour = 2131297893;
    public static final int list_filter_scope = 2131297894;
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
    public static final int listview_right;
    public static final int listview_search = 2131297914;
    /**
     * The "ll" names follow every "lis..." name because 'l' sorts after 'i'. The sequence carries
     * on from listview_search (2131297914) to llCompanyJobHeader (2131297915).
     */
    public static final int llCompanyJobHeader = 2131297915;
    public static final int llCompanyProfilePreviewHeader = 2131297916;
    public static final int llContactDeatilLockView = 2131297917;
    public static final int llContactMainList;
}
