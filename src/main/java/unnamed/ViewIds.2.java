package unnamed;

// View resource identifiers.
public final class ViewIds {
  /**
   * Fields with a literal initializer are constant variables in the Java sense. Every class that
   * reads one compiles the number into its own bytecode, so a changed value here only takes effect
   * in callers after they are rebuilt. The values rise by one per field in declaration order. For
   * example, this field holds 0x7f0901b7 and the field two lines down holds 0x7f0901b9. Add new
   * entries so that the run stays ascending and no value repeats.
   */
  public static final int clForumPostTagEdit = 0x7f0901b7;
  /**
   * This field, like every other field here declared without a value, is not a constant variable.
   * Readers get its value at run time instead of inlining it, and it cannot be used as a switch
   * case label or an annotation element value. The numbered run skips exactly one value per such
   * field: between its neighbors only 0x7f0901b8 is absent.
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
  public static final int clForumStickerMain;
  public static final int clForumTypeRoot;
  public static final int clForumViewPagerMainRoot;
  public static final int clForumViewPagerSearch;
  /**
   * The previous initialized field, four lines up, holds 0x7f0901c0, and this one holds
   * 0x7f0901c5. The four values in between match the four fields declared without a value.
   */
  public static final int clItemCompanyRelatedJobMain = 0x7f0901c5;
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
  public static final int clJobDetailFooter;
  public static final int clJobDetailRootLayout = 0x7f0901e1;
  public static final int clJobSeekerSettingArea;
  public static final int clJobSeekerSettingMall = 0x7f0901e3;
  public static final int clJobSeekerSettingMissionList;
  public static final int clJobSeekerSettingMissionMain;
  public static final int clJobSeekerSettingProfileMain;
  public static final int clJobSeekerSettingProfilePhoto = 0x7f0901e7;
  public static final int clJobSeekerSettingSecondMall = 0x7f0901e8;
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
  /**
   * The order is a case-sensitive character comparison in which uppercase letters sort before
   * lowercase ones. That is why every clX... name with a capital after "cl" comes before "clear",
   * and the values still continue by one from 0x7f0901fc to 0x7f0901fd.
   */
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
  public static final int collect_job_img_icon;
  public static final int collect_job_inc_share_nothing = 0x7f09020c;
  public static final int collect_job_iv_emptyarrow = 0x7f09020d;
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
  public static final int collect_job_nothing;
  public static final int collect_job_recycler_list;
  public static final int collect_job_rela_login = 0x7f09021a;
  public static final int collect_job_txtv_area;
  public static final int collect_job_txtv_comp_name;
  public static final int collect_job_txtv_date;
  public static final int collect_job_txtv_job_name;
  public static final int collect_job_txtv_no_login = 0x7f09021f;
  public static final int collect_job_txtv_nothing = 0x7f090220;
  public static final int collect_job_txtv_pos;
  public static final int collect_job_txtv_salary;
  public static final int column = 0x7f090223;
  public static final int column_reverse = 0x7f090224;
  /**
   * Entries with a com_facebook prefix sit in the same consecutive run as the rest. Uniqueness
   * therefore holds across the whole table, whatever the prefix.
   */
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
  public static final int confirm_btn_agree;
  public static final int confirm_button = 0x7f090231;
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
  public static final int contactMain_img_tipsIcon;
  public static final int contactRecordTip_con_main;
  public static final int contactRecordTip_con_teachTips = 0x7f09023e;
  public static final int contactRecordTip_img_teach = 0x7f09023f;
  public static final int contactRecordTip_ll_header = 0x7f090240;
  public static final int contactRecordTip_tv_teachTitle = 0x7f090241;
  public static final int contact_detail_main = 0x7f090242;
  public static final int contact_line = 0x7f090243;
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
   * This field has no value while its neighbors hold 0x7f09025c and 0x7f09025e. That leaves one
   * value of the run free, matching the one field without an initializer.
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
  public static final int dialogBottom_tv_Confirm;
  public static final int dialogBottom_tv_title;
  public static final int dialogBottom_view_divider = 0x7f09026f;
  /**
   * An underscore sorts after uppercase letters and before lowercase ones. So every
   * dialogBottom_... field comes before dialog_button, which comes before dialog_show_... because
   * 'b' sorts before 's'.
   */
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
  public static final int etItemHeaderSearchText;
  public static final int etItemPostDoubleEditFirst = 0x7f09029d;
  public static final int etItemPostDoubleEditSecond = 0x7f09029e;
  public static final int etItemPostEditInfoSwitchContent = 0x7f09029f;
  public static final int etItemPostUrlEditWebsiteUrl = 0x7f0902a0;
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
  /**
   * The value follows the previous field by one, 0x7f0902ae to 0x7f0902af. A name that is a prefix
   * of another sorts first, so "f" precedes "fade".
   */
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
   * "fl" sorts after "fi", and a capital after the prefix sorts before a lowercase one. So
   * flCaseListMask and the other flX... fields precede flex_end.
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
  public static final int flForumViewPagerMask;
  public static final int flItemCompanyDetailHeaderDivider = 0x7f0902c9;
  public static final int flItemJobDetailHeaderDivider = 0x7f0902ca;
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
   * The fra_ entries come before frag_ entries because an underscore sorts before 'g'. The run
   * continues from 0x7f0902df through the two fields without a value to 0x7f0902e2.
   */
  public static final int frag_post_recycler_list;
  public static final int frag_post_shimmer_list_loading;
  public static final int fragment_container_view_tag = 0x7f0902e2;
  public static final int fragment_mission_profile_verify_page_1_btn_camera;
  public static final int fragment_mission_profile_verify_page_1_btn_next;
  public static final int fragment_mission_profile_verify_page_1_cons_main = 0x7f0902e5;
  public static final int fragment_mission_profile_verify_page_1_img_id_card;
  /**
   * A name that extends another by a suffix sorts directly after it, so ..._img_id_card comes
   * before ..._img_id_card_1.
   */
  public static final int fragment_mission_profile_verify_page_1_img_id_card_1 = 0x7f0902e7;
  public static final int fragment_mission_profile_verify_page_1_txtv_id_text;
  public static final int fragment_mission_profile_verify_page_1_txtv_line = 0x7f0902e9;
  public static final int fragment_mission_profile_verify_page_1_txtv_text;
  public static final int fragment_mission_profile_verify_page_1_txtv_title = 0x7f0902eb;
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
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_change;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_first;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_group;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_reissue;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_id_type_txtv_title = 0x7f090306;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name = 0x7f090307;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name_txtv_line = 0x7f090309;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name_txtv_title = 0x7f09030a;
  /**
   * The same prefix rule places the _test suffix right after the name it extends. Both the title
   * field above and this field stay in the single ascending run.
   */
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_name_txtv_title_test;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_txtv_text;
  public static final int fragment_mission_profile_verify_page_2_scroll_cons_txtv_title = 0x7f09030d;
  public static final int fragment_mission_profile_verify_page_2_txtv_check_tip;
  public static final int fragment_mission_profile_verify_page_2_txtv_line;
  public static final int fragment_mission_profile_verify_page_4_btn;
  public static final int fragment_mission_profile_verify_page_4_img;
  /**
   * The page_4 entries follow the page_2 entries in sorted order. Four fields without a value lie
   * between 0x7f09030d and 0x7f090312, which accounts for the four values of the run skipped here.
   */
  public static final int fragment_mission_profile_verify_page_4_text = 0x7f090312;
  public static final int fragment_mission_profile_verify_page_4_title = 0x7f090313;
  /**
   * "fram" sorts after "frag" because 'm' follows 'g'. That places all frame_ fields after every
   * fragment_ field.
   */
  public static final int frame_boss_caontact;
  public static final int frame_boss_joblist;
  public static final int frame_boss_setting;
  public static final int frame_case = 0x7f090317;
  public static final int frame_collect;
  public static final int frame_contact;
  public static final int frame_partjob;
  public static final int frame_setting;
  public static final int ghost_view = 0x7f09031c;
  public static final int ghost_view_holder = 0x7f09031d;
  /**
   * From here on the gl names follow the same ordering: glAlert precedes glContact, and
   * glForumSecretBase precedes glForumShimmer because 'e' sorts before 'h'.
   */
  public static final int glAlertTopLine = 0x7f09031e;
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
}
