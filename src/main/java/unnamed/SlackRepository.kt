package unnamed

import io.reactivex.Single as wo2
import okhttp3.ResponseBody as we2
import tw.com.lorvinix.model.data.callApiParameter.slackRequest.SlackRequestModel

class SlackRepository(
    private val slackApi: SlackApi
) {
    /**
     * Posts the message to the webhook path taken from ApiUrls.
     */
    fun sendSlackMessage(slackRequestModel: SlackRequestModel): wo2<we2> {
        return slackApi.sendMessage(ApiUrls.webhookPath, slackRequestModel)
    }
}
