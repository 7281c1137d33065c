// Stand-in for Google Mobile Ads (an ad service): told when an ad is closed.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
