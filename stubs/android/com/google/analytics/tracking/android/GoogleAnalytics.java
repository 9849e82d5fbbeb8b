// Stand-in for Google Analytics v2: one per process, one tracker per key; nothing is sent anywhere.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;

public final class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private final HashMap<String, Tracker> trackers = new HashMap<>();

	public static synchronized GoogleAnalytics getInstance (Context context) {
		if (instance == null) instance = new GoogleAnalytics();
		return instance;
	}

	public synchronized Tracker getTracker (String trackingId) {
		Tracker tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker(trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}
}
