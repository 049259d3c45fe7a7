/*
 * Full-screen Street View panorama placed at a latitude and longitude taken from the launching
 * Intent. onCreate wires the back button, reads the coordinates into location, finds the panorama
 * fragment and requests the panorama asynchronously, then hides the header, subtitle and footer
 * text views. Once the panorama is ready, onStreetViewPanoramaReady moves it to location, so
 * getExtras must run before initStreetView. The back button and back key both finish with the same
 * custom transition.
 */
package tw.com.fenrilor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMap_stree_view extends FragmentActivity implements OnStreetViewPanoramaReadyCallback {
   public StreetViewPanoramaFragment streetView;
   public LatLng location;
   public Button backButton;
   public TextView headerView;
   public TextView subtitleView;
   public TextView footerView;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(2131493433);

      // install click listener on back button
      backButton = findViewById(R.id.btn_streetview_back);
      backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finishWithAnimation();
         }
      });
      // Must precede initStreetView, because the asynchronous panorama callback reads location.
      getExtras();
      bindViews();
      initStreetView(savedInstanceState);
      hideViews();
   }

   //hides  the view
   public final void hideViews() {
      headerView.setVisibility(View.GONE);
      subtitleView.setVisibility(View.GONE);
      footerView.setVisibility(View.GONE);
   }

   public final void finishWithAnimation() {
      this.finish();
      // Called right after finish so the given enter and exit animations replace the default
      // transition.
      this.overridePendingTransition(2130772017, 2130772020);
   }

   // Called when a hardware key is pressed
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {

      if (keyCode == KeyEvent.KEYCODE_BACK) {
         finishWithAnimation();
      }

      // Return true to consume all key events
      return true;
   }

   public final void getExtras(){
      Bundle bundle = getIntent().getExtras();
      double lat;
      double lng;

      if(bundle!=null) {
         // Bundle.getDouble returns 0.0 for a missing key, so extras without "lat" or "long" give
         // a zero coordinate rather than the fallback.
         lat = bundle.getDouble("lat");
         lng = bundle.getDouble("long");
      } else {
         // Fallback position when no extras are given
         lat = 025.0289856;
         lng = 121.4915597;
      }
      // Built on every call; the fallback branch only applies when the Intent has no extras at
      // all.
      location = new LatLng(lat, lng);
   }

   public final void initStreetView(Bundle savedInstanceState) {
      // The guard makes the fragment lookup and the async request happen at most once per
      // instance.
      if (streetView == null) {
         streetView = (StreetViewPanoramaFragment)
            getFragmentManager().findFragmentById(R.id.streetviewpanorama);
         streetView.getStreetViewPanoramaAsync(this);
      }
   }

   @Override
   public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
      try {
         // Any exception from setPosition is ignored, leaving the panorama at its default view.
         panorama.setPosition(location);
      } catch (Exception e){
      }
   }

   public final void bindViews(){
      headerView = findViewById(R.id.street_view_header_title);
      subtitleView = findViewById(R.id.street_view_header_subtitle);
      footerView = findViewById(R.id.street_view_footer_title);
   }
}
