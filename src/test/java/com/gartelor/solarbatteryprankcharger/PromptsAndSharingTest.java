/*
 * Robolectric tests of the app's dialogs and outgoing intents: the rate prompt that depends on a
 * launch count kept in the rate1 preferences, the exit question on back, the share button's choice
 * of target, and the rate button. Intents the activity starts are not run; the shadow records them
 * and each test reads them back with getNextStartedActivity. Counts written through the
 * application before launch are what the activity reads when it starts.
 */
package com.gartelor.solarbatteryprankcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromptsAndSharingTest {
	/**
	 * Store intents use the market scheme, while shared text and the web sharer carry the https
	 * store link.
	 */
	private static final String STORE = "market://details?id=com.gartelor.solarbatteryprankcharger";
	private static final String LINK = "https://play.google.com/store/apps/details?id=com.gartelor.solarbatteryprankcharger";

	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Idling after the click lets work the button posts, such as dismissing the dialog, happen
	 * before the test asserts.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ratePromptOnTheFifthLaunchOpensTheStore() {
		// Seeding 4 makes this launch raise the count to 5, a launch on which the prompt appears;
		// its OK then starts a view intent for the store page.
		RuntimeEnvironment.getApplication().getSharedPreferences("rate1", Context.MODE_PRIVATE)
				.edit().putInt("rate", 4).commit();
		MainActivity activity = launch();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate this app", shadowOf(prompt).getTitle());
		click(prompt, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
	}

	@Test
	public void ratePromptCancelClosesAndOtherLaunchesAskNothing() {
		// A first launch (count 0 to 1) shows no prompt at all.
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A count of 29 becomes 30 on launch, which also prompts; Cancel only closes the dialog
		// and starts nothing.
		RuntimeEnvironment.getApplication().getSharedPreferences("rate1", Context.MODE_PRIVATE)
				.edit().putInt("rate", 29).commit();
		MainActivity activity = launch();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		click(prompt, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(prompt.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeExitAndCancelKeepsTheApp() {
		MainActivity activity = launch();
		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(exit).getMessage());
		click(exit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());
	}

	/**
	 * Makes the package manager answer a text/plain ACTION_SEND query with an app of the given
	 * package, so the share button can find it.
	 */
	private static void install(MainActivity activity, String packageName) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = packageName + ".Share";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, info);
	}

	@Test
	public void shareGoesToTheFirstKnownAppElseTheWebSharer() {
		MainActivity activity = launch();
		// With no matching app registered, sharing falls back to a browser view of the web sharer
		// carrying the store link.
		activity.findViewById(R.id.btnFB).performClick();
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + LINK, web.getDataString());

		// With both apps registered, Instagram is chosen although it was added second, so the pick
		// does not follow registration order.
		install(activity, "com.twitter.android");
		install(activity, "com.instagram.android");
		activity.findViewById(R.id.btnFB).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.instagram.android", share.getPackage());
		assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateButtonOpensTheStoreAndThanks() {
		MainActivity activity = launch();
		// The rate button starts the store intent and also shows the rateApp string as a toast.
		activity.findViewById(R.id.btnAction).performClick();
		assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(activity.getString(R.string.rateApp), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateWithoutAStoreAppKeepsTheAppRunning() {
		// checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
		// resolves the intent, as on a device without a store app; both the prompt's OK and the
		// rate button must absorb it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		RuntimeEnvironment.getApplication().getSharedPreferences("rate1", Context.MODE_PRIVATE)
				.edit().putInt("rate", 4).commit();
		MainActivity activity = launch();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		activity.findViewById(R.id.btnAction).performClick();
		assertFalse(activity.isFinishing());
	}
}
