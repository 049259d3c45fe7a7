package tw.com.cropImage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for CropImage of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper,
 * which the app carried under this package and no registry serves): instead of the crop screen, it
 * cuts the largest centred part of the image with the asked aspect ratio and hands it straight to
 * the fragment's onActivityResult with the library's request code 203.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop result the fragment's onActivityResult was handed, or null for another intent. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null || data.getData() == null ? null : new ActivityResult(data.getData());
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private int aspectX = 1;
        private int aspectY = 1;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            this.aspectX = x;
            this.aspectY = y;
            return this;
        }

        public void start(Context context, Fragment fragment) {
            Intent result = new Intent();
            int code = Activity.RESULT_CANCELED;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = Math.min(bitmap.getHeight(), width * aspectY / aspectX);
                    width = Math.min(width, height * aspectX / aspectY);
                    Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                            (bitmap.getHeight() - height) / 2, width, height);
                    File file = new File(context.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    result.setData(Uri.fromFile(file));
                    code = Activity.RESULT_OK;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.onActivityResult(CROP_IMAGE_ACTIVITY_REQUEST_CODE, code, result);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
