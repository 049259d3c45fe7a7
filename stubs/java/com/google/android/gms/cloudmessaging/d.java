// Stands in for cloud-messaging's connection to the messaging service under the shortened name
// MessengerQueueRunner uses (16.0.0 holds it package-private as zzf): its state (2 while connected), the
// messenger replies come back to, the sender to the service, the queued requests, the requests awaiting a
// reply by id, and its client.
package com.google.android.gms.cloudmessaging;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;

import unnamed.MessengerRequest;

public class d {
    public int a_3;
    public final Messenger b;
    public Sender c_3;
    public final Queue<MessengerRequest> d = new ArrayDeque<>();
    public final SparseArray<MessengerRequest> e = new SparseArray<>();
    public final c f_3;

    public d(c client, Messenger replyTo) {
        this.f_3 = client;
        this.b = replyTo;
    }

    /** Closes the connection once nothing is queued and no reply is awaited. */
    public synchronized void f() {
        if (a_3 == 2 && d.isEmpty() && e.size() == 0) {
            a_3 = 3;
        }
    }

    /** Fails every queued and awaiting request with the given code and message, and closes. */
    public synchronized void c(int code, String message) {
        zzp failure = new zzp(code, message);
        for (MessengerRequest request : d) {
            request.fail(failure);
        }
        d.clear();
        for (int i = 0; i < e.size(); i++) {
            e.valueAt(i).fail(failure);
        }
        e.clear();
        a_3 = 4;
    }

    /** Sends to the messaging service's messenger. */
    public static class Sender {
        private final Messenger messenger;

        public Sender(Messenger messenger) {
            this.messenger = messenger;
        }

        public void a(Message message) throws RemoteException {
            messenger.send(message);
        }
    }
}
