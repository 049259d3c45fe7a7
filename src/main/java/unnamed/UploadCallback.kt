package unnamed

import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.uploadPhoto.UploadResponseModel

/**
 * What PhotoUploadHelper tells its host: a finished upload (with the tag the host gave it), or the
 * "unblock" choice of the photo menu.
 */
interface UploadCallback {
    fun onUploadSuccess(result: SuccessResponseModel<List<UploadResponseModel>>, uploadType: PhotoUploadHelper.UploadType?, position: Int?)

    fun onUnblock(tag: Int?) {}
}
