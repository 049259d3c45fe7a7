/*
 * Declares the Retrofit contract for the app's backend: announcements, under-age consent audits,
 * job and case listings, applications, the point store and vouchers, forum articles and replies,
 * login and verification, and identity checks. Retrofit builds the implementation at runtime, and
 * each method maps one HTTP verb and relative path to an RxJava Single. The Single is cold, so
 * nothing is sent until it is subscribed, and every subscription issues a fresh request. Inputs
 * travel as URL query strings (@Query/@QueryMap), as a converter-serialized body (@Body), or as
 * multipart parts. With Retrofit's RxJava adapter, methods typed Single<Response<T>> emit any HTTP
 * status as a value, while the other methods turn non-2xx replies into errors.
 */
package unnamed

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.announcement.AnnouncementModel
import tw.com.lorvinix.model.data.callApiResult.announcement.TargetPopupInfoModel
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobActionResult
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobDataResult
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobResultData
import tw.com.lorvinix.model.data.callApiResult.caseJobList.AdClickResult
import tw.com.lorvinix.model.data.callApiResult.caseJobList.CaseJobListResult
import tw.com.lorvinix.model.data.callApiResult.caseJobList.FloatAdCaseListResult
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobActionResult
import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobResult
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileEditModel
import tw.com.lorvinix.model.data.callApiResult.confirm.ConfirmResult
import tw.com.lorvinix.model.data.callApiResult.contactRecord.HirerJobsModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumBasementModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumCommunityModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumReplyMessageModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumSettingModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel
import tw.com.lorvinix.model.data.callApiResult.jobAd.JobTopExposureResult
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData
import tw.com.lorvinix.model.data.callApiResult.jobPlacement.JobPlacementModel
import tw.com.lorvinix.model.data.callApiResult.login.LoginApiResult
import tw.com.lorvinix.model.data.callApiResult.login.LoginVerifyModel
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.FacePhotoResultData
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.MissionProfileVerifyData
import tw.com.lorvinix.model.data.callApiResult.nonageModel.NonageResultModel
import tw.com.lorvinix.model.data.callApiResult.notice.NoticeModel
import tw.com.lorvinix.model.data.callApiResult.noticeFriend.NoticeFriendModel
import tw.com.lorvinix.model.data.callApiResult.noticeFriend.NoticeSuccessModel
import tw.com.lorvinix.model.data.callApiResult.other.BasicInfoModel
import tw.com.lorvinix.model.data.callApiResult.other.CheckAppInfoModel
import tw.com.lorvinix.model.data.callApiResult.other.WebLinkModel
import tw.com.lorvinix.model.data.callApiResult.pointMine.PointMineResult
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionCenterResult
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionCheckInSucessResult
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem
import tw.com.lorvinix.model.data.callApiResult.pointStore.PointStoreResult
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemExcgabgeData
import tw.com.lorvinix.model.data.callApiResult.pointStoreItem.StoreItemResult
import tw.com.lorvinix.model.data.callApiResult.postJobList.ActPopupDataItem
import tw.com.lorvinix.model.data.callApiResult.postJobList.CompanyDataResult
import tw.com.lorvinix.model.data.callApiResult.postJobList.InterviewAttendanceResult
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.ChangeJobSortingResult
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.ChangeJobStatusResult
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.JobCenterResult
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.BasicPopupDataModel
import tw.com.lorvinix.model.data.callApiResult.salaryAdviseModel.SalaryAdviseModel
import tw.com.lorvinix.model.data.callApiResult.setting.SettingDataModel
import tw.com.lorvinix.model.data.callApiResult.setting.SpecificationDataModel
import tw.com.lorvinix.model.data.callApiResult.survey.SurveyDataModel
import tw.com.lorvinix.model.data.callApiResult.survey.SurveyQuestion
import tw.com.lorvinix.model.data.callApiResult.ticketExchange.TicketExchangeResult
import tw.com.lorvinix.model.data.callApiResult.ticketExchangeItem.TicketExchangeItemResult
import tw.com.lorvinix.model.data.callApiResult.underEighteen.NonageAgreementModel
import tw.com.lorvinix.model.data.callApiResult.uploadPhoto.UploadResponseModel

