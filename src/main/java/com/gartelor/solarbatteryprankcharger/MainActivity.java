/*
 * Runs the prank's only screen. onCreate builds the views and registers for battery broadcasts so
 * the first one sets the start level, then either feeds light readings to BrightnessListener or,
 * without a light sensor, starts ChargeRunnable. Both charge loops and the clock post to the one
 * shared handler, and each step adds one to levelPin, so the shown percent counts up here rather
 * than following the battery. The helper classes read and write this class's package-private views
 * and fields directly, which is all the state they share.
 */
package com.gartelor.solarbatteryprankcharger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.plus.PlusOneButton;

import java.util.List;

import unnamed.AdManager;

public class MainActivity extends Activity {
	TextView txtDoSang, txtTime, txtPin;
	ImageView imgPin, imgMatTroi;
	RelativeLayout bg;
	
	private WindowManager.LayoutParams layoutParams;
	AnimationDrawable frameAnimation;
	String statusText;
	/**
	 * levelPin is the shown percent; mDelayCharge and mDelayTick are the millisecond gaps of the
	 * sensorless and the light-driven loops, each grown by 5000 per step up to 60000.
	 */
	int levelPin, mDelayCharge, mDelayTick;
	/**
	 * Set by ChargeTickRunnable on reaching 100 and read by BrightnessListener on every later
	 * reading to keep the full state on screen.
	 */
	boolean full = false;
	/**
	 * True only between startTicking and stopTicking; ChargeTickRunnable does nothing while it is
	 * false.
	 */
	boolean running = false;
	private AdManager mAdManager;
	
	private PlusOneButton mPlusOneButton;
	
	void initViews() {

		// keep the window attributes for brightness changes
		layoutParams = getWindow().getAttributes();

		// Init views
		txtDoSang = (TextView) findViewById(R.id.txtDoSang);
		txtTime = (TextView) findViewById(R.id.txtTime);
		txtPin = (TextView) findViewById(R.id.txtPin);
		imgPin = (ImageView) findViewById(R.id.imgPin);
		imgMatTroi = (ImageView) findViewById(R.id.imgMatTroi);
		bg = (RelativeLayout) findViewById(R.id.bg);
		
		mPlusOneButton = (PlusOneButton) 
                findViewById(R.id.plus_one_button);

		imgMatTroi.setBackgroundResource(R.drawable.sun_night);
		bg.setBackgroundResource(R.drawable.bg_night);

	}

	public void setBrightness(float value) {
		// Only a value in (0, 1] is applied; 0, negatives and anything above 1, such as a level of
		// 50, leave the window unchanged.
		if (value > 0.0 && value <= 1.0) {
			layoutParams.screenBrightness = value;
			getWindow().setAttributes(layoutParams);
		}
	}

	Handler handler = new Handler();
	/**
	 * Counts battery broadcasts; BatteryReceiver takes the level only when this reaches 1, so
	 * later battery changes never reset the shown percent.
	 */
	int receiverCount = 0;
	private BroadcastReceiver mBatInfoReceiver = new BatteryReceiver(this);
    
    //set level
    void setLevel(int level) {
		levelPin = level;
	}
    
    //get lv
    int getLevel() {
		return levelPin;
	}
    
    //share the link through a known social app
    public final void shareLink(final String shareLink) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);

		List<ResolveInfo> activityList = getPackageManager()
				.queryIntentActivities(shareIntent, 0);

		
		// Each loop scans all resolved share targets for one package, so the four packages are
		// tried in this loop order, not in the list's order; the first match receives the intent
		// and the method returns.
		for (final ResolveInfo app : activityList) {
			if (app.activityInfo.packageName.equals("com.facebook.katana")) {
				shareIntent.setPackage(app.activityInfo.packageName);
				
				
				startActivity(shareIntent);

				return;

				
			}
		}
		for (final ResolveInfo app : activityList) {
			if (app.activityInfo.packageName.equals("com.google.android.apps.plus")) {
				shareIntent.setPackage(app.activityInfo.packageName);
				startActivity(shareIntent);

				return;
			}
		}
		for (final ResolveInfo app : activityList) {
			if (app.activityInfo.packageName.equals("com.instagram.android")) {
				shareIntent.setPackage(app.activityInfo.packageName);
				startActivity(shareIntent);

				return;
				
			}
		}
		for (final ResolveInfo app : activityList) {
			if (app.activityInfo.packageName.equals("com.twitter.android")) {
				shareIntent.setPackage(app.activityInfo.packageName);
				startActivity(shareIntent);

				return;
			}
		}
		// none of the apps is installed: open the web sharer
		String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="
				+ shareLink;

		// Reached only when none of the four packages can take the text intent; the link is
		// appended to the web address unchanged.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(sharerUrl)));
	}
	
