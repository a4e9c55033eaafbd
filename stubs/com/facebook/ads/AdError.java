// Stand-in for the Facebook Audience Network SDK (no ad network here): why a load failed.
package com.facebook.ads;

/**
 * Carries no code or message here, unlike the SDK's AdError.
 */
public class AdError {
}
