package unnamed;

import org.json.JSONObject;

/**
 * ReportController's outcome of a job or resume report. success when the reply carries status
 * code 200; retry when no reply came, so the report may be sent again. The controller fills
 * message.
 */
public class ReportResult {
    public boolean success;
    public boolean retry;
    public String message;

    public ReportResult(JSONObject response) {
        this.success = response != null && response.optInt("status_code") == StatusCode.Success.INSTANCE.getStatusCode();
        this.retry = response == null;
    }
}
