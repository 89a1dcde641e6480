/*
 * Drives one launch through the same ad and Play Games calls the scripts make, and prints a line
 * of visible state after each step instead of asserting. The output is meant to be read by eye.
 * The country comes from the country system property and defaults to US. settle and
 * closeInterstitial are shared with ZombieIslandTest, since both need banner changes run on the
 * main looper and each interstitial dialog closed before the next step.
 */
package com.seltavik.ZombieIsland;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

/** Plays the game's scripts and prints what comes back. -Dcountry=KR runs it as in Korea. */
@RunWith(RobolectricTestRunner.class)
public class ZombieIslandExample {
	private UnityPlayerNativeActivity game;

	@Test
	public void play() {
		// This must run before setup, because the activity chooses its ad networks from the
		// default locale's country in onCreate; the language part plays no role there.
		Locale.setDefault(new Locale("en", System.getProperty("country", "US")));
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		// UnityPlayer's constructor stores its activity in currentActivity, the same route the
		// scripts use, and the cast needs that activity to be a UnityPlayerNativeActivity.
		game = (UnityPlayerNativeActivity) UnityPlayer.currentActivity;
		Ad ad = game.getAd();
		GooglePlay googlePlay = game.getGooglePlay();
		print("launch");
		ad.setVisibility(false);
		settle();
		print("setVisibility(false)");
		ad.setVisibility(true);
		settle();
		print("setVisibility(true)");
		ad.displayInterstitial(false);
		print("displayInterstitial(false)");
		googlePlay.submitScore(0, 1200);
		googlePlay.submitScore(1, 300);
		// The lower 900 comes after 1200 on board 0, so the leaderboards screen should still carry
		// 1200 for that board.
		googlePlay.submitScore(0, 900);
		googlePlay.unlockAchievement(3);
		googlePlay.viewLeaderboard();
		print("submitScore(0, 1200), (1, 300), (0, 900), unlockAchievement(3), viewLeaderboard");
		googlePlay.viewAchievement();
		print("viewAchievement");
		// Passing true asks for a quit, so this line should report finishing true once the dialog
		// is closed.
		ad.displayInterstitial(true);
		print("displayInterstitial(true)");
	}

	// Waits for a thread to post to the main looper, then runs it.
	static void settle() {
		Shadow.<ShadowPausedLooper>extract(getMainLooper()).poll(1000);
		shadowOf(getMainLooper()).idle();
	}

	// Closes the interstitial on screen and gives its colour, or 0 if none.
	static int closeInterstitial() {
		// Idling first runs any show that is still posted, so the dialog is on screen before it is
		// looked up.
		shadowOf(getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// No dialog, or one already dismissed, gives 0; both ad colours are opaque and so are
		// never 0.
		if (dialog == null || !dialog.isShowing()) {
			return 0;
		}
		// Dismissing fires the ad's close listener, which may finish the activity; the idle after
		// it runs whatever that close posted.
		dialog.dismiss();
		shadowOf(getMainLooper()).idle();
		// The colour is read after dismissal, and the dialog's window keeps its decor view. For
		// example, Color.RED prints as #FFFF0000.
		return ((ColorDrawable) dialog.getWindow().getDecorView().getBackground()).getColor();
	}

	private void print(String step) {
		int interstitial = closeInterstitial();
		// This takes the next recorded start off the list, so each Play Games screen is reported
		// by one print only.
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		System.out.println("> " + step + ": AdMob banner " + shown(game.getAd().getMobView())
				+ ", AdAm banner " + shown(game.getAd().getAdamView())
				+ (interstitial == 0 ? "" : String.format(", interstitial #%08X shown and closed", interstitial))
				+ (started == null ? "" : ", started " + started.intent.getAction() + " for " + started.requestCode + " with " + started.intent.getExtras())
				+ ", finishing " + game.isFinishing());
	}

	private static String shown(View banner) {
		// Null means Ad did not set up that network; under KR that is the AdMob banner.
		return banner == null ? "not in use" : banner.isShown() ? "shown" : "hidden";
	}
}
