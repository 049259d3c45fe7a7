/*
 * Each upload sends a request map built from an empty RequestModel plus the file as an image part.
 * It goes through the private upload helper, which runs the call off the main thread, posts the
 * answer to the LiveData the caller chose, and posts any error to the shared uploadError. Since
 * all three uploads share uploadError, that LiveData alone doesn't tell which upload failed.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import java.io.File
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.uploadPhoto.UploadResponseModel

/**
 * PhotoUploadHelper's uploads: a forum (social) photo, a member photo, or a certificate photo sent
 * with its UploadType code. Each answer goes to its own LiveData, failures to uploadError.
 */
class PhotoUploadViewModel(private val api: ApiService) : LoadingViewModel() {
    val documentUploadResult = MutableLiveData<SuccessResponseModel<List<UploadResponseModel>>>()
    val photoUploadResult = MutableLiveData<SuccessResponseModel<List<UploadResponseModel>>>()
    val certificateUploadResult = MutableLiveData<SuccessResponseModel<List<UploadResponseModel>>>()
    val uploadError = MutableLiveData<ErrorModel>()

    fun uploadDocument(file: File) {
        upload(api.uploadSocialPhoto(AppUtils.toRequestBodyMap(RequestModel()), AppUtils.createImagePart(file)), documentUploadResult)
    }

    fun uploadPhoto(file: File) {
        upload(api.uploadPhoto(AppUtils.toRequestBodyMap(RequestModel()), AppUtils.createImagePart(file)), photoUploadResult)
    }

    fun uploadCertificate(file: File, type: PhotoUploadHelper.UploadType) {
        // Map plus pair makes a new map, so a "type" key already in the base parameters would be
        // replaced by the code.
        val params = AppUtils.toRequestBodyMap(RequestModel()) + ("type" to AppUtils.toRequestBody(type.code.toString()))
        upload(api.uploadNonagePhoto(params, AppUtils.createImagePart(file)), certificateUploadResult)
    }

    private fun upload(
        call: io.reactivex.Single<SuccessResponseModel<List<UploadResponseModel>>>,
        result: MutableLiveData<SuccessResponseModel<List<UploadResponseModel>>>
    ) {
        // handleThrowable turns the failure into an ErrorModel; the subscription is handed to
        // addDisposable.
        addDisposable(
            call.applyIoToMain()
                .subscribe({ result.value = it }, { uploadError.value = ApiErrorMapper.handleThrowable(it) })
        )
    }
}
