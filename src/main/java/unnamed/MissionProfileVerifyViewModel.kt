/*
 * Holds the state of a profile verification flow: photo ids for each capture step, a profile
 * record edited field by field, and one LiveData per repository call for the screen to observe.
 * Edits go through updateProfileField, which changes profileData in place, recomputes its allFill
 * flag and republishes it. Each send method builds a SendMissionProfileVerifyData from profileData
 * and the stored photo ids, changes "/" in dates to "-" and passes the request through
 * observeMainThread and toggleLoading. On success the response goes to that call's LiveData; on
 * failure ApiErrorMapper's result goes to errorExceptionLiveData. The photo ids must be set
 * through setPhotoIdValue before patchAuditFacePhoto or sendMissionProfileData reads them.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import tw.com.lorvinix.model.data.callApiParameter.missionProfileVerify.SendMissionProfileVerifyData
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.FacePhotoResultData
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.MissionProfileVerifyData
import tw.com.lorvinix.model.data.callApiResult.missionProfileVerify.MissionProfileVerifyResultData

class MissionProfileVerifyViewModel(
    val missionProfileVerifyRepository: MissionProfileRepository
) : LoadingViewModel() {
    /**
     * Disposed in onCleared when the ViewModel is destroyed.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Written only by setPhotoIdValue step 2; the getter exposes it, but no request here reads it.
     */
    private val frontPhotoId = MutableLiveData<String>()
    private val photoPath = MutableLiveData<String>()
    /**
     * Written by setPhotoIdValue step 1 and sent by sendMissionProfileData as id_card_front_id.
     */
    private val backPhotoId = MutableLiveData<String>()
    /**
     * Receives the same profileData instance after every updateProfileField call, so observers see
     * the live object rather than a snapshot.
     */
    private val missionProfileVerifyResult = MutableLiveData<MissionProfileVerifyResultData>()
    /**
     * Written by setPhotoIdValue step 3 and read by both patchAuditFacePhoto and
     * sendMissionProfileData.
     */
    private val facePhotoId = MutableLiveData<String>()
    private val missionProfileData =
        MutableLiveData<SuccessResponseModel<MissionProfileVerifyData>>()
    /**
     * Fed by checkMissionProfileData through setValue, unlike the other results, which assign
     * value.
     */
    private val checkMissionProfileResult = CountingLiveData<SuccessResponseModel<Any>>()
    /**
     * Shared by sendMissionProfileData, sendMissionProfileIdCard and
     * sendMissionProfileIdCardUpdate, so an observer cannot tell which of the three calls produced
     * a response.
     */
    private val sendMissionProfileVerifyResult = MutableLiveData<SuccessResponseModel<Any>>()
    private val facePhotoResult = MutableLiveData<FacePhotoResultData>()
    private val sendFacePhotoResult = MutableLiveData<SuccessResponseModel<Any>>()
    private val analysisIdCardResult =
        MutableLiveData<SuccessResponseModel<MissionProfileVerifyData>>()
    /**
     * Only exposed through getIdCardFrontId; the two id card senders read it and send "" when it
     * holds no value.
     */
    private val idCardFrontIdValue = MutableLiveData<String>()
    /**
     * Mutable working copy that updateProfileField edits and every send method reads.
     */
    var profileData = MissionProfileVerifyResultData()

    fun analyzeIdCard(text: String) {
        // Only the text field is filled; the response is routed to analysisIdCardResult through
        // its getter.
        val data = SendMissionProfileVerifyData(text = text)
        addDisposable(
            missionProfileVerifyRepository
                .getVerificationStatus(data).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model ->
                    getAnalysisIdCardResult().value = model
                }, { throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(throwable)
                })
        )
    }

    fun checkMissionProfileData() {
        // Dates are normalised, e.g. "1990/01/02" becomes "1990-01-02", and the Int publish_type
        // is sent as text, e.g. 2 becomes "2"; id_number is sent as stored, which is already
        // uppercased when it was set through the "id" field.
        val data = SendMissionProfileVerifyData(
            name = profileData.name,
            birth = profileData.birth.replace("/", "-"),
            publish_date = profileData.publish_date.replace("/", "-"),
            publish_loc = profileData.publish_loc,
            publish_type = profileData.publish_type.toString(),
            id_number = profileData.id_number,
            contact_address = profileData.contact_address
        )
        addDisposable(
            missionProfileVerifyRepository
                .submitProfile(data).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model ->
                    checkMissionProfileResult.setValue(model)
                }, { throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(throwable)
                })
        )
    }

    fun getCheckMissionProfileResult(): CountingLiveData<SuccessResponseModel<Any>> {
        return checkMissionProfileResult
    }


    /**
     * The type string is the only request field set.
     */
    fun fetchFacePhotoData(type: String) {
        val data = SendMissionProfileVerifyData(type = type)
        addDisposable(
            missionProfileVerifyRepository
                .getFacePhotos(data).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model ->
                    facePhotoResult.value = model.data?.getOrNull(0) ?: FacePhotoResultData()
                }, { throwable ->
                    facePhotoResult.value = FacePhotoResultData()
                    // The failure path also posts an empty FacePhotoResultData first, so observers
                    // of facePhotoResult get a value on both paths.
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(throwable)
                })
        )
    }

    fun getFacePhotoResult(): MutableLiveData<FacePhotoResultData> {
        return facePhotoResult
    }

    fun getAnalysisIdCardResult(): MutableLiveData<SuccessResponseModel<MissionProfileVerifyData>> {
        return analysisIdCardResult
    }

    fun getPhotoPath(): MutableLiveData<String> {
        return photoPath
    }

    fun getFrontPhotoId(): MutableLiveData<String> {
        return frontPhotoId
    }

    fun getMissionProfileResult(): MutableLiveData<MissionProfileVerifyResultData> {
        return missionProfileVerifyResult
    }

    fun fetchMissionProfileData() {
        addDisposable(
            missionProfileVerifyRepository
                .getProfileVerify().observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model ->
                    missionProfileData.value = model
                }, { throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(throwable)
                })
        )
    }

    fun getMissionProfileData(): MutableLiveData<SuccessResponseModel<MissionProfileVerifyData>> {
        return missionProfileData
    }

    fun getIdCardFrontId(): MutableLiveData<String> {
        return idCardFrontIdValue
    }

    fun getSendFacePhotoResult(): MutableLiveData<SuccessResponseModel<Any>> {
        return sendFacePhotoResult
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun getSendMissionProfileVerifyResult(): MutableLiveData<SuccessResponseModel<Any>> {
        return sendMissionProfileVerifyResult
    }

    fun patchAuditFacePhoto() {
        // facePhotoId must be set by step 3 first; toString on a missing value sends the text
        // "null".
        val data = SendMissionProfileVerifyData(photo_id = facePhotoId.value.toString())
        addDisposable(
            missionProfileVerifyRepository
                .sendVerification(data).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model ->
                    getSendFacePhotoResult().value = model
                }, { throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(throwable)
                })
        )
    }

    // Step 1: back photo, step 2: front photo, step 3: face photo
    fun setPhotoIdValue(nowStep: Int, value: String) {
        // Step numbers other than 1, 2 or 3 are ignored.
        when (nowStep) {
            1 -> {
                backPhotoId.value = value
            }

            2 -> {
                frontPhotoId.value = value
            }

            3 -> {
                facePhotoId.value = value
            }
        }
    }

    fun updateProfileField(fieldName: String, value: String) {
        // An unknown fieldName changes no field, but allFill is still recomputed and the profile
        // republished.
        when (fieldName) {
            "idType" -> profileData.publish_type = value.parseIntOrDefault()
            "address" -> profileData.contact_address = value
            "idCardFrontId" -> profileData.id_card_front_id = value
            "name" -> profileData.name = value
            "birth" -> profileData.birth = value
            "id" -> profileData.id_number = value.uppercase(Locale.getDefault())
            "idDate" -> profileData.publish_date = value
            "idArea" -> profileData.publish_loc = value
        }

        // True only when the six text fields are all non-empty and publish_type is not 0; with
        // every text filled but publish_type at 0 it stays false; id_card_front_id does not count.
        profileData.allFill =
            profileData.name.length > 0 && profileData.birth.length > 0 && profileData.id_number.length > 0 && profileData.publish_date.length > 0
                    && profileData.publish_loc.isNotEmpty() && profileData.publish_type != 0 && profileData.contact_address.isNotEmpty()
        // Republishes the same object, so observers must not rely on identity changing.
        missionProfileVerifyResult.value = profileData
    }

    fun setPhotoPath(photoPath: String) {
        this.photoPath.value = photoPath
    }

    fun sendMissionProfileData() {
        val data = SendMissionProfileVerifyData(
            name = profileData.name,
            birth = profileData.birth.replace("/", "-"),
            publish_date = profileData.publish_date.replace("/", "-"),
            publish_loc = profileData.publish_loc,
            publish_type = profileData.publish_type.toString(),
            id_number = profileData.id_number.uppercase(Locale.getDefault()),
            contact_address = profileData.contact_address,
            id_card_front_id = backPhotoId.value.toString(),
            photo_id = facePhotoId.value.toString()
        )
        addDisposable(
            missionProfileVerifyRepository
                .submitMissionProfile(data).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model ->
                    getSendMissionProfileVerifyResult().value = model
                }, { throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(throwable)
                })
        )
    }

    /**
     * Sends the same profile fields as sendMissionProfileData, but its id card id comes from
     * idCardFrontIdValue, it sends no photo_id, and it calls resubmitProfile.
     */
    fun sendMissionProfileIdCard() {
        val data = SendMissionProfileVerifyData(
            name = profileData.name,
            birth = profileData.birth.replace("/", "-"),
            publish_date = profileData.publish_date.replace("/", "-"),
            publish_loc = profileData.publish_loc,
            publish_type = profileData.publish_type.toString(),
            id_number = profileData.id_number.uppercase(Locale.getDefault()),
            contact_address = profileData.contact_address,
            id_card_front_id = idCardFrontIdValue.value ?: ""
        )
        addDisposable(
            missionProfileVerifyRepository
                .resubmitProfile(data).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model ->
                    getSendMissionProfileVerifyResult().value = model
                }, { throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(throwable)
                })
        )
    }

    /**
     * Builds exactly the same request as sendMissionProfileIdCard; only the repository call
     * differs (cancelProfileVerify).
     */
    fun sendMissionProfileIdCardUpdate() {
        val data = SendMissionProfileVerifyData(
            name = profileData.name,
            birth = profileData.birth.replace("/", "-"),
            publish_date = profileData.publish_date.replace("/", "-"),
            publish_loc = profileData.publish_loc,
            publish_type = profileData.publish_type.toString(),
            id_number = profileData.id_number.uppercase(Locale.getDefault()),
            contact_address = profileData.contact_address,
            id_card_front_id = idCardFrontIdValue.value ?: ""
        )
        addDisposable(
            missionProfileVerifyRepository
                .cancelProfileVerify(data).observeMainThread()
                .compose(toggleLoading())
                .subscribe({ model ->
                    getSendMissionProfileVerifyResult().value = model
                }, { throwable ->
                    errorExceptionLiveData.value = ApiErrorMapper.handleThrowable(throwable)
                })
        )
    }
}
