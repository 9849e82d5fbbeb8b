// Stand-in for the Flurry analytics agent: keeps the open sessions, by context; nothing is sent anywhere.
package com.flurry.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FlurryAgent {
	/** The open sessions: context -> API key. */
	public static final Map<Context, String> openSessions = new LinkedHashMap<>();

	public static synchronized void onStartSession (Context context, String apiKey) {
		openSessions.put(context, apiKey);
	}

	public static synchronized void onEndSession (Context context) {
		openSessions.remove(context);
	}
}
