// Stand-in for the AndroidX edge-to-edge dark-mode detector: tells from the Resources whether night mode is on.
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import functions.UnaryFunction;

public final class k0_2 implements UnaryFunction {
	private final int kind;

	public k0_2 (int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply (Object resources) {
		int nightMode = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		return nightMode == Configuration.UI_MODE_NIGHT_YES;
	}
}
