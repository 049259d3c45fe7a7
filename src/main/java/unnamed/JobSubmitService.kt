package unnamed

import tw.com.lorvinix.model.data.callApiParameter.slackRequest.BlocksModel
import tw.com.lorvinix.model.data.callApiParameter.slackRequest.SlackBasicModel
import tw.com.lorvinix.model.data.callApiParameter.slackRequest.SlackRequestModel

/**
 * Reports an answer the app could not read to the webhook: the API name, the request, the error
 * and the answer. A report that can't be sent is dropped.
 */
class JobSubmitService(private val slackRepository: SlackRepository) {
    fun submitJob(apiName: String, request: String?, error: String, response: String) {
        val text = "api: $apiName\nrequest: $request\nerror: $error\nresponse: $response"
        val block = BlocksModel(type = "section", text = SlackBasicModel(type = "mrkdwn", text = text))
        slackRepository.sendSlackMessage(SlackRequestModel(blocks = listOf(block))).subscribe({}, {})
    }
}
