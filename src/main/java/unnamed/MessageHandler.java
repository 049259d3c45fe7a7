/*
 * A handler bound to a Looper that forwards every incoming message, together with the client it
 * was built with, to a static method on that client's class.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends com.google.android.gms.internal.cloudmessaging.zze {
  public final com.google.android.gms.cloudmessaging.b client;

  public MessageHandler(com.google.android.gms.cloudmessaging.b client, Looper looper) {
    super(looper);
    this.client = client;
  }

  @Override
  public final void handleMessage(Message message) {
    com.google.android.gms.cloudmessaging.b.i(client, message);
  }
}
