// Stand-in for the AdMob SDK: a banner, a green block; loads answer later, as a network would.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdSize size;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.GREEN);
	}

	public void setAdSize(AdSize size) { this.size = size; }
	/**
	 * The unit ID is ignored here; real AdMob's loadAd throws if the unit ID or size is unset.
	 */
	public void setAdUnitId(String id) {}
	public void setAdListener(AdListener listener) { this.listener = listener; }
	public void pause() {}
	public void resume() {}
	public void destroy() {}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> AdRequest.answer(AdRequest.online(getContext()), listener));
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float dp = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width * dp), (int) (size.height * dp));
	}
}
