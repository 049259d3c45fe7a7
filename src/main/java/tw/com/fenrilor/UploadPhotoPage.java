/*
 * Shows either a picked photo for confirmation or guide images for an upload, chosen by the mode
 * extra. onCreate sets the layout, binds views and listeners, reads the extras, applies the mode,
 * and sets the title in that order, since applyMode and showTitle need the values getExtras reads.
 * A title containing 身分證 selects the two-sided layout (pageType 2), any other title the single
 * layout (pageType 1). OK and retry finish with result codes 100 and 200 and pass back the
 * received extras plus the field name; cancel and back just close.
 */
package tw.com.fenrilor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.GlideException;

import unnamed.GlideOptionsHolder;
import unnamed.ImageLoader2;
import unnamed.ImageRequestListener;
import unnamed.ImageTarget;
import unnamed.PhotoUploader;

public class UploadPhotoPage extends PublicActivity implements View.OnClickListener {

    public LinearLayout photoPanel , singlePanel , bottomPanel, explainPanel, multiPanel;
    public ImageView photoView;
    public TextView feedbackLinkOne, feedbackLinkTwo;
    public Button okButton, retryButton, cancelButton;
    /**
     * Starts as an empty bundle so onClick can still add the field name when the intent had no
     * extras.
     */
    public Bundle extras = new Bundle();
    public Boolean firstTime = false;
    public String mode = "";
    /**
     * Stays 0 when the intent has no extras; then applyMode shows neither panel and showTitle
     * passes 7 to PhotoUploader.
     */
    public int pageType = 0;
    public String title, photoPath = "" ;
    public String fieldName = "" ;

    public ScrollView scrollView;
    public LinearLayout containerLayout , sideLayout;
    public ImageView imageOne , imageTwo , imageThree , imageFour;


    public final void bindViews() {
        photoPanel = findViewById(R.id.photo_panel);
        singlePanel = findViewById(R.id.single_panel);
        bottomPanel = findViewById(R.id.bottom_panel);
        explainPanel = findViewById(R.id.explain_panel);
        multiPanel = findViewById(R.id.multi_panel);
        photoView = findViewById(R.id.photo);

        feedbackLinkOne = findViewById(R.id.feedback_link_one);
        feedbackLinkTwo = findViewById(R.id.feedback_link_two);
        okButton = findViewById(R.id.ok_button);
        retryButton = findViewById(R.id.retry_button);
        cancelButton = findViewById(R.id.cancel_button);

        scrollView = findViewById(R.id.scrollView);
        //最外層
        containerLayout = findViewById(R.id.container_layout);
        //左右側
        LinearLayout leftLayout = findViewById(R.id.left_layout);
        LinearLayout rightLayout = findViewById(R.id.right_layout);
        //圖片
        imageOne = findViewById(R.id.image_one);
        imageTwo = findViewById(R.id.image_two);
        imageThree = findViewById(R.id.image_three);
        // The fourth image is the one in the side column; loadImagesTask sizes it from sideLayout.
        imageFour = findViewById(R.id.image_four_top);
        LinearLayout leftLayoutTop = findViewById(R.id.left_top);
        //右半邊
        sideLayout = findViewById(R.id.side_layout);

    }

    public final void bindListeners() {
        okButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        feedbackLinkOne.setOnClickListener(this);
        feedbackLinkTwo.setOnClickListener(this);
        // backButton comes from PublicActivity, so the title bar's back button is routed to
        // onClick.
        backButton.setOnClickListener(this);
    }

    /**
     * Everything is read only when extras exist, and a title is then expected, since contains is
     * called on it. Missing string keys give null; a missing FirstTime gives false.
     */
    public final void getExtras() {
        if(getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
            mode = extras.getString("mode");
            photoPath = extras.getString("photo_path");

            firstTime = extras.getBoolean("FirstTime");
            title = extras.getString("title");
            fieldName = extras.getString("field_name");

            if(title.contains("身分證")) {
                pageType = 2;
            } else {
                pageType = 1;
            }
        }
    }

    public final void closePage() {
        finish();
        // Same transition that follows finish on the OK and retry paths.
        applyTransition(20);
    }

    public final void showTitle() {
        titleView.setText(title);
        // pageType 1 gives 6, any other value (2, or 0 when no extras) gives 7.
        new PhotoUploader(this, false, pageType == 1 ? 6 : 7);
    }

