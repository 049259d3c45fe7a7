/*
 * Carries the under-eighteen agreement state: two photos, a download link and a button flag.
 */
package tw.com.lorvinix.model.data.callApiResult.underEighteen

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key reads as null and needs a null
 * check.
 */
data class NonageAgreementModel(
    @SerializedName("agreement_photo")
    var agreementPhoto: PhotoStringData? = null,
    @SerializedName("birth_proof_photo")
    var birthProofPhoto: PhotoStringData? = null,
    @SerializedName("agreement_download_link")
    var agreementDownloadLink: String? = null,
    @SerializedName("is_button_click")
    var isButtonClick: Boolean? = null
)
