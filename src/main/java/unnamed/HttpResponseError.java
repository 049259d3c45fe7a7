/*
 * Holds the status code, status message, headers and body of an HTTP response, plus a readable
 * message built from them. The response-based constructor delegates to the field constructor and
 * then reads the body once; setContent and setMessage return this, so calls can be chained.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzhg;

import java.io.IOException;

public final class HttpResponseError {
    public com.google.android.gms.internal.firebase_ml.c0 headers;
    public int statusCode;
    public String statusMessage;
    public String message;
    public String content;
    public HttpResponseError(ServerResponse response) {
        this(response.getStatusCode(), response.getStatusMessage(), response.getHeaders());
        try {
            content = response.readContent();
            // An empty body is stored as null, so the message gets no trailing separator; if
            // reading fails, the exception goes to ExceptionHandler and content stays null.
            if (content.length() == 0) content = null;
        } catch (IOException e) {
            ExceptionHandler.handle(e);
        }
        StringBuilder sb = zzhg.b(response);
        if (content != null) sb.append(TextConstants.LINE_SEPARATOR).append(content);
        message = sb.toString();
    }

    public HttpResponseError(int statusCode, String statusMessage, com.google.android.gms.internal.firebase_ml.c0 headers) {
        com.google.android.gms.internal.firebase_ml.o0.a(statusCode >= 0);
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.headers = com.google.android.gms.internal.firebase_ml.o0.c(headers);
    }
    public final HttpResponseError setContent(String content) {
        this.content = content;
        return this;
    }
    public final HttpResponseError setMessage(String message) {
        this.message = message;
        return this;
    }
}
