/*
 * Lets a user take a photo with the camera or pick one from the gallery, fixes its size and
 * orientation, re-encodes it as JPEG and uploads it through one of three ViewModel calls chosen by
 * PhotoUploadApiChoose. The constructor subscribes to the ViewModel's LiveData results and
 * installs an activity-result listener on the host BaseActivity, so an instance must exist before
 * any result arrives. showPhotoOptions records the upload type and tag, and the dialog then leads
 * to a permission check that either launches an intent or requests permissions, whose answer comes
 * back through the same listener. Captured or picked images pass through currentPhotoFile, one
 * companion-level slot shared by every instance, before processSelectedFile shows a loading dialog
 * and starts the upload. The LiveData observers report to UploadCallback and close the dialog.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.viewbinding.ViewBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.uploadPhoto.UploadResponseModel
import tw.com.fenrilor.baseActivity.BaseActivity

/**
 * 照片上傳助手工具類
 * 整合照片選擇、API調用和對話框顯示的功能
 *
 * 使用方法：
 * 建立後調用showPhotoOptions方法顯示選擇對話框
 */
class PhotoUploadHelper<VB : ViewBinding>(
    private val activity: BaseActivity<VB>,
    private val uploadCallback: UploadCallback,
    private val photoUploadApiChoose: PhotoUploadApiChoose = PhotoUploadApiChoose.Default
) {

    /**
     * 上傳API類型
     */
    enum class UploadType(val code: Int) {
        /**
         * Each constant carries an integer code, but the code shown passes the enum value itself,
         * not the code, to uploadCertificate and onUploadSuccess.
         */
        Consent(11),
        IdentityCard(12),      // 身分證
        Company(13);
    }

    /**
     * 照片上傳使用的API
     */
    sealed class PhotoUploadApiChoose {
        /**
         * Selects which ViewModel method uploadByChoice calls: Default goes to uploadDocument,
         * Alternate to uploadPhoto, and Typed to uploadCertificate, which also needs the
         * UploadType set by showPhotoOptions.
         */
        object Default : PhotoUploadApiChoose()
        object Alternate : PhotoUploadApiChoose()
        object Typed : PhotoUploadApiChoose()
    }

    // 透過Koin取得ViewModel
    private val viewModel: PhotoUploadViewModel = object : KoinComponent {
        // The anonymous KoinComponent exists only to use the inject delegate; reading .viewModel
        // at once resolves the lazy injection while the helper is being constructed.
        val viewModel: PhotoUploadViewModel by inject()
    }.viewModel

    // 當前上傳類型
    private var uploadType: UploadType? = null
    /**
     * Caller-supplied value passed back unchanged through onUnblock and onUploadSuccess with each
     * result.
     */
    private var uploadTag: Int? = null

    // 載入對話框
    private var loadingDialog: ProgressDialogHelper? = null

    /**
     * Kotlin runs property initializers and init blocks in source order, so viewModel is already
     * resolved when the observers are attached here.
     */
    init {
        observeViewModel()
        registerActivityResult()
    }

    /**
     * 顯示照片選擇對話框
     * @param title 對話框標題
     */
    fun showPhotoOptions(title: String?=null, type: UploadType? = null, tag: Int? = null, hasUnblock: Boolean = false) {
        // Type and tag are overwritten on every call, so a result that arrives after a second call
        // on the same helper is reported with the second call's values.
        this.uploadType = type
        this.uploadTag = tag
        DialogUtils.showPhotoOptionDialog(
            activity = activity,
            notices = title,
            isShowUnblock = hasUnblock,
            listener = object : DialogUtils.PhotoOptionListener {
                override fun onCamera() {
                    takePhotoWithPermission()
                }

                override fun onImage() {
                    pickImageWithPermission()
                }

                // Unblock does no photo handling and only hands the stored tag back to the caller.
                override fun onUnblock() {
                    uploadCallback.onUnblock(uploadTag)
                }
            }
        )
    }

    /**
     * 權限檢查 - 檔案儲存權限
     */
    private fun checkStoragePermission(): Boolean {
        // Permission is requested only when neither READ nor WRITE external storage is granted; if
        // either one is held, the method returns true and the gallery opens.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_PHOTO
            )
            // Returning false stops pickImageWithPermission; the gallery is opened later from
            // onRequestPermissionsResult if the first requested permission is granted.
            return false
        }
        return true
    }

    /**
     * 相機權限檢查並開啟相機
     */
    private fun takePhotoWithPermission() {
        // Both CAMERA and READ_EXTERNAL_STORAGE must already be granted; otherwise both are
        // requested under PERMISSION_REQUEST_TAKE_PHOTO, and openCamera runs from the permission
        // callback instead.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            try {
                openCamera()
            } catch (e: Exception) {
                activity.showToast("請重新嘗試!")
            }
        } else {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_TAKE_PHOTO
            )
        }
    }

    /**
     * 圖片相簿權限檢查並開啟相簿
     */
    private fun pickImageWithPermission() {
        if (checkStoragePermission()) {
            openGallery()
        }
    }

    /**
     * 開啟相機
     */
    private fun openCamera() {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // createImageFile also stores the new file in currentPhotoFile, which is how
            // onActivityResult later finds the capture; a null file means the folder could not be
            // created, and no intent is sent.
            val photoFile = createImageFile()
            if (photoFile != null) {
                // The authority is the package name plus .provider; FileProvider throws if no
                // provider with that authority is declared, and the catch below then leaves the
                // camera unopened.
                val photoURI = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".provider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The camera app writes through the content URI, so every activity that can handle
                // the capture intent gets read and write access to it before launch.
                val resInfoList: List<ResolveInfo> = activity.packageManager.queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                activity.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                // This only asks the runtime to run garbage collection, and the runtime may ignore
                // it.
                System.gc()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 開啟相簿
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        // If no installed app handles ACTION_PICK for images, nothing is launched and no message
        // is shown.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, FILE_SELECT_CODE_PIC)
        }
    }

    /**
     * 創建圖片檔案
     */
    private fun createImageFile(): File? {
        // Files go to the app-specific external Pictures directory under a fixed subfolder, the
        // same one used by saveBitmapToFile and scaleAndSaveImage.
        val storageDir = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "part518"
        )
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null
        }

        // Names have one-second resolution, so two captures in the same second share a path;
        // re-encoded copies add a tmp suffix and never clash with this name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        currentPhotoFile = File("${storageDir.path}${File.separator}IMG_$timeStamp.jpg")
        return currentPhotoFile
    }

    /**
     * 註冊Activity結果監聽器
     */
    private fun registerActivityResult() {
        activity.setResultCallback(createActivityResultListener())
    }

    /**
     * 創建ActivityResult監聽器
     */
    private fun createActivityResultListener() = object : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Camera path: the camera app wrote the capture into currentPhotoFile, so the returned
            // data intent is not read.
            if (requestCode == REQUEST_TAKE_PHOTO && currentPhotoFile != null) {
                try {
                    if (currentPhotoFile?.exists() == true) {
                        val options = BitmapFactory.Options()
                        // An inSampleSize of 4 decodes a quarter of each dimension, e.g. a
                        // 4000x3000 capture becomes 1000x750, which limits memory before the
                        // screen-size limit is applied.
                        options.inSampleSize = 4
                        val bitmap = BitmapFactory.decodeFile(currentPhotoFile!!.absolutePath, options)
                        if (bitmap.width > bitmap.height) {  // 橫向照片以螢幕高度、直向照片以螢幕寬度為縮放上限
                            scaleAndSaveImage(
                                currentPhotoFile!!,
                                bitmap,
                                activity.getScreenHeight()
                            )
                        } else {
                            scaleAndSaveImage(
                                currentPhotoFile!!,
                                bitmap,
                                activity.getScreenWidth()
                            )
                        }
                        // currentPhotoFile is read after scaleAndSaveImage, which normally points
                        // it at the re-encoded tmp copy, so that copy is uploaded; if the folder
                        // cannot be created, it still points at the original capture.
                        processSelectedFile(currentPhotoFile)
                    }
                } catch (e: Exception) {
                    "Exception: $e"
                }
            }
            // Gallery path: the picked image arrives as a content URI and is decoded at full size,
            // then rotated to its EXIF orientation and re-encoded by saveBitmapToFile, which
            // starts the upload.
            if (requestCode == FILE_SELECT_CODE_PIC && data != null) {
                try {
                    val selectPicFileUri = data.data
                    if (selectPicFileUri != null) {
                        val inputStream = activity.contentResolver.openInputStream(selectPicFileUri)
                        var bitmap = BitmapFactory.decodeStream(inputStream)
                        // 從圖檔抓Exif資訊，轉回原始角度
                        bitmap = rotateFromExif(bitmap, selectPicFileUri) ?: return
                        saveBitmapToFile(bitmap)
                    }
                } catch (e: Exception) {
                    "Exception: $e"
                }
            }
        }

        // Only grantResults[0] is checked, which is CAMERA for the photo request and
        // READ_EXTERNAL_STORAGE for the gallery request, following the order of the arrays passed
        // to requestPermissions.
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            when (requestCode) {
                PERMISSION_REQUEST_TAKE_PHOTO -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera()
                    } else {
                        activity.showToast("請先同意才能繼續使用")
                    }
                }
                PERMISSION_REQUEST_PHOTO -> {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openGallery()
                    } else {
                        activity.showToast("請先同意才能繼續使用")
                    }
                }
            }
        }
    }

    /**
     * 處理選擇的檔案
     */
    private fun processSelectedFile(file: File?) {
        // The dialog is shown before dispatch and closed by one of the ViewModel observers, or at
        // once by uploadByChoice when a Typed upload has no type.
        showLoadingDialog()
        uploadByChoice(file)
    }

    /**
     * 根據配置選擇上傳方式
     */
    private fun uploadByChoice(file: File?) {
        file?.let { uploadFile ->
            when (photoUploadApiChoose) {
                is PhotoUploadApiChoose.Default -> viewModel.uploadDocument(uploadFile)
                is PhotoUploadApiChoose.Alternate -> viewModel.uploadPhoto(uploadFile)
                is PhotoUploadApiChoose.Typed -> {
                    val type = uploadType
                    // Typed uploads need the UploadType from showPhotoOptions; without it nothing
                    // is sent, and the loading dialog is closed.
                    if (type != null) viewModel.uploadCertificate(uploadFile, type) else dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * 監聽ViewModel狀態變化
     */
    private fun observeViewModel() {
        // Each LiveData stream uses the activity as lifecycle owner, so updates arrive only while
        // the activity is at least started, and the observers are removed when it is destroyed.
        viewModel.photoUploadResult.observe(activity) { response ->
            onPhotoUploadResult(response)
        }

        viewModel.documentUploadResult.observe(activity) { response ->
            onDocumentUploadResult(response)
        }

        viewModel.certificateUploadResult.observe(activity) { response ->
            onCertificateUploadResult(response)
        }

        viewModel.uploadError.observe(activity) { error ->
            onUploadError(error)
        }
    }

    /**
     * 處理照片上傳結果
     */
    private fun onPhotoUploadResult(response: SuccessResponseModel<List<UploadResponseModel>>) {
        // Success depends only on status_code matching StatusCode.Success; any other code shows a
        // toast, and the callback is not invoked.
        val isSuccess = response.status_code == StatusCode.Success.statusCode

        if (isSuccess) {
            // This passes null as the upload type; only certificate results carry uploadType.
            uploadCallback.onUploadSuccess(response, null, uploadTag)
        } else {
            activity.showToast("照片上傳失敗")
        }

        dismissLoadingDialog()
    }

    /**
     * 處理文件上傳結果
     */
    private fun onDocumentUploadResult(response: SuccessResponseModel<List<UploadResponseModel>>) {
        val isSuccess = response.status_code == StatusCode.Success.statusCode

        if (isSuccess) {
            uploadCallback.onUploadSuccess(response, null, uploadTag)
        } else {
            activity.showToast(activity.getString(R.string.intranet_error))
        }

        dismissLoadingDialog()
    }

    /**
     * 處理證書上傳結果
     */
    private fun onCertificateUploadResult(response: SuccessResponseModel<List<UploadResponseModel>>) {
        val isSuccess = response.status_code == StatusCode.Success.statusCode

        if (isSuccess) {
            // Certificate results are the only ones that report the stored uploadType back to the
            // caller.
            uploadCallback.onUploadSuccess(response, uploadType, uploadTag)
        } else {
            activity.showToast(activity.getString(R.string.intranet_error))
        }

        dismissLoadingDialog()
    }

    /**
     * 處理上傳錯誤
     */
    private fun onUploadError(error: ErrorModel) {
        // Every ViewModel error shows the same message, whichever of the three uploads failed.
        activity.showToast(activity.getString(R.string.intranet_error))
        dismissLoadingDialog()
    }

    /**
     * 顯示載入對話框
     */
    private fun showLoadingDialog() {
        // A finishing activity gets no dialog; create may return null, in which case loadingDialog
        // becomes null and nothing is shown.
        if (!activity.isFinishing) {
            loadingDialog = ProgressDialogHelper.create(activity)?.apply {
                setMessage(activity.getString(R.string.loading))
                // Not cancelable, so only dismissLoadingDialog can close it while the upload runs.
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * 隱藏載入對話框
     */
    private fun dismissLoadingDialog() {
        try {
            if (!activity.isFinishing) {
                // Only a dialog that is showing is dismissed and cleared; while the activity is
                // finishing, the reference is left as it is.
                loadingDialog?.takeIf { it.isShowing }?.apply {
                    dismiss()
                    loadingDialog= null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 將Bitmap保存到檔案
     */
    private fun saveBitmapToFile(bitmap: Bitmap) {
        try {
            val storageDir = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "part518")
            if (!storageDir.exists()) {
                // mkdir creates only the last folder level, unlike the mkdirs used in
                // createImageFile and scaleAndSaveImage.
                storageDir.mkdir()
            }

            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            currentPhotoFile = File("${storageDir.path}${File.separator}IMG_${timeStamp}tmp.jpg")

            FileOutputStream(currentPhotoFile).apply {
                // Gallery images are re-encoded at quality 50, while camera captures go through
                // scaleAndSaveImage at quality 30.
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY_FACTOR_50, this)
                flush()
                close()
            }

            // Only a written, non-empty file is uploaded; a zero-length file from a failed
            // compress is dropped without a message.
            currentPhotoFile?.takeIf { it.exists() && it.length() > 0 }?.let { file ->
                processSelectedFile(file)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 根據EXIF資訊調整圖片方向，無法讀取圖片時回傳null
     */
    private fun rotateFromExif(bitmap: Bitmap, selectedImageUri: Uri): Bitmap? {
        var ret = bitmap
        try {
            // EXIF is read from a second stream on the same URI because the first one was consumed
            // by decodeStream.
            val inputStream = selectedImageUri.let { activity.contentResolver.openInputStream(it) }
            // If the URI cannot be reopened, this block is skipped and the final return null ends
            // the gallery flow.
            inputStream?.let { stream ->
                val exif = ExifInterface(stream)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                // Rotations and flips each build a new bitmap; orientation values other than the
                // five listed, NORMAL included, keep the bitmap unchanged.
                ret = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(ret, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(ret, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(ret, 270f)
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipBitmap(ret, true, false)
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipBitmap(ret, false, true)
                    else -> ret
                }
                return ret
            }
        } catch (oom: OutOfMemoryError) {
            oom.printStackTrace()
            activity.showToast("記憶體不足，請清除手機上的記憶體，或換檔案較小的圖片"
            )
            dismissLoadingDialog()
            return null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            dismissLoadingDialog()
            return null
        }
        return null
    }

    /**
     * 縮放並儲存圖片
     */
    private fun scaleAndSaveImage(photoFile: File, bitmap: Bitmap?, screenWidth: Int): Bitmap? {
        var fIs: InputStream? = null

        // 透過Exif抓照片成像方位角
        var rotation = 0
        try {
            fIs = activity.contentResolver.openInputStream(Uri.fromFile(photoFile))
            val exifReader = fIs?.let { ExifInterface(it) }
            if (exifReader != null) {
                // The tag is read by name with a default of 1; values 6, 3 and 8 match
                // ExifInterface ORIENTATION_ROTATE_90, 180 and 270, and any other value leaves
                // rotation at 0.
                val orientation = exifReader.getAttributeInt("Orientation", 1)
                if (orientation == 6) rotation = 90
                if (orientation == 3) rotation = 180
                if (orientation == 8) rotation = 270
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "scalePic: $e"
            e.printStackTrace()
        } finally {
            // Closing in finally releases the stream even when EXIF parsing throws.
            fIs?.close()
        }

        if (bitmap == null) return null

        // 如果圖片寬度大於螢幕寬度進行縮放
        return if (bitmap.width > screenWidth) {
            // The factor shrinks the width to the limit and keeps the aspect ratio, e.g. a limit
            // of 1080 and a width of 1500 give 0.72, turning 1500x1000 into 1080x720.
            val scaleFactor = screenWidth.toFloat() / bitmap.width
            val matrix = Matrix()
            matrix.setScale(scaleFactor, scaleFactor)
            // postRotate is applied after the scale, so the output width and height swap for 90
            // and 270 degrees.
            matrix.postRotate(rotation.toFloat())
            val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

            try {
                val storageDir = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "part518")
                if (!storageDir.exists() && !storageDir.mkdirs()) {
                    return null
                }
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                // currentPhotoFile is repointed before the write, which is why onActivityResult
                // uploads this tmp copy.
                currentPhotoFile = File("${storageDir.path}${File.separator}IMG_${timeStamp}tmp.jpg")

                val out = FileOutputStream(currentPhotoFile)
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY_FACTOR_30, out)
            } catch (e: FileNotFoundException) {
                "FileNotFoundException: $e"
            } catch (e: Exception) {
                "Exception: $e"
            }
            // This returns the unscaled input bitmap; the scaled result only reaches the saved
            // file, and the caller ignores the return value.
            bitmap
        } else {
            // 圖片寬度未超過螢幕，不進行縮放
            val matrix = Matrix()
            // A unit scale keeps the size, so this branch only applies the EXIF rotation before
            // re-encoding.
            matrix.setScale(1f, 1f)
            matrix.postRotate(rotation.toFloat())
            val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

            try {
                val storageDir = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "part518")
                if (!storageDir.exists() && !storageDir.mkdirs()) {
                    return null
                }
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                currentPhotoFile = File("${storageDir.path}${File.separator}IMG_${timeStamp}tmp.jpg")

                val out = FileOutputStream(currentPhotoFile)
                // This branch re-encodes as JPEG at the same quality as the scaled branch.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY_FACTOR_30, out)
            } catch (e: FileNotFoundException) {
                "FileNotFoundException: $e"
            } catch (e: Exception) {
                "Exception: $e"
            }
            bitmap
        }
    }

    /**
     * 旋轉圖片
     */
    private fun rotateBitmap(source: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        // Width and height swap for 90 and 270 degrees; the returned bitmap is a new one built
        // from source.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * 翻轉圖片
     */
    private fun flipBitmap(source: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix().apply {
            // A scale of -1 mirrors along that axis, e.g. horizontal true maps x to -x, and
            // createBitmap then shifts the result back to start at the origin.
            preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
        }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    companion object {
        // 請求代碼
        private const val REQUEST_TAKE_PHOTO = 66
        private const val FILE_SELECT_CODE_PIC = 99

        // 權限請求代碼
        private const val PERMISSION_REQUEST_TAKE_PHOTO = 66
        private const val PERMISSION_REQUEST_PHOTO = 99

        // 品質因子
        private const val QUALITY_FACTOR_30 = 30
        private const val QUALITY_FACTOR_50 = 50

        // 當前照片檔案
        private var currentPhotoFile: File? = null
    }
}