//HandImages
	void updateHandImage(int level) {
		// Six bands, checked one by one: 50 matches only the 41 to 60 band and shows hand3, while
		// a level below 0 or above 100 leaves the image as it was.
		if (level >= 0 && level <= 20)
			imgPin.setBackgroundResource(R.drawable.hand1);
		if (level > 20 && level <= 40)
			imgPin.setBackgroundResource(R.drawable.hand2);
		if (level > 40 && level <= 60)
			imgPin.setBackgroundResource(R.drawable.hand3);
		if (level > 60 && level <= 80)
			imgPin.setBackgroundResource(R.drawable.hand4);
		if (level > 80 && level <= 95)
			imgPin.setBackgroundResource(R.drawable.hand5);
		if (level > 95 && level <= 100)
			imgPin.setBackgroundResource(R.drawable.hand6);
	}

	// check sensor light
	void registerBrightnessSensor() {
		SensorManager mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		Sensor lightSensor = mSensorManager
				.getDefaultSensor(Sensor.TYPE_LIGHT);

		// With no light sensor the timed charge starts at once and the listener is never
		// registered.
		if (lightSensor == null) {
			startCharging();
		} else {
			Log.v("Bright", "Bright Max: " + lightSensor.getMaximumRange());

			mSensorManager.registerListener(brightnessListener, lightSensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	SensorEventListener brightnessListener = new BrightnessListener(this);
	
	//start charge
	public void startCharging() {
		imgPin.setBackgroundResource(R.drawable.animation);
		
		frameAnimation = (AnimationDrawable) imgPin
				.getBackground();
		frameAnimation.start();
		
		imgMatTroi.setBackgroundResource(R.drawable.sun_day);
		
		Animation animRotate = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.rotate);
		imgMatTroi.startAnimation(animRotate);
		
		bg.setBackgroundResource(R.drawable.bg_day);
		
		txtTime.setBackgroundResource(R.drawable.time_day);
		txtTime.setTextColor(getResources().getColor(R.color.color_time));
		
		// Starting at 0, ChargeRunnable raises the gap before posting, so the second step comes
		// 5000 ms after the first.
		mDelayCharge= 0;

		// The first step runs now, on this thread, not through the handler.
		chargeRunnable.run();

	}
	
	
	//Charging steps when there is no light sensor
	int runCount = 0;
	Runnable chargeRunnable = new ChargeRunnable(this);
	
	void showFullDialog() {
		String title = "Solar Battery Charger Prank";
		String msg = "Battery full ! Please stop charging.";
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton("OK", new DismissClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	//Charging steps while the light is bright enough
	public void stopTicking() {
		// Clearing the flag as well as the pending post makes any tick that still runs do nothing.
		running = false;
		handler.removeCallbacks(chargeTickRunnable);

	}

	/**
	 * Each call queues one more tick; ChargeTickRunnable calls this again after every step that
	 * stays below 100.
	 */
	public void startTicking() {
		running = true;
		// The tick waits mDelayTick ms, which BrightnessListener first sets to 5000.
		handler.postDelayed(chargeTickRunnable, mDelayTick);

	}
	
	Runnable chargeTickRunnable = new ChargeTickRunnable(this);
	
	
	Runnable clockRunnable = new ClockRunnable(this);
	
	public void countRate() {
		SharedPreferences sharedPreferences = getSharedPreferences("rate1",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Counts onCreate calls in private preferences; commit writes synchronously, so the read
		// below sees the new value, and the rate dialog appears on the 5th and 30th count only.
		int count = sharedPreferences.getInt("rate", 0);
		count++;
		editor.putInt("rate", count);
		editor.commit();

		if ( sharedPreferences.getInt("rate", 0) == 5
				|| sharedPreferences.getInt("rate", 0) == 30) {
			showRateDialog();
		}
	}
	
	void showRateDialog() {
		String title = "Rate this app";
		String msg = "Do you want to rate this app?";
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton("OK", new RateClickListener(this));
		builder.setNegativeButton("Cancel", new CancelClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
  //Exit
  @Override
  public void onBackPressed()
  {
      AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
      builder.setTitle("EXIT");
      builder.setMessage("Do you want to exit?");
      builder.setPositiveButton("OK", new ExitClickListener(this));
      builder.setNegativeButton("Cancel", new CancelExitClickListener(this));
      builder.show();
  }
	 
  //Onclick
  public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imgMatTroi:
				mAdManager.showInterstitial(null);
				break;
				
			case R.id.btnFB:
				shareLink("https://play.google.com/store/apps/details?id=" + getPackageName());
				
				break;
				
		
			case R.id.btnAction:
				String message = getResources().getString(R.string.rateApp);
				// The toast below shows whether or not a store app could open the page.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
				} catch (ActivityNotFoundException e) {
					// no store app on this device: there is no page to open
				}
				Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
				
				break;
				
			default:
				break;
		}
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      
      
		// hide Title Bar, and set Full Screen mode for device
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
      
      setContentView(R.layout.activity_main);
      
      mAdManager = new AdManager(); 
      
      View rootView = findViewById(R.id.liner_ads); 
      
      mAdManager.loadBanner(MainActivity.this, rootView);
      
		// Views must exist before the sensor check, since registerBrightnessSensor may start
		// charging and touch imgPin at once.
		initViews();
		setBrightness(this.getLevel());
      // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current level soon after
      // registering, not only on the next change.
      registerReceiver(mBatInfoReceiver, new IntentFilter(
              Intent.ACTION_BATTERY_CHANGED));
      
      registerBrightnessSensor();
      // Shows the time now; the runnable then reposts itself every minute.
      clockRunnable.run();
      countRate();
    
      
      mAdManager.loadInterstitial(MainActivity.this);
  }

  @Override
  protected void onResume() {
      super.onResume();
      
   // Call the plusOneButton's initialize method.
      mPlusOneButton.initialize(
              "https://play.google.com/store/apps/details?id=" + getPackageName(), 0);
      
  }

  @Override
  protected void onDestroy() {
      // Release what onCreate registered and posted, so the old screen stops updating.
      ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(brightnessListener);
      unregisterReceiver(mBatInfoReceiver);
      // Passing null drops every pending clock, charge and tick post on the shared handler.
      handler.removeCallbacksAndMessages(null);
      super.onDestroy();
  }
}
