// Stand-in for the Daum AdAm SDK: a full-screen ad, a yellow dialog, requested on loadAd.
package net.daum.adam.publisher;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

public class AdInterstitial {
	private final Activity activity;
	private AdView.OnAdLoadedListener loaded;
	private AdView.OnAdFailedListener failed;
	private AdView.OnAdClosedListener closed;

	public AdInterstitial(Activity activity) {
		this.activity = activity;
	}

	/**
	 * This stub ignores the client id, whereas the AdAm SDK uses it to identify the ad unit it
	 * requests.
	 */
	public void setClientId(String clientId) {}

	public void setOnAdLoadedListener(AdView.OnAdLoadedListener l) { loaded = l; }
	public void setOnAdFailedListener(AdView.OnAdFailedListener l) { failed = l; }
	public void setOnAdClosedListener(AdView.OnAdClosedListener l) { closed = l; }

	public void loadAd() {
		if (AdView.answer(activity, loaded, failed)) {
			Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.getWindow().getDecorView().setBackgroundColor(Color.YELLOW);
			dialog.setOnDismissListener(d -> closed.OnAdClosed());
			dialog.show();
		}
	}
}
