/*
 * Lets the user take a camera photo or pick a gallery image, shrinks and rotates it to fit the
 * screen, and shows photos as ViewPager pages with one dot indicator each. The capture button
 * opens a dialog whose choices start the camera (request 66) or the picker (request 99);
 * onActivityResult decodes the image and passes it to resizeBitmap, which writes a PNG and
 * repoints the static photoFile at it. On the camera path addPage appends a page and starts
 * LoadingTask, which after five seconds runs UploadTask on a new thread to post photoFile as
 * multipart form data. A JSON reply is stored in response and signalled to handler, which fills in
 * the last page on the main thread. initViews must run before initViewPager, which needs the
 * inflater and page list it creates.
 */
package tw.com.fenrilor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPreferences;
import unnamed.DialogHelper;
import unnamed.ImageLoader2;
import unnamed.PageHolder;
import unnamed.PhotoViewerAdapter;
import unnamed.ToastHelper;

public class PhotoTest extends PublicActivity {
    /**
     * Shared by every step: createPhotoFile sets it, resizeBitmap and the gallery branch replace
     * it, and UploadTask reads it through getCurrentPhotoFile. Being static, it is one value for
     * all instances.
     */
    public static File photoFile;
    /**
     * Holds the Uri passed to the camera as EXTRA_OUTPUT, so the camera writes into the file that
     * photoFile also names.
     */
    public Uri imageUri = null;
    /**
     * In this class both are only cleared, by releaseCamera and releaseRecorder from onPause.
     */
    public Camera camera;
    public MediaRecorder recorder;
    public ImageView imageView;
    public DisplayMetrics displayMetrics;
    public LayoutInflater inflater;
    public ViewGroup indicatorContainer;
    public ViewPager viewPager;
    /**
     * Grows by one dot per addIndicator call, in step with pageItems, so highlightIndicator can
     * loop over its size while indexing pageItems.
     */
    public ArrayList<ImageView> indicatorViews;
    public ArrayList<PageHolder> pageItems;
    public PhotoViewerAdapter adapter;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Written by the upload thread and read by handler on the main thread once the empty message
     * arrives.
     */
    public JSONObject response;
    //代表"目前顯示頁面"的數字，切換頁面時跟著變
    public int currentPage;
    //最新一個動態生成頁面的view
    public PageHolder latestPage;

    //建立相機拍照用的圖片檔案
    public static File createPhotoFile(int type) {
        // If the folder is missing and cannot be created, null is returned and no file is named.
        File photoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SampleCameraApp");
        if (! photoDirectory.exists())
            if (! photoDirectory.mkdirs())
                return null;
        // The name has one-second resolution, so two photos started within the same second get the
        // same file name.
        String timepStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File result;
        // Only type 1 makes a new file; any other type leaves photoFile as it was and returns it,
        // which may be null.
        if (type == 1) {
            result = new File(photoDirectory.getPath() + File.separator + "IMG_" + timepStamp + ".jpg");
            photoFile = result;
        }
        return photoFile;
    }

