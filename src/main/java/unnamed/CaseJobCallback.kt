/*
 * Callbacks that report case-job load results, errors, MegaPhone data and item changes at a
 * position to a listener.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.caseJobList.MegaPhone

interface CaseJobCallback {
    fun onLoadSuccess(caseId: String)
    fun onLoadError (errorMessage: String)
    fun onMegaPhoneLoaded(megaPhoneData: MegaPhone)
    fun onItemChanged(s: String, position: Int)

}
