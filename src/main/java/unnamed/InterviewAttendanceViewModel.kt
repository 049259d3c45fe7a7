/*
 * fetchInterviewAttendance sends the base parameters to the attendance endpoint. A success is
 * posted whole to interviewAttendanceResult, and a failure goes through ApiErrorMapper to
 * errorExceptionLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.postJobList.InterviewAttendanceResult

/** The employer's job list sheet of interviews awaiting an attendance answer (interview_attendance). */
class InterviewAttendanceViewModel(private val apiService: ApiService) : LoadingViewModel() {

    /**
     * Written with setValue, which must run on the main thread, so the answer has to reach
     * subscribe there.
     */
    val interviewAttendanceResult = MutableLiveData<SuccessResponseModel<InterviewAttendanceResult>>()

    fun fetchInterviewAttendance() {
        addDisposable(
            apiService.getInterviewAttendance(ApiParameters.instance.buildBaseParams())
                .applyIoToMain()
                .subscribe({ interviewAttendanceResult.value = it }, { errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(it) })
        )
    }
}
