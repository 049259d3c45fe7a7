package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tw.com.beldelix.IDCamera.TakePicActivity

/**
 * Step 1 of the four-step verification: the ID card photo. The camera button takes it through
 * TakePicActivity, the photo is shown and uploaded (position 10), and its id is step 1's photo id
 * in the shared view model. The next button works once the upload has given that id.
 */
class IdVerifyPage1Fragment : Fragment(R.layout.fragment_mission_profile_verify_page_1) {
    private val viewModel: MissionProfileVerifyViewModel by sharedViewModel()
    private var verifyCallback: IdVerifyViewCallback? = null
    private var photoFile: File? = null

    companion object {
        fun newInstance(verifyInterface: IdVerifyViewCallback): IdVerifyPage1Fragment {
            return IdVerifyPage1Fragment().apply {
                verifyCallback = verifyInterface
                arguments = Bundle()
            }
        }
    }

    /** A fragment the system rebuilds has no callback of its own, and takes its host's. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (verifyCallback == null) verifyCallback = context as? IdVerifyViewCallback
    }

    /** Without the camera permission it is asked for, and the next tap takes the photo. */
    private fun takePhoto() {
        val activity = requireActivity()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1000)
            return
        }
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_ID_${System.currentTimeMillis()}.jpg")
        photoFile = file
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        startActivityForResult(Intent(activity, TakePicActivity::class.java).putExtra(MediaStore.EXTRA_OUTPUT, uri), 1001)
    }

    /** The photo is shown scaled down to the image view's width, then uploaded. */
    private fun showAndUpload(file: File) {
        val image = requireView().findViewById<AppCompatImageView>(R.id.fragment_mission_profile_verify_page_1_img_id_card)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val options = BitmapFactory.Options().apply { inSampleSize = maxOf(1, bounds.outWidth / maxOf(1, image.width)) }
        image.setImageBitmap(BitmapFactory.decodeFile(file.path, options))
        PhotoUploader(requireContext(), 10, file, object : ReportCallback {
            override fun onReport(message: String, code: Int, photoLink: String, flag: Boolean, extra: Int) {
                requireView().findViewById<TextView>(R.id.fragment_mission_profile_verify_page_1_txtv_id_text).text = message
            }
            override fun onDismiss() {}
            override fun onNotify(id: String, url: String) {
                viewModel.setPhotoIdValue(1, id)
                requireView().findViewById<Button>(R.id.fragment_mission_profile_verify_page_1_btn_next).isEnabled = true
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = photoFile
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && file != null) {
            showAndUpload(file)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.fragment_mission_profile_verify_page_1_btn_camera).setOnClickListener { takePhoto() }
        view.findViewById<Button>(R.id.fragment_mission_profile_verify_page_1_btn_next).apply {
            isEnabled = false
            setOnClickListener { verifyCallback?.onNextClicked() }
        }
    }
}
