/*
 * Robolectric tests of the ad code through MainActivity's private AdManager, reached by
 * reflection. The stub SDKs finish each load on the next looper pass and show interstitials as
 * dialogs, so tests idle after launching and close an ad by dismissing the latest dialog. Failures
 * are forced by calling a listener's error method directly. The tests cover the banner and
 * interstitial fallbacks from the Facebook network to AdMob, reloading after an ad closes,
 * show-on-load, and the +1 button's url.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.gartelor.solarbatteryprankcharger.MainActivity;
import com.gartelor.solarbatteryprankcharger.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private MainActivity activity;

	/**
	 * The idle after setup lets the stubs' posted loads finish, so the first interstitial already
	 * reports loaded; the reflected field name must match MainActivity's.
	 */
	private AdManager launch() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		Field field = MainActivity.class.getDeclaredField("mAdManager");
		field.setAccessible(true);
		return (AdManager) field.get(activity);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fails when no ad is on screen; dismissing fires the stub's closed callback, and the idle
	 * lets any reload it posts complete.
	 */
	private static void closeLatestAd() {
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		ad.dismiss();
		idle();
	}

	@Test
	public void bannerFallsBackOnceThenHidesTheSlot() throws Exception {
		AdManager manager = launch();
		LinearLayout slot = activity.findViewById(R.id.liner_ads);
		assertEquals(1, slot.getChildCount());
		com.facebook.ads.AdView primary = (com.facebook.ads.AdView) slot.getChildAt(0);

		// A second listener over the manager's loader drives the error path: the Facebook view is
		// replaced by one AdMob banner and the slot stays visible.
		new FacebookBannerListener((FacebookBannerLoader) manager.facebookBannerLoader, slot, primary).onError(primary, new com.facebook.ads.AdError());
		assertEquals(1, slot.getChildCount());
		com.google.android.gms.ads.AdView fallback = (com.google.android.gms.ads.AdView) slot.getChildAt(0);
		assertEquals(View.VISIBLE, slot.getVisibility());

		// A failure of the AdMob fallback empties the slot and sets it to GONE instead of trying
		// again.
		new AdMobBannerListener((AdMobBannerLoader) manager.admobBannerLoader, slot, fallback).onAdFailedToLoad(0);
		assertEquals(0, slot.getChildCount());
		assertEquals(View.GONE, slot.getVisibility());
	}

	@Test
	public void tappingTheSunShowsTheInterstitialAndClosingReloads() throws Exception {
		AdManager manager = launch();
		com.facebook.ads.InterstitialAd first = manager.facebookInterstitial;
		assertTrue(first.isAdLoaded());

		// A tap on the sun shows the loaded interstitial; closing it leaves a new Facebook
		// interstitial in the manager, loaded by the time the looper idles.
		activity.findViewById(R.id.imgMatTroi).performClick();
		closeLatestAd();
		assertNotSame(first, manager.facebookInterstitial);
		assertTrue(manager.facebookInterstitial.isAdLoaded());

		boolean[] finished = {false};
		com.facebook.ads.InterstitialAd second = manager.facebookInterstitial;
		// Called directly, showInterstitial runs the callback when the ad closes and leaves the
		// same ad object in place afterwards.
		manager.showInterstitial(() -> finished[0] = true);
		closeLatestAd();
		assertTrue(finished[0]);
		assertSame(second, manager.facebookInterstitial);
	}

	@Test
	public void interstitialFallsBackOnceToTheSecondId() throws Exception {
		AdManager manager = launch();
		FacebookInterstitialLoader loader = (FacebookInterstitialLoader) manager.facebookInterstitialLoader;
		// A Facebook interstitial error makes the manager drop that ad and load an AdMob one
		// instead.
		new FacebookInterstitialListener(loader, activity).onError(manager.facebookInterstitial, new com.facebook.ads.AdError());
		idle();
		assertNull(manager.facebookInterstitial);
		com.google.android.gms.ads.InterstitialAd fallback = manager.admobInterstitial;
		assertTrue(fallback.isLoaded());

		// A further AdMob error keeps the same AdMob object rather than falling back again.
		new AdMobInterstitialListener((AdMobInterstitialLoader) manager.admobInterstitialLoader, activity).onAdFailedToLoad(0);
		idle();
		assertSame(fallback, manager.admobInterstitial);

		// The AdMob ad is replaced only after it has been shown and closed.
		activity.findViewById(R.id.imgMatTroi).performClick();
		closeLatestAd();
		assertNotSame(fallback, manager.admobInterstitial);
	}

	@Test
	public void showOnLoadShowsTheAdAboutASecondLater() throws Exception {
		AdManager manager = launch();
		// With facebookShowOnLoad set, a finished load shows nothing at once; the delayed show is
		// not driven by the looper's fake clock, so the loop below waits in real time, up to 5
		// seconds, idling to run what gets posted back.
		manager.facebookShowOnLoad = true;
		manager.loadInterstitial(activity);
		idle();
		assertTrue(manager.facebookInterstitial.isAdLoaded());
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		long deadline = System.currentTimeMillis() + 5000;
		while (ShadowDialog.getShownDialogs().isEmpty() && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// Showing clears the stub's loaded flag, so the shown ad no longer counts as ready.
		assertFalse(manager.facebookInterstitial.isAdLoaded());
	}

	@Test
	public void plusOneButtonGetsTheStoreLinkOnResume() throws Exception {
		launch();
		View plusOne = activity.findViewById(R.id.plus_one_button);
		assertNotNull(plusOne);
		// The url reaches the button through initialize, whose url the stub keeps as the view's
		// tag.
		assertEquals("https://play.google.com/store/apps/details?id=com.gartelor.solarbatteryprankcharger", plusOne.getTag());
	}
}
