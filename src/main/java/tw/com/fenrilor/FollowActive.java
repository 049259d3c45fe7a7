/*
 * Shows a popup screen built from a JSON payload passed in the launching Intent's "data" extra,
 * and sends the user on from its buttons. onCreate calls setupView, which looks up the views,
 * parses the extra into jperobj, attaches click listeners and then fills the views, so
 * populateViews relies on getExtras having run first. populateViews narrows jperobj to
 * data.popup_view and shows or hides each view depending on whether its key is present. It also
 * stores title, actionUrl and goUrl in fields that onClick reads later. A click on any of the
 * three bound views, or the back key, finishes the activity after any navigation it starts.
 */
package tw.com.fenrilor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import org.json.JSONObject;

import unnamed.GlideOptionsHolder;
import unnamed.AppPreferences;
import com.bumptech.glide.request.target.SizeReadyCallback;
import unnamed.ImageRequestListener;
import unnamed.ImageLoader2;
import unnamed.ImageTarget;

public class FollowActive extends PublicActivity implements View.OnClickListener {
   public TextView titleTextView;
   public TextView contentTextView;
   public EditText placeHolderHint;
   public ImageView imageView;
   public Button goButton;
   public Button actionButton;
   public TextView forTip;
   public String goUrl = "";
   /**
    * Stays "" when the payload has no "action_btn" key. In that case onClick matches neither
    * branch for the action button and only finishes.
    */
   public String actionUrl = "";//first btn url
   public String title = "";
   public Bundle extras;//get data
   /**
    * Holds the whole parsed payload after getExtras; populateViews then replaces it with the inner
    * popup_view object.
    */
   public JSONObject jperobj = null;//popup data
   public LinearLayout mRootLayout;
   public TextView mRvFooter;
   public ImageButton mClClose;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(2131492990);
      applyDefaultWindowStyle();
      setupView();
      // Runs after setupView on every creation, whether or not a payload was parsed.
      AppPreferences.Companion.getInstance().setFollow(true);
   }

   public final void setupView() {
      bindViews();
      getExtras();
      bindListeners();
      populateViews();
      // Shown and hidden regardless of the payload, after populateViews has decided each child's
      // visibility.
      mRootLayout.setVisibility(View.VISIBLE);
      mRvFooter.setVisibility(View.GONE);
   }

   public void bindViews() {
      mClClose = findViewById(R.id.cl_close);
      actionButton = findViewById(R.id.actionButton);
      goButton = findViewById(R.id.goButton);
      titleTextView = findViewById(R.id.title);
      contentTextView = findViewById(R.id.content);
      imageView = findViewById(R.id.image);
      placeHolderHint = findViewById(R.id.placeholder_hint);
      mRvFooter = findViewById(R.id.rv_footer);
      forTip = findViewById(R.id.forTip);
      mRootLayout = findViewById(R.id.rootLayout);
   }

   public final void populateViews() {
      // No extras, or a "data" string that failed to parse, leaves jperobj null; the views then
      // keep whatever the layout gives them.
      if (jperobj == null) {
         return;
      }
      JSONObject data = jperobj.optJSONObject("data");
      // After this reassignment the field no longer holds the full payload, so this method is
      // meant to run once per payload.
      jperobj = data.optJSONObject("popup_view");

      // has() tests only whether the key exists, so {"title":""} still shows the view, with blank
      // text.
      if (jperobj.has("title")) {
         title = jperobj.optString("title");
         titleTextView.setText(jperobj.optString("title"));
         titleTextView.setVisibility(View.VISIBLE);
      } else {
         titleTextView.setVisibility(View.GONE);
      }

      if (jperobj.has("content")) {
         contentTextView.setText(jperobj.optString("content"));
         contentTextView.setVisibility(View.VISIBLE);
      } else {
         contentTextView.setVisibility(View.GONE);
      }

      if (jperobj.has("placeholder")) {
         placeHolderHint.setHint(jperobj.optString("placeholder"));
         placeHolderHint.setVisibility(View.VISIBLE);
      } else {
         placeHolderHint.setVisibility(View.GONE);
      }

      // The image view is made visible whenever the key exists, even when the load is skipped
      // because the activity is finishing.
      if (jperobj.has("image")) {
         if (!isFinishing()) {
            // Loads the "image" URL into imageView through Glide-style options, overriding the
            // decode size to 454 by 544 pixels.
            ImageLoader2
                  .with(this)
                  .load(jperobj.optString("image"))
                  .listener(new ImageRequestListener<Drawable>() {
                     @Override
                     public boolean onLoadFailed(GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks, as in Glide's listener contract,
                        // leaves the target to show the result or the error itself.
                        return false;
                     }

                     @Override
                     public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        target.getSize(new SizeReadyCallback() {
                           @Override
                           public void onSizeReady(int width, int height) {

                           }
                        });
                        return false;
                     }
                  })
                  .apply(GlideOptionsHolder.Companion.getInstance()
                        .override(454, 544))
                  .into(imageView);
         }
         imageView.setVisibility(View.VISIBLE);
      } else {
         imageView.setVisibility(View.GONE);
      }

      if (jperobj.has("action_btn")) {
         actionButton.setText(jperobj.optString("action_btn"));
         actionButton.setVisibility(View.VISIBLE);
         // optString returns "" for a missing "action" key, which makes the action button a plain
         // close.
         actionUrl = jperobj.optString("action");
         // The style is picked by exact equality with one fixed label; any other text, including a
         // trimmed or translated one, gets the second background and text color.
         if (jperobj.optString("action_btn").equals("立即推薦")) {
            actionButton.setBackgroundResource(2131231000);
            actionButton.setTextColor(getResources().getColor(2131100110));
         } else {
            actionButton.setBackgroundResource(2131230948);
            actionButton.setTextColor(getResources().getColor(2131099676));
         }
      } else {
         actionButton.setVisibility(View.GONE);
      }

      // Exactly one of goButton and forTip ends up visible: the button when "go_btn" exists, the
      // tip otherwise.
      if (jperobj.has("go_btn")) {
         goButton.setText(jperobj.optString("go_btn"));
         goButton.setVisibility(View.VISIBLE);
         goUrl = jperobj.optString("go_url");
         forTip.setVisibility(View.GONE);
      } else {
         goButton.setVisibility(View.GONE);
         forTip.setVisibility(View.VISIBLE);
      }

      if (jperobj.has("tip")) {
         String tips = jperobj.optString("tip");
      }
   }

   public void bindListeners() {
      mClClose.setOnClickListener(this);
      actionButton.setOnClickListener(this);
      goButton.setOnClickListener(this);
   }

   public final void getExtras() {
      extras = this.getIntent().getExtras();
      if (hasLaunchExtras()) {
         try {
            // A malformed or missing "data" string throws here; the exception is only printed and
            // jperobj stays null.
            jperobj = new JSONObject(extras.getString("data"));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void onClick(View v) {
      // A fresh Bundle and Intent are built on every click, so extras from an earlier click never
      // carry over.
      Bundle bundle = new Bundle();
      Intent Intent = new Intent();
      switch (v.getId()) {
         case R.id.cl_close /* 2131297313 */:
            mRootLayout.setVisibility(View.GONE);
            this.finish();
            return;
         case R.id.actionButton /* 2131296581 */:
            if (actionUrl.contains("http")) {
               Intent.setClass(FollowActive.this, WebView.class);
               bundle.putString("url", actionUrl);
               bundle.putString("title_web", title);
               Intent.putExtras(bundle);
               this.startActivity(Intent);
            } else if (actionUrl.contains("postJob")) {
               Intent.setClass(FollowActive.this, PostJob.class);
               this.startActivityForResult(Intent, 34);
            }
            // Reached by both branches and by an action matching neither, so the popup always
            // closes after an action-button click.
            this.finish();
            return;
         case R.id.goButton /* 2131296534 */:
            // Opens goUrl without inspecting it; the button is only visible when "go_btn" was
            // present, and goUrl holds "" if "go_url" was missing.
            Intent.setClass(FollowActive.this, WebView.class);
            bundle.putString("url", goUrl);
            bundle.putString("title_web", title);
            Intent.putExtras(bundle);
            this.startActivity(Intent);
            this.finish();
            return;
         default:
            return;
      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
      // Back writes "true" under "fullAd"/"close", finishes and applies transition 16, returning
      // true so the default back handling does not also run. Other keys go to the superclass.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         putStringPref("fullAd", "close", "true");
         this.finish();
         this.applyTransition(16);
         return true;
      }

      return super.onKeyDown(keyCode, keyEvent);
   }
}
