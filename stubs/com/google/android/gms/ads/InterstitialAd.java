// Stand-in for the AdMob SDK: a full-screen ad, a red dialog; loads answer later.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * The unit ID is ignored here; real AdMob's loadAd throws IllegalStateException when it is
	 * unset.
	 */
	public void setAdUnitId(String id) {}
	public void setAdListener(AdListener listener) { this.listener = listener; }

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = AdRequest.online(context);
			AdRequest.answer(loaded, listener);
		});
	}

	public boolean isLoaded() { return loaded; }

	public void show() {
		if (loaded) {
			loaded = false;
			Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.getWindow().getDecorView().setBackgroundColor(Color.RED);
			dialog.setOnDismissListener(d -> listener.onAdClosed());
			dialog.show();
		}
	}
}
