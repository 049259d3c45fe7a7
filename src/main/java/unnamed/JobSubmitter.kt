package unnamed

import org.koin.java.KoinJavaComponent

class JobSubmitter {
    /**
     * Resolved from Koin when this submitter is constructed.
     */
    val service: JobSubmitService = KoinJavaComponent.get(JobSubmitService::class.java)

    fun submit(first: String, second: String?, third: String, fourth: String){
        service.submitJob(first, second, third, fourth)
    }
}
