/*
 * Sends requests taken from client.d to a Messenger one at a time, until client.d is empty or
 * client.a_3 is no longer 2. While the client's lock is held, each request is taken, recorded in
 * client.e under its id, and given a TimeoutRunnable scheduled 30 seconds ahead. The message is
 * then built and sent outside the lock.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class MessengerQueueRunner implements Runnable{
    public final com.google.android.gms.cloudmessaging.d client;

    public MessengerQueueRunner(com.google.android.gms.cloudmessaging.d client) {
        this.client = client;
    }

    @Override
    public final void run() {

        while(true) {
            MessengerRequest request;
            synchronized(this.client) {
                if (client.a_3 != 2) {
                    return;
                }

                // When client.d has nothing left, client.f() is called before the loop ends.
                if (client.d.isEmpty()) {
                    client.f();
                    return;
                }

                request = client.d.poll();
                client.e.put(request.id, request);
                com.google.android.gms.cloudmessaging.c.g(client.f_3).schedule(new TimeoutRunnable(client, request), 30L, TimeUnit.SECONDS);
            }

            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String requestText = String.valueOf(request);
                int capacity = requestText.length() + 8;
                StringBuilder builder = new StringBuilder(capacity);
                builder.append("Sending ").append(requestText);
            }

            Context context = com.google.android.gms.cloudmessaging.c.d(client.f_3);
            Messenger messenger = client.b;
            Message message = Message.obtain();
            // The request id travels in arg1 and replyTo is client.b; the bundle carries oneWay,
            // the package name and the request data.
            message.what = request.what;
            message.arg1 = request.id;
            message.replyTo = messenger;
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", request.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", request.data);
            message.setData(bundle);

            try {
                client.c_3.a(message);
            } catch (RemoteException e) {
                // A RemoteException goes to client.c with code 2, and the loop goes on to its next
                // check.
                client.c(2, e.getMessage());
            }
        }
    }
}
