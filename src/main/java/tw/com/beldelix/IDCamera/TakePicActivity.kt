package tw.com.beldelix.IDCamera

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import tw.com.fenrilor.PublicActivity

/**
 * The ID-card capture screen IDCamera starts for request 1001: it hands the capture to the camera
 * app, with the caller's extras (the EXTRA_OUTPUT the photo goes to), and returns the camera's result
 * and data to the caller.
 */
class TakePicActivity : PublicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtras(intent), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }
}
