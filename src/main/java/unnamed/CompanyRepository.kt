/*
 * Wraps ApiService calls for company data and builds a paged stream of job details. Most fetch
 * methods serialize a RequestModel to JSON with Gson, parse it back as a map of strings and hand
 * that map to the service. The edit-submit call takes a ready map and passes it through
 * AppUtils.toFilterMap instead. Nothing runs until a caller subscribes to the returned Single or
 * Observable.
 */
package unnamed

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileEditModel
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData
import tw.com.lorvinix.model.data.callApiResult.postJobList.CompanyDataResult

class CompanyRepository(private val api: ApiService) {
    /**
     * Loads pages from JobDetailPagingSourceFactory on the io scheduler and delivers each new
     * PagedList on the main thread, using the shared PagingConfigHolder settings.
     */
    fun jobDetailPagedList(hirerId: String): Observable<PagedList<JobDetailResultData>> =
        RxPagedListBuilder(
            JobDetailPagingSourceFactory(hirerId),
            PagingConfigHolder.pagingConfig
        )
            .setFetchScheduler(Schedulers.io())
            .setNotifyScheduler(AndroidSchedulers.mainThread())
            .buildObservable()

    fun fetchPostJobList(request: RequestModel): Single<CompanyDataResult> {
        // The JSON round trip flattens the model into a map. Gson leaves null fields out by
        // default, so only set fields are sent, and a null parse result falls back to an empty
        // map.
        return api.getCompany(Gson().fromJson(Gson().toJson(request, RequestModel::class.java),
            object : TypeToken<HashMap<String, String?>?>() {}.type) ?: mutableMapOf())
    }

    /*
    1.企業詳細資料
     */
    fun fetchCompanyDetail(request: RequestModel): Single<SuccessResponseModel<CompanyDetailModel>> =
        api.getCompanyDetail(
            Gson().fromJson(
                Gson().toJson(request, RequestModel::class.java),
                object : TypeToken<HashMap<String, String?>?>() {}.type
            ) ?: mutableMapOf()
        )

    /*
    2.修改企業詳細資料
     */
    fun fetchCompanyProfileEdit(request: RequestModel): Single<SuccessResponseModel<CompanyProfileEditModel>> =
        api.editCompanyDetail(
            Gson().fromJson(
                Gson().toJson(request, RequestModel::class.java),
                object : TypeToken<HashMap<String, String?>?>() {}.type
            ) ?: mutableMapOf()
        )

    /*
    3.企業編輯送出
     */
    fun submitCompanyProfileEdit(requestMap: Map<String, String?>): Single<SuccessResponseModel<CompanyProfileEditModel>> =
        api.submitCompanyDetail(AppUtils.toFilterMap(requestMap))
}
