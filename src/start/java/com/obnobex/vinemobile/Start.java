/*
 * A single Robolectric test that builds an intent from system properties and resolves it against
 * the manifest. It creates and sets up the matching activity and drains the main looper. It then
 * reports the screen's visible texts, any showing dialog and the started intents before drawing
 * the window into a PNG.
 */
package com.obnobex.vinemobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app in its host, Robolectric, as the phone would: from the launcher (its first entry), from
 * -Dstart.action=ACTION as "am start -a" would, or from -Dstart.screen=SCREEN (a simple class name of the manifest) as
 * "am start -n" would. Prints the screen's visible texts and the intents it started, and writes the screen to
 * target/start-SCREEN.png. Run: mvn -q test -Dtest=Start -Dstart.action=com.obnobex.vinemobile.HOME_VIDEOS_VIEW
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start () throws Exception {
		// The phone runs the init provider that the manifest declares when the app starts.
		Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.obnobex.vinemobile.firebaseinitprovider");
		String action = System.getProperty("start.action", ""), screenName = System.getProperty("start.screen", "");
		// An action wins over a screen name. With neither set, the launcher intent is limited to
		// this package, so only the app's own launcher entry resolves. With only a screen name,
		// the intent starts empty and gets its component on the next line.
		Intent intent = !action.isEmpty() ? new Intent(action)
				: screenName.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.obnobex.vinemobile")
				: new Intent();
		// This also runs when an action is given, so the intent then carries both the action and
		// an explicit component.
		if (!screenName.isEmpty()) intent.setClassName("com.obnobex.vinemobile", "com.obnobex.vinemobile." + screenName);
		// A null result means no declared activity matches, and the message then names either the
		// screen or the intent that failed.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		if (info == null) throw new IllegalArgumentException(screenName.isEmpty()
				? "No screen of this app answers " + intent : "The manifest declares no screen " + screenName);
		// setup runs create, start, postCreate, resume and visible, so resume-time work has
		// already run before anything is read.
		Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
		// Idling runs the main-thread tasks queued during startup, such as handler posts, before
		// the screen is inspected.
		shadowOf(Looper.getMainLooper()).idle();

		String name = screen.getClass().getSimpleName();
		System.out.println("Screen " + name + " (" + intent + ")");
		printTexts(screen.getWindow().getDecorView());
		if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing())
			System.out.println("  dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Each call removes the intent it returns, so the loop prints every started intent once
		// and stops at null.
		for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; )
			System.out.println("  started: " + started);

		View root = screen.getWindow().getDecorView();
		// A window that has not been laid out has zero size, and createBitmap rejects zero, hence
		// the minimum of 1 pixel.
		Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// FileOutputStream needs the target directory to exist already. The file is named after
		// the screen's simple class name.
		try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  picture: target/start-" + name + ".png");
	}

	static void printTexts (View view) {
		// A hidden or gone view is skipped together with its whole subtree, even if its children
		// are marked visible. Empty texts are not printed.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  text: " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) printTexts(((ViewGroup) view).getChildAt(index));
	}
}
