package unnamed

import io.reactivex.Single

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumBasementModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumCommunityModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumSettingModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel

/**
 * A thin pass-through to ApiService. It adds no scheduling, mapping or error handling, so callers
 * pick the threads and handle failures. Each method returns the Single from ApiService as it is.
 */
class ForumApiRepository(
    private val chickPtApi: ApiService
) {
    /**
     * This method sends the RequestModel object itself. Others convert it with toMapParam first.
     * Each form has to match the matching ApiService declaration, so the two must not be swapped.
     */
    fun getForumArticle(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>>{
        return chickPtApi.getForumArticle(requestModel)
    }
    fun getForumArticleDetail(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.getForumArticleDetail(requestModel)
    }
    fun getForumArticleByQuery(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        // This method converts the model with toMapParam, unlike getForumArticle and
        // getForumArticleDetail, which send the object itself.
        return chickPtApi.getForumArticleByQuery(requestModel.toMapParam())
    }
    fun getForumArticleListByQuery(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumArticleModel>>> {
        return chickPtApi.getForumArticleListByQuery(requestModel.toMapParam())
    }
    /**
     * Calls that take no argument still send a parameter map, built from an empty RequestModel.
     */
    fun getForumCommunity(): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.getForumCommunity(RequestModel().toMapParam())
    }
    fun getForumArticleListFiltered(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumArticleModel>>> {
        return chickPtApi.getForumArticleListFiltered(requestModel.toMapParam())
    }
    fun getForumSetting(): Single<SuccessResponseModel<ForumSettingModel>> {
        return chickPtApi.getForumSetting(RequestModel().toMapParam())
    }
    fun getForumArticleListPaged(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumArticleModel>>> {
        return chickPtApi.getForumArticleListPaged(requestModel.toMapParam())
    }
    fun getForumTagList(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumTagModel>>> {
        return chickPtApi.getForumTagList(requestModel.toMapParam())
    }
    fun getForumArticleListByTag(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumArticleModel>>> {
        return chickPtApi.getForumArticleListByTag(requestModel.toMapParam())
    }
    fun getForumBasement(): Single<SuccessResponseModel<ForumBasementModel>> {
        return chickPtApi.getForumBasement(RequestModel().toMapParam())
    }
    /**
     * This method, like the ones below it, sends the RequestModel object directly rather than as a
     * map.
     */
    fun getForumArticleRecent(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.getForumArticleRecent(requestModel)
    }

    fun getForumArticleFeatured(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.getForumArticleFeatured(requestModel)
    }

    fun getForumCommunityByQuery(requestModel: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.getForumCommunityByQuery(requestModel)
    }

    fun postForumCommunity(requestModel: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.postForumCommunity(requestModel)
    }

    fun submitForumCommunity(requestModel: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.submitForumCommunity(requestModel)
    }

    fun sendForumCommunity(requestModel: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.sendForumCommunity(requestModel)
    }

    fun postForumArticle(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.postForumArticle(requestModel)
    }

    fun submitForumArticle(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.submitForumArticle(requestModel)
    }

}
