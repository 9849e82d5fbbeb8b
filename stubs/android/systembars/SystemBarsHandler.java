// Stand-in for the AndroidX edge-to-edge implementation (EdgeToEdgeImpl), one for each range of API levels.
package systembars;

import android.view.View;
import android.view.Window;

import androidx.activity.l0_2;

public interface SystemBarsHandler {
	/** Lays the window out edge to edge, with each bar's colour from its style and light or dark icons. */
	void setUp (l0_2 statusBarStyle, l0_2 navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

	/** Sets the display-cutout mode where the API level has one. */
	void adjustWindow (Window window);
}
