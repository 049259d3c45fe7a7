/*
 * Verification screen with two upload buttons and a back button, all dispatched through one
 * onClick by view id. Each upload button constructs a PhotoUploader with this activity and a
 * different number; the back button and the hardware back key both go through closeWithResult.
 * onCreate must find the buttons before setting their listeners.
 */
package tw.com.fenrilor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import unnamed.PhotoUploader;

public class PostStoreVerify extends PublicActivity implements View.OnClickListener {
    public Button primaryUploadButton;
    public Button secondaryUploadButton;

    public final void findButtons() {
        primaryUploadButton = findViewById(R.id.A);
        secondaryUploadButton = findViewById(R.id.z);
    }

    public final void closeWithResult() {
        finish();
        applyTransition(1);
    }

    public final void setButtonListeners() {
        primaryUploadButton.setOnClickListener(this);
        secondaryUploadButton.setOnClickListener(this);
        // backButton comes from the parent class; its clicks reach the R.id.backButton case below.
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.A:
                // The uploader is constructed and not stored; the two buttons differ only in the
                // number passed, 5 or 4.
                new PhotoUploader(this, 5);
                break;
            case R.id.z:
                new PhotoUploader(this, 4);
                break;
            case R.id.backButton:
                closeWithResult();
                break;

        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setupPage(R.layout.v_post_store_verify);
        findButtons();
        setButtonListeners();
        initTitle();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK; returning true marks the key as handled, so super's default
        // back handling does not also run.
        if (paramInt == 4) {
            closeWithResult();
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    public final void initTitle() {
        // Sets the title to "公司驗證" (company verification).
        titleView.setText("公司驗證");
    }
}
