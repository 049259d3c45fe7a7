/*
 * Drives a dismissible text banner built on an activity's views. The constructor picks a
 * preference key from the banner type. A Handler fills in the text and image, wires the touch and
 * close listeners, and decides visibility. Closing hides the banner and stores a closed flag plus
 * the next time it may show, both under that key, through the activity's putStringPref and
 * getPref.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.CollectJobListItem;
import tw.com.fenrilor.ModelItem.TextBannerData;
import tw.com.fenrilor.PublicActivity;

public class TextBannerView
{
  public String bannerKey = "";
  public TextBannerData bannerData;
  public ImageView bannerImage;
  public TextView bannerText;
  public LinearLayout bannerLayout;
  public ImageButton closeButton;
  public PublicActivity activity;
  public int bannerType = 1;
  
  public float downX;
  public float upX;

  
  public TextBannerView(PublicActivity activity, int bannerType, String adID)
  {
    // Runs after the field initializers and the instance block below, so closeKey, intervalSeconds
    // and both listeners already exist here even though they are declared later.
    this.activity = activity;
    this.bannerType = bannerType;

    // Views are looked up by resource id in the activity's current layout, and each cast fails if
    // its id holds another view type.
    bannerImage = ((ImageView)activity.findViewById(2131297215));

    bannerText = ((TextView)activity.findViewById(2131298778));
    bannerLayout = ((LinearLayout)activity.findViewById(2131298711));
    closeButton = ((ImageButton)this.activity.findViewById(2131297216));
    // Types 1, 2 and 3 map to their own preference keys; any other type leaves bannerKey empty.
    if (bannerType == 1) {
      bannerKey = "textbanner_joblist";
    }
    if (bannerType == 2) {
      bannerKey = "textbanner_collect";
    }
    if (bannerType == 3) {
      bannerKey = "textbanner_contact";
    }
    bannerData = new TextBannerData();
  }
  
  public String closeKey = "isClose";
  public String nextShowKey = "nextShowTime";
  /**
   * 259200 seconds is three days between closing the banner and its next allowed showing.
   */
  public long intervalSeconds = 259200L;
  public View.OnClickListener closeClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      // 8 is View.GONE. The banner is hidden before the closed flag and next show time are saved.
      bannerLayout.setVisibility(8);
      markClosed();
      scheduleNextShow();
    }
  };
  public boolean hasShown;
  
  // The handler is created but never kept or sent a message.
  {
    new Handler()
    {
      @Override
      public void handleMessage(Message msg)
      {
        // A banner the user has closed is left untouched, so nothing is filled in or shown.
        if (isClosed()) {
          return;
        }


        bannerText.setText(bannerData.adText);
        if (bannerData.localBitmap == null)
        {

          // With no bitmap, the image view is made visible with whatever drawable it already
          // holds.
          bannerImage.setVisibility(0);
          
        }
        else
        {
          try
          {
            // The bitmap is sized to full screen width, with its height taken from the activity's
            // scaleBitmapHeight for that width. Any failure is printed, and the image still
            // becomes visible.
            int w = activity.getResources().getDisplayMetrics().widthPixels;
            int h = activity.scaleBitmapHeight(bannerData.localBitmap, w);
            BitmapDrawable drawImg = new BitmapDrawable(bannerData.localBitmap);
            TextBannerView.this.bannerImage.setMaxWidth(w);
            TextBannerView.this.bannerImage.setMaxHeight(h);
            TextBannerView.this.bannerImage.setMinimumWidth(w);
            TextBannerView.this.bannerImage.setMinimumHeight(h);
            bannerImage.setImageDrawable(drawImg);
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }
          TextBannerView.this.bannerImage.setVisibility(0);
        }
        bannerText.setOnTouchListener(touchListener);
        closeButton.setOnClickListener(closeClickListener);
        
        hasShown = true;
        
        boolean isCollectOrContactMsg = false;
        if ((bannerType == 2) || (bannerType == 3)) {
          isCollectOrContactMsg = true;
        }
        // Reduces to: hide when offline, or when the type is 2 or 3 and the user is not logged in.
        // Example: type 1 online shows even when logged out, while type 3 online and logged out is
        // hidden.
        if ((!activity.isNetworkConnected()) || ((isCollectOrContactMsg) && ((!isCollectOrContactMsg) || (!activity.isLoggedIn()))))
        {
          bannerLayout.setVisibility(8);
        }
        else
        {
          bannerLayout.setVisibility(0);
        }
      }
    };
  }
  
  public CollectJobListItem parseBanner(JSONObject jsonObject)
  {
    CollectJobListItem adData = null;
    try
    {
      JSONObject obj = null;
      // Takes the first object of the textAd array. If the array is missing, a null object goes to
      // CollectJobListItem, and any exception yields a null result.
      if (jsonObject.optJSONArray("textAd") != null) {
        obj = jsonObject.optJSONArray("textAd").optJSONObject(0);
      }
      adData = new CollectJobListItem(obj);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return adData;
  }
  
  public View.OnTouchListener touchListener = new View.OnTouchListener()
  {
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
      // 0 is ACTION_DOWN and 1 is ACTION_UP. Other actions are ignored, but returning true still
      // consumes them.
      switch (event.getAction())
      {
      case 0: 
        downX = event.getX();
        break;
      case 1: 
        upX = event.getX();
        // A horizontal move of at most 10 pixels counts as a tap, so a 4 px drift taps while a 30
        // px swipe does not.
        if (Math.abs(upX - downX) <= 10.0F) {
          onTap();
        }
        break;
      }
      return true;
    }
  };
  



  public final void onTap() {}
  



  public void markClosed()
  {
    activity.putStringPref(bannerKey, closeKey, "true");
  }
  
  public long currentTimeSeconds()
  {
    // Dividing milliseconds by 1000 truncates to whole seconds.
    return new Date().getTime() / 1000L;
  }
  
  public boolean isClosed()
  {
    String closedStr = activity.getPref(bannerKey, closeKey);
    // Only the exact string "true" counts as closed.
    if (closedStr.equals("true")) {
      return true;
    }
    return false;
  }
  
  public void scheduleNextShow()
  {
    // Stores now plus intervalSeconds as a decimal string; for example, a time of 1000 is saved as
    // "260200".
    activity.putStringPref(bannerKey, nextShowKey, String.valueOf(currentTimeSeconds() + intervalSeconds));
  }
}
