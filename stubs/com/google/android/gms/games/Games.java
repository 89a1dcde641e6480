// Stand-in for Play Games: keeps scores and achievements, refusing a client not connected.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;

public final class Games {
	public static final Object API = new Object();

	private static GoogleApiClient connected(GoogleApiClient client) {
		if (!client.isConnected()) throw new IllegalStateException("not connected");
		return client;
	}

	public static final class Leaderboards {
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			connected(client).bestScores.merge(leaderboardId, score, Math::max);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			// Real Play Games returns an intent for its own leaderboard screen that carries no
			// scores, which are kept on its servers.
			return new Intent("SHOW_LEADERBOARDS").putExtra("bestScores", new HashMap<>(connected(client).bestScores));
		}
	}

	public static final class Achievements {
		public static void unlock(GoogleApiClient client, String achievementId) {
			connected(client).unlocked.add(achievementId);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("SHOW_ACHIEVEMENTS").putExtra("unlocked", new HashSet<>(connected(client).unlocked));
		}
	}
}
