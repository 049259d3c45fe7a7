/*
 * Five client callbacks, each passing a Bundle of extras along with a string, a status code, or a
 * media Uri and flag.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public class ClientCallbacks {
    /**
     * Each base body throws a NullPointerException, so a caller can safely invoke only the methods
     * a subclass overrides.
     */
    public void onReady(final Bundle bundle) {
        throw null;
    }

    public void onMessage(final String s, final Bundle bundle) {
        throw null;
    }

    public void onEvent(final String s, final Bundle bundle) {
        throw null;
    }

    public void onStatus(final int n, final Bundle bundle) {
        throw null;
    }

    public void onMediaEvent(final int n, final Uri uri, final boolean b, final Bundle bundle) {
        throw null;
    }
}
