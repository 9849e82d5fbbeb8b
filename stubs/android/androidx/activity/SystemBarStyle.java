// Stand-in for the AndroidX system bar style (SystemBarStyle): a light and a dark scrim and the dark-mode detector.
package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class SystemBarStyle {
	public final int lightScrim;
	public final int darkScrim;
	public final Function1<Resources, Boolean> detectDarkMode;

	public SystemBarStyle (int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
		this.lightScrim = lightScrim;
		this.darkScrim = darkScrim;
		this.detectDarkMode = detectDarkMode;
	}

	/** The bar colour for dark or light mode. */
	public int scrim (boolean isDark) {
		return isDark ? darkScrim : lightScrim;
	}
}
