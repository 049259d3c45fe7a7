package unnamed

import tw.com.lorvinix.model.data.callApiResult.caseJobList.CaseJobListResult

/** A loaded page of the case list, or why it failed. */
sealed class CaseJobListEvent {
    data class CaseListSuccess(val data: CaseJobListResult) : CaseJobListEvent()

    data class Failure(val message: String) : CaseJobListEvent()
}
