// Stand-in for the AndroidX system bar style (SystemBarStyle): a light and a dark scrim and the dark-mode detector.
package androidx.activity;

import functions.UnaryFunction;

public final class l0_2 {
	public final int lightScrim;
	public final int darkScrim;
	public final UnaryFunction detectDarkMode;

	public l0_2 (int lightScrim, int darkScrim, UnaryFunction detectDarkMode) {
		this.lightScrim = lightScrim;
		this.darkScrim = darkScrim;
		this.detectDarkMode = detectDarkMode;
	}

	/** The bar colour for dark or light mode. */
	public int scrim (boolean isDark) {
		return isDark ? darkScrim : lightScrim;
	}
}
