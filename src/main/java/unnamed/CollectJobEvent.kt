package unnamed

import tw.com.lorvinix.model.data.callApiResult.collectJob.CollectJobActionResult

/** The answer to collecting (or un-collecting) a job, or why it failed. */
sealed class CollectJobEvent {
    data class JobCollectSuccess(val data: CollectJobActionResult) : CollectJobEvent()

    data class Failure(val message: String) : CollectJobEvent()
}
