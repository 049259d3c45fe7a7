/*
 * Shows one photo in a zoomable PhotoView, using the "photo_path" extra and loading it through
 * ImageLoader2. onCreate reads the extra, binds the views, attaches the listener and loads the
 * photo in that order, because the listener and the loader need the bound views and the path. The
 * close button and Back both call closeReview, which finishes the screen with transition 20.
 */
package tw.com.fenrilor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.github.chrisbanes.photoview.PhotoView;

import unnamed.ImageLoader2;

public class PhotoReview extends PublicActivity implements View.OnClickListener {

	public PhotoView photoView;
	public ImageButton closeButton;

	/**
	 * Stays null when the intent has no extras or no "photo_path" entry, and is then passed to the
	 * loader as is.
	 */
	public String photoPath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_review);

		getExtras();
		bindViews();
		setupListeners();
		loadPhoto();
	}

	public final void getExtras() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			photoPath = bundle.getString("photo_path");
		}
	}

	public final void bindViews() {
		photoView = findViewById(R.id.photo_view);
		closeButton = findViewById(R.id.close_button);
	}

	public final void setupListeners() {
		closeButton.setOnClickListener(this);
	}

	public final void loadPhoto() {
		ImageLoader2.with(this).load(photoPath).into(photoView);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.close_button) {
			closeReview();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the exit always goes through closeReview and its transition rather
		// than the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeReview();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public final void closeReview() {
		finish();
		applyTransition(20);
	}
}
