// Stand-in for the AndroidX Back callback (OnBackPressedCallback).
package androidx.activity;

public abstract class OnBackPressedCallback {
	public boolean enabled = true;

	public abstract void handleOnBackPressed ();
}
