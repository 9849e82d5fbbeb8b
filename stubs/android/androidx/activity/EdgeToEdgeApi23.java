// Stand-in for the AndroidX edge-to-edge implementation of API 23: layout flags, bar colours, light status bar icons.
package androidx.activity;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeApi23 implements EdgeToEdgeImpl {
	@Override
	public void setUp (SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
		int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
		view.setSystemUiVisibility(flags | iconFlags(statusBarIsDark, navigationBarIsDark));
		window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
		window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
	}

	/** Light icons on a dark bar, dark icons on a light one, for the bars whose icons this level can set. */
	int iconFlags (boolean statusBarIsDark, boolean navigationBarIsDark) {
		return statusBarIsDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
	}

	@Override
	public void adjustWindow (Window window) {
	}
}
