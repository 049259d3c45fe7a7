// Stands in for the shaded HTTP response exception's message builder (zzhg.b) that HttpResponseError starts
// its message with; no served version holds it.
package com.google.android.gms.internal.firebase_ml;

import unnamed.ServerResponse;

public class zzhg {
    /**
     * The response's status code, then its status message when it has one: "404 Not Found".
     */
    public static StringBuilder b(ServerResponse response) {
        StringBuilder message = new StringBuilder();
        int statusCode = response.getStatusCode();
        if (statusCode != 0) {
            message.append(statusCode);
        }
        String statusMessage = response.getStatusMessage();
        if (statusMessage != null) {
            if (statusCode != 0) {
                message.append(' ');
            }
            message.append(statusMessage);
        }
        return message;
    }
}