    /**
     * The parameter shadows the field. "photo" shows the picked image, while "upload" and
     * "explain" show the guide panel for the page type and differ only in that "explain" hides
     * explainPanel. A null or unknown mode leaves every panel unchanged.
     */
    public final void applyMode(String mode) {
        if(firstTime) {
            backButton.setImageResource(R.drawable.back_run_btn);
        }
        if(mode != null) {
            if(mode.equals("photo")) {
                scrollView.setVisibility(View.GONE);
                if (!isFinishing())
                    ImageLoader2.withActivity(this).load(photoPath).listener(glideListener).apply(GlideOptionsHolder.Companion.getOptions().overrideWithContext(this, photoView.getWidth(), photoView.getWidth() )).into(photoView);
                photoPanel.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);

            } else if(mode.equals("upload")) {
                scrollView.setVisibility(View.VISIBLE);
                if (pageType == 1) {
                    singlePanel.setVisibility(View.VISIBLE);
                } else if (pageType == 2) {
                    multiPanel.setVisibility(View.VISIBLE);
                }
                bottomPanel.setVisibility(View.VISIBLE);


                // Delayed 200 ms so the sizes read from containerLayout and sideLayout are taken
                // after onCreate, where views not yet laid out report a width of 0.
                handler.postDelayed(loadImagesTask, 200);


            } else if(mode.equals("explain")) {
                scrollView.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);

                if (pageType == 1) {
                    singlePanel.setVisibility(View.VISIBLE);
                } else if (pageType == 2) {
                    multiPanel.setVisibility(View.VISIBLE);
                }
                explainPanel.setVisibility(View.GONE);

                handler.postDelayed(loadImagesTask, 200);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // Every exit path finishes with transition 20; the feedback links open FeedBackNew with
        // transition 8 and keep this page open.
        switch (v.getId()) {
            case R.id.feedback_link_one:
            case R.id.feedback_link_two:
                intent.setClass(this, FeedBackNew.class);
                startActivity(intent);
                applyTransition(8);
                break;
            case R.id.ok_button:
                // Puts the field name back into the received bundle so the caller knows which
                // field the result is for; code 100 here, 200 for retry.
                extras.putString("field_name" , fieldName);
                intent.putExtras(extras);
                setResult(100, intent);
                finish();
                applyTransition(20);
                break;
            case R.id.retry_button:
                extras.putString("field_name" , fieldName);
                intent.putExtras(extras);
                setResult(200, intent);
                finish();
                applyTransition(20);
                break;
            case R.id.cancel_button:
            case R.id.btn_back: // the title bar's back button (PublicActivity.initLayout)
                closePage();
                break;

        }
    }

    /**
     * Loads the four ID-card guide drawables, the first three sized to containerLayout's width and
     * height. Skipped once the activity is finishing.
     */
    public Runnable loadImagesTask = new Runnable() {
        @Override
        public void run() {

            if (!isFinishing()) {
                ImageLoader2.with(getContext()).loadResource(R.drawable.id_card_back).apply(GlideOptionsHolder.Companion.getOptions().override(containerLayout.getWidth(), containerLayout.getHeight())).into(imageOne);
                ImageLoader2.with(getContext()).loadResource(R.drawable.id_card_front).apply(GlideOptionsHolder.Companion.getOptions().override(containerLayout.getWidth(), containerLayout.getHeight())).into(imageTwo);
                ImageLoader2.with(getContext()).loadResource(R.drawable.id_card_2_front).apply(GlideOptionsHolder.Companion.getOptions().override(containerLayout.getWidth(), containerLayout.getHeight())).into(imageThree);

                imageFour.getWidth();
                sideLayout.getWidth();
                // the side image takes 40% of the side column's width
                ImageLoader2.with(getContext()).loadResource(R.drawable.id_card_two_back).apply(GlideOptionsHolder.Companion.getOptions().override((int)(sideLayout.getWidth() * 0.4), containerLayout.getHeight())).into(imageFour);
            }
        }
    };


    /**
     * Created while the activity is built on the main thread, so loadImagesTask runs there and may
     * touch views.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage(R.layout.activity_upload_photo_page);
        bindViews();
        bindListeners();
        getExtras();
        applyMode(mode);
        showTitle();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back closes the page with its transition; the method returns false for every key, so no
        // event is marked handled.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            closePage();
        }

        return false;
    }

    /**
     * Both callbacks only return false, which under Glide's listener contract lets the target be
     * updated as usual on success or failure.
     */
    public ImageRequestListener glideListener = new ImageRequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
            return  false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };


}
