// Stand-in for the Google Analytics v2 tracker: keeps the views sent, each with the custom dimensions set then.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public final class Tracker {
	/** A view that was sent, with its custom dimensions. */
	public static final class SentView {
		public final String title;
		public final Map<Integer, String> dimensions;

		SentView (String title, Map<Integer, String> dimensions) {
			this.title = title;
			this.dimensions = dimensions;
		}
	}

	public final String trackingId;
	public final ArrayList<SentView> sentViews = new ArrayList<>();
	private final TreeMap<Integer, String> dimensions = new TreeMap<>();

	Tracker (String trackingId) {
		this.trackingId = trackingId;
	}

	public synchronized void setCustomDimension (int index, String value) {
		dimensions.put(index, value);
	}

	public synchronized void sendView (String title) {
		sentViews.add(new SentView(title, new TreeMap<>(dimensions)));
	}
}
