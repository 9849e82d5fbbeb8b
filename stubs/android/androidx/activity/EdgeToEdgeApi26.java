// Stand-in for the AndroidX edge-to-edge implementation of API 26: also light navigation bar icons.
package androidx.activity;

import android.view.View;

public class EdgeToEdgeApi26 extends EdgeToEdgeApi23 {
	@Override
	int iconFlags (boolean statusBarIsDark, boolean navigationBarIsDark) {
		return super.iconFlags(statusBarIsDark, navigationBarIsDark) | (navigationBarIsDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
	}
}
