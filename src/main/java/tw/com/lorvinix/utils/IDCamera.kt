/*
 * An activity that handles a permission result under request code 1000 and then launches
 * TakePicActivity to capture an ID card photo into a fresh file. On the 1001 result it shows a
 * downsampled copy in the ID card image view, sends that bitmap to cloud document text recognition
 * and hands the file to PhotoUploader. photoFile and imagePath are set together in the permission
 * callback. Both must be set before onActivityResult runs, since recognition reads imagePath and
 * the upload reads photoFile.
 */
package tw.com.lorvinix.utils

import com.google.firebase.ml.vision.document.FirebaseVisionDocumentTextRecognizer
import com.google.firebase.ml.vision.document.FirebaseVisionCloudDocumentRecognizerOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.FirebaseVision
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.appcompat.widget.AppCompatImageView
import java.io.File
import kotlin.math.min
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R
import tw.com.beldelix.IDCamera.TakePicActivity
import unnamed.PhotoUploader
import unnamed.ReportCallback
import unnamed.ToastHelper
import unnamed.ViewIds

class IDCamera : PublicActivity() {
    var photoFile: File? = null
    var imagePath: String = ""
    /**
     * Reads the view size before decoding, so the view must already be laid out. A width or height
     * of 0 makes the division throw, which onActivityResult catches.
     */
    fun recognizeIdCard(path: String) {
        val targetW = findViewById<AppCompatImageView>(ViewIds.fragment_mission_profile_verify_page_1_img_id_card).width
        val targetH = findViewById<AppCompatImageView>(ViewIds.fragment_mission_profile_verify_page_1_img_id_card).height
        // Get the dimensions of the bitmap
        val bmOptions: BitmapFactory.Options = BitmapFactory.Options()
        // This first decode only fills outWidth and outHeight without allocating pixels.
        bmOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bmOptions)
        val photoW: Int = bmOptions.outWidth
        val photoH: Int = bmOptions.outHeight
        // Determine how much to scale down the image
        val scaleFactor: Int = min(photoW / targetW, photoH / targetH)

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false
        // The sample size is the smaller of the two integer ratios. A 4000x3000 photo in a 400x300
        // view gives min(10, 10) = 10, while a photo smaller than the view in either direction
        // gives 0.
        bmOptions.inSampleSize = scaleFactor
        bmOptions.inPurgeable = true

        // The same options are reused with inJustDecodeBounds off, so this decode returns the
        // downsampled pixels that are both shown and sent for recognition.
        val bitmap = BitmapFactory.decodeFile(path, bmOptions)
        findViewById<AppCompatImageView>(ViewIds.fragment_mission_profile_verify_page_1_img_id_card).setImageBitmap(bitmap)

        // Run cloud document text recognition on the decoded image
        val image: FirebaseVisionImage = FirebaseVisionImage.fromBitmap(bitmap)
        val options: FirebaseVisionCloudDocumentRecognizerOptions = FirebaseVisionCloudDocumentRecognizerOptions.Builder()
            .setLanguageHints(listOf("en", "zh"))
            .build()
        val textRecognizer: FirebaseVisionDocumentTextRecognizer = FirebaseVision.getInstance().getCloudDocumentTextRecognizer(options)
        // Recognition runs asynchronously on a Task, so recognizeIdCard returns before any text
        // arrives.
        textRecognizer.processImage(image)
            .addOnSuccessListener { firebaseVisionDocumentText ->
                "firebaseVisionDocumentText:" + firebaseVisionDocumentText.text
            }
            .addOnFailureListener { e -> "e:$e" }
    }



    /**
     * Does nothing while photoFile is null. Otherwise PhotoUploader receives this activity, 10,
     * the file and a callback whose methods all ignore their calls.
     */
    fun uploadPhoto(){
        photoFile?.let {
            PhotoUploader(this, 10, it, object : ReportCallback{
                override fun onReport(message: String, code: Int, photoLink: String, flag: Boolean, extra: Int) {}
                override fun onDismiss() {}
                override fun onNotify(id: String, url: String) {}
            })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 1000 is handled here; every code still reaches super afterwards.
        when(requestCode){
            1000->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.getInstance().showCenteredMessage(this, "謝謝你的配合!")
                    // The camera writes the photo to photoFile, which onActivityResult decodes and uploads.
                    val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_ID_${System.currentTimeMillis()}.jpg")
                    // The millisecond timestamp gives each capture its own file under the app's
                    // external Pictures folder. imagePath keeps the same path as a string for
                    // recognizeIdCard.
                    photoFile = file
                    imagePath = file.path
                    // The camera activity gets a FileProvider content URI built with the authority
                    // packageName plus ".provider", so that authority must match a provider
                    // declared for the app. The result returns to onActivityResult under 1001.
                    startActivityForResult(
                        Intent(this, TakePicActivity::class.java).putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.provider", file)),
                        1001
                    )
                } else {
                    // A denied or empty result only shows a toast and leaves photoFile and
                    // imagePath unchanged.
                    ToastHelper.getInstance().showCenteredMessage(
                        this,
                        "請給權限，才能使用此功能哦"
                    )
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            1001->{
                // The upload runs only if recognizeIdCard finishes without throwing. Any exception
                // swaps the image for the default icon and skips the upload.
                try {
                    recognizeIdCard(imagePath)
                    uploadPhoto()
                }catch (e: Exception){
                    findViewById<AppCompatImageView>(ViewIds.fragment_mission_profile_verify_page_1_img_id_card).setImageResource(R.drawable.default_icon)
                    e.printStackTrace()
                }
            }
        }
    }
}
