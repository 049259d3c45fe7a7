// Stands in for cloud-messaging's messenger IPC client under the shortened name MessengerQueueRunner uses
// (16.0.0 holds it as zze, with private fields): its context and its scheduled executor.
package com.google.android.gms.cloudmessaging;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class c {
    private final Context context;
    private final ScheduledExecutorService executor;

    public c(Context context, ScheduledExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    public static ScheduledExecutorService g(c client) {
        return client.executor;
    }

    public static Context d(c client) {
        return client.context;
    }
}
