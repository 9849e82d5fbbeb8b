/*
 * Routes an activity result to the action chosen by the kind number given at construction. Kind 12
 * opens the splash screen's web view once the notification permission prompt is answered.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.obnobex.vinemobile.SplashScreenActivity;

/**
 * The result callbacks of the app's screens, told apart by their kind.
 */
public final class ActionCallback implements ActivityResultCallback {
	/** The kind of callback: 12 is the splash screen's notification permission answer. */
	private final int kind;

	/** The object the callback acts on. */
	private final Object target;

	/**
	 * target must be of the class that kind expects, because onResult casts it without a check.
	 */
	public ActionCallback (int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onResult (Object result) {
		// The web view opens whether the permission was granted or not.
		if (kind == 12) ((SplashScreenActivity) target).openWebView();
	}
}
