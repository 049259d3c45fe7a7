/*
 * Handler subclass that only forwards message dispatch to the base class and seals dispatchMessage
 * against overriding.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler2 extends Handler {

    public MessageHandler2() {}

    @Override
    public final void dispatchMessage(Message r){
        super.dispatchMessage(r);
    }

    public MessageHandler2(Looper looper) {
        super(looper);
    }
}
