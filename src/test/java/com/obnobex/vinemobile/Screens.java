/*
 * Test helpers that start screens through the manifest as the phone does and play the user's part
 * in dialogs. start keeps the one on show in shown, so it is paused and stopped when the next
 * comes up. launch hands a launcher entry to start, while next, click and await read back what a
 * tap started or wait on the main looper for background results.
 */
package com.obnobex.vinemobile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts screens as the phone does and plays the user's part in their dialogs. */
final class Screens {
	/** The screen on show, which the phone pauses and stops when the next one comes up. */
	private static ActivityController<? extends Activity> shown;

	static VINEMobileApplication app () {
		return (VINEMobileApplication) RuntimeEnvironment.getApplication();
	}

	static SharedPreferences preferences () {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	/** Resolves the intent through the manifest, as the phone does, and brings its screen to resumed. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start (Intent intent) throws Exception {
		ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
		// A null result means no activity in the manifest answers the intent, and the message
		// names that intent.
		assertNotNull("nothing declared for " + intent, info);
		Class<T> screen = (Class<T>) Class.forName(info.activityInfo.name);
		// shown is static and outlives a test, so a controller belonging to an earlier test's
		// application is left alone.
		if (shown != null && shown.get().getApplication() == app()) shown.pause().stop();
		// setup takes the new screen through create, start and resume, so it is ready for clicks.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		shown = controller;
		return controller.get();
	}

	/** Starts the screen by its entry among the app's launcher entries, as the phone's launcher lists and opens them. */
	static <T extends Activity> T launch (Class<T> screen) throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
		// Matches by class name among the launcher entries, then starts with the explicit
		// component, keeping the MAIN action and LAUNCHER category.
		for (ResolveInfo entry : app().getPackageManager().queryIntentActivities(launcher, 0))
			if (entry.activityInfo.name.equals(screen.getName()))
				return start(launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
		throw new AssertionError(screen.getSimpleName() + " has no launcher entry");
	}

	/** The next screen that the activity started, past the system's permission prompt. */
	static Intent next (Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// requestPermissions shows up as a started activity with this action, so those intents are
		// skipped. Each call consumes intents, and null means nothing else was started.
		while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()))
			intent = shadowOf(activity).getNextStartedActivity();
		return intent;
	}

	static AlertDialog latestDialog () {
		// The latest dialog of any kind, which may be a ProgressDialog still on show.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static CharSequence message (AlertDialog dialog) {
		return shadowOf(dialog).getMessage();
	}

	static void click (AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs whatever the click posted to the main thread, so any intent it starts is
		// recorded before the caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits, running the main thread, until the value is there (background work ends). */
	static <T> T await (Supplier<T> value) throws InterruptedException {
		// At most 200 tries, 50 ms apart, which is about ten seconds; a null from the supplier
		// means the value is not there yet.
		for (int tries = 0; tries < 200; tries++) {
			shadowOf(Looper.getMainLooper()).idle();
			T result = value.get();
			if (result != null) return result;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}
}
