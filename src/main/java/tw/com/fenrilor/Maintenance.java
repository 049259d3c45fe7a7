/*
 * Maintenance screen that stays open until the app check reports success. Tapping the status area
 * shows a connecting progress and runs the check; Back, the title-bar back button and every resume
 * after the first run it too. checkMaintenanceStatus builds a fresh AppConfigPresenter each time,
 * and only its success callback clears isRegistered and finishes the activity; a failure leaves
 * the screen as it is. A separate button opens a Facebook page in a browser.
 */
package tw.com.fenrilor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.json.JSONObject;

import unnamed.AppConfigPresenter;
import unnamed.ApiCallback;

public class Maintenance extends PublicActivity implements View.OnClickListener {
	public LinearLayout statusLayout;
	public Button facebookButton;
	/**
	 * The first onResume comes straight after onCreate, so the check is skipped there and runs
	 * only when the user comes back, for example from the browser.
	 */
	public boolean isFirstResume = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setup title bar
		setupPage(R.layout.maintenance);
		titleView.setText("系統維護中");
		backButton.setOnClickListener(this);


		statusLayout = findViewById(R.id.statusLayout);
		trackScreenWithTitle("maintenance_view", true);

		statusLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProgress(Maintenance.this, "連線中");
				checkMaintenanceStatus();
			}
		});

		facebookButton = findViewById(R.id.fb);
		facebookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If starting the view intent throws, the matching catch retries the same intent
				// once. An exception from that retry is not caught by the sibling clauses and
				// leaves onClick; an Error from the first attempt is ignored.
				try {
					Uri uri = Uri
							.parse("https://www.facebook.com/examplepage");
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(it);

				} catch (ActivityNotFoundException e) {
					Uri uri = Uri
							.parse("https://www.facebook.com/examplepage");
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(it);
				} catch (Exception e) {
					Uri uri = Uri
							.parse("https://www.facebook.com/examplepage");
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(it);
				} catch (Error error) {
				}
			}
		});

		// Hide menu button on maintenance screen
		if (menuButton != null) {
			menuButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isFirstResume) {
			checkMaintenanceStatus();
		}
		isFirstResume = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and starts a new check instead of leaving, so Back never closes this
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			retry();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		retry();
	}

	public final void retry() {
		checkMaintenanceStatus();
	}

	public final void checkMaintenanceStatus() {
		AppConfigPresenter presenter = new AppConfigPresenter(this);
		presenter.startAppCheck(new ApiCallback() {
			@Override
			public void onSuccess(JSONObject response) {
				isRegistered = false;
				finish();
			}

			@Override
			public void onFailure(JSONObject errorResponse) {
			}
		});
	}

}
