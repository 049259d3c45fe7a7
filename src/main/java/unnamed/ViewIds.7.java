package unnamed;

/**
 * {@code int} constants used as view ids in layout files.
 */
public final class ViewIds {
  public static final int tvTopBlackTipMessage;
  /**
   * Each value is an Android resource id in the form 0xPPTTEEEE: package byte, type byte, then a
   * 16-bit entry index. For example, 2131299143 is 0x7F090B47, which is package 0x7F, type 0x09
   * and entry 0x0B47 (2887). Every id here shares the 0x7F09 prefix and differs only in the entry.
   */
  public static final int tvUnderEighteenContent = 2131299143;
  /**
   * Example of the one-step rule: 2131299143 + 1 = 2131299144. That is entry 0x0B48, directly
   * after 0x0B47 above.
   */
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
  /**
   * Names are sorted by raw character code, not alphabetically ignoring case. Uppercase letters
   * (0x41 to 0x5A) sort before '_' (0x5F), which sorts before lowercase letters (0x61 to 0x7A).
   * That is why every "tvX..." name comes before "tv_boss_caontact". A new name belongs at its
   * character-code position.
   */
  public static final int tv_boss_caontact = 2131299164;
  public static final int tv_boss_joblist = 2131299165;
  public static final int tv_new_boss_setting = 2131299166;
  public static final int tv_new_contact;
  public static final int tv_new_message = 2131299168;
  public static final int tv_new_setting;
  /**
   * "txt_" sorts before "txtc_", and "txtc_" sorts before "txtv_". '_' (0x5F) is less than 'c'
   * (0x63), and 'c' is less than 'v' (0x76). So the three prefixes form separate runs instead of
   * interleaving.
   */
  public static final int txt_hidd_adUrl = 2131299170;
  public static final int txt_hidd_isfees = 2131299171;
  public static final int txt_left_title = 2131299172;
  public static final int txt_main_title = 2131299173;
  public static final int txt_right_title = 2131299174;
  /**
   * Names are kept exactly as declared, including their spelling. Callers refer to these fields by
   * name, so a rename here must be matched at every use.
   */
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
  /**
   * Digits (0x30 to 0x39) sort before letters and '_'. So a name ending in a digit lands before a
   * longer name that shares its prefix, as "txtv_class1_text" does here.
   */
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
  /**
   * "txtv_detai45" sorts after "txtv_detai3" and before "txtv_detai46". The comparison works one
   * character at a time, so '4' after '3' decides the order and the numbers are not compared as
   * whole values. For the same reason, "txtv_detail3" comes after all the "txtv_detai" plus digit
   * names, because 'l' (0x6C) is greater than any digit.
   */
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
  /**
   * "txtv_sub_text11" sorts before "txtv_sub_text22" because the character '1' is less than '2'.
   * The rule is character order, not numeric order.
   */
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
  public static final int txtv_unblock;
  public static final int txtv_verify = 2131299432;
  public static final int txtv_verify_content = 2131299433;
  public static final int txtv_verify_content_gray = 2131299434;
  public static final int txtv_verify_error = 2131299435;
  public static final int txtv_view_law = 2131299436;
  public static final int txtv_warring_see_rule;
  public static final int txtv_warring_text;
  public static final int txtv_warring_title;
  public static final int txtv_work_time_tips = 2131299440;
  public static final int txtv_work_title = 2131299441;
  /**
   * This is the first name without a "tv"/"txt" prefix. The run continues straight on from
   * "txtv_work_title" with the next entry index.
   */
  public static final int unchecked = 2131299442;
  public static final int uniform = 2131299443;
  public static final int unknown = 2131299444;
  public static final int unlabeled = 2131299445;
  public static final int up = 2131299446;
  public static final int updataRightNow;
  public static final int useLogo = 2131299448;
  public static final int uu = 2131299449;
  /**
   * "view" sorts before "view2" because a shorter string that is a prefix of a longer one comes
   * first. "view7" then comes before "viewBasicBottomLine" because '7' is less than 'B'.
   */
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
  public static final int viewEmployerSettingProfileLine;
  public static final int viewFilterButtonLine = 2131299470;
  public static final int viewFooterPublishLine = 2131299471;
  public static final int viewForumBoardChooseDivider = 2131299472;
  public static final int viewForumSettingSpaceLine = 2131299473;
  public static final int viewForumViewPagerLine = 2131299474;
  public static final int viewGroup;
  public static final int viewGroup1 = 2131299476;
  public static final int viewItemCompanyDetailHeaderLine = 2131299477;
  public static final int viewItemCompanyDetailInfoSpace = 2131299478;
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
  /**
   * All "viewX..." names (uppercase after "view") come before every "view_..." name, since
   * uppercase letters sort below '_'.
   */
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
  public static final int view_subscription;
  public static final int view_tree_lifecycle_owner = 2131299519;
  public static final int view_tree_saved_state_registry_owner = 2131299520;
  public static final int view_tree_view_model_store_owner = 2131299521;
  public static final int view_verify_tips = 2131299522;
  public static final int view_work_time = 2131299523;
  /**
   * "viewpager" follows every "view_..." name because 'p' (0x70) is greater than '_' (0x5F).
   * "viewPager", with an uppercase 'P', sorts much earlier. The two names differ only in case, so
   * they are separate fields with separate ids.
   */
  public static final int viewpager = 2131299524;
  public static final int views = 2131299525;
  public static final int visible = 2131299526;
  public static final int visible_removing_fragment_view_tag = 2131299527;
  public static final int volume_item_container = 2131299528;
  /**
   * Names starting with "vp" and "vs" come after every "view..." name: 'i' (0x69) is less than 'p'
   * (0x70), which is less than 's' (0x73).
   */
  public static final int vpForumSettingPagerMain = 2131299529;
  public static final int vpForumStudyRoomPagerMain = 2131299530;
  public static final int vpForumViewPagerMain;
  public static final int vpItemJobDetailPhotoEnv = 2131299532;
  public static final int vpPhotoViewPagerImage;
  public static final int vpPostJobListPager;
  public static final int vsApplyJobMain;
  public static final int vsFeedbackBottomButton;
  public static final int vsForumReplyMessage = 2131299537;
  public static final int vsJobDetailMain;
  public static final int vv = 2131299539;
  public static final int webAdView;
  public static final int webView1 = 2131299541;
  /**
   * "webView1" comes before "webview" because 'V' (0x56) is less than 'v' (0x76). These are
   * distinct fields with distinct ids, so code that switches between them must use the exact case.
   */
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
  /**
   * This is the highest entry: 2131299554 is 0x7F090CE2, entry 0x0CE2 (3298). From 0x0B47 (2887)
   * to 0x0CE2 is 3298 − 2887 + 1 = 412 slots, one for each declared name from
   * "tvUnderEighteenContent" to here. Because the top byte is 0x7F, every value stays below
   * Integer.MAX_VALUE (2147483647) and is positive as a Java int.
   */
  public static final int zero_corner_chip = 2131299554;
}
