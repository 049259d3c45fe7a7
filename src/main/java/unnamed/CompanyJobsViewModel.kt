package unnamed

import androidx.paging.PagedList

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData

class CompanyJobsViewModel(
    private val companyRepository: CompanyRepository
) : LoadingViewModel() {
    var jobDetailResultList: MutableLiveData<PagedList<JobDetailResultData>> = MutableLiveData()

    /**
     * A successful result goes to jobDetailResultList. Errors pass through
     * ApiErrorMapper.handleThrowable into the inherited errorExceptionLiveData. addDisposable
     * registers the subscription.
     */
    fun loadCompanyJobs(hirerId: String) {
        addDisposable(
            companyRepository.jobDetailPagedList(hirerId)
                .observeMainThread()
                .subscribe(
                    { jobDetailResultList.value = it },
                    { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) }
                )
        )
    }
}