/**
 * Paths have no leading slash, so each one resolves against the path of the base URL given to the
 * Retrofit builder. For example, a base ending in .../api/ plus announcement gives
 * .../api/announcement. Several paths appear more than once with different verbs or result types,
 * so the method chosen, not the path alone, decides both the request sent and how the reply is
 * parsed.
 */
interface ApiService {

    /**
     * Every map entry becomes a key=value pair in the URL. Retrofit rejects a null value at call
     * time, and the non-null String type already rules that out for Kotlin callers.
     */
    @GET("announcement")
    fun getAnnouncements(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<AnnouncementModel>>>

    /**
     * The RequestModel is serialized by the converter configured on the Retrofit instance and sent
     * as the request body, not as query parameters.
     */
    @POST("announcement_read")
    fun markAnnouncementRead(@Body requestBodies: RequestModel): Single<SuccessResponseModel<AnnouncementModel>>

    @GET("nonage_agreement_edit")
    fun editNonageAgreement(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<NonageAgreementModel>>

    @POST("nonage_agreement_audit")
    fun auditNonageAgreement(@Body params: Map<String, String>): Single<NonageResultModel>

    @POST("nonage_audit")
    fun auditNonage(@Body params: Map<String, String>): Single<NonageResultModel>

    @POST("job_ad")
    fun submitJobAd(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<JobTopExposureResult>>

    @GET("job_ad_available_count")
    fun getJobAdAvailableCount(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<JobTopExposureResult>>

    @POST("nonage_photo")
    @Multipart
    fun uploadNonagePhoto(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
                          @Part file: MultipartBody.Part): Single<SuccessResponseModel<List<UploadResponseModel>>>

    /**
     * Same multipart layout as uploadNonagePhoto, posted to photo, and parsed into the same list
     * type.
     */
    @POST("photo")
    @Multipart
    fun uploadPhoto(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
                    @Part file: MultipartBody.Part): Single<SuccessResponseModel<List<UploadResponseModel>>>

    @GET("company_detail")
    fun getCompanyDetail(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<CompanyDetailModel>>

    /**
     * Shares company_detail with the GET above. This POST sends the fields as a body and parses
     * the reply as CompanyProfileEditModel rather than CompanyDetailModel.
     */
    @POST("company_detail")
    fun submitCompanyDetail(@Body params: Map<String, String>): Single<SuccessResponseModel<CompanyProfileEditModel>>

    @GET("company_detail_edit")
    fun editCompanyDetail(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<CompanyProfileEditModel>>

    @GET("hirer_jobs")
    fun getHirerJobs(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<HirerJobsModel>>>

    /**
     * Shares the resume path with getResumeList. This variant wraps the reply in Response, so a
     * non-2xx status still reaches the subscriber as a value. The caller must check isSuccessful()
     * before reading body(), which is null on failure.
     */
    @GET("resume")
    fun getResume(@QueryMap params: Map<String, String>): Single<Response<ApplyJobDataResult>>

    /**
     * Sends the same request as getResume, but the body is parsed as a list inside
     * SuccessResponseModel, and HTTP failures arrive as errors.
     */
    @GET("resume")
    fun getResumeList(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<ApplyJobResultData>>>

    @GET("case")
    fun getCaseList(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<JobDetailResultData>>>

    @GET("similar_jobs")
    fun getSimilarJobs(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<JobDetailResultData>>>

    @GET("company_jobs")
    fun getCompanyJobs(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<JobDetailResultData>>>

    @GET("job")
    fun getJob(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<JobDetailResultData>>>

    /**
     * The body parses directly into CompanyDataResult, with no SuccessResponseModel envelope
     * around it.
     */
    @GET("company")
    fun getCompany(@QueryMap params: Map<String, String>): Single<CompanyDataResult>

    /**
     * Retrofit appends the parameters in declaration order: job_id, content, question_1 to
     * question_3, then the params entries. It does not merge duplicates, so a job_id key also
     * present in params is sent twice. Every value goes into the URL even though this is a POST,
     * so longer content lengthens the URL, not the body.
     */
    @POST("apply")
    fun applyJob(@Query("job_id") job_id: String, @Query("content") content: String
                 , @Query("question_1") question_1: String
                 , @Query("question_2") question_2: String
                 , @Query("question_3") question_3: String
                 , @QueryMap params: HashMap<String, String>): Single<Response<ApplyJobActionResult>>

    @GET("collect_jobs")
    fun getCollectJobs(@Query("page") page: String, @QueryMap params: HashMap<String, String>):
            Single<Response<CollectJobResult>>

    @POST("collect")
    fun collectJob(@Query("job_id") job_id: String, @QueryMap params: HashMap<String, String>):
            Single<Response<CollectJobActionResult>>

    /**
     * The data type is Any, so the converter chooses the runtime shape and callers can only
     * inspect it generically.
     */
    @POST("ad_click")
    fun clickAd(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<Any>>

    @POST("ad_impression")
    fun recordAdImpression(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<Any>>

    /**
     * The slash in float_ad/cases_list is kept as a path separator, giving two segments under the
     * base URL.
     */
    @GET("float_ad/cases_list")
    fun getFloatAdCasesList(@QueryMap params: HashMap<String, String>):
            Single<Response<FloatAdCaseListResult>>

    @GET("merchandise")
    fun getMerchandise(@QueryMap params: Map<String, String>): Single<StoreItemResult>

    @GET("point_logs")
    fun getPointLogs(@Query("log_type") log_type: String, @Query("page") page: String, @QueryMap params: HashMap<String, String>):
            Single<Response<PointMineResult>>

    @GET("vouchers")
    fun getVouchers(@Query("page") page: String, @Query("status") status: String, @QueryMap params: HashMap<String, String>):
            Single<Response<TicketExchangeResult>>


    @GET("voucher")
    fun getVoucher(@Query("voucher_id") voucher_id: String, @QueryMap params: HashMap<String, String>):
            Single<Response<TicketExchangeItemResult>>

    @POST("merchandise_exchange")
    fun exchangeMerchandise(@Body params: Map<String, String>): Single<SuccessResponseModel<StoreItemExcgabgeData>>

    @GET("merchandises")
    fun getMerchandises(@Query("page") page: String, @QueryMap params: HashMap<String, String>): Single<Response<PointStoreResult>>

    @POST("exchange_scenery")
    fun exchangeScenery(@Body requestBodies: RequestModel): Single<SuccessResponseModel<ForumDressingModel>>

    @GET("interview_attendance")
    fun getInterviewAttendance(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<InterviewAttendanceResult>>

    /**
     * A PUT to mobile_verification returns LoginApiResult entries. verifyMobileBinding POSTs to
     * the same path and parses LoginVerifyModel entries, so swapping the two changes both the verb
     * the server sees and the parse target.
     */
    @PUT("mobile_verification")
    fun verifyMobile(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<LoginApiResult>>>

    @POST("mobile_login")
    fun loginMobile(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<LoginApiResult>>>

    @PUT("social_member")
    fun updateSocialMember(@Body requestBodies: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>>

    @GET("social_basement")
    fun getSocialBasement(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<ForumBasementModel>>

    @GET("article_list")
    fun getArticleList(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<ForumArticleModel>>>

    @GET("locker_room")
    fun getLockerRoom(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<ForumSettingModel>>

    @GET("article")
    fun getArticle(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<ForumReplyMessageModel>>

    @PUT("article_like")
    fun likeArticle(@Body requestBodies: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>>

    @PUT("reply_like")
    fun likeReply(@Body requestBodies: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>>

    @GET("reply_responses")
    fun getReplyResponses(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<ForumArticleModel>>>

    @GET("check_community")
    fun checkCommunity(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<ForumCommunityModel>>

    @POST("reply")
    fun replyToArticle(@Body body: RequestModel): Single<SuccessResponseModel<ForumArticleModel>>

    @GET("article_edit")
    fun editArticle(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<ForumArticleModel>>

    /**
     * POST here and PUT in createArticle both send a RequestModel to article, and getArticle reads
     * the same path with GET. Only the verb tells the server which operation is meant.
     */
    @POST("article")
    fun updateArticle(@Body body: RequestModel): Single<SuccessResponseModel<ForumArticleModel>>

    @HTTP(method = "DELETE", path = "article", hasBody = true)
    fun deleteArticle(@Body body: RequestModel): Single<SuccessResponseModel<ForumArticleModel>>

    /**
     * Uses the same body-carrying DELETE construction as deleteArticle, aimed at reply.
     */
    @HTTP(method = "DELETE", path = "reply", hasBody = true)
    fun deleteReply(@Body body: RequestModel): Single<SuccessResponseModel<ForumArticleModel>>

    @GET("act_status")
    fun getActStatus(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<ActPopupDataItem>>

    /**
     * Declared as MutableList so callers can edit the parsed list in place. Kotlin's List and
     * MutableList both compile to java.util.List, so the converter sees the same type either way.
     */
    @GET("check_app")
    fun getCheckApp(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<MutableList<CheckAppInfoModel>>>

    @GET("social_report_item")
    fun getSocialReportItems(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<SurveyQuestion>>>

    @GET("specification")
    fun getSpecifications(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<SpecificationDataModel>>>

    /**
     * Unwrapped result. A non-2xx reply becomes an error in the Single instead of a
     * JobCenterResult value.
     */
    @GET("job_center")
    fun getJobCenter(@QueryMap params: Map<String, String>): Single<JobCenterResult>

    /**
     * updateJobStatus and updateCaseStatus both carry their inputs only as query parameters on a
     * PUT with an empty body. Both parse into ChangeJobStatusResult wrapped in Response.
     */
    @PUT("job_status")
    fun updateJobStatus(@QueryMap params: Map<String, String>): Single<Response<ChangeJobStatusResult>>

    @PUT("case_status")
    fun updateCaseStatus(@QueryMap params: Map<String, String>): Single<Response<ChangeJobStatusResult>>

    /**
     * type is sent as the first query parameter, followed by the params entries.
     */
    @POST("confirm_deal")
    fun confirmDeal(@Query("type") type: String, @QueryMap params: HashMap<String, String>): Single<Response<ConfirmResult>>

    @GET("cases")
    fun getCaseJobList(@QueryMap params: Map<String, String>): Single<Response<CaseJobListResult>>

    /**
     * A second mapping for ad_click. Unlike clickAd, it takes ad_id explicitly and keeps the raw
     * Response, so the two parse the same endpoint into different types.
     */
    @POST("ad_click")
    fun clickAdWithId(@Query("ad_id") ad_id: String, @QueryMap params: HashMap<String, String>):
            Single<Response<AdClickResult>>

    @GET("task_center")
    fun getTaskCenter(@QueryMap params: HashMap<String, String>):
            Single<PointMissionCenterResult>

    /**
     * task_id is sent ahead of params, and the reply parses into the bare result model, with no
     * Response wrapper.
     */
    @POST("check_in")
    fun checkIn(@Query("task_id") task_id: String, @QueryMap params: HashMap<String, String>):
            Single<PointMissionCheckInSucessResult>

    @GET("popup_info")
    fun getPopupInfo(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<TargetPopupInfoModel>>

    @GET("basic_info")
    fun getBasicInfo(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<MutableList<BasicInfoModel>>>

    @GET("salary_advise")
    fun getSalaryAdvise(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<SalaryAdviseModel>>

    @GET("check_mobile_binding")
    fun checkMobileBinding(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<Any>>

    @POST("mobile_verification")
    fun verifyMobileBinding(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<LoginVerifyModel>>>

    @POST("push_log")
    fun uploadPushLog(@Body params: Map<String, String>): Single<SuccessResponseModel<Any>>

    @POST("mobile_login_verify")
    fun loginMobileVerify(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<LoginVerifyModel>>>

    @GET("notices")
    fun getNotices(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<NoticeModel>>>

    @PUT("notice/read")
    fun markNoticeRead(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<NoticeModel>>>

    @GET("setting")
    fun getSetting(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<SettingDataModel>>

    @GET("notice_friend_edit")
    fun editNoticeFriend(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<NoticeFriendModel>>

    @POST("notice_friend")
    fun submitNoticeFriend(@Body params: Map<String, String>): Single<SuccessResponseModel<NoticeSuccessModel>>

    @GET("case_profile_edit")
    fun editCaseProfile(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<MissionProfileVerifyData>>

    @GET("case_photo")
    fun getCasePhotos(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<FacePhotoResultData>>>

    @POST("case_profile_audit")
    fun auditCaseProfile(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<Any>>

    @PUT("audit_face_photo")
    fun auditFacePhoto(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<Any>>

    /**
     * audit_id_card accepts both POST and PUT, with identical map bodies and result types. Only
     * the verb differs, so the server tells the two calls apart by method alone.
     */
    @POST("audit_id_card")
    fun submitIdCardAudit(@Body params: Map<String, String>): Single<SuccessResponseModel<Any>>

    @PUT("audit_id_card")
    fun updateIdCardAudit(@Body params: Map<String, String>): Single<SuccessResponseModel<Any>>

    @POST("check_id_card")
    fun checkIdCard(@Body params: Map<String, String>): Single<SuccessResponseModel<Any>>

    @GET("analysis_id_card")
    fun analyzeIdCard(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<MissionProfileVerifyData>>

    @POST("fb_login")
    fun fbLogin(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<LoginApiResult>>>

    /**
     * Takes no parameters, so the request is a bare GET to apple_auth_url, and the untyped data is
     * left for the caller to interpret.
     */
    @GET("apple_auth_url")
    fun getAppleAuthUrl(): Single<SuccessResponseModel<Any>>

    @POST("apple_login")
    fun appleLogin(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<LoginApiResult>>>

    @POST("third_party_binding_verification")
    fun thirdPartyBindingVerification(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<LoginVerifyModel>>

    @PUT("third_party_binding_verify_code")
    fun bindVerifyCode(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<Any>>

    @GET("web_path_with_login_key")
    fun getWebPathWithLoginKey(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<WebLinkModel>>

    /**
     * The path survey/question/job_close mirrors submitJobCloseAnswer's survey/answer/job_close.
     * Both pass everything as query parameters.
     */
    @GET("survey/question/job_close")
    fun getJobCloseQuestion(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<SurveyDataModel>>

    @POST("survey/answer/job_close")
    fun submitJobCloseAnswer(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<Any>>

    /**
     * job_id is appended before the params entries. As in applyJob, a job_id key repeated in
     * params is sent twice.
     */
    @PUT("job_sorting")
    fun changeJobSorting(@Query("job_id") job_id: String, @QueryMap params: HashMap<String, String>): Single<Response<ChangeJobSortingResult>>

    /**
     * Uses the same body-carrying DELETE construction as deleteArticle, sent to job.
     */
    @HTTP(method = "DELETE", path = "job", hasBody = true)
    fun deleteJob(@Body body: RequestModel): Single<SuccessResponseModel<Any>>

    @GET("act_popup")
    fun getActPopup(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<ActPopupDataItem>>

    @GET("self_written_articles")
    fun getSelfWrittenArticles(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<ForumArticleModel>>>

    @GET("collect_article")
    fun getCollectArticles(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<ForumArticleModel>>>

    /**
     * GET on collect_article lists articles through query parameters, while this PUT sends a
     * RequestModel body to the same path.
     */
    @PUT("collect_article")
    fun collectArticle(@Body body: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>>

    @POST("hide_article")
    fun hideArticle(@Body body: RequestModel): Single<SuccessResponseModel<ForumArticleModel>>

    @GET("job_keywords_popup")
    fun getJobKeywordsPopup(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<BasicPopupDataModel>>

    @GET("job_top_exposure_gain")
    fun getJobTopExposureGain(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<JobPlacementModel>>>

    @GET("job_top_exposure_info")
    fun getJobTopExposureInfo(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<JobTopExposureResult>>

    @GET("online_task")
    fun getOnlineTask(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<TasksItem>>>

    @POST("article_report")
    fun reportArticle(@Body body: RequestModel): Single<SuccessResponseModel<Any>>

    @POST("reply_report")
    fun reportReply(@Body body: RequestModel): Single<SuccessResponseModel<Any>>

    @POST("article_shared_log")
    fun logArticleShared(@Body body: RequestModel): Single<SuccessResponseModel<Any>>

    @POST("job_shared_log")
    fun logJobShared(@Body body: RequestModel): Single<SuccessResponseModel<Any>>

    @GET("search_social_tags")
    fun searchSocialTags(@QueryMap params: Map<String, String>): Single<SuccessResponseModel<List<ForumTagModel>>>

    @POST("social_photo")
    @Multipart
    fun uploadSocialPhoto(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
                          @Part file: MultipartBody.Part): Single<SuccessResponseModel<List<UploadResponseModel>>>

    /**
     * PUT on article sends a RequestModel body, like the POST in updateArticle. The two share the
     * path and result type and differ only in the HTTP verb.
     */
    @PUT("article")
    fun createArticle(@Body body: RequestModel): Single<SuccessResponseModel<ForumArticleModel>>

}
