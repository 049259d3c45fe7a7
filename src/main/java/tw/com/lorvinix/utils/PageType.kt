/*
 * Assigns every app screen a string code. The codes run without gaps from "0" for LoginPage to
 * "32" for CompanyDetailEdit in declaration order. Each code is written out rather than taken from
 * the ordinal, so reordering entries leaves the codes unchanged.
 */
package tw.com.lorvinix.utils

enum class PageType(val value: String) {
    LoginPage("0"),
    ChatRoomPage("1"),
    ApplyPage("2"),
    SettingTabPage("3"),
    JobDetailPage("4"),
    PostJobListTabPage("5"),
    PostJobPage("6"),
    CompanyVerifyPage("7"),
    MemberInformationPage("8"),
    CollectionJobPage("9"),
    ChatRoomTabPage("10"),
    JobListTabPage("11"),
    WebViewPage("12"),
    InterviewInvitePage("13"),
    GeneralInformationPage("14"),
    CampaignPage("15"),
    ReportPage("16"),
    PunishmentPage("17"),
    WorkInvitePage("18"),
    MissionCenterPage("19"),
    MallPage("20"),
    PostChoosePage("21"),
    PostCasePage("22"),
    CaseListTabPage("23"),
    PaymentWebPage("24"),
    ProductPage("25"),
    ExposureGainPage("26"),
    ForumTabPage("27"),
    ArticleDetailPage("28"),
    SecretBasePage("29"),
    ForumPostPage("30"),
    EighteenPage("31"),
    CompanyDetailEdit("32");
}
