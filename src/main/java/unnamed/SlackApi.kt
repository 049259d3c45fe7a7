package unnamed

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import tw.com.lorvinix.model.data.callApiParameter.slackRequest.SlackRequestModel

/**
 * The webhook that error reports are posted to (ApiUrls.slackWebhookUrl + webhookPath).
 */
interface SlackApi {
    @POST("{path}")
    fun sendMessage(@Path("path", encoded = true) path: String, @Body body: SlackRequestModel): Single<ResponseBody>
}
