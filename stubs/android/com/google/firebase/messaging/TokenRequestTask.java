// Stand-in for the messaging token request task: gets the messaging token and sets it, or the failure, on the
// TaskCompletionSource.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenRequestTask implements Runnable {
	private final FirebaseMessaging messaging;
	private final TaskCompletionSource<String> source;

	public TokenRequestTask (FirebaseMessaging messaging, TaskCompletionSource<String> source) {
		this.messaging = messaging;
		this.source = source;
	}

	@Override
	public void run () {
		try {
			source.setResult(messaging.getToken());
		}
		catch (Exception e) {
			source.setException(e);
		}
	}
}
