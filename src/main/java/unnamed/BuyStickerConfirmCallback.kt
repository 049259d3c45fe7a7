/*
 * Confirm-dialog listener that sends the sheet's model id and position to its view model.
 */
package unnamed

class BuyStickerConfirmCallback(private val sheet: BuyStickerBottomSheet) :
    DialogUtils.ConfirmListener {
    override fun onConfirm() {
        sheet.viewModel.postExchangeScenery(
            sheet.dialogModel?.id,
            sheet.dialogModel?.position
        )
    }

    override fun cancel() {
    }
}
