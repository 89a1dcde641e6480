// Stand-in for the AdMob SDK: an ad request, which needs a connected network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AdRequest {
	static boolean online(Context context) {
		NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	static void answer(boolean loaded, AdListener listener) {
		if (loaded) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(2);
		}
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
