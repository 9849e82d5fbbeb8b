// Stand-in for Firebase Cloud Messaging: one per app. The token is made on the device on the first request and kept;
// when a new token is issued, the app's service for com.google.firebase.MESSAGING_EVENT is started with it.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
	public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
	public static final String EXTRA_TOKEN = "token";

	private static FirebaseMessaging instance;

	/** The background executor of the token requests. */
	public final Executor tokenExecutor = Executors.newSingleThreadExecutor();

	private final FirebaseApp app;

	private FirebaseMessaging (FirebaseApp app) {
		this.app = app;
	}

	public static synchronized FirebaseMessaging getInstance (FirebaseApp app) {
		if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
		return instance;
	}

	/** The device's token, issued on the first request. */
	public synchronized String getToken () {
		Context context = app.context;
		SharedPreferences store = context.getSharedPreferences("messaging_token", Context.MODE_PRIVATE);
		String token = store.getString(EXTRA_TOKEN, null);
		if (token == null) {
			token = UUID.randomUUID().toString();
			store.edit().putString(EXTRA_TOKEN, token).commit();
			Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName()).putExtra(EXTRA_TOKEN, token);
			context.startService(intent);
		}
		return token;
	}
}
