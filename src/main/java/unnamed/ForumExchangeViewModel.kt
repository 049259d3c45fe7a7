/*
 * Sends a forum scenery exchange request and reports the outcome through LiveData.
 * postExchangeScenery subscribes to the repository call with the loading toggle applied. On
 * success, onExchangeSuccess rewrites the response payload before publishing it; on failure,
 * onExchangeError maps the throwable into the inherited error LiveData.
 */
package unnamed

import io.reactivex.rxkotlin.addTo

import androidx.lifecycle.MutableLiveData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel

class ForumExchangeViewModel(private val paymentRepository: ForumDressingRepository) : LoadingViewModel() {

    private var forumPostExchangeLiveData = MutableLiveData<SuccessResponseModel<ForumDressingModel>>()
    fun getForumPostExchangeLiveData(): MutableLiveData<SuccessResponseModel<ForumDressingModel>> {
        return forumPostExchangeLiveData
    }


    fun postExchangeScenery(socialSceneryId: String?, position: Int?)
    {
        // The subscription joins disposables, so clearing them drops a pending result.
        paymentRepository.fetchForumDressing(RequestModel(social_scenery_id = socialSceneryId))
            .observeMainThread()
            .compose(toggleLoading())
            .subscribe(
                {
                        data -> onExchangeSuccess(socialSceneryId, position, this, data)
                },
                {
                    error -> onExchangeError(this, error)
                }
            ).addTo(disposables)
    }

    companion object {
        fun onExchangeSuccess(
            socialSceneryId: String?,
            position: Int?,
            viewModel: ForumExchangeViewModel,
            data: SuccessResponseModel<ForumDressingModel>?
        ) {
            ForumDressingModel()
            // The server payload is replaced with the requested id (empty when null) and the list
            // position, so observers learn which row changed; a null response publishes null.
            data?.data = ForumDressingModel(id = socialSceneryId ?: "", position = position)
            viewModel.getForumPostExchangeLiveData().value = data
        }

        fun onExchangeError(
            viewModel: ForumExchangeViewModel,
            error: Throwable
        ) {
            viewModel.errorExceptionLiveData.value =
                ApiErrorMapper.handleThrowable(error)
        }
    }
}
