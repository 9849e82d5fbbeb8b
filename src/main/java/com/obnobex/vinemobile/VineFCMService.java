/*
 * Whenever FCM issues a new registration token, saves it in the private "prefs" file under
 * deviceToken and sets the newToken flag to true.
 */
package com.obnobex.vinemobile;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;

public class VineFCMService extends FirebaseMessagingService {
	@Override
	public final void onNewToken (String token) {
		// Store the device token and flag it as new
		SharedPreferences preferences = this.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor preferencesEditor = preferences.edit();

		preferencesEditor.putString("deviceToken", token);
		preferencesEditor.putBoolean("newToken", true);

		// apply writes to disk asynchronously, and both values from this one editor are committed
		// together.
		preferencesEditor.apply();
	}
}
