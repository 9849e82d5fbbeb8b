// Stand-in for the messaging token request task: gets the messaging token and sets it, or the failure, on the TaskSource.
package androidx.activity;

import com.google.firebase.messaging.FirebaseMessaging;

import tasks.TaskSource;

public final class j_2 implements Runnable {
	private final int kind;
	private final FirebaseMessaging messaging;
	private final TaskSource source;

	public j_2 (int kind, FirebaseMessaging messaging, TaskSource source) {
		this.kind = kind;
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
