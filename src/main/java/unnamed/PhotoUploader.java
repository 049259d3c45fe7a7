/*
 * Lets a user take or pick a photo, then rotates and shrinks it, saves it as a new file in the
 * app's pictures folder, and posts it as a multipart form to an endpoint chosen by the position
 * slot. Five of the six constructors finish in init, which installs the result listener on the
 * hosting activity and then either opens the camera, shows a source dialog, or waits for takePhoto
 * or pickPhoto; the file-taking constructor skips all that and uploads at once. Camera and gallery
 * results return through the listener, which rewrites the image and hands the new file to
 * displayAndUpload. That starts a thread whose OkHttp callback stores the parsed reply in shared
 * fields and posts a code to the handler, which updates the slot's views and callbacks. imageFile
 * is static, so every instance reads and overwrites the same file reference.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.PhotoReview;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.R;

public class PhotoUploader {

    /**
     * Shared by all instances: first the camera's target file, then replaced by each rewritten
     * copy, so displayAndUpload always uploads whichever file was assigned last.
     */
    private static File imageFile;
    private Context context;
    private PublicItems items;
    /**
     * Set from the server's photo_link after a successful upload and read by the handler to load
     * the slot's image; showSourceDialog uses a local variable of the same name instead.
     */
    public String photoPath;
    private PublicActivity activity;
    /**
     * Raw reply text, kept so the handler can log it when the server rejects the upload.
     */
    private String responseBody;
    private ReportCallback actionListener;
    private String jobId, workerId, hirerId;
    private UploadListener uploadListener;
    /**
     * Holds the whole parsed reply, then, on status 200, only the first element of its data array;
     * the handler reads whichever was stored last.
     */
    private JSONObject response;
    private boolean showPicker = true;
    /**
     * Every photo part is tagged with this type, whether the rewritten file holds JPEG or PNG
     * bytes.
     */
    private static final MediaType pngMediaType = MediaType.parse("image/png");
    /**
     * position selects the views touched, the use_type sent and the endpoint; sequence is only
     * echoed back to the UploadListener.
     */
    private int position = 0, sequence = 0;
    private PhotoCallback photoCallback;
    /**
     * isAvatar is set only by the constructors that take items, and only at position 0; it is
     * passed to the source dialog.
     */
    private boolean isAvatar, launchCamera = false;
    /**
     * Filled in init and used to pick the longest allowed side: height for landscape images, width
     * for portrait ones.
     */
    private DisplayMetrics displayMetrics;
    private Uri cameraUri = null;

    /**
     * Uploads an existing file straight away; it never calls init, so there is no picker, no
     * result listener and no screen metrics.
     */
    public PhotoUploader(Context context, int position, File imgFile, ReportCallback listener) {
        this.position = position;
        this.context = context;
        this.actionListener = listener;
        this.activity = (PublicActivity) context;
        displayAndUpload(imgFile);
    }

    /**
     * With launchCamera true, init opens the camera directly and a cancelled capture later reports
     * onDismiss to the listener.
     */
    public PhotoUploader(Context context, PublicItems items, int position, ReportCallback listener, boolean launchCamera) {
        this.position = position;
        this.items = items;
        this.actionListener = listener;
        this.context = context;
        if (position == 0)
            isAvatar = true;
        this.launchCamera = launchCamera;
        init();
    }

    /**
     * The three ids are sent only when position is 8; the listener is told when the upload starts
     * and finishes, tagged with sequence.
     */
    public PhotoUploader(Context context, int position, String jobId, String workerId, String hirerId, UploadListener listener, int sequence) {
        this.position = position;
        this.context = context;
        this.jobId = jobId;
        this.workerId = workerId;
        this.hirerId = hirerId;
        this.uploadListener = listener;
        this.sequence = sequence;
        init();
    }

    /**
     * With showPicker false, init only installs the listener, and the caller starts capture
     * through takePhoto or pickPhoto.
     */
    public PhotoUploader(Context context, boolean showPicker, int position) {
        this.position = position;
        this.showPicker = showPicker;
        this.context = context;
        init();
    }

    /**
     * Same as the camera-flag constructor with launchCamera left false, so init shows the source
     * dialog.
     */
    public PhotoUploader(Context context, PublicItems items, int position) {
        this.position = position;
        this.items = items;
        this.context = context;
        if (position == 0)
            isAvatar = true;
        init();
    }

    public PhotoUploader(Context context, int position) {
        this.position = position;
        this.context = context;
        init();
    }

    private File createImageFile(int pictureOrDocument) {
        // Photos live under the app's own external pictures folder in an AppPhotos subfolder,
        // which is created on first use.
        File parentDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AppPhotos");

        // Returns null only when the folder is missing and cannot be created.
        if (!parentDir.exists() && !parentDir.mkdirs()) {
            return null;
        }
        // The name has one-second resolution, so two calls in the same second produce the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName;
        // Only type 1 assigns a new file; any other value returns whatever the static field
        // already held, which may be null.
        switch (pictureOrDocument) {
            case 1:
                fileName = "IMG_" + timeStamp + ".jpg";
                imageFile = new File(parentDir.getPath() + File.separator + fileName);
                break;
            case 2:
                break;
            default:
                break;
        }
        // The file is only named here, not created, so the camera result branch can test exists()
        // to detect a cancelled capture.
        return imageFile;
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Without an activity or an app that handles the pick, nothing happens and no result will
        // arrive.
        if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            // Request code 99 routes the result to the gallery branch of the result listener.
            activity.startActivityForResult(intent, 99);
        }
    }

    private void openCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority must match a FileProvider declared under the package name plus
            // ".provider"; if createImageFile returns null this call throws and the catch below
            // swallows it.
            cameraUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", createImageFile(1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Grant read/write access to every app that can handle the capture
            for (ResolveInfo r : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                String pkg = r.activityInfo.packageName;
                activity.grantUriPermission(pkg, cameraUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // Request code 66 routes the result to the camera branch, which reads the photo back
            // from imageFile rather than from the returned intent.
            activity.startActivityForResult(intent, 66);
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkCameraAndOpen() {
        // Both camera and storage access are required before the camera opens.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Code 66 makes the permission callback open the camera when the first result, camera,
            // is granted.
            PermissionRequester.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 66);
        } else {
            try {
                openCamera();
            } catch (Exception ex) {
                // Any failure while opening shows a centered retry message instead of propagating.
                ToastHelper.getInstance().showCenteredMessage(context, "請重新嘗試!");
            }
        }
    }

    public void takePhoto(PhotoCallback callback) {
        // The callback is notified by the handler with the new photo id and link once the upload
        // succeeds.
        this.photoCallback = callback;
        checkCameraAndOpen();
    }

    public void checkGalleryAndOpen() {
        // Code 99 makes the permission callback open the gallery once storage access is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 99);
        } else {
            openGallery();
        }
    }

    public void pickPhoto(PhotoCallback callback) {
        this.photoCallback = callback;
        checkGalleryAndOpen();
    }

    private ActivityResultListener createResultCallback() {
        return new ActivityResultListener() {

            // Camera results (66) are read back from imageFile and gallery results (99) from the
            // returned uri; both end by uploading the rewritten file. The resultCode is not
            // checked, so a cancelled camera is detected only by the file being absent.
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Cursor cursor = null;
                Bitmap scaled = null;
                if (requestCode == 66) {
                    try {
                        // The capture app creates the file only when a photo was taken, so a
                        // missing file means the user backed out.
                        if (imageFile.exists()) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decodes at a quarter of each side: a 4000x3000 photo becomes
                            // 1000x750, one sixteenth of the pixels.
                            options.inSampleSize = 4;
                            scaled = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
                            // The long side picks the limit: on a 1080x2340 screen, 1000x750 is
                            // checked against 2340 and 750x1000 against 1080, so neither is scaled
                            // and only rotation applies.
                            if (scaled.getWidth() > scaled.getHeight()) {
                                scaleAndSave(scaled, displayMetrics.heightPixels);
                            } else {
                                scaleAndSave(scaled, displayMetrics.widthPixels);
                            }
                            // Passes the field, which scaleAndSave has just pointed at the
                            // rewritten copy, not the original capture.
                            displayAndUpload(imageFile);
                        } else {
                            // Only camera-first instances report the cancel; others stay silent.
                            if (launchCamera&&actionListener!=null){
                                actionListener.onDismiss();
                            }
                        }
                    } catch (OutOfMemoryError e) {

                    } catch (NullPointerException ex) {
                        // Retries with the height limit and uploads only when a bitmap was
                        // decoded.
                        scaleAndSave(scaled, displayMetrics.heightPixels);
                        if (scaled != null)
                            displayAndUpload(imageFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (requestCode == 99) {
                    if (data != null) {
                        Uri uri = data.getData();
                        // The DATA column gives the file path for a media store row.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        try {
                            // The query can return null or an empty cursor, in which case nothing
                            // is uploaded.
                            cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
                            // A file uri has no provider row to read: its own path is the picked file.
                            boolean isFile = "file".equals(uri.getScheme());
                            if (isFile || (cursor != null && cursor.moveToFirst())) {

                                // This path is what gets uploaded if the rewrite below fails; on
                                // success rotateAndSave replaces it.
                                imageFile = isFile ? new File(uri.getPath()) : new File(cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0])));

                                try {
                                    // Decodes the full-size image from a stream of the uri;
                                    // rotateAndSave opens a second stream of the same uri to read
                                    // its EXIF data.
                                    Bitmap originBitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
                                    if (originBitmap.getWidth() > originBitmap.getHeight())
                                        rotateAndSave(originBitmap, displayMetrics.heightPixels, uri);
                                    else {
                                        rotateAndSave(originBitmap, displayMetrics.widthPixels, uri);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Runs even when decoding or rewriting failed, so the original
                                // picked file is sent in that case.
                                displayAndUpload(imageFile);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            ToastHelper.getInstance().showCenteredMessage(activity, "記憶體不足，請清除手機上的記憶體，或換檔案較小的圖片");
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        } finally {
                            // The cursor is closed on every path, including the out-of-memory case
                            // that shows the low-memory message.
                            if (cursor != null)
                                cursor.close();
                        }
                    }

                }
            }

            // Request codes match those passed by checkCameraAndOpen and checkGalleryAndOpen; a
            // refusal shows a message asking for consent and opens nothing.
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                switch (requestCode) {
                    case 66: {
                        // An empty result array, which happens when the request is interrupted,
                        // counts as a refusal.
                        if (grantResults.length > 0
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        } else {
                            ToastHelper.getInstance().showCenteredMessage(activity, "請先同意才能繼續使用");
                        }
                        break;
                    }
                    case 99: {
                        if (grantResults.length > 0
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            openGallery();
                        } else {
                            ToastHelper.getInstance().showCenteredMessage(activity, "請先同意才能繼續使用");
                        }
                        break;
                    }
                }
            }
        };
    }

    /**
     * Reads the EXIF orientation from the uri, then rotates, optionally shrinks, and writes a new
     * file, leaving imageFile pointing at it. The source bitmap is returned unchanged; null is
     * returned only when the folder cannot be made, and other failures leave imageFile as it was.
     */
    private Bitmap rotateAndSave(Bitmap src, int maxLength, Uri uri) {
        Matrix matrix = new Matrix();
        InputStream in = null;
        int temp = 0;
        int orientation = 1;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            // A failure here, such as an unreadable stream, leaves the rotation at 0 and the image
            // is still rewritten.
            ExifInterface exifReader = new ExifInterface(in);
            orientation = exifReader.getAttributeInt("Orientation", 1);

            // EXIF orientations 6, 8 and 3 map to 90, 270 and 180 degrees; 1 and every other
            // value, including mirrored ones, map to 0.
            switch (orientation) {
                case 6:
                    temp = 90;
                    break;

                case 8:
                    temp = 270;
                    break;

                case 3:
                    temp = 180;
                    break;

                case 1:
                    temp = 0;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (src != null) {
            // Only the width is compared with the limit: a 3000x4000 portrait photo with a 1080
            // limit scales by 0.36 to 1080x1440.
            if (src.getWidth() > maxLength) {
                float scaled = (float) maxLength / (float) src.getWidth();
                matrix.setScale(scaled, scaled); // 尺寸的只例用
                // The rotation is applied after the scale, so the output is rotated at its reduced
                // size, and a 90 or 270 turn swaps its width and height.
                matrix.postRotate(temp);

                try {
                    Bitmap b = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                            src.getHeight(), matrix, false);
                    File parentDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AppPhotos");
                    if (!parentDir.exists() && !parentDir.mkdirs()) {
                        return null;
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String fileName = "IMG_" + timeStamp + "tmp" + ".jpg";
                    imageFile = new File(parentDir.getPath() + File.separator + fileName);
                    FileOutputStream out = new FileOutputStream(imageFile);
                    // Shrunk images are written as JPEG at quality 30 to keep the upload small.
                    b.compress(Bitmap.CompressFormat.JPEG, 30, out);
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                }

            } else {
                // Images already within the limit keep their size and are only rotated.
                matrix.setScale(1, 1);
                matrix.postRotate(temp);

                try {
                    Bitmap b = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                            src.getHeight(), matrix, false);

                    File parentDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AppPhotos");
                    if (!parentDir.exists() && !parentDir.mkdirs()) {
                        return null;
                    }

                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String fileName = "IMG_" + timeStamp + "tmp" + ".jpg";
                    imageFile = new File(parentDir.getPath() + File.separator + fileName);
                    FileOutputStream out = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality argument of 0 has no effect on the output.
                    b.compress(Bitmap.CompressFormat.PNG, 0, out);
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                }
            }
        }

        return src;
    }

    /**
     * Picks the slot's current photo for the dialog: 4 uses the card path, 5 the store path, 11
     * the photo path, and the rest an empty path; items must be non-null for 4, 5 and 11.
     */
    private void showSourceDialog() {
        String photoPath = "";
        if (this.position == 4) photoPath = items.bcard_path;
        else if (this.position == 5) photoPath = items.store_path;
        else if (this.position == 6) photoPath = "";
        else if (this.position == 11) photoPath = items.photo_path;

        // The dialog offers review, camera and gallery; the fourth action does nothing.
        final Activity activity = (Activity) context;
        DialogHelper.showPhotoDialog(activity, new DialogHelper.ResumeChoiceListener() {
            @Override
            public void onFirstAction() {
                // review
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Opens PhotoReview with the slot's current path under the photo_path extra.
                intent.setClass(PhotoUploader.this.activity, PhotoReview.class);
                String photoPath = "";
                // Re-read at click time so the review shows any photo uploaded since the dialog
                // opened.
                if (position == 4) photoPath = items.bcard_path;
                else if (position == 5) photoPath = items.store_path;
                else if (position == 6) photoPath = "";
                else if (position == 11) photoPath = items.photo_path; // photo path
                bundle.putString("photo_path", photoPath);
                intent.putExtras(bundle);
                PhotoUploader.this.activity.startActivity(intent);
            }

            @Override
            public void onSecondAction() {
                // camera
                checkCameraAndOpen();
            }

            @Override
            public void onThirdAction() {
                // gallery
                checkGalleryAndOpen();
            }

            @Override
            public void onFourthAction() {
            }
        }, photoPath, isAvatar, position);
    }

    /**
     * Resets the slot's icon, shows a blocking progress dialog, notifies the listener and uploads
     * off the main thread; the handler later dismisses the dialog.
     */
    private void displayAndUpload(final File upload) {
        // Positions 1 to 3 revert to the camera icon and 4 to 5 to the edit icon until the image
        // listener swaps them again.
        switch (position) {
            case 0:
                break;
            case 1:
                items.img_photo_1_icon.setImageResource(R.drawable.camera_photo);
                break;
            case 2:
                items.img_photo_2_icon.setImageResource(R.drawable.camera_photo);
                break;
            case 3:
                items.img_photo_3_icon.setImageResource(R.drawable.camera_photo);
                break;
            case 4:
                items.img_bcard_icon.setImageResource(R.drawable.report_edit_icon);
                break;
            case 5:
                items.img_store_icon.setImageResource(R.drawable.report_edit_icon);
                break;
            default:
                break;
        }

        // Positions 8, 9 and 10 upload without the blocking dialog.
        if (position != 8 && position != 9 && position != 10) {
            activity.showNonCancelableDialog(activity.getContext(), "上傳中...");
        }

        if (uploadListener != null) {
            uploadListener.onUploadStarted(upload, sequence);
        }

        // The thread only builds the request and enqueues it; the network call itself runs on
        // OkHttp's own threads.
        new Thread() {
            @Override
            public void run() {
                upload(upload);
            }
        }.start();
    }

    /**
     * The camera or dialog is launched before the listener and metrics are set; this works because
     * their results come back later through the activity.
     */
    private void init() {
        displayMetrics = new DisplayMetrics();
        this.activity = (PublicActivity) context;
        if (launchCamera) {
            openCamera();
        } else if (showPicker)
            showSourceDialog();
        // Replaces whatever result listener the activity had, so only the most recently built
        // uploader receives results.
        this.activity.setActivityResultListener(this.createResultCallback());
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Same rotate, shrink and save as rotateAndSave, but reads EXIF from the captured file on disk
     * rather than from a uri.
     */
    private Bitmap scaleAndSave(Bitmap src, int maxLength) {
        Matrix matrix = new Matrix();
        int orientation = 1, temp = 0;
        try {
            // EXIF must be read before imageFile is reassigned below, because the rewritten copy
            // is written from a bitmap and carries no EXIF orientation.
            ExifInterface exifReader = new ExifInterface(imageFile.getPath());
            orientation = exifReader.getAttributeInt("Orientation", 1);
            switch (orientation) {
                case 6:
                    temp = 90;
                    break;

                case 8:
                    temp = 270;
                    break;

                case 3:
                    temp = 180;
                    break;

                case 1:
                    temp = 0;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (src != null) {
            if (src.getWidth() > maxLength) {
                float scaled = (float) maxLength / (float) src.getWidth();
                matrix.setScale(scaled, scaled); // 尺寸的只例用
                matrix.postRotate(temp);

                try {
                    Bitmap b = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                            src.getHeight(), matrix, false);
                    File parentDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AppPhotos");
                    if (!parentDir.exists() && !parentDir.mkdirs()) {
                        return null;
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String fileName = "IMG_" + timeStamp + "tmp" + ".jpg";
                    imageFile = new File(parentDir.getPath() + File.separator + fileName);
                    FileOutputStream out = new FileOutputStream(imageFile);
                    // Larger images go out as JPEG at quality 30, smaller ones as PNG below.
                    b.compress(Bitmap.CompressFormat.JPEG, 30, out);
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                }

            } else {
                matrix.setScale(1, 1);
                matrix.postRotate(temp);

                try {
                    Bitmap b = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                            src.getHeight(), matrix, false);

                    File parentDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AppPhotos");
                    if (!parentDir.exists() && !parentDir.mkdirs()) {
                        return null;
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String fileName = "IMG_" + timeStamp + "tmp" + ".jpg";
                    imageFile = new File(parentDir.getPath() + File.separator + fileName);
                    FileOutputStream out = new FileOutputStream(imageFile);
                    b.compress(Bitmap.CompressFormat.PNG, 0, out);
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                }
            }
        }
        // Callers ignore the return value and rely on imageFile being updated.
        return src;
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that built the
     * uploader; upload callbacks post here to reach the views. Codes: 0 success, 30 a 400 reply
     * with error_type, 50 any other reply, 99 unparsable reply, 98 network failure.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Every code first reports completion and closes the progress dialog.
            if (uploadListener != null) {
                uploadListener.onUploadFinished(sequence);
            }
            activity.dismissProgress();
            if (msg.what == 30) {
                // Passes message, error_type, photo_link, isBlockAudit and photo_id from the reply
                // to the report callback.
                if (actionListener != null)
                    actionListener.onReport(response.optString("message"), response.optInt("error_type"), response.optString("photo_link"), response.optBoolean("isBlockAudit"), response.optInt("photo_id"));
            }
            else if (msg.what == 50) {
                // Logs the raw reply, then shows each value of each object in the messages array
                // as a toast: messages [{"phone":"bad"}] gives one toast "bad".
                activity.logError(responseBody, "0", "photo_upload", "post");
                if (response.has("messages")) {
                    JSONArray jsonArray = response.optJSONArray("messages");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Iterator itr = jsonArray.optJSONObject(i).keys();
                        while (itr.hasNext()) {
                            String key = itr.next().toString();
                            ToastHelper.getInstance().showCenteredMessage(activity, jsonArray.optJSONObject(i).optString(key));
                        }
                    }
                }
            } else if (msg.what != 99 && msg.what != 98) {
                // Reached for code 0; response here is the first data element and photoPath its
                // photo_link.
                activity.dismissProgress();
                if (photoCallback != null) {
                    photoCallback.onUploaded(response.optString("photo_id"), response.optString("photo_link"));
                }
                try {
                    // Each slot stores the link and id on items and loads the link into its view;
                    // position 6 stores nothing.
                    if (position == 0) {

                        items.value = response.optString("photo_link");
                        items.text = response.optString("photo_id");
                        // The avatar link is also saved as a temporary photo in preferences before
                        // loading it at 438x500.
                        AppPreferences.Companion.getLazyInstance().setTmpPhoto(photoPath);
                        if (items.img_avatar != null && !activity.isFinishing())
                            ImageLoader2
                                    .with(activity)
                                    .load(photoPath)
                                    .listener(imageListener)
                                    .apply(GlideOptionsHolder.Companion.getInstance().avatarOptions(activity, 438, 500))
                                    .into(items.img_avatar);
                    } else if (position == 1) {
                        // Photo slots size the load to their icon views.
                        items.photo_1 = photoPath;
                        items.photo_1_id = response.optString("photo_id");
                        if (!activity.isFinishing() && items.img_photo_1 != null)
                            ImageLoader2
                                    .with(activity)
                                    .load(photoPath)
                                    .listener(imageListener)
                                    .apply(GlideOptionsHolder.Companion.getInstance().photoOptions(activity, items.img_photo_1_icon.getWidth(), items.img_photo_1_icon.getHeight()))
                                    .into(items.img_photo_1);
                    } else if (position == 2) {
                        items.photo_2 = photoPath;
                        items.photo_2_id = response.optString("photo_id");
                        if (!activity.isFinishing())
                            ImageLoader2
                                    .with(activity)
                                    .load(photoPath)
                                    .listener(imageListener)
                                    .apply(GlideOptionsHolder.Companion.getInstance().photoOptions(activity, items.img_photo_2_icon.getWidth(), items.img_photo_2_icon.getHeight()))
                                    .into(items.img_photo_2);
                    } else if (position == 3) {
                        items.photo_3 = photoPath;
                        items.photo_3_id = response.optString("photo_id");
                        if (!activity.isFinishing())
                            ImageLoader2
                                    .with(activity)
                                    .load(photoPath)
                                    .listener(imageListener)
                                    .apply(GlideOptionsHolder.Companion.getInstance().photoOptions(activity, items.img_photo_3_icon.getWidth(), items.img_photo_3_icon.getHeight()))
                                    .into(items.img_photo_3);
                    } else if (position == 5) {
                        items.store_path = photoPath;
                        items.store_id = response.optString("photo_id");
                        if (!activity.isFinishing())
                            ImageLoader2
                                    .with(activity)
                                    .load(photoPath)
                                    .listener(imageListener)
                                    .apply(GlideOptionsHolder.Companion.getInstance().cardOptions(activity, items.img_store_photo.getWidth(), items.img_store_photo.getHeight()))
                                    .into(items.img_store_photo);
                    } else if (position == 4) {
                        items.bcard_path = photoPath;
                        items.bcard_id = response.optString("photo_id");
                        if (!activity.isFinishing())
                            ImageLoader2
                                    .with(activity)
                                    .load(photoPath)
                                    .listener(imageListener)
                                    .apply(GlideOptionsHolder.Companion.getInstance().cardOptions(activity, items.img_bcard_photo.getWidth(), items.img_bcard_photo.getHeight()))
                                    .into(items.img_bcard_photo);
                    } else if (position == 6) {

                    } else if (position == 9) {
                        // Position 9 records card fields but loads into the first photo view.
                        items.bcard_path = photoPath;
                        items.bcard_id = response.optString("photo_id");
                        if (!activity.isFinishing() && items.img_photo_1 != null)
                            ImageLoader2
                                    .with(activity)
                                    .load(photoPath)
                                    .listener(imageListener)
                                    .apply(GlideOptionsHolder.Companion.getInstance().cardOptions(activity, items.img_bcard_photo.getWidth(), items.img_bcard_photo.getHeight()))
                                    .into(items.img_photo_1);
                    } else if (position == 10 || position == 11) {
                        // Positions 10 and 11 only forward the id and link, and only when both are
                        // present.
                        if (actionListener != null) {
                            if (response.has("photo_id") && photoPath != null) {
                                actionListener.onNotify(response.optString("photo_id"), photoPath);
                            }
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // A load that throws IllegalArgumentException is logged and skipped, leaving
                    // the stored fields set.
                    e.printStackTrace();
                }
            } else {
                // Codes 98 and 99 end here with a generic failure toast.
                ToastHelper.getInstance().showCenteredMessage(activity, "上傳過程失敗了...>_<");
            }
        }
    };

    /**
     * Builds a multipart POST of device, member and app details plus the photo, picks an endpoint
     * by position, and enqueues it; the reply is turned into a handler code.
     */
    private void upload(final File img) {

        try {
            final HashMap<String, String> params = new HashMap<>();
            // Device, member, mode, login key and version fields are sent with every upload.
            params.put("device_id", this.activity.getDeviceIdentifier());
            params.put("m_id", this.activity.getMemberId());
            params.put("user_mode", AppPreferences.Companion.getLazyInstance().getUserMode());
            params.put("login_key", AppPreferences.Companion.getLazyInstance().getLoginKey());
            params.put("from", "1");
            // Loads the OS code name so getOsCodeName below returns it.
            this.activity.loadOsCodeName();
            params.put("app_version", this.activity.getVersionNameString());
            params.put("app_vercode", this.activity.getVersionCodeString());
            params.put("device_model", this.activity.getDeviceModel());
            params.put("os_version", activity.getOsCodeName());
            // use_type mapping: 0→1, 1–3→2, 4 and 6→3, 5→4, 7→5, 8→6, 10→7, 11→8; position 9 sends
            // no use_type.
            if (position == 0) {
                params.put("use_type", "1");
            } else if (position == 1 || position == 2 || position == 3) {
                params.put("use_type", "2");
            } else if (position == 4 || position == 6) {
                params.put("use_type", "3");
            } else if (position == 5) {
                params.put("use_type", "4");
            } else if (position == 7) {
                params.put("use_type", "5");
            } else if (position == 8) {
                params.put("use_type", "6");
                params.put("job_id", jobId);
                params.put("worker_id", workerId);
                params.put("hirer_id", hirerId);
            } else if (position == 10) {
                params.put("use_type", "7");
            } else if( position == 11){
                params.put("use_type", "8");
            }
            // Endpoints: 0 resume, 4–7 company, 8 talk, 10–11 case, and everything else, such as
            // 1–3 and 9, the environment endpoint.
            URL temp;
            if (position == 0)
                temp = new URL(ApiUrls.Companion.getResumePhotoUrl());
            else if (position == 4 || position == 5 || position == 6 || position == 7)
                temp = new URL(ApiUrls.Companion.getCompanyPhotoUrl());
            else if (position == 8) {
                temp = new URL(ApiUrls.Companion.getTalkPhotoUrl());
            } else if( position == 10 || position == 11){

                temp = new URL(ApiUrls.Companion.getCasePhotoUrl());
            } else {
                temp = new URL(ApiUrls.Companion.getEnvPhotoUrl());
            }
            final URL url = temp;
            // Each parameter becomes a plain form field ahead of the photo part.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }

            // The part carries the file's own name, so the server sees the timestamped name
            // generated earlier.
            builder.addFormDataPart("photo", img.getName(), RequestBody.create(pngMediaType, img));
            MultipartBody multipartBody = builder.build();
            Request request =
                    new Request.Builder()
                            .url(url)
                            .post(multipartBody)
                            .build();

            // Connect, write and read each time out after 15 seconds, which ends in onFailure and
            // code 98.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            OkHttpClient httpClient = httpClientBuilder
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new HttpInterceptor())
                    .build();

            // enqueue returns at once; these callbacks run on OkHttp's worker threads, so they
            // write fields first and then post a code for the handler to read them.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = "";
                    try {
                        body = response.body().string();
                        responseBody = body;
                        // The status is taken from the JSON body's status_code, not from the HTTP
                        // status line.
                        PhotoUploader.this.response = new JSONObject(body);

                        if (PhotoUploader.this.response.optInt("status_code") == 200) {

                            // For a reply like
                            // {"status_code":200,"data":[{"photo_id":"5","photo_link":"L"}]},
                            // response becomes the inner object and photoPath becomes "L".
                            PhotoUploader.this.response = PhotoUploader.this.response.optJSONArray("data").optJSONObject(0);
                            photoPath = PhotoUploader.this.response.optString("photo_link");

                            handler.sendEmptyMessage(0);
                            return;
                        }

                        // A 400 without error_type falls through to code 50 like any other status.
                        if (PhotoUploader.this.response.optInt("status_code") == 400 && PhotoUploader.this.response.has("error_type")) {
                            handler.sendEmptyMessage(30);
                            return;
                        }

                        handler.sendEmptyMessage(50);

                    } catch (JSONException e) {
                        // Unparsable bodies are logged before the failure code is sent.
                        activity.logError(body, "0", "photo_upload", "post");
                        handler.sendEmptyMessage(99);
                        e.printStackTrace();
                    }

                }

                // 當request失敗時的執行
                @Override
                public void onFailure(Call call, IOException e) {
                    // Connection failures log the exception with the sent parameters and URL.
                    activity.logError(e.toString(), params.toString(), url.toString(), "post");
                    handler.sendEmptyMessage(98);
                }
            });

        } catch (MalformedURLException e) {
            // Errors before enqueue post no handler message, so the progress dialog is closed here
            // instead.
            activity.dismissProgress();
            e.printStackTrace();
        }
        catch (Exception e){
            if (activity != null)
                activity.dismissProgress();
        }
    }

    /**
     * Once a slot image loads, positions 4 and 5 switch their icon to the store image and 1 to 3
     * to the search image.
     */
    private ImageRequestListener<Drawable> imageListener = new ImageRequestListener<Drawable>() {

        @Override
        public boolean onResourceReady(Drawable drawable, Object obj, ImageTarget<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            if (position == 5)
                items.img_store_icon.setImageResource(R.drawable.store_2);
            else if (position == 4) items.img_bcard_icon.setImageResource(R.drawable.store_2);
            else if (position == 1) items.img_photo_1_icon.setImageResource(R.drawable.search);
            else if (position == 2) items.img_photo_2_icon.setImageResource(R.drawable.search);
            else if (position == 3) items.img_photo_3_icon.setImageResource(R.drawable.search);

            // Returns false in both cases, so the listener does not claim the result.
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException paramGlideException, Object obj, ImageTarget<Drawable> target, boolean isFirstResource) {
            return false;
        }

    };

}
