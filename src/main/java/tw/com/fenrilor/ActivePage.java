/*
 * Shows a page whose title, body text, link button, image and result line are filled from the
 * "act" API, and lets a logged-in user share the page's link through Line, Facebook or the
 * clipboard. Each resume runs initData and then requestData, whose callbacks store the response in
 * the shared data field and post a message to handler. On the main thread, handler unpacks the
 * response's "data" object into the views and string fields, then runs fillTicketNumber. A tap on
 * the image goes through onClick to showShareDialog, and each share path calls recordShare to
 * report the chosen method. A Facebook result arrives only because onActivityResult forwards it to
 * the callbackManager that initFacebookShare creates.
 */
package tw.com.fenrilor;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.HashMap;

import org.json.JSONObject;

import tw.com.lorvinix.view.login.Login;

import unnamed.AppUtils2;
import unnamed.ToastHelper;
import unnamed.ApiRequest;
import unnamed.ApiCallback;
import unnamed.DialogHelper;
import unnamed.ImageLoader2;

public class ActivePage extends PublicActivity implements View.OnClickListener {
    private TextView titleView2, contentView2;
    private String result, content, linkText, link, title, viewTitle;
    private ImageView imageView;
    private Button linkButton;
    private TextView resultView;
    private JSONObject data;
    private String imageUrl;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * These defaults stay in use when the response lacks act_share_text, act_ticket_num or
     * act_share_link. So a missing ticket count prints as "0", and a missing link copies an empty
     * string.
     */
    private String shareText = "", ticketNum = "0";
    private String shareLink = "";
    private boolean fromBottom = false;
    @SuppressLint("HandlerLeak")
    private Handler emptyHandler = new Handler() { //空handler
        @Override
        public void handleMessage(Message msg) {
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            dismissProgress();
            switch (msg.what) {
                case 0: //取得資料後
                    try {
                        // Replaces the whole response with its inner "data" object. If that object
                        // is absent, data becomes null and the first has() call throws; the catch
                        // below then leaves the page unfilled.
                        data = data.optJSONObject("data");

                        //頁面標題
                        if (data.has("act_view_title")) {
                            viewTitle = data.optString("act_view_title");
                            titleView.setText(viewTitle);
                        }

                        //活動標題
                        if (data.has("act_title")) {
                            title = data.optString("act_title");
                            titleView2.setText(title);
                        }

                        //活動內容
                        if (data.has("act_content")) {
                            content = data.optString("act_content");
                            contentView2.setText(content);
                        }

                        //按鈕文字
                        if (data.has("act_link_text")) {
                            linkText = data.optString("act_link_text");
                            linkButton.setText(linkText);
                        }

                        //按鈕連結網址
                        if (data.has("act_link")) {
                            link = data.optString("act_link");
                        }

                        //活動圖片
                        if (data.has("act_image")) {
                            imageUrl = data.optString("act_image");
                            // Skips the image load once the activity is closing, because the
                            // response can arrive after finish() has been called.
                            if (!isFinishing()) {
                                ImageLoader2.with(ActivePage.this).load(imageUrl).into(imageView);
                            }
                        }

                        //分享連結
                        if (data.has("act_share_link")) {
                            shareLink = data.optString("act_share_link");
                        }

                        //活動結果
                        if (data.has("act_result")) {
                            result = data.optString("act_result");
                            resultView.setText(result);
                        }

                        //票數
                        if (data.has("act_ticket_num")) {
                            ticketNum = data.optString("act_ticket_num");
                        }

                        //分享內容
                        if (data.has("act_share_text")) {
                            shareText = data.optString("act_share_text");
                        }

                        // Runs last because it reads the result text set just above and needs
                        // ticketNum already read.
                        fillTicketNumber();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 50:
                    break;
                case 60:
                    ToastHelper.getInstance().showCenteredMessage(getContext(), "分享成功");
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPage(R.layout.activity_act);
        bindViews();
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through closePage so the exit transition matches how the page was
        // opened (bottom_out).
        if (keyCode == KeyEvent.KEYCODE_BACK) {    //  返回鍵
            closePage();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook SDK only hears the share dialog's outcome through this forwarding, so its
        // onSuccess can record the share and show the toast.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // One Intent and Bundle are made per click and filled by whichever branch starts another
        // screen.
        Intent it_act = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.topbar_back: //返回
                closePage();
                break;
            case R.id.act_btn: //前往連結
                it_act.setClass(ActivePage.this, AdView.class);
                bundle.putString("Url", link);
                it_act.putExtras(bundle);
                startActivity(it_act);
                applyTransition(2);
                break;
            case R.id.iv_share: //分享按鈕
                // Sharing needs a signed-in user. Otherwise the Login screen opens with this
                // screen's name and title as "from" and "fromTitle".
                if (isLoggedIn()) {
                    showShareDialog();
                } else {
                    ToastHelper.getInstance().showCenteredMessage(getContext(), "請先登入");
                    it_act.setClass(getContext(), Login.class);
                    bundle.putString("from", getCurrentScreenName());
                    bundle.putString("fromTitle", getPageTitle());
                    it_act.putExtras(bundle);
                    startActivity(it_act);
                    applyTransition(2);
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Runs on every resume, so the listener is set again and the content is fetched again each
        // time the page returns to the foreground.
        backButton.setOnClickListener(this);
        requestData();
        Bundle bu = getIntent().getExtras();
        // bottom_out is read only when launch extras exist; without them fromBottom stays false
        // and closing uses the default transition.
        if (hasLaunchExtras()) {
            fromBottom = bu.getBoolean("bottom_out");
        }
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        // GET on "act" with no parameters. On success the raw response is stored, and case 0 later
        // narrows it to its "data" member.
        new ApiRequest(ActivePage.this, params, "act", "get", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                data = response;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                data = errorResponse;
                handler.sendEmptyMessage(50);
            }
        });
    }

    private void bindViews() {
        titleView2 = findViewById(R.id.act_title);//標題
        contentView2 = findViewById(R.id.act_content);//內容
        linkButton = findViewById(R.id.act_btn);//按鈕
        // The layout's share id holds the page image, so tapping the image is what opens the share
        // sheet.
        imageView = findViewById(R.id.iv_share);//圖片
        resultView = findViewById(R.id.act_result);//結果
    }

    private void closePage() {
        finish();
        // Chooses between two transition codes depending on whether the launcher passed
        // bottom_out.
        if (fromBottom) {
            applyTransition(20);
        } else {
            applyTransition(1);
        }
    }

    private void bindListeners() {
        imageView.setOnClickListener(this);
        linkButton.setOnClickListener(this);
    }

    private void showShareDialog() {
        // Three rows are labelled Line, Facebook and copy link, each with its icon. The fourth
        // label is empty and its icon is 0.
        DialogHelper.showActionSheet(this,
            true,
            "分享至",
            true, 
            true,
            true,
            false,
            "Line",
            "Facebook",
            "複製連結",
            "",
            R.drawable.ic_share_line,
            R.drawable.ic_share_fb,
            R.drawable.ic_clipboard,
            0,
            new DialogHelper.SheetActionListener() {
                @Override
                public void onFirstAction() {
                    shareViaLine();
                }

                @Override
                public void onSecondAction() {
                    initFacebookShare();
                }

                // The sheet's third row (複製連結) reports onFourthAction (DialogHelper.SheetActionListener).
                @Override
                public void onFourthAction() {
                    copyShareLink();
                }

                @Override
                public void onThirdAction() {
                }
            }
        );
    }

    private void shareViaLine() {
        try {
            // The share is recorded before Line is launched, so it counts even when the launch
            // below fails and the not-installed toast appears.
            recordShare("line");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/?" + shareText + shareLink)));
        } catch (Exception e) {
            ToastHelper.getInstance().showCenteredMessage(getContext(), "此裝置目前尚未安裝Line");
            e.printStackTrace();
        }
    }

    /**
     * Sends a PATCH to "act_share" with share_method set to "line", "fb" or "other", depending on
     * the caller. The success message goes to a handler that ignores it, so nothing changes on
     * screen.
     */
    private void recordShare(String method) {
        HashMap<String, String> params = new HashMap<>();
        params.put("share_method", method);
        new ApiRequest(ActivePage.this, params, "act_share", "patch", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                data = response;
                emptyHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                data = errorResponse;
            }
        });
    }

    private void initFacebookShare() {
        // A new CallbackManager and ShareDialog are made on every tap. The callback is registered
        // before show so the result can reach it through onActivityResult.
        this.callbackManager = CallbackManager.Factory.create();
        this.shareDialog = new ShareDialog(this);
        this.shareDialog.registerCallback(this.callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // Only a completed share is recorded; cancelling or an error leaves no record and
                // shows no message.
                recordShare("fb");
                handler.sendEmptyMessage(60);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
        // When the dialog cannot show link content, nothing appears and no share is recorded.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent shareLinkContent = (new ShareLinkContent.Builder())
                .setContentUrl(Uri.parse(this.shareLink))
                .setShareHashtag((new ShareHashtag.Builder()).setHashtag("@範例打工").build())
                .setQuote(this.shareText)
                .build();
            this.shareDialog.show(shareLinkContent);
        }

    }

    private void fillTicketNumber() {
        // The position of the first "X" is found before the text is replaced, and the spans start
        // there. For example, "You have X tickets" with ticketNum "12" gives index 9 and becomes
        // "You have 12 tickets", with characters 9 to 10 styled.
        int index = this.resultView.getText().toString().indexOf("X");
        // replace swaps every "X" for the count, but only the first one gets the size, bold and
        // colour spans.
        this.resultView.setText(this.resultView.getText().toString().replace("X", this.ticketNum));
        Spannable ss = new SpannableString(this.resultView.getText().toString());
        // Flag 33 is Spannable.SPAN_INCLUSIVE_INCLUSIVE. The size is 24 dp converted to pixels so
        // it scales with screen density.
        ss.setSpan(new AbsoluteSizeSpan(AppUtils2.dpToPx(this, 24)), index, index + this.ticketNum.length(), 33);
        ss.setSpan(new StyleSpan(Typeface.BOLD), index, index + this.ticketNum.length(), 33);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), index, index + this.ticketNum.length(), 33);
        this.resultView.setText(ss);
        this.resultView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void copyShareLink() {
        // The share is recorded as "other" before the copy. The link is copied even when it is the
        // empty default, and the success toast shows either way.
        recordShare("other");
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", this.shareLink);
        clipboard.setPrimaryClip(clip);
        ToastHelper.getInstance().showCenteredMessage(getContext(), "成功複製連結");
    }
}
