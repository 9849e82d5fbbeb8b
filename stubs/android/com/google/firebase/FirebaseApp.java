// Stand-in for FirebaseApp: the app's default instance, holding the application context.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
	private static FirebaseApp defaultInstance;

	public final Context context;

	private FirebaseApp (Context context) {
		this.context = context;
	}

	/** Made at app start by FirebaseInitProvider. */
	public static synchronized void initialize (Context context) {
		defaultInstance = new FirebaseApp(context.getApplicationContext());
	}

	public static synchronized FirebaseApp getInstance () {
		if (defaultInstance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
		return defaultInstance;
	}
}
