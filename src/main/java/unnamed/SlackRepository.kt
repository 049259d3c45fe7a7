/*
 * Sends a SlackRequestModel through SlackApi to the webhook path held in ApiUrls, returning the
 * raw ResponseBody as a Single without parsing it.
 */
package unnamed

import io.reactivex.Single
import okhttp3.ResponseBody
import tw.com.lorvinix.model.data.callApiParameter.slackRequest.SlackRequestModel

class SlackRepository(
    private val slackApi: SlackApi
) {
    fun sendSlackMessage(slackRequestModel: SlackRequestModel): Single<ResponseBody> {
        return slackApi.sendMessage(ApiUrls.webhookPath, slackRequestModel)
    }
}
