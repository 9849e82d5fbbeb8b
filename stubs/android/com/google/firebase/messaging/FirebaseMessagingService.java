// Stand-in for the Firebase messaging service: a new token that it is started with goes to onNewToken(token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
	@Override
	public int onStartCommand (Intent intent, int flags, int startId) {
		String token = intent == null ? null : intent.getStringExtra(FirebaseMessaging.EXTRA_TOKEN);
		if (token != null) onNewToken(token);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/** Called with a newly issued token. */
	public void onNewToken (String token) {
	}

	@Override
	public IBinder onBind (Intent intent) {
		return null;
	}
}
