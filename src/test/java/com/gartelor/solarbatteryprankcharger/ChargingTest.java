/*
 * Robolectric tests of the main screen's charging behaviour, driven by fake light-sensor readings
 * and by moving the main looper's clock forward. Each test launches MainActivity, sometimes with a
 * fake light sensor registered before setup. It then feeds lux values and idles the clock to watch
 * the level, texts, background and hand images change. Expected drawables are checked by the
 * resource id each background was created from, not by comparing images.
 */
package com.gartelor.solarbatteryprankcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
	/**
	 * These three fields are filled only by launchWithLightSensor, so lux() works only in tests
	 * that launched through that helper.
	 */
	private ShadowSensorManager sensors;
	private Sensor light;
	private ActivityController<MainActivity> controller;

	@Before
	public void stepAnimationsWithTheClock() {
		// Robolectric otherwise runs the sun's rotation by moving the clock forward.
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * The sensor is added after buildActivity but before setup runs the lifecycle, so the activity
	 * already finds it while starting; a test that skips this helper gets the sensorless,
	 * timer-only charging.
	 */
	private MainActivity launchWithLightSensor() {
		controller = Robolectric.buildActivity(MainActivity.class);
		sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
		light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
		sensors.addSensor(light);
		return controller.setup().get();
	}

	/**
	 * Sends one reading to every registered listener at once, with values[0] carrying the lux
	 * figure.
	 */
	private void lux(float value) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[] {value}).build());
	}

	/**
	 * Moves the main looper's fake clock forward, running every delayed message that falls due in
	 * that span.
	 */
	private static void wait(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Works only for drawables loaded from a resource, whose id the shadow records.
	 */
	private static int resId(View view) {
		Drawable background = view.getBackground();
		return shadowOf(background).getCreatedFromResId();
	}

	@Test
	public void sunlightChargesAndDarknessShowsTheLevel() {
		MainActivity activity = launchWithLightSensor();
		// Before any reading arrives, the screen shows its night look.
		assertEquals(R.drawable.bg_night, resId(activity.bg));
		assertEquals(R.drawable.sun_night, resId(activity.imgMatTroi));

		activity.setLevel(30);
		lux(500);
		assertEquals(R.drawable.bg_day, resId(activity.bg));
		assertEquals(R.drawable.sun_day, resId(activity.imgMatTroi));
		assertEquals("CHARGING \n30%", activity.txtPin.getText().toString());
		assertEquals("Current brightness \n 500.0", activity.txtDoSang.getText().toString());
		// The first step comes 5 seconds after charging starts and later ones every 10 seconds, so
		// 30 becomes 31 here and 32 after the next wait.
		wait(5);
		assertEquals(31, activity.getLevel());
		assertEquals("CHARGING \n31%", activity.txtPin.getText().toString());
		wait(10);
		assertEquals(32, activity.getLevel());

		// 100 lux counts as dark: the text becomes a plain level reading, the hand follows the
		// level (32 lies in the 21 to 40 band, hand2), and 120 seconds bring no rise.
		lux(100);
		assertEquals(R.drawable.bg_night, resId(activity.bg));
		assertEquals("Battery Level \n32%", activity.txtPin.getText().toString());
		assertEquals(R.drawable.hand2, resId(activity.imgPin));
		wait(120);
		assertEquals(32, activity.getLevel());

		// After destroy the activity's brightness listener must no longer be registered with the
		// sensor manager.
		controller.destroy();
		assertFalse(sensors.hasListener(activity.brightnessListener));
	}

	@Test
	public void sunlightStopsAtFullAndShowsTheDialogOnce() {
		MainActivity activity = launchWithLightSensor();
		activity.setLevel(99);
		// From 99 the first step after 5 seconds reaches 100 and sets the full flag; another 120
		// seconds leave the level there.
		lux(500);
		wait(5);
		assertTrue(activity.full);
		wait(120);
		assertEquals(100, activity.getLevel());
		// Further sunlight readings at 100 keep the full text and hand6 but must not open a second
		// dialog: exactly one is shown overall.
		lux(500);
		lux(500);
		assertEquals("100%.\n BATTERY FULL. \nSTOP CHARGING", activity.txtPin.getText().toString());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(R.drawable.hand6, resId(activity.imgPin));
		wait(120);
		assertEquals(100, activity.getLevel());
	}

	@Test
	public void withoutLightSensorTheLevelRisesStepByStepToFull() {
		// No light sensor is registered here, so the level rises on the timer alone: +1 at 5
		// seconds, still +1 at 14, +2 at 15.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		int level = activity.getLevel();
		wait(5);
		assertEquals(level + 1, activity.getLevel());
		wait(9);
		assertEquals(level + 1, activity.getLevel());
		wait(1);
		assertEquals(level + 2, activity.getLevel());

		// From 98, 15 seconds give 99 and 20 more give 100, which shows the full text and a
		// dialog; its OK closes it, and 300 more seconds bring no change.
		activity.setLevel(98);
		wait(15);
		assertEquals("CHARGING \n99%", activity.txtPin.getText().toString());
		wait(20);
		assertEquals("100%.\n BATTERY FULL. \nSTOP CHARGING", activity.txtPin.getText().toString());
		AlertDialog full = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Battery full ! Please stop charging.", shadowOf(full).getMessage());
		full.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		wait(1);
		assertFalse(full.isShowing());
		wait(300);
		assertEquals(100, activity.getLevel());
	}

	@Test
	public void onlyTheFirstBatteryBroadcastSetsTheLevel() {
		MainActivity activity = launchWithLightSensor();
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
		// Broadcasts reach the receiver through the main looper, so the clock must move before the
		// next one is sent; 42 then sticks although 80 arrives later.
		wait(1);
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80));
		wait(1);
		assertEquals(42, activity.getLevel());
	}

	@Test
	public void handImageAndBrightnessRules() {
		MainActivity activity = launchWithLightSensor();
		// Each pair is a level and the hand it must show; neighbours such as 20 and 21 or 95 and
		// 96 pin where one band ends and the next begins.
		int[][] cases = {{0, R.drawable.hand1}, {20, R.drawable.hand1}, {21, R.drawable.hand2}, {40, R.drawable.hand2},
			{60, R.drawable.hand3}, {61, R.drawable.hand4}, {81, R.drawable.hand5}, {95, R.drawable.hand5},
			{96, R.drawable.hand6}, {100, R.drawable.hand6}};
		for (int[] c : cases) {
			activity.updateHandImage(c[0]);
			assertEquals("level " + c[0], c[1], resId(activity.imgPin));
		}
		// Levels outside 0 to 100 leave the image alone, so hand6 from level 100 remains.
		activity.updateHandImage(101);
		activity.updateHandImage(-1);
		assertEquals(R.drawable.hand6, resId(activity.imgPin));

		float before = activity.getWindow().getAttributes().screenBrightness;
		// Values of 0 and 50 are rejected and leave the window brightness unchanged, while 1 and
		// 0.25 are applied exactly.
		activity.setBrightness(0);
		activity.setBrightness(50);
		assertEquals(before, activity.getWindow().getAttributes().screenBrightness, 0);
		activity.setBrightness(1);
		assertEquals(1, activity.getWindow().getAttributes().screenBrightness, 0);
		activity.setBrightness(0.25f);
		assertEquals(0.25f, activity.getWindow().getAttributes().screenBrightness, 0);
	}
}
