/*
 * Passes forum requests straight through to ApiService and returns each call's Single unchanged,
 * with no state, threading or error handling of its own. Requests go out in one of two forms: the
 * reply, article-update, delete, like, collect, hide and patch calls hand over the RequestModel
 * object, while the edit, list, search, community, locker-room and basement lookups first convert
 * it with getRequestBodyUsingMap. The methods without a parameter build an empty RequestModel and
 * convert that.
 */
package unnamed

import io.reactivex.Single
import unnamed.ConvertUtils.getRequestBodyUsingMap

import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumBasementModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumCommunityModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumSettingModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel

class ForumApiRepository(
    private val chickPtApi: ApiService
) {
    /**
     * This method sends the RequestModel object itself. Others convert it with getRequestBodyUsingMap first.
     * Each form has to match the matching ApiService declaration, so the two must not be swapped.
     */
    fun postReply(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>>{
        return chickPtApi.replyToArticle(requestModel)
    }
    /**
     * Despite the post prefix, this goes to ApiService.updateArticle.
     */
    fun postArticle(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.updateArticle(requestModel)
    }
    fun getArticleEdit(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        // This method converts the model with getRequestBodyUsingMap, unlike postReply and
        // postArticle, which send the object itself.
        return chickPtApi.editArticle(requestModel.getRequestBodyUsingMap())
    }
    /**
     * The list lookups return a SuccessResponseModel wrapping a List, where the single-item calls
     * wrap one model.
     */
    fun getArticleList(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumArticleModel>>> {
        return chickPtApi.getArticleList(requestModel.getRequestBodyUsingMap())
    }
    /**
     * Sends a default RequestModel, so the request carries only what an unfilled model converts
     * to.
     */
    fun getCheckCommunity(): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.checkCommunity(RequestModel().getRequestBodyUsingMap())
    }
    fun getReplyResponses(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumArticleModel>>> {
        return chickPtApi.getReplyResponses(requestModel.getRequestBodyUsingMap())
    }
    fun getLockerRoom(): Single<SuccessResponseModel<ForumSettingModel>> {
        return chickPtApi.getLockerRoom(RequestModel().getRequestBodyUsingMap())
    }
    fun getSelfWrittenArticles(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumArticleModel>>> {
        return chickPtApi.getSelfWrittenArticles(requestModel.getRequestBodyUsingMap())
    }
    /**
     * Tag search is the only call here that yields ForumTagModel items.
     */
    fun getSearchSocialTags(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumTagModel>>> {
        return chickPtApi.searchSocialTags(requestModel.getRequestBodyUsingMap())
    }
    fun getCollectArticle(requestModel: RequestModel): Single<SuccessResponseModel<List<ForumArticleModel>>> {
        return chickPtApi.getCollectArticles(requestModel.getRequestBodyUsingMap())
    }
    fun getSocialBasement(): Single<SuccessResponseModel<ForumBasementModel>> {
        return chickPtApi.getSocialBasement(RequestModel().getRequestBodyUsingMap())
    }
    /**
     * Like postReply, deleteArticle and deleteReply send the RequestModel object itself rather
     * than the converted map body.
     */
    fun deleteArticle(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.deleteArticle(requestModel)
    }

    fun deleteReply(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.deleteReply(requestModel)
    }

    fun patchSocialMember(requestModel: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.updateSocialMember(requestModel)
    }

    /**
     * Both like calls, patchSocialMember and patchCollectArticle return ForumCommunityModel, not
     * the article that was liked or collected.
     */
    fun patchArticleLike(requestModel: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.likeArticle(requestModel)
    }

    fun patchReplyLike(requestModel: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.likeReply(requestModel)
    }

    fun patchCollectArticle(requestModel: RequestModel): Single<SuccessResponseModel<ForumCommunityModel>> {
        return chickPtApi.collectArticle(requestModel)
    }

    fun hideArticle(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.hideArticle(requestModel)
    }

    /**
     * patchArticle routes to ApiService.createArticle, while postArticle uses updateArticle;
     * callers must choose by the service call, not by the method name.
     */
    fun patchArticle(requestModel: RequestModel): Single<SuccessResponseModel<ForumArticleModel>> {
        return chickPtApi.createArticle(requestModel)
    }

}
