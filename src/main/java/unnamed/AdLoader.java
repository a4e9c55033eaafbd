/*
 * Declares the one operation every ad loader offers: load by id.
 */
package unnamed;

/**
 * Loads one ad of its network and kind for the given id.
 */
interface AdLoader {
	void loadAd(String id);
}
