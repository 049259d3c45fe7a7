package unnamed;

/**
 * All view resource identifiers.
 */
public final class ViewIds {

  /**
   * The values rise by one per field in declaration order, and fields are declared in sorted name
   * order. This one is 0x7F090331 and the next is 0x7F090332. Inserting or renaming a field
   * therefore shifts every later value, so code and stored data should refer to the field name,
   * never the literal number.
   */
  public static final int glItemCompanyDetailInfoStart = 0x7F090331;
  /**
   * Names sort by character code, and "End" sorts before "Start". So each End field comes before
   * its Start partner. Here glItemForumArticleEnd is 0x7F090332 and glItemForumArticleStart is
   * 0x7F090335, with other fields between them. No fixed gap or order holds between the two ids of
   * a pair.
   */
  public static final int glItemForumArticleEnd = 0x7F090332;
  public static final int glItemForumArticleMainEnd = 0x7F090333;
  public static final int glItemForumArticleMainStart = 0x7F090334;
  public static final int glItemForumArticleStart = 0x7F090335;
  /**
   * In this pair the gap happens to be one: glItemForumBoardEnd is 0x7F090336 and
   * glItemForumBoardStart is 0x7F090337. The gap shifts with the surrounding names, so nothing
   * should compute one id from the other.
   */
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
  /**
   * Uppercase letters sort before lowercase, so "glUnderEighteenStart" (0x7F090356) comes before
   * "glide_custom_view_target_tag" (0x7F090357), even though both start with "gl".
   */
  public static final int glide_custom_view_target_tag = 0x7F090357;
  public static final int goCompDetail = 0x7F090358;
  public static final int gone = 0x7F090359;
  public static final int gpsMenu = 0x7F09035A;
  public static final int gps_bus = 0x7F09035B;
  public static final int gps_car = 0x7F09035C;
  public static final int gps_walk = 0x7F09035D;
  public static final int graph = 0x7F09035E;
  public static final int graph_wrap = 0x7F09035F;
  public static final int groupItemJobPlacementApply;
  public static final int groupItemJobPlacementBrowse;
  public static final int groupItemPointCenterHint;
  public static final int groupItemPointCenterRemind;
  public static final int groupJobDetailSimilar;
  /**
   * Fields with a constant initializer can be used as case labels in a switch statement. Two
   * labels with the same value would not compile, so every id here must stay unique.
   */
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
  public static final int ibDialogNormalClose;
  public static final int ibDialogNormalRemindClose = 0x7F090385;
  public static final int ibEmployerSettingApply;
  public static final int ibEmployerSettingMessage;
  public static final int ibEmployerSettingSystem;
  public static final int ibItemSalaryClearText = 0x7F090389;
  public static final int ibJobFeaturesTitleBarBack = 0x7F09038A;
  public static final int ibJobPlacementTitleBarBack = 0x7F09038B;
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
  /**
   * Numeric suffixes sort as text, not as numbers. The order runs imageView1 (0x7F09039E),
   * imageView116 (0x7F09039F), imageView12 (0x7F0903A0). The suffix says nothing about the id's
   * position.
   */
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
  /**
   * Sorting as text also puts imageView262 (0x7F0903AE) and imageView263 (0x7F0903AF) right after
   * imageView26 (0x7F0903AD) and before imageView27 (0x7F0903B0).
   */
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
  public static final int img_contact2_dot;
  public static final int img_contact_dot;
  public static final int img_contact_msg_system_icon = 0x7F0903D7;
  public static final int img_dot_active = 0x7F0903D8;
  public static final int img_hint_icon = 0x7F0903D9;
  public static final int img_ic = 0x7F0903DA;
  public static final int img_ic2 = 0x7F0903DB;
  public static final int img_ic_bottom = 0x7F0903DC;
  public static final int img_icon;
  public static final int img_icon_tips = 0x7F0903DE;
  public static final int img_image = 0x7F0903DF;
  public static final int img_interview;
  public static final int img_interview_top = 0x7F0903E1;
  public static final int img_jobInstant = 0x7F0903E2;
  public static final int img_job_expand = 0x7F0903E3;
  public static final int img_leading = 0x7F0903E4;
  public static final int img_leading2 = 0x7F0903E5;
  public static final int img_location = 0x7F0903E6;
  public static final int img_mail = 0x7F0903E7;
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
  public static final int img_setting2_dot;
  public static final int img_setting_dot = 0x7F09040E;
  public static final int img_show = 0x7F09040F;
  public static final int img_stop_1 = 0x7F090410;
  public static final int img_stop_2 = 0x7F090411;
  public static final int img_stop_3 = 0x7F090412;
  public static final int img_store_icon = 0x7F090413;
  public static final int img_store_photo = 0x7F090414;
  public static final int img_tag_expand = 0x7F090415;
  public static final int img_terms_update_check_box;
  public static final int img_three = 0x7F090417;
  public static final int img_three_photo = 0x7F090418;
  public static final int img_time = 0x7F090419;
  public static final int img_top_up = 0x7F09041A;
  public static final int img_two = 0x7F09041B;
  public static final int img_two_photo = 0x7F09041C;
  public static final int img_ud = 0x7F09041D;
  public static final int img_unblock;
  public static final int img_upload = 0x7F09041F;
  public static final int imgbtn_back = 0x7F090420;
  public static final int imgbtn_cancel = 0x7F090421;
  public static final int imgbtn_close = 0x7F090422;
  public static final int imgbtn_close2 = 0x7F090423;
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
  public static final int itemJobDetailPhotoImage;
  public static final int itemMessageLeft = 0x7F090456;
  public static final int itemMessageRight = 0x7F090457;
  public static final int itemMessageRightStatus = 0x7F090458;
  public static final int itemPhotoSliderImage;
  public static final int itemRow = 0x7F09045A;
  public static final int itemRowLeft = 0x7F09045B;
  public static final int itemRowRight = 0x7F09045C;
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
  /**
   * The uppercase "L" in "Lin_main" sorts before every lowercase continuation of "item_job_list_".
   * That is why this field holds 0x7F09047B, ahead of the "ad_type" fields. Changing the case of
   * this name would move it and renumber the fields after it.
   */
  public static final int item_job_list_Lin_main = 0x7F09047B;
  public static final int item_job_list_ad_type_1;
  public static final int item_job_list_ad_type_2;
  public static final int item_job_list_btn_post_update = 0x7F09047E;
  public static final int item_job_list_btn_post_update3 = 0x7F09047F;
  public static final int item_job_list_collect_icon;
  public static final int item_job_list_constraint_main = 0x7F090481;
  public static final int item_job_list_constraint_sub = 0x7F090482;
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
  /**
   * The spelling "item_jon_list_first_line" just above sorts before "item_pj_", and this field
   * takes the next value, 0x7F09049F. Correcting a spelled name in this list changes its sort
   * position and so shifts values.
   */
  public static final int item_pj_banner_lin_main = 0x7F09049F;
  public static final int item_pj_banner_view_pager = 0x7F0904A0;
  public static final int item_pj_banner_view_point = 0x7F0904A1;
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
  /**
   * Names that start with uppercase-led prefixes such as "iv" still sort by their full character
   * sequence. "ivBasicBackTitleBack" (0x7F0904C4) comes after "item_tv" (0x7F0904C3) because 'v'
   * sorts after 't'.
   */
  public static final int ivBasicBackTitleBack = 0x7F0904C4;
  public static final int ivBasicBackTitleButton = 0x7F0904C5;
  public static final int ivBasicCloseTitleClose = 0x7F0904C6;
  public static final int ivContactInstantDetailInterviewClose = 0x7F0904C7;
  public static final int ivContactProfileSign = 0x7F0904C8;
  public static final int ivDialogBuyStickerFullBody;
  public static final int ivDialogBuyStickerHead;
  public static final int ivDialogChangeDeleteImage = 0x7F0904CB;
  public static final int ivDialogChangeEditImage = 0x7F0904CC;
  public static final int ivDialogChangeHideIcon = 0x7F0904CD;
  public static final int ivDialogChangeShareImage = 0x7F0904CE;
  public static final int ivDialogDefaultCancelImage = 0x7F0904CF;
  public static final int ivDialogDefaultConfirmImage = 0x7F0904D0;
  public static final int ivEmployerSettingDot;
  public static final int ivEmployerSettingImageDefault;
  public static final int ivEmployerSettingNotice;
  public static final int ivForumDataEmpty = 0x7F0904D4;
  public static final int ivForumErrorClose = 0x7F0904D5;
  public static final int ivForumPostArticleAlbum = 0x7F0904D6;
  public static final int ivForumPostArticleArrow = 0x7F0904D7;
  public static final int ivForumPostArticleClose = 0x7F0904D8;
  public static final int ivForumPostArticleErrorClose = 0x7F0904D9;
}
