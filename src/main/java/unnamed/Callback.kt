package unnamed

/**
 * Told that data a holder was asked to parse is ready (AdJobList.setDataTran calls it after
 * parsing); DataCallback extends it.
 */
interface Callback {
    fun onDataReady()
}
