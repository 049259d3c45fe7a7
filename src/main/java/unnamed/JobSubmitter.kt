package unnamed

class JobSubmitter {
    /**
     * Resolved when this submitter is constructed, through a new KoinResolver each time.
     */
    val service = KoinResolver().resolveService()

    fun submit(first: String, second: String, third: String, fourth: String){
        service.submitJob(first, second, third, fourth)
    }
}
