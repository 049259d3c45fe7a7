/*
 * Receives runtime-permission answers for request codes 0 and 1 and, for each, works out whether
 * the first permission in the request was granted; any other code passes through the switch
 * untouched.
 */
package tw.com.fenrilor;

import android.content.pm.PackageManager;

public class PermissionCheck extends PublicActivity {
    private static final int MULTIPLE_PERMISSIONS = 0;
    private static final int MULTI_PERS_ASK_CHANGE_PERS2 = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                // An empty result array means the request was interrupted, so index 0 is read only
                // when there is a result.
                if (grantResults.length > 0) {
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                }
                break;
            }
            case MULTI_PERS_ASK_CHANGE_PERS2: {
                if (grantResults.length > 0) {
                    boolean locationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                }
                break;
            }
        }
    }

}
