// Stand-in for the AndroidX Back dispatcher (OnBackPressedDispatcher): Back runs the newest enabled callback.
package androidx.activity;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
	private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();

	/** Adds a callback for the owner's Back. */
	public void addCallback (Object owner, OnBackPressedCallback callback) {
		callbacks.add(callback);
	}

	/** Runs the newest enabled callback; false when there is none. */
	public boolean onBackPressed () {
		for (int index = callbacks.size() - 1; index >= 0; index--) {
			if (callbacks.get(index).enabled) {
				callbacks.get(index).handleOnBackPressed();
				return true;
			}
		}
		return false;
	}
}
