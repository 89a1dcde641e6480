// Stand-in for the Unity engine's player: a plain view where the game would draw.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * A plain View that draws nothing here; the real UnityPlayer is a FrameLayout running the engine.
 */
public class UnityPlayer extends View {
	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
		setBackgroundColor(Color.DKGRAY);
	}

	public void pause() {}
	public void resume() {}
	public void quit() {}
}
