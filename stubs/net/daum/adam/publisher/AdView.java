// Stand-in for the Daum AdAm SDK: a banner, a blue block, that requests an ad once on screen.
package net.daum.adam.publisher;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import net.daum.adam.publisher.impl.AdError;

public class AdView extends View {
	public interface OnAdClickedListener { void OnAdClicked(); }
	public interface OnAdFailedListener { void OnAdFailed(AdError error, String message); }
	public interface OnAdLoadedListener { void OnAdLoaded(); }
	public interface OnAdWillLoadListener { void OnAdWillLoad(String url); }
	public interface OnAdClosedListener { void OnAdClosed(); }

	private OnAdClickedListener clicked;
	private OnAdFailedListener failed;
	private OnAdLoadedListener loaded;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.BLUE);
		setOnClickListener(v -> clicked.OnAdClicked());
	}

	static boolean answer(Context context, OnAdLoadedListener loaded, OnAdFailedListener failed) {
		NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			loaded.OnAdLoaded();
			return true;
		}
		failed.OnAdFailed(AdError.NETWORK_ERROR, "no network");
		return false;
	}

	public void setClientId(String clientId) {}
	/**
	 * The interval is ignored, so this banner requests only once, when attached; the real AdAm
	 * banner requests again at the interval set.
	 */
	public void setRequestInterval(int seconds) {}
	public void setOnAdClickedListener(OnAdClickedListener l) { clicked = l; }
	public void setOnAdFailedListener(OnAdFailedListener l) { failed = l; }
	public void setOnAdLoadedListener(OnAdLoadedListener l) { loaded = l; }
	public void setOnAdWillLoadListener(OnAdWillLoadListener l) {}
	public void setOnAdClosedListener(OnAdClosedListener l) {}
	public void pause() {}
	public void resume() {}
	public void destroy() {}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(() -> answer(getContext(), loaded, failed));
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float dp = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (320 * dp), (int) (50 * dp));
	}
}
