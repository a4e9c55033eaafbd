// Stand-in for the Facebook Audience Network SDK (no ad network here): what every ad is.
package com.facebook.ads;

public interface Ad {
}
