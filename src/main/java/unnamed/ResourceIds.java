package unnamed;

// Resource identifier constants for views.
public final class ResourceIds {
  /**
   * Each initialized value equals 2131298776 plus the field's zero-based position in this list,
   * counting every declared field. For example, textView8 at position 0 holds 2131298776 and
   * til_et_feedback at position 14 holds 2131298790.
   */
  public static final int textView8 = 2131298776;
  public static final int textView9 = 2131298777;
  public static final int text_ad = 2131298778;
  /**
   * text_input, text_input_layout and the textinput_* fields differ only by underscores but hold
   * separate values, e.g. text_input = 2131298779 and textinput_error = 2131298785. Using the
   * wrong spelling still compiles and refers to a different id.
   */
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
  public static final int til_et_name1;
  public static final int time = 2131298792;
  /**
   * timePicker (2131298793) and time_picker (2131298794) are two separate ids that differ only in
   * spelling, so they cannot be swapped for each other.
   */
  public static final int timePicker = 2131298793;
  public static final int time_picker = 2131298794;
  /**
   * title (2131298795) and title_1 (2131298797) are unrelated values, and the suffix does not make
   * one derivable from the other.
   */
  public static final int title = 2131298795;
  public static final int titleDividerNoCustom = 2131298796;
  public static final int title_1 = 2131298797;
  public static final int title_container = 2131298798;
  public static final int title_template = 2131298799;
  public static final int tlForumSettingPagerTitle = 2131298800;
  public static final int tlForumStudyRoomPagerTitle = 2131298801;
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
  public static final int tvBottomMenuCollect;
  public static final int tvBottomPostSubmitTip;
  public static final int tvBottomReplyTips = 2131298826;
  /**
   * Names are in character order and values follow that order, not the meaning of the names.
   * EarlyMorning, Middle, Morning and Night get 2131298827 through 2131298830, so comparing these
   * numbers says nothing about time of day.
   */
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
  public static final int tvDialogNormalContent;
  public static final int tvDialogNormalRemindContact = 2131298853;
  public static final int tvDialogNormalRemindContent = 2131298854;
  public static final int tvDialogNormalRemindTitle = 2131298855;
  public static final int tvDialogNormalTitle;
  public static final int tvDialogSlideDateCancel = 2131298857;
  public static final int tvDialogSlideDateConfirm = 2131298858;
  public static final int tvDialogStickyTitle = 2131298859;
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
  /**
   * The End fields sort before the Start fields, so tvItemQualificationEndLine (2131299034) is
   * lower than tvItemQualificationStartLine (2131299036). Numeric order here does not mean start
   * before end.
   */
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
  public static final int tvJobDetailBottomToast;
  public static final int tvJobDetailReport;
  public static final int tvJobDetailShareTips;
  public static final int tvJobDetailSimilarTitle = 2131299055;
  public static final int tvJobFeaturePickerType;
  public static final int tvJobFeaturesTitleBar = 2131299057;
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
  public static final int tvPhoneCheckCodeFirst;
  public static final int tvPhoneCheckCodeFourth;
  public static final int tvPhoneCheckCodeSecond;
  public static final int tvPhoneCheckCodeThird;
  public static final int tvPhoneCheckErrorMessage;
  public static final int tvPostJobListAddNewJobSpace;
  public static final int tvPostJobListMessage;
  public static final int tvPostJobPageStickying;
  /**
   * tvProfileNewFeatureText at position 331 gives 2131298776 + 331 = 2131299107, which matches the
   * pattern stated at the top of the list.
   */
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
  public static final int tvSettingNoticeCount;
  public static final int tvSettingTitle;
  public static final int tvSlideDatePickerYear = 2131299134;
  public static final int tvSpecificationTitle = 2131299135;
  public static final int tvStickyExposureDetail;
  public static final int tvStickyExposureNowNumber;
  public static final int tvStickyExposureRemainNumber;
  public static final int tvStickyExposureTitle = 2131299139;
  public static final int tvSuccessfulApplyJobHeader = 2131299140;
  /**
   * This is the last and largest value, at position 365: 2131298776 + 365 = 2131299141. The list
   * spans 366 consecutive numbers, so any new value placed here must fall outside 2131298776 to
   * 2131299141 to stay distinct.
   */
  public static final int tvSuccessfulApplyJobSuitable = 2131299141;
}
