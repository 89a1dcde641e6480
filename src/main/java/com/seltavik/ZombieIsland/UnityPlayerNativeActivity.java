/*
 * Hosts the Unity player full-screen with ad banners laid over it at bottom centre, and owns the
 * Ad and GooglePlay helpers the game's scripts use. onCreate builds the player, the ads and the
 * Play Games client once. The other lifecycle callbacks forward to them, so ads and player run
 * only between onResume and onPause, and the client is connected only between onStart and onStop.
 */
package com.seltavik.ZombieIsland;

import java.util.Locale;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.unity3d.player.UnityPlayer;

/**
 * The game's scripts reach getAd and getGooglePlay through UnityPlayer.currentActivity.
 */
public class UnityPlayerNativeActivity extends Activity {
	protected UnityPlayer mUnityPlayer;
	private Ad _ad;
	private GoogleApiClient _apiClient;
	private GooglePlay _googlePlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		// The country is read only here, at creation, so changing the locale later does not switch
		// ad networks.
		_ad = new Ad(this, "KR".equals(Locale.getDefault().getCountry()));
		setContentView(mUnityPlayer);
		int wrap = FrameLayout.LayoutParams.WRAP_CONTENT, bottom = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		addContentView(_ad.getMobView(), new FrameLayout.LayoutParams(wrap, wrap, bottom));
		if(_ad.getAdamView() != null){
			addContentView(_ad.getAdamView(), new FrameLayout.LayoutParams(wrap, wrap, bottom));
		}
		_apiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();
		_googlePlay = new GooglePlay(this, _apiClient);
	}

	@Override
	protected void onStart() {
		super.onStart();
		_apiClient.connect();
	}

	@Override
	protected void onStop() {
		// From here until the next onStart, any GooglePlay call works against a disconnected
		// client.
		_apiClient.disconnect();
		super.onStop();
	}

	@Override
	protected void onPause() {
		_ad.pause();
		mUnityPlayer.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		_ad.resume();
		mUnityPlayer.resume();
	}

	@Override
	protected void onDestroy() {
		_ad.destroy();
		mUnityPlayer.quit();
		super.onDestroy();
	}

	public Ad getAd() {
		return _ad;
	}

	public GooglePlay getGooglePlay() {
		return _googlePlay;
	}
}
