package unnamed

/**
 * Extends Callback with a single method that delivers CallbackData.
 */
interface DataCallback : Callback {
    fun onDataReceived(data: CallbackData)

    /** AdJobList.setDataTran: the parsed ad entries are in place. */
    fun onDataReady()
}
