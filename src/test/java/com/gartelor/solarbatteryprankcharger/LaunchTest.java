/*
 * A single launch test for a device with no light sensor: one start-up must give a full-screen
 * window, raise the launch count in the rate1 preferences from 0 to 1, start timed charging at 1%,
 * and show a clock text that is rewritten after a minute.
 */
package com.gartelor.solarbatteryprankcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsClockRaisesRateCountAndChargesWithoutLightSensor() {
		// Robolectric otherwise runs the sun's rotation by moving the clock forward.
		ShadowChoreographer.setPaused(true);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(1, activity.getSharedPreferences("rate1", Context.MODE_PRIVATE).getInt("rate", 0));
		// Robolectric's device has no light sensor: timed charging gives the day look at once.
		assertEquals(R.drawable.bg_day, shadowOf(activity.bg.getBackground()).getCreatedFromResId());
		assertEquals("CHARGING \n1%", activity.txtPin.getText().toString());

		assertTrue(activity.txtTime.getText().toString().matches("\\d\\d : \\d\\d"));
		// Clearing the text first means the later match proves the minute tick wrote it again, not
		// that the launch text was left in place.
		activity.txtTime.setText("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertTrue(activity.txtTime.getText().toString().matches("\\d\\d : \\d\\d"));
	}
}
