// Stand-in for the AdMob SDK: what an ad tells of its loading and closing.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {}
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdClosed() {}
}
