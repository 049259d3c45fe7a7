/*
 * Finds the device's position once and turns it into a city name and area code for a form item.
 * The constructor registers a location callback with the hosting PublicActivity, checks that a
 * provider is on and that permission is granted, swaps the GPS button for a spinner, and starts a
 * 15-second timeout timer. Updates are requested from the network and GPS providers with the
 * activity as listener, and the registered callback takes the first fix, resolves it through the
 * Geocoder and the bundled area1.json, and stops updates. If no fix arrives in time, the timer
 * posts a message that hides both views and shows a timeout toast.
 */
package tw.com.fenrilor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.PublicItems;

import unnamed.AppUtils2;
import unnamed.FormHost;
import unnamed.PermissionRequester;
import androidx.core.content.ContextCompat;
import unnamed.ToastHelper;

public class GpsLocator {

	public Context context;
	/**
	 * Receives the resolved item through updateItem once the address is matched.
	 */
	public FormHost callback;
	public PublicItems items;
	/**
	 * Set by checkLocationSettings; requestLocationUpdates and the location callback use it, so
	 * that method has to run before them.
	 */
	public LocationManager locationManager;
	/**
	 * The same object as context, cast, so the context passed in must be a PublicActivity.
	 */
	public PublicActivity activity;

	/**
	 * With both GPS and network providers off, the flag only decides whether the settings dialog
	 * appears; nothing else happens. With a provider on, it asks for fine location under request
	 * code 3 when neither fine nor coarse is granted, otherwise it starts updates.
	 */
	public final void checkLocationSettings(boolean requestPermission) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			if (requestPermission)
				showGpsDisabledDialog();
		} else {
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				// The user's answer is delivered to the activity under request code 3.
				PermissionRequester.requestPermissions(
						(Activity) context,
						new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
						3);
			} else {
				requestLocationUpdates();
			}
		}
	}

	/**
	 * Runs for the first fix: stores it app-wide, resolves the address, then stops all updates.
	 */
	public PublicActivity.LocationCallback locationListener = new PublicActivity.LocationCallback() {
		@Override
		public void onLocationChanged(Location location) {
			AppUtils2.setLocation(location);
			resolveAddress(location);
			// The activity is the listener object given to requestLocationUpdates, so removing it
			// cancels both provider registrations.
			locationManager.removeUpdates(activity);
			setLocating(false);
		}
	};

	/**
	 * Bound to the looper of the thread that builds GpsLocator, so the view changes below run
	 * there rather than on the timer thread.
	 */
	public Handler timeoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// The timer runs at a fixed rate; cancelling here makes the timeout toast appear
				// once instead of every 15 seconds.
				timeoutTimer.cancel();
				ToastHelper.getInstance().showCenteredMessage(
						activity,
						"定位超時，請使用地區選單"
				);
				// Both views are hidden, leaving the area menu as the only way to choose a
				// location.
				items.progressBar_gps.setVisibility(View.GONE);
				items.imgbtn_gps.setVisibility(View.GONE);
			}
		}
	};

	public Timer timeoutTimer;

	public GpsLocator(Context context, FormHost callback, PublicItems items) {
		this.context = context;
		this.activity = (PublicActivity) context;
		// Registered before checkLocationSettings, which may start updates right away.
		activity.setLocationCallback(locationListener);
		checkLocationSettings(true);
		this.callback = callback;
		this.items = items;
		if (items.imgbtn_gps != null && items.progressBar_gps != null) {
			items.imgbtn_gps.setVisibility(View.GONE);
			items.progressBar_gps.setVisibility(View.VISIBLE);
		}
		//定位逾時
		timeoutTimer = new Timer();
		// First run after 15000 ms, then every 15000 ms until a fix or the first timeout message
		// cancels it.
		timeoutTimer.scheduleAtFixedRate(
				new LocationTimeoutTask(),
				15000,
				15000
		);
	}

	/**
	 * Checks permission again because it is public and can be reached without
	 * checkLocationSettings. Zero minimum time and distance ask for fixes as often as each
	 * provider can give them; whichever enabled provider answers first wins. Any exception is
	 * swallowed, leaving the timeout to decide the outcome.
	 */
	public void requestLocationUpdates() {
		setLocating(true);
		try {//嘗試判斷權限是否有開啟
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				PermissionRequester.requestPermissions(
						(Activity) context,
						new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
						3
				);
				return;
			}
			if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0f, activity);
			}
			if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, activity);
			}
		} catch (Exception e) {

		}
	}

	public final void setLocating(boolean status) {

	}

	/**
	 * Reverse-geocodes to one Traditional Chinese address and, only when the country name starts
	 * with 台灣, maps it through area1.json in two steps. Example: admin area A and locality B, with
	 * an entry whose name contains A and whose list maps key K to a string containing B, gives
	 * item text A+B and value K. Outside Taiwan, or when either step finds no match, it returns
	 * without touching the item or the views.
	 */
	public void resolveAddress(Location location) {
		try {
			//有抓到定位結果就把timer停掉
			timeoutTimer.cancel();
			double longitude = location.getLongitude();
			double latitude = location.getLatitude();

			Geocoder geocoder = new Geocoder(context, Locale.TRADITIONAL_CHINESE);
			// May throw IOException when no geocoding backend is reachable; that is caught below.
			List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
			if (list != null && list.size() > 0) {
				String country = list.get(0).getCountryName();
				String city = list.get(0).getAdminArea();
				String district = list.get(0).getLocality();

				if (country != null && country.startsWith("台灣")) {
					String jsonString = activity.readFile("area1.json");
					JSONObject jsonObject = new JSONObject(jsonString);
					Iterator jsonKeys = jsonObject.keys();
					String cityKey = null;

					while (jsonKeys.hasNext()) {
						String keyString = jsonKeys.next().toString();
						// A null admin area makes contains throw, which lands in the generic catch
						// and shows the failure toast.
						if (jsonObject.optJSONObject(keyString).optString("name").contains(city)) {
							cityKey = keyString;
							break;
						}
					}
					if (cityKey == null) {
						return;
					}

					JSONObject jsonListObj = jsonObject.optJSONObject(cityKey).optJSONObject("list");
					Iterator listKeys = jsonListObj.keys();
					String cityCode = null;
					while (listKeys.hasNext()) {
						String keyString = listKeys.next().toString();
						if (jsonListObj.optString(keyString).contains(district)) {
							cityCode = keyString;
							break;
						}
					}
					if (cityCode == null) {
						return;
					}

					// Swaps the spinner back for the button before handing the filled item to the
					// callback.
					items.imgbtn_gps.setVisibility(View.VISIBLE);
					items.progressBar_gps.setVisibility(View.GONE);
					items.text = city + district;
					items.value = cityCode;
					callback.updateItem(items);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			ToastHelper.getInstance().showCenteredMessage(
					activity,
					"定位失敗"
			);
		} catch (Exception e) {
			ToastHelper.getInstance()
					.showCenteredMessage(
							activity,
							"定位失敗"
					);
		}
	}

	/**
	 * Neutral "開啟" opens the system location settings with request code 999 for the activity's
	 * result handler; positive "取消" only dismisses.
	 */
	public void showGpsDisabledDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("請先開啟GPS功能!");
		DialogInterface.OnClickListener openIntent = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 999);
			}
		};

		DialogInterface.OnClickListener cancelIntent = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		};
		builder.setNeutralButton("開啟", openIntent);
		builder.setPositiveButton("取消", cancelIntent);
		builder.show();
	}

	/**
	 * Runs on the Timer's own thread, so it only posts message 0 and leaves all view work to
	 * timeoutHandler.
	 */
	public class LocationTimeoutTask extends TimerTask {
		public LocationTimeoutTask() {
		}

		@Override
		public void run() {

			Message msg = new Message();
			msg.what = 0;
			timeoutHandler.sendMessage(msg);
		}

	}
}
