package unnamed

/**
 * The identity-verification screens' steps report to their activity: next page, or done.
 */
interface IdVerifyViewCallback {
    fun onNextClicked()
    fun onVerifyFinish()
    fun setAuditStatusForActivity(auditStatus: String)
    fun closePage()
    fun setNameForFragment(name: String)
}
