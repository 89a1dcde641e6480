/*
 * Robolectric checks of the game's ads and Play Games use. Each test gets a fresh controller,
 * launches it through setup and then calls Ad and GooglePlay directly. Results are read from what
 * is left behind: banner visibility, the colour of the interstitial that was closed (red for
 * AdMob, yellow for AdAm), whether the activity is finishing, and the intent started for a Play
 * Games screen. goOffline makes ad loads fail, and the Config qualifiers give a Korean locale.
 */
package com.seltavik.ZombieIsland;

import static com.seltavik.ZombieIsland.ZombieIslandExample.closeInterstitial;
import static com.seltavik.ZombieIsland.ZombieIslandExample.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.ConnectivityManager;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ZombieIslandTest {
	/**
	 * JUnit makes a new instance per test, so every test gets its own controller; game exists at
	 * once but has no views until launch runs setup.
	 */
	private final ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class);
	private final UnityPlayerActivity game = controller.get();

	private Ad launch() {
		controller.setup();
		return game.getAd();
	}

	private static void goOffline() {
		// With no active network, both ad kits' online checks fail from now on; an interstitial
		// that already loaded keeps its loaded state.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	@Test
	public void launchShowsTheGameAndTheAdMobBannerThatHidesAndShows() {
		Ad ad = launch();
		assertTrue(game.mUnityPlayer.isShown());
		assertTrue(ad.getMobView().isShown());
		ad.setVisibility(false);
		settle();
		assertFalse(ad.getMobView().isShown());
		ad.setVisibility(true);
		settle();
		assertTrue(ad.getMobView().isShown());
	}

	@Test
	public void closingAnInterstitialQuitsOnlyWhenAsked() {
		Ad ad = launch();
		ad.displayInterstitial(false);
		assertEquals(Color.RED, closeInterstitial());
		assertFalse(game.isFinishing());
		ad.displayInterstitial(true);
		assertEquals(Color.RED, closeInterstitial());
		assertTrue(game.isFinishing());
		// After the quitting close no interstitial comes up again, so there is nothing to close
		// and the result is 0.
		ad.displayInterstitial(false);
		assertEquals(0, closeInterstitial());
	}

	@Test
	public void aQuitFinishesTheGameWhenTheInterstitialFailedToLoad() {
		// Going offline before launch makes the launch-time interstitial load fail, so the quit
		// must finish at once without any dialog.
		goOffline();
		launch().displayInterstitial(true);
		assertTrue(game.isFinishing());
	}

	@Test
	@Config(qualifiers = "ko-rKR")
	public void inKoreaAdAmTakesOverTheBannerAndTheQuittingInterstitial() {
		Ad ad = launch();
		assertTrue(ad.getAdamView().isShown());
		assertNull(ad.getMobView());
		ad.displayInterstitial(true);
		assertEquals(Color.YELLOW, closeInterstitial());
		assertTrue(game.isFinishing());
	}

	@Test
	@Config(qualifiers = "ko-rKR")
	public void inKoreaTheLoadedAdMobInterstitialStandsInWhenAdAmFails() {
		Ad ad = launch();
		// Going offline only after launch leaves the AdMob interstitial loaded while AdAm's
		// request fails, so the red AdMob dialog is shown instead.
		goOffline();
		ad.displayInterstitial(false);
		assertEquals(Color.RED, closeInterstitial());
		// The AdMob interstitial was used up above and AdAm fails again, so the quit finishes with
		// nothing shown.
		ad.displayInterstitial(true);
		assertTrue(game.isFinishing());
	}

	@Test
	public void scoresReachTheirBoardsOnTheLeaderboardsScreen() {
		launch();
		GooglePlay googlePlay = game.getGooglePlay();
		googlePlay.submitScore(0, 500);
		googlePlay.submitScore(1, 70);
		// Board index 2 reaches no board: only the scores for indices 0 and 1 appear in the
		// screen's extras.
		googlePlay.submitScore(2, 900);
		googlePlay.viewLeaderboard();
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(1000, started.requestCode);
		assertEquals(Map.of("LEADERBOARD_SCORE_EASY_ID", 500L, "LEADERBOARD_SCORE_HARD_ID", 70L),
				started.intent.getSerializableExtra("bestScores"));
	}

	@Test
	public void anAchievementShowsUnlockedOnTheAchievementsScreen() {
		launch();
		// Index 4 maps to the achievement whose ID string is ACHIEVEMENT_GOD_ID, and its screen
		// uses request code 1100.
		game.getGooglePlay().unlockAchievement(4);
		game.getGooglePlay().viewAchievement();
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(1100, started.requestCode);
		assertEquals(Set.of("ACHIEVEMENT_GOD_ID"), started.intent.getSerializableExtra("unlocked"));
	}

	@Test
	public void aStoppedGameSubmitsAndUnlocksNothing() {
		launch();
		// Stopping disconnects the client. submitScore and unlockAchievement then return without
		// throwing, while viewLeaderboard lets the IllegalStateException through.
		controller.pause().stop();
		game.getGooglePlay().submitScore(0, 500);
		game.getGooglePlay().unlockAchievement(0);
		assertThrows(IllegalStateException.class, game.getGooglePlay()::viewLeaderboard);
	}
}
