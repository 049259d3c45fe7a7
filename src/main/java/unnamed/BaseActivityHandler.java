package unnamed;

import android.content.Intent;

/**
 * Base of the screen presenters; the screen hands them its activity results.
 */
public class BaseActivityHandler {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
