// Stand-in for FirebaseApp: the app's default instance, holding the application context.
package firebase;

import android.content.Context;

public final class AppInstance {
	private static AppInstance defaultInstance;

	public final Context context;

	private AppInstance (Context context) {
		this.context = context;
	}

	/** Made at app start by AppInstanceProvider, as the real one is by its init provider. */
	static synchronized void initialize (Context context) {
		defaultInstance = new AppInstance(context.getApplicationContext());
	}

	public static synchronized AppInstance getDefault () {
		if (defaultInstance == null) throw new IllegalStateException("Default AppInstance is not initialized in this process.");
		return defaultInstance;
	}
}
