/*
 * Sends a problem report to the server and turns the reply into a ReportResult for a listener.
 * start copies its arguments into fields and calls sendReport, which picks by the stored user
 * mode. Mode "1" posts a job_report and routes the reply through companyHandler; any other mode
 * posts a resume_report through seekerHandler. Each success callback stores the reply in the
 * shared response field and posts an empty message. The handler then dismisses the activity's
 * progress indicator, picks the message text and passes the result to callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import org.json.JSONObject;

import tw.com.fenrilor.PublicActivity;

public class ReportController {

    public PublicActivity activity;

    public String jobId = "";
    public String jobKey = "";
    public String reportKind = "";
    public String content = "";
    public String workerId = "";
    /**
     * Latest success payload, written by the API callbacks and read by the handlers; it links the
     * two steps, since the messages carry no data.
     */
    public JSONObject response;

    /**
     * Must be set before a reply arrives, because both handlers call it without a null check;
     * start sets it.
     */
    public ResultListener2 callback;

    public ReportController(PublicActivity activity) {
        this.activity = activity;
    }

    public static Handler getCompanyHandler(ReportController controller) {
        return controller.companyHandler;
    }

    public static Handler getSeekerHandler(ReportController controller) {
        return controller.seekerHandler;
    }

    /**
     * Content goes into the form only when it is non-null and non-empty, so an empty string sends
     * no content key.
     */
    public final void sendJobReport(String job_id, String kind, String content) {

        HashMap<String, String> qArray = new HashMap<>();
        qArray.put("job_id", job_id);
        qArray.put("kind", kind);

        if(content != null && !content.equals("")){
            qArray.put("content", content);
        }

        new ApiRequest(this.activity, qArray, "job_report", "post", new ApiCallback() {//callback中，為執行成功時要做的事情
            @Override
            public void onSuccess(JSONObject response) {

                ReportController.this.response = response;
                // Processing moves to companyHandler; the payload reaches it through the response
                // field.
                companyHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(JSONObject statusCode) {

            }
        });
    }

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * builds the controller.
     */
    public Handler companyHandler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            ReportController.this.activity.dismissProgress();

            ReportResult result = new ReportResult(response);
            // A null response gives the network-error text. Otherwise the server's msg is used in
            // every success and retry case, and an empty msg gives a fixed thank-you text.
            if (response != null) {
                if (result.success) {
                    if (!result.retry) {
                        result.message = response.optString("msg");
                    } else {
                        result.message = response.optString("msg");
                    }
                } else {
                    result.message = response.optString("msg");
                }

                if (result.message == null || result.message.equals("")) {
                    result.message = "感謝你的問題回報，我們將與企業聯繫，進行關心。";
                }

            } else {
                result.message = "網路連線不正常，請稍後再試";
            }

            callback.onResult(result);
        }
    };


    /**
     * sendReport reads the fields set here, not these arguments.
     */
    public void start(String workerId, String jobKey, String reportKind, String content, ResultListener2 callback) {
        this.callback = callback;
        this.workerId = workerId;
        this.jobId = workerId;
        this.reportKind = reportKind;
        this.content = content;
        this.jobKey = jobKey;
        sendReport();
    }

    public final void sendResumeReport(String workerId, String kind, String content, String job_id) {

        HashMap<String, String> qArray = new HashMap<>();
        // The caller's job_id argument is sent as job_id; sendReport passes jobKey here.
        qArray.put("worker_id", workerId);
        qArray.put("job_id", job_id);
        qArray.put("kind", kind);

        if(content != null && !content.equals("")){
            qArray.put("content", content);
        }

        new ApiRequest(this.activity, qArray, "resume_report", "post", new ApiCallback() {//callback中，為執行成功時要做的事情
            @Override
            public void onSuccess(JSONObject response) {

                ReportController.this.response = response;
                // Hands off to seekerHandler, which differs from companyHandler only in its
                // fallback thank-you text.
                seekerHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(JSONObject statusCode) {

            }
        });
    }

    public Handler seekerHandler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            ReportController.this.activity.dismissProgress();

            ReportResult result = new ReportResult(response);
            if (response != null) {
                if (result.success) {
                    if (!result.retry) {
                        result.message = response.optString("msg");
                    } else {
                        result.message = response.optString("msg");
                    }
                } else {
                    result.message = response.optString("msg");
                }

                if (result.message == null || result.message.equals("")) {
                    result.message = "感謝你的問題回報，我們將與求職者聯繫，進行關心。";
                }

            } else {
                result.message = "網路連線不正常，請稍後再試";
            }

            callback.onResult(result);
        }
    };

    public final void sendReport() {

        // Mode "1" selects the job report; any other value, including an unexpected one, sends the
        // resume report.
        if(AppPreferences.Companion.getLazyInstance().getUserMode().equals("1")){
            sendJobReport(this.jobId, this.reportKind, this.content);
        }else{
            sendResumeReport(this.workerId, this.reportKind, this.content, jobKey);
        }

    }
}
