// Stand-in for the AndroidX edge-to-edge dark-mode detector: tells from the Resources whether night mode is on.
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class DarkModeDetector implements Function1<Resources, Boolean> {
	@Override
	public Boolean invoke (Resources resources) {
		int nightMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		return nightMode == Configuration.UI_MODE_NIGHT_YES;
	}
}
