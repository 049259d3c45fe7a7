/*
 * Full-screen app update prompt, started through startUpdateScreen, which copies the message
 * title, message, force flag and UI style from an AlertDialogBuilder into Intent extras. onCreate
 * sets up the page, reads the extras into fields, then binds views and listeners; setupView binds
 * them again before filling the title and message and adjusting the layout. When forceUpdate is
 * true the close button and link are hidden, no listener finishes the activity, and onKeyDown
 * consumes every key. Each dismiss or update path clears DialogHelper.flag_one. recordShowTime and
 * recordShowTimeNow store a display timestamp as a string preference.
 */
package tw.com.fenrilor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import unnamed.AppUtils2;
import unnamed.DialogHelper;
import unnamed.AlertDialogBuilder;

public class FullCheckAppVersion extends PublicActivity {
   public Button updateButton;
   public Button closeButton;
   public TextView titleView;
   public TextView linkView;
   public TextView messageView;
   public String extraMessage = "";
   public String messageText = "";
   public String titleText = "";
   /**
    * "1" selects the compact layout in setupView; a missing extra becomes "0", which takes the
    * other branch.
    */
   public String uiStyle = "";
   public LinearLayout linearLayout5;
   public LinearLayout linearLayout6;
   /**
    * When true, no click listener or key press finishes the activity.
    */
   public boolean forceUpdate = false;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setupPage(2131492901);
      getExtras();
      bindViews();
      bindListeners();
      setupView();
   }

   public void setupView() {
      bindViews();
      bindListeners();
      titleView.setText(titleText);
      headerLayout.setVisibility(View.INVISIBLE);
      messageView.setText(messageText);
      // Null checks guard layouts that may lack these views; for a forced update both ways to
      // dismiss are removed.
      if (forceUpdate) {
         if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
         }
         if (linkView != null) {
            linkView.setVisibility(View.GONE);
         }
      }
      // With style "1", linearLayout5 is hidden and linearLayout6's gravity is changed to center
      // vertically in its existing FrameLayout params.
      if (uiStyle.equals("1")) {
         linearLayout5.setVisibility(View.GONE);
         FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) linearLayout6.getLayoutParams();
         lp3.gravity = Gravity.CENTER_VERTICAL;
      } else {
         linearLayout5.setVisibility(View.VISIBLE);
      }
   }

   public void bindViews() {
      updateButton = findViewById(R.id.rapyParkingYesBtn);
      closeButton = findViewById(R.id.rapyParkingNoBtn);
      linkView = findViewById(R.id.other_text);
      titleView = findViewById(R.id.title_text);
      TextView temp1 = findViewById(R.id.title_url);
      linearLayout5 = findViewById(R.id.linearLayout5);
      linearLayout6 = findViewById(R.id.linearLayout6);
      messageView = findViewById(R.id.tv_rapy_parking_size);
      if (menuButton != null) {
         menuButton.setVisibility(View.GONE);
      }
   }

   public void bindListeners() {
      if (closeButton != null) {
         closeButton.setOnClickListener(dismissClickListener);
      }
      if (linkView != null) {
         linkView.setOnClickListener(dismissClickListener);
         SpannableString spannable;
         // Replaces the link text with a styled spannable whose clickable span does the same as
         // dismissClickListener: it clears flag_one and finishes only when the update is not
         // forced.
         spannable = AppUtils2.createStyledSpannable(FullCheckAppVersion.this, linkView.getText().toString(), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
               DialogHelper.flag_one = false;
               if (!forceUpdate) {
                  finish();
               }
            }
         }, 2131099805);
         linkView.setText(spannable);
      }
      updateButton.setOnClickListener(updateClickListener);
   }

   public void getExtras() {
      Bundle extras = getIntent().getExtras();
      // Without extras the fields keep their defaults: empty title, message and style, and
      // forceUpdate false.
      if (extras != null) {
         titleText = extras.getString("msg_title");
         messageText = extras.getString("message");
         forceUpdate = extras.getBoolean("forceUpdate");
         uiStyle = extras.getString("update_ui");
         if (extraMessage == null) {
            extraMessage = "";
         }
         if (titleText == null) {
            titleText = "";
         }
         if (messageText == null) {
            messageText = "";
         }
         // A missing "update_ui" becomes "0" so the equals check in setupView never sees null.
         if (uiStyle == null) {
            uiStyle = "0";
         }
      }
   }

   public View.OnClickListener updateClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         try {
            // Opens this app's store listing. If no activity handles the market URI, startActivity
            // throws before flag_one is cleared or finish is called, and the exception is
            // swallowed.
            Uri uri = Uri.parse("market://details?id=tw.com.fenrilor");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            FullCheckAppVersion.this.startActivity(goToMarket);
            FullCheckAppVersion.this.applyTransition(16);
            DialogHelper.flag_one = false;
            if (!forceUpdate) {
               FullCheckAppVersion.this.finish();
            }
         } catch (ActivityNotFoundException e) {
            e.getMessage();
         }
      }
   };

   public View.OnClickListener dismissClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         // Clears flag_one even on a forced update, when the activity itself stays open.
         DialogHelper.flag_one = false;
         if (!forceUpdate) {
            finish();
         }
      }
   };

   /**
    * Stores the millisecond timestamp as its decimal string, e.g. 1000 becomes "1000", under
    * clientInfo/show_update_version_time.
    */
   public static void recordShowTime(PublicActivity context, long showTimeStamp) {
      context.putStringPref("clientInfo", "show_update_version_time", String.valueOf(showTimeStamp));
   }

   public static void recordShowTimeNow(PublicActivity context) {
      // Date.getTime gives milliseconds since the Unix epoch.
      long showTimeStamp = new Date().getTime();
      recordShowTime(context, showTimeStamp);
   }

   /**
    * No call to super, so back and every other key are swallowed while this screen is showing.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      //ignore all later event
      return true;
   }

   /**
    * Passes the builder's values as individual Intent extras under the keys getExtras reads, plus
    * "title".
    */
   public static void startUpdateScreen(Context mContext, AlertDialogBuilder mAlertDialogBuilder) {
      Intent intent = new Intent(mContext, FullCheckAppVersion.class);
      Bundle extras = new Bundle();
      intent.putExtra("title", mAlertDialogBuilder.getTitle());
      intent.putExtra("msg_title", mAlertDialogBuilder.getMsgTitle());
      intent.putExtra("message", mAlertDialogBuilder.getMessage());
      intent.putExtra("forceUpdate", mAlertDialogBuilder.isForceUpdate());
      intent.putExtra("update_ui", mAlertDialogBuilder.getUpdateUi());
      intent.putExtras(extras);
      mContext.startActivity(intent);
   }
}
