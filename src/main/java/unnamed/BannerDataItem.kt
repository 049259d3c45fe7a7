/*
 * Holds one banner ad's fields, each defaulting to an empty string.
 */
package unnamed

data class BannerDataItem(
    var adId: String = "",
    var adImage: String = "",
    var adUrl: String = "",
    var adOpen: String = "",
    var adBrowseStyle: String = "",
    val aId: String = "",
    val aIdTime: String = ""
)