    public final void setupCaptureButton() {
        ImageButton captureButton = findViewById(R.id.B);

        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog offers four callbacks; only the second (camera) and third (gallery)
                // start anything.
                DialogHelper.showPhotoDialogInner(PhotoTest.this, new DialogHelper.ResumeChoiceListener() {
                    @Override
                    public void onSecondAction() {
                        System.gc();
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // getPhotoFile(1) also stores the new file in photoFile, which is how the
                        // request-66 branch of onActivityResult finds the picture afterwards.
                        imageUri = Uri.fromFile(getPhotoFile(1));
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        // 66 and 99 are the request codes that onActivityResult branches on.
                        startActivityForResult(cameraIntent, 66);
                    }

                    @Override
                    public void onThirdAction() {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(intent, 99);
                    }

                    @Override
                    public void onFirstAction() {}

                    @Override
                    public void onFourthAction() {}
                }, false, 0, "");
            }
        });
    }

    //縮圖並依照EXIF方向旋轉後存檔
    public final Bitmap resizeBitmap(final Bitmap paramBitmap, int paramInt) {
        Bitmap result = null;
        int rotation = 0;

        try {
            // EXIF must be read before photoFile is replaced further down. If reading fails,
            // rotation stays 0; every orientation value other than the three rotations, including
            // mirrored ones, also maps to 0.
            switch (new ExifInterface(photoFile.getPath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                default:
                    rotation = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null bitmap returns at once, before any file is written or photoFile changes.
        if (paramBitmap == null) {
            return null;
        } else if (paramBitmap.getWidth() > paramInt) {
            // The 1.0F makes this float division; integer division would give 0 for any shrink.
            // Example: width 3000 and paramInt 1080 give f = 0.36, so a 3000×4000 bitmap becomes
            // 1080×1440.
            float f = 1.0F * paramInt / paramBitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(f, f);
            // Rotation is applied after scaling; at 90 or 270 degrees the output's width and
            // height swap.
            matrix.postRotate(rotation);
            try {
                result = Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), matrix, false);
                FileOutputStream fileOutputStream = null;
                File dir = new File(Environment.getExternalStorageDirectory() + "/");
                // The path is the same on every call, so each new photo overwrites the last PNG.
                File file = new File("/sdcard/dd" + 0 + ".png");
                fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so Android ignores the quality argument of 0 for this format.
                result.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream);
                result.recycle();
                // From here on the upload sends this PNG, not the original camera or gallery file.
                photoFile = file;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // On any other failure photoFile keeps its earlier value and the input bitmap is
                // returned.
                return paramBitmap;
            }
            return paramBitmap;
        } else {
            // Bitmaps no wider than paramInt keep their size (scale 1) but are still rotated and
            // written to the same PNG.
            Matrix localMatrix = new Matrix();
            localMatrix.setScale(1.0F, 1.0F);
            localMatrix.postRotate(rotation);
            try {
                result = Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, false);
                FileOutputStream localFileOutputStream = null;
                File localFile1 = new File(Environment.getExternalStorageDirectory() + "/");
                File localFile2 = new File("/sdcard/dd" + 0 + ".png");
                localFileOutputStream = new FileOutputStream(localFile2);
                result.compress(Bitmap.CompressFormat.PNG, 0, localFileOutputStream);
                result.recycle();
                photoFile = localFile2;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                return paramBitmap;
            }
            return paramBitmap;
        }
    }

    /**
     * Waits in the background, then hands the actual upload to a new thread stored in
     * backgroundThread; the task itself always reports true.
     */
    public class LoadingTask extends AsyncTask<Void, Integer, Boolean> {
        @Override
        public Boolean doInBackground(Void... paramArrayOfVoid) {
            try {
                // If the five-second sleep is interrupted, the catch below swallows it and the
                // upload thread is never started.
                Thread.sleep(5000);
                backgroundThread = new Thread(new UploadTask());
                backgroundThread.start();
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            progressBar.setProgress(values[0]);
            progressText.setText("loading..." + values[0] + "%");
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground starts.
            if (progressText != null)
                progressText.setText("loading...");
        }
    }

    /**
     * paramInt is the index the new page will have; onActivityResult passes pageItems.size()
     * before the add, so the page is appended and paramInt matches its position. The page starts
     * with uploadingLayout shown and uploadedLayout hidden; handler swaps the two once the server
     * answers.
     */
    public final void addPage(int paramInt) {
        // The upload is queued before the page exists, but its five-second delay means the page is
        // in place well before handler reaches for the last page.
        new LoadingTask().execute();
        View view = inflater.inflate(R.layout.page_photo_viewer, null);
        ImageView imageView = view.findViewById(R.id.e);
        imageView.setImageResource(R.drawable.pic_b);
        LinearLayout loadFailedView = view.findViewById(R.id.d);
        loadFailedView.setVisibility(View.VISIBLE);
        LinearLayout loadingView = view.findViewById(R.id.f);
        loadingView.setVisibility(View.GONE);
        latestPage = new PageHolder();
        latestPage.rootView = view;
        latestPage.imageView = imageView;
        latestPage.uploadingLayout = loadFailedView;
        latestPage.uploadedLayout = loadingView;
        pageItems.add(latestPage);
        adapter.notifyDataSetChanged();
        // notifyDataSetChanged runs first so the adapter already counts the new page when it is
        // selected.
        viewPager.setCurrentItem(paramInt);
        // Must follow pageItems.add, because addIndicator writes the dot into
        // pageItems.get(paramInt).
        addIndicator(paramInt);
    }

    /**
     * Creates one dot, appends it to indicatorViews and indicatorContainer, and links it to the
     * page at position.
     */
    public final void addIndicator(int position) {
        ImageView localImageView = new ImageView(PhotoTest.this);
        int i = 10;
        localImageView.setLayoutParams(new ViewGroup.LayoutParams(i, i));
        indicatorViews.add(localImageView);
        localImageView.setBackgroundResource(R.drawable.spot_b);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
                new ViewGroup.LayoutParams(-2, -2));
        localLayoutParams.leftMargin = 5;
        localLayoutParams.rightMargin = 5;
        // The params passed here replace the 10×10 ones set above, so the dot is laid out as
        // WRAP_CONTENT with 5-pixel side margins.
        indicatorContainer.addView(localImageView, localLayoutParams);
        pageItems.get(position).indicatorView = localImageView;
    }

    public final void findViews() {
        indicatorContainer = findViewById(R.id.container);
        viewPager = findViewById(R.id.viewPager);
        imageView = findViewById(R.id.A);
    }

    public final void releaseCamera() {
        if (camera != null) {
            camera = null;
        }
    }

    public final void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Gives the dot at position spot_b and every other dot spot_a. The per-dot catch keeps one
     * failing page from stopping the rest of the loop.
     */
    public final void highlightIndicator(int position) {
        for (int i = 0; i < indicatorViews.size(); ++i) {
            try {
                if (i == position) {
                    pageItems.get(i).indicatorView.setImageResource(R.drawable.spot_b);
                } else {
                    pageItems.get(i).indicatorView.setImageResource(R.drawable.spot_a);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the first page in the finished state (uploadingLayout gone, uploadedLayout visible),
     * gives it dot 0, wraps pageItems in the adapter and listens for page changes.
     */
    public final void initViewPager() {
        LayoutInflater layoutInflater = inflater;
        int layoutId = R.layout.page_photo_viewer;
        View root = layoutInflater.inflate(layoutId, null);
        ImageView localImageView = root.findViewById(R.id.e);
        int resourceId = R.drawable.pic_b_normal;
        localImageView.setImageResource(resourceId);
        LinearLayout localLinearLayout1 = root.findViewById(R.id.d);
        localLinearLayout1.setVisibility(View.GONE);
        LinearLayout localLinearLayout2 = root.findViewById(R.id.f);
        localLinearLayout2.setVisibility(View.VISIBLE);
        this.latestPage = new PageHolder();
        this.latestPage.rootView = root;
        this.latestPage.imageView = localImageView;
        this.latestPage.uploadingLayout = localLinearLayout1;
        this.latestPage.uploadedLayout = localLinearLayout2;
        this.pageItems.add(this.latestPage);
        // Called after pageItems.add so that index 0 already exists.
        addIndicator(0);
        PhotoViewerAdapter localPhotoViewerAdapter = new PhotoViewerAdapter(this, this.pageItems, 0);
        this.adapter = localPhotoViewerAdapter;
        this.viewPager.setAdapter(localPhotoViewerAdapter);
        this.viewPager.setCurrentItem(0);
        this.viewPager.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int paramAnonymousInt1, float paramAnonymousFloat, int paramAnonymousInt2) {}

                    @Override
                    public void onPageScrollStateChanged(int paramAnonymousInt) {}

                    @Override
                    public void onPageSelected(int paramAnonymousInt) {
                        PhotoTest.this.currentPage = paramAnonymousInt;
                        PhotoTest test = PhotoTest.this;
                        // Page positions stay below pageItems.size(), so the modulo returns the
                        // position unchanged, e.g. 2 % 3 = 2; the list always holds at least the
                        // first page, so the divisor is never zero.
                        test.highlightIndicator(paramAnonymousInt % test.pageItems.size());
                    }
                });
    }

    //66：相機拍照，99：從相簿選取
    @Override
    public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        Bitmap localBitmap = null;
        if (paramInt1 == 66) {
            try {
                if (photoFile.exists()) {
                    BitmapFactory.Options localOptions = new BitmapFactory.Options();
                    // A sample size of 4 decodes a quarter of each side, e.g. 4000×3000 becomes
                    // 1000×750, one sixteenth of the pixels.
                    localOptions.inSampleSize = 4;
                    localBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), localOptions);
                    // Landscape bitmaps are limited by screen height, portrait ones by screen
                    // width. Example on a 1080×1920 screen: a 1000×750 bitmap is landscape, its
                    // limit is 1920, so resizeBitmap keeps it at scale 1.
                    if (localBitmap.getWidth() > localBitmap.getHeight())
                        resizeBitmap(localBitmap, this.displayMetrics.heightPixels);
                    else
                        resizeBitmap(localBitmap, this.displayMetrics.widthPixels);
                    // Appending the page also starts the delayed upload of whatever photoFile now
                    // names.
                    this.addPage(this.pageItems.size());
                }
            } catch (NullPointerException e) {
                // Reached, for example, when decodeFile returns null and getWidth throws;
                // resizeBitmap then returns at once on the null bitmap and onPhotoSaved is
                // skipped.
                resizeBitmap(localBitmap, this.displayMetrics.heightPixels);
                if (localBitmap != null)
                    onPhotoSaved(photoFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (paramInt1 == 99) {
            Cursor cursor = null;
            if (paramIntent != null) {
                Uri imageUri = paramIntent.getData();
                // "_data" is the MediaStore column holding the picked image's file path.
                String[] filePathColumn = {"_data"};
                try {
                    cursor = this.getContentResolver().query(imageUri, filePathColumn, null, null, null);
                    if ((cursor != null) && (cursor.moveToFirst())) {
                        int colIndex = cursor.getColumnIndexOrThrow("_data");
                        String absoluteFilePath = cursor.getString(colIndex).toString();
                        // photoFile is repointed first so that resizeBitmap reads the EXIF data of
                        // the picked file.
                        photoFile = new File(absoluteFilePath);
                        try {
                            // Decoded at full size from the content Uri, unlike the sampled camera
                            // decode, which is why OutOfMemoryError is caught below.
                            Bitmap originalBitmap = BitmapFactory.decodeStream(
                                    this.getContentResolver().openInputStream(imageUri));
                            if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
                                resizeBitmap(originalBitmap, this.displayMetrics.heightPixels);
                            } else {
                                resizeBitmap(originalBitmap, this.displayMetrics.widthPixels);
                            }
                        } catch (Exception e) {
                        }
                        // Unlike the camera branch, this path adds no page and starts no upload.
                        onPhotoSaved(photoFile);
                    }

                } catch (OutOfMemoryError e) {
                    // Tells the user, in a centered toast, that memory ran out and to free memory
                    // or choose a smaller image.
                    ToastHelper.getInstance().showCenteredMessage(getContext(), "記憶體不足，請清除手機上的記憶體，或換檔案較小的圖片");
                } catch (NullPointerException localNullPointerException) {

                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // initViews must come before initViewPager, which uses the inflater and page list it
        // creates, and findViews must supply viewPager and indicatorContainer first as well.
        setupPage(R.layout.v_photo_test);
        initViews();
        findViews();
        this.setupCaptureButton();
        this.initViewPager();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The recorder is reset before release, and both references are cleared so the next pause
        // skips them.
        this.releaseRecorder();
        this.releaseCamera();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    public final void initViews() {
        indicatorViews = new ArrayList<>();
        getLayoutInflater();
        inflater = LayoutInflater.from(this);
        pageItems = new ArrayList<>();
        displayMetrics = new DisplayMetrics();
        // Screen size in pixels; onActivityResult uses it as the width limit for resizeBitmap.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        menuButton.setVisibility(View.GONE);
    }

    //上傳成功後載入伺服器回傳的照片，並切換最後一頁顯示的區塊
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message paramAnonymousMessage) {
            // The message itself is ignored; the shared response field decides. Nothing happens
            // unless "result" is true and "noData" is false.
            if ((response != null) && (response.optBoolean("result"))) {
                boolean bool2 = response.optBoolean("noData");
                if (!bool2) {
                    // Always the last page, which is the one most recently appended by addPage.
                    PageHolder pageHolder = (PageHolder) pageItems.get(pageItems.size() - 1);
                    // The image load is skipped once the activity is finishing, but the layouts
                    // are still switched.
                    if (!isFinishing()) {
                        Context context = getContext();
                        String image_url = response.optString("photo_path");
                        ImageView targetView = pageHolder.imageView;
                        ImageLoader2.with(context).load(image_url).into(targetView);
                    }
                    pageHolder.uploadedLayout.setVisibility(View.VISIBLE);
                    pageHolder.uploadingLayout.setVisibility(View.GONE);
                    return;
                }
            }
        }
    };

    public final void onPhotoSaved(final File file) {
    }

    public static Handler getHandler(PhotoTest param1) {
        return param1.handler;
    }

    /**
     * Builds a multipart/form-data POST by hand: five text fields, then the photo file, then the
     * closing boundary. A 200 reply is read, trimmed to its first "{", parsed into response, and
     * handler is signalled.
     */
    public class UploadTask implements Runnable {
        @Override
        public void run() {
            try {
                File file = PhotoTest.getCurrentPhotoFile();
                if (file != null) {
                    // The request URL is the string returned by getAppId().
                    HttpURLConnection localHttpURLConnection = (HttpURLConnection) new URL(getAppId()).openConnection();
                    localHttpURLConnection.setDoOutput(true);
                    localHttpURLConnection.setDoInput(true);
                    localHttpURLConnection.setUseCaches(false);
                    localHttpURLConnection.setRequestMethod("POST");
                    localHttpURLConnection.setRequestProperty("connection", "Keep-Alive");
                    localHttpURLConnection.setRequestProperty("Charset", "utf-8");

                    String str1 = "******";
                    // Each part opens with "--" plus the boundary and CRLF; the Content-Type
                    // header carries the boundary without the dashes.
                    String delimiter = "--" + str1;
                    String str2 = delimiter + "\r\n";
                    String str3 = "multipart/form-data;boundary=" + str1;
                    localHttpURLConnection.setRequestProperty("Content-Type", str3);
                    localHttpURLConnection.connect();
                    // HashMap iteration order is unspecified, so the text fields may be sent in
                    // any order.
                    HashMap localHashMap = new HashMap();
                    localHashMap.put("module", "other");
                    localHashMap.put("action", "uploadPhoto2");
                    localHashMap.put("flag", "2");
                    localHashMap.put("mid", getMemberId());
                    localHashMap.put("chkKey", AppPreferences.Companion.getLazyInstance().getLoginKey());
                    DataOutputStream localDataOutputStream = new DataOutputStream(localHttpURLConnection.getOutputStream());
                    StringBuilder localStringBuilder1 = new StringBuilder();
                    Iterator localIterator = localHashMap.keySet().iterator();
                    while (localIterator.hasNext()) {
                        String str4 = (String) localIterator.next();
                        localStringBuilder1.append(str2);
                        // Each field part is: boundary line, Content-Disposition line, blank line,
                        // value, CRLF.
                        String str5 = "Content-Disposition: form-data; name=\"" + str4 + "\"\r\n";
                        localStringBuilder1.append(str5);
                        localStringBuilder1.append("\r\n");
                        localStringBuilder1.append((String) localHashMap.get(str4) + "\r\n");
                    }
                    localDataOutputStream.writeBytes(localStringBuilder1.toString());
                    // The uploaded filename is the current time in milliseconds plus ".jpg",
                    // whatever the file's own name is.
                    String str8 = new Date().getTime() + ".jpg";
                    String str9 = delimiter + "\r\n" + "Content-Disposition: form-data; name=\"photo\"; filename=\""
                                       + str8 + "\"\r\n" + "Content-Type: image/jpeg" + "\r\n" + "\r\n";
                    String str = "\r\n";
                    try {
                        localDataOutputStream.writeBytes(str9);
                        // photoFile is read again here, so the file sent is whatever it names at
                        // this moment.
                        FileInputStream localFileInputStream = new FileInputStream(PhotoTest.getCurrentPhotoFile());
                        byte[] arrayOfByte = new byte[10240];
                        while (true) {
                            int i = localFileInputStream.read(arrayOfByte);
                            if (i == -1)
                                break;
                            // Only the i bytes actually read are written, so the last, shorter
                            // chunk adds no padding.
                            localDataOutputStream.write(arrayOfByte, 0, i);
                        }
                        localFileInputStream.close();
                        localDataOutputStream.writeBytes(str);
                    } catch (IOException localIOException) {
                        // The IOException is passed on to the outer catch, which ends this
                        // upload.
                        throw localIOException;
                    }
                    // The closing boundary ends with "--" to mark the end of the whole body.
                    String header = delimiter + "--" + str;
                    localDataOutputStream.writeBytes(header);
                    localDataOutputStream.flush();
                    localDataOutputStream.close();
                    // For any other status no response is stored and no message is sent, so the
                    // page stays in its uploading state.
                    if (localHttpURLConnection.getResponseCode() == 200) {
                        BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(
                                localHttpURLConnection.getInputStream()));
                        String result;
                        String localObject = "";
                        while (true) {
                            result = localBufferedReader.readLine();
                            if (result == null)
                                break;
                            // readLine strips line breaks, so lines are joined directly, e.g. "ok"
                            // and "{...}" become "ok{...}".
                            localObject = localObject + result;
                        }
                        try {
                            // Text before the first "{" is dropped. With no "{" at all, the whole
                            // text is parsed, and JSONObject rejects it with a JSONException.
                            int k = localObject.indexOf("{");
                            if (k < 0)
                                k = 0;
                            int m = localObject.length();
                            String str10 = localObject.substring(k, m);
                            PhotoTest.this.response = new JSONObject(str10);

                            if (PhotoTest.this.response != null)
                                getHandler(PhotoTest.this).sendEmptyMessage(0);
                        } catch (JSONException localJSONException) {
                            localJSONException.printStackTrace();
                        }
                        localBufferedReader.close();
                    }
                    localHttpURLConnection.disconnect();
                }
            } catch (ProtocolException localProtocolException) {
                localProtocolException.printStackTrace();
            } catch (MalformedURLException localMalformedURLException) {
                localMalformedURLException.printStackTrace();
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
            }
        }
    }

    public static File getCurrentPhotoFile() {
        return photoFile;
    }

    /**
     * Type 1 creates a new timestamped file and stores it in photoFile as a side effect.
     */
    public static File getPhotoFile(final int type) {
        return PhotoTest.createPhotoFile(type);
    }

    public static int setCurrentPage(PhotoTest test, int page) {
        test.currentPage = page;
        return page;
    }

    public static ArrayList getPageItems(PhotoTest test) {
        return test.pageItems;
    }

    public static void updateIndicator(PhotoTest test, int paramInt) {
        test.highlightIndicator(paramInt);
    }

    public static Uri getImageUri(PhotoTest test) {
        return test.imageUri;
    }

    public static Uri setImageUri(PhotoTest test, Uri uri) {
        test.imageUri = uri;
        return uri;
    }

    public static TextView getProgressText(final PhotoTest test) {
        return test.progressText;
    }

    public static ProgressBar getProgressBar(final PhotoTest test) {
        return test.progressBar;
    }
}
