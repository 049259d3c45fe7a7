/*
 * IInterface callback with separate result and completion notifications.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback2 extends IInterface {
    void onComplete();

    void onResult(ResultData resultData);
}
