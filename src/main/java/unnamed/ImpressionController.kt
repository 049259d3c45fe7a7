package unnamed

import tw.com.lorvinix.model.data.callApiResult.caseJobList.MegaPhone

/**
 * Counts a megaphone ad once each time it comes into view: recordFirst reports it unless it was
 * already reported since the last stop, stop ends the current showing.
 */
class ImpressionController(private val viewModel: MainViewModel) {
    private var shownAdId: String? = null

    fun recordFirst(megaPhone: MegaPhone?) {
        val adId = megaPhone?.ad_id
        if (adId.isNullOrEmpty() || adId == shownAdId) return
        shownAdId = adId
        viewModel.recordImpression(adId)
    }

    fun recordClick(megaPhone: MegaPhone) {
        val adId = megaPhone.ad_id
        if (!adId.isNullOrEmpty()) {
            viewModel.clickAd(adId)
        }
    }

    fun stop() {
        shownAdId = null
    }
}
