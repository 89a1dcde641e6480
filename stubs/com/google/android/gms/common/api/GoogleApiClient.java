// Stand-in for Google Play services: a player's client, signed in at once on connect.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

public class GoogleApiClient {
	public final HashMap<String, Long> bestScores = new HashMap<>();
	public final HashSet<String> unlocked = new HashSet<>();
	private boolean connected;

	/**
	 * Connects at once here; the real connect() is asynchronous and reports back through
	 * callbacks.
	 */
	public void connect() { connected = true; }
	public void disconnect() { connected = false; }
	public boolean isConnected() { return connected; }

	public static class Builder {
		public Builder(Context context) {}
		public Builder addApi(Object api) { return this; }
		public GoogleApiClient build() { return new GoogleApiClient(); }
	}
}
