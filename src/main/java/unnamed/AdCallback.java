/*
 * Declares the single hook the ad code calls to hand control back.
 */
package unnamed;

/**
 * Told when a shown interstitial is finished with, or at once when the ad is not ready.
 */
public interface AdCallback {
	void onAdFinished();
}
