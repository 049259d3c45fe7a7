/*
 * Hosts an in-app browser for a URL passed in the intent, with the title from the extras and back,
 * forward and close controls. onCreate binds views, reads extras, adjusts the toolbar, allows
 * remote debugging only in debuggable builds, configures the WebView with JavaScript and a bridge
 * named active, then loads the URL. Link clicks go through shouldOverrideUrlLoading: ordinary web
 * links stay inside, share links go to Facebook, LINE or Messenger when installed, and other
 * schemes are handed to the system. The back key walks the page history before closing.
 */
package tw.com.fenrilor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import unnamed.ActiveJsInterface;
import unnamed.AppInstallChecker;
import unnamed.ApiUrls;
import unnamed.DialogHelper;

public class WebView extends PublicActivity implements View.OnClickListener {
	public android.webkit.WebView webView;
	public ProgressBar progressBar;
	/**
	 * Page-history back button; the inherited backButton is the title bar's.
	 */
	public ImageButton backButton4;
	
	public ImageButton forwardButton;

	/**
	 * Replaced by the url extra whenever the intent has extras, becoming null if that key is
	 * absent.
	 */
	public String url = ApiUrls.Companion.getSiteUrl();
	
	/**
	 * Refreshed in every onResume, so an app installed from the store prompt counts once the user
	 * returns.
	 */
	public boolean lineInstalled = false;
	public boolean facebookInstalled = false;
	public boolean messengerInstalled = false;
	
	public String webTitle;

	public final void bindViews () {
		forwardButton = findViewById(R.id.web_forward_button);
		backButton4 = findViewById(R.id.web_back_button4);
		progressBar = findViewById(R.id.web_progress);
		webView = (android.webkit.WebView)findViewById(R.id.webview_page);
	}
	
	public final void bindListeners() {
	    backButton.setOnClickListener(this);
	    headerButtonRight.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		backButton4.setOnClickListener(this);
	}

	public final void getExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			url = extras.getString("url"  );
			webTitle = extras.getString("title_web");
			titleView.setText(webTitle);
		}
	}
	
	public final void updateToolbar() {
	    menuButton.setVisibility(View.GONE);
		headerButtonRight.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Passing true also deletes the disk cache, not only memory.
	 */
	public final void closeWebView() {
		finish();
		applyTransition(20);
		webView.clearCache(true);
	}
	
	public final void configureWebView() {
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		
		// Registered before any page loads so the bridge is present from the first page.
		webView.addJavascriptInterface(new ActiveJsInterface(this), "active");
		// onCreate calls loadPage with the target URL right after this.
		webView.loadUrl("file:///android_asset/javascript.html");
		
		webView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(android.webkit.WebView view, String url, Bitmap fav){
				super.onPageStarted(view, url, fav);
			}

			public void onPageFinished(android.webkit.WebView view, String url) {
			}

			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
				if (url.startsWith("http") && !url.contains("tw.com.fenrilor") ) {
					view.loadUrl(url);
				} else {
					if (url.contains("fb://share/?link")) {//FB分享
						if (facebookInstalled) {
							try {
								String strArray[] = url.split("link=");
								ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
									.setContentUrl(Uri.parse(strArray[1]))
									.build();
								ShareDialog.show(WebView.this, shareLinkContent);
							} catch (Exception e) {
								Bundle b = new Bundle();
								b.putString("content1", "active error");
								b.putString("e", "" + e);
								b.putString("url", "" + url);
								// analytics comes from PublicActivity.
								analytics.logEvent("ActiveError" , b);
								e.printStackTrace();
							}
						} else {
							showInstallDialog("FaceBook", 2);
						}
					} else {
						Boolean startIntent = false;
						if (url.contains("line://msg/text")) {//Line分享
							if (!lineInstalled) {
								showInstallDialog("LINE", 0);
							} else {
								startIntent = true;
							}
						} else if (url.contains("fb-messenger://share/?link")) {//fb messenger分享
							if (!messengerInstalled) {
								showInstallDialog("Message", 1);
							} else {
								startIntent = true;
							}
						} else {
							startIntent = true;
							if (url.contains("tw.com.fenrilor")) {
								url = "market://details?id=tw.com.fenrilor";
							}
						}
						if (startIntent) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);
						}
					}
				}
				return true;
			}
		});
		
		// Shows the bar while progress is below 100 and hides it at 100.
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(android.webkit.WebView view, int progress) {
                //below 100 and hidden, show it
                if (progress < 100 && progressBar.getVisibility() == View.GONE) {
                	progressBar.setVisibility(View.VISIBLE);
                }
                //progress updating
                progressBar.setProgress(progress);
				//progress = 100
                if(progress == 100 ){
                	progressBar.setVisibility(View.GONE);
                }
            }
        });
	}
	
	public void loadPage(String url) {
		if (webView != null) {
			webView.loadUrl(url);
		}
	}
	
	/**
	 * type selects the store page: 0 LINE, 1 Messenger, 2 Facebook. Any other value makes confirm
	 * do nothing; cancel only closes.
	 */
	public void showInstallDialog(String title, final int type) {
		DialogHelper.showAlertDialogCancelable(this, "提醒您", "您目前沒有安裝" + title + "\n請問是否要前往安裝", "前往安裝", "暫時不要", new DialogHelper.CancelActionListener() {
			@Override
			public void onConfirm() {
				if (type == 0) {
					String uriString = "market://details?id=jp.naver.line.android";
					Uri uri = Uri.parse(uriString);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} else if (type == 1) {
					String uriString = "market://details?id=com.facebook.orca";
					Uri uri = Uri.parse(uriString);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} else if (type == 2) {
					String uriString = "market://details?id=com.facebook.katana";
					Uri uri = Uri.parse(uriString);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			}

			@Override
			public void cancel() {

			}
		}, true);
	}
	
	//WEBVIEW ACTIVITY
	@SuppressLint("JavascriptInterface")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupPage(R.layout.activity_webview);
		bindViews();
		bindListeners();
		getExtras();
		updateToolbar();
		// The debugging switch needs API 19; it is on only when the app is built debuggable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            android.webkit.WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		}
		configureWebView();
		loadPage(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.web_forward_button:
			webView.goForward();
			break;
		case R.id.web_back_button4:
			webView.goBack();
			break;
		// Same behaviour as the hardware back key in onKeyDown.
		case R.id.btn_back: // the title bar's back button (PublicActivity.initLayout)
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				closeWebView();
			}
			break;
		case R.id.btn_edit: // the title bar's right button
			closeWebView();
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here: history first, closing only when there is none. Other keys
		// go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				closeWebView();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onResume () {
		super.onResume();
		facebookInstalled = AppInstallChecker.Companion.getInstance().isPackageInstalled(this, "com.facebook.katana");
		messengerInstalled = AppInstallChecker.Companion.getInstance().isPackageInstalled(this, "com.facebook.orca");
		lineInstalled =  AppInstallChecker.Companion.getInstance().isPackageInstalled(this, "jp.naver.line.android");
	}
}
