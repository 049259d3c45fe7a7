package unnamed

/** Told when a page opened from a list closes (PublicActivity.checkVerifyAndPermission). */
interface ListController {
    fun onPageClosed()
}
