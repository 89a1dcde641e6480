/*
 * Submits scores, unlocks achievements and opens the Play Games leaderboard and achievement
 * screens through a shared GoogleApiClient. Integer categories are mapped to leaderboard or
 * achievement IDs held in string resources. Score and achievement calls run only while the client
 * is connected.
 */
package com.seltavik.ZombieIsland;

import android.app.Activity;
import android.content.res.Resources;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class GooglePlay {
	/**
	 * Request codes for the leaderboard screen (1000) and the achievements screen (1100), which
	 * let the activity's result handling tell the two apart.
	 */
	public static final int[] REQUEST_CODES = {1000, 1100};
	private GoogleApiClient _apiClient;
	private Activity _activity;
	private Resources _resources;
	
	public GooglePlay(Activity activity, GoogleApiClient _apiClient) {
		this._apiClient = _apiClient;
		_activity = activity;
		_resources = _activity.getResources();
	}
	
	public void submitScore(int category, int score) {
		if(_apiClient.isConnected()) {
			String leaderboardString = null;
			// Category 0 goes to the easy leaderboard and 1 to the hard one; any other value
			// submits nothing.
			switch (category) {
				case 0:
					leaderboardString = _resources.getString(R.string.leaderboard_score_easy);
					Games.Leaderboards.submitScore(_apiClient, leaderboardString, score);
					break;
				case 1:
					leaderboardString = _resources.getString(R.string.leaderboard_score_hard);
					Games.Leaderboards.submitScore(_apiClient, leaderboardString, score);
					break;
			}
		}
	}

	public void unlockAchievement(int category) {
		if(_apiClient.isConnected()) {
			// Categories 0 to 4 select beginner, intermediate, expert, slayer and god.
			int achivementId = -1;
			switch (category) {
				case 0: achivementId = R.string.achievement_beginner; break;
				case 1: achivementId = R.string.achievement_intermediate; break;
				case 2: achivementId = R.string.achievement_expert; break;
				case 3: achivementId = R.string.achievement_slayer; break;
				case 4: achivementId = R.string.achievement_god; break;
			}
			Games.Achievements.unlock(_apiClient, _resources.getString(achivementId));
		}
	}
	
	public void viewLeaderboard(){
		_activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(_apiClient), REQUEST_CODES[0]);
	}
	
	public void viewAchievement(){
		_activity.startActivityForResult(Games.Achievements.getAchievementsIntent(_apiClient), REQUEST_CODES[1]);
	}
}
