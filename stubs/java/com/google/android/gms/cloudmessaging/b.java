// Stands in for cloud-messaging's RPC client under the shortened name MessageHandler uses (16.0.0 holds it
// as Rpc, whose reply handling is private): each reply handed to i completes the call that waits on the
// reply's message id.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.tasks.TaskCompletionSource;

public class b {
    public final SimpleArrayMap<String, TaskCompletionSource<Bundle>> pending = new SimpleArrayMap<>();

    public static void i(b client, Message message) {
        if (!(message.obj instanceof Intent)) {
            return;
        }
        Bundle extras = ((Intent) message.obj).getExtras();
        if (extras == null) {
            return;
        }
        TaskCompletionSource<Bundle> call;
        synchronized (client.pending) {
            call = client.pending.remove(extras.getString("google.message_id"));
        }
        if (call != null) {
            call.setResult(extras);
        }
    }
}
