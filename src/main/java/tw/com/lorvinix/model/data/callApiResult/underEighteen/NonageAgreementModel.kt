package tw.com.lorvinix.model.data.callApiResult.underEighteen

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Null defaults keep absent keys distinct from empty or false values.
 */
data class NonageAgreementModel(
    @FieldAlias("agreement_photo")
    var agreementPhoto: PhotoStringData? = null,
    @FieldAlias("birth_proof_photo")
    var birthProofPhoto: PhotoStringData? = null,
    @FieldAlias("agreement_download_link")
    var agreementDownloadLink: String? = null,
    @FieldAlias("is_button_click")
    var isButtonClick: Boolean? = null
)
