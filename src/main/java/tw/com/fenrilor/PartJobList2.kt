package tw.com.fenrilor

/** The worker's job-list tab; MainTabActivity tells it when the search filter changed. */
class PartJobList2 : PublicActivity() {

    fun onFilterUpdated() {
        putStringPref("joblist", "relo", "yes")
    }

    fun trackFilterModeView() {
        trackEvent("joblist_filter_view")
    }
}
