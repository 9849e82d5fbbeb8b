// Stand-in for the AndroidX edge-to-edge implementation (EdgeToEdgeImpl), one for each range of API levels.
package androidx.activity;

import android.view.View;
import android.view.Window;

public interface EdgeToEdgeImpl {
	/** Lays the window out edge to edge, with each bar's colour from its style and light or dark icons. */
	void setUp (SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

	/** Sets the display-cutout mode where the API level has one. */
	void adjustWindow (Window window);
}
