// Stand-in for the AndroidX Back callback (OnBackPressedCallback).
package androidx.activity;

public abstract class BackPressedCallback {
	public boolean enabled = true;

	public abstract void handleOnBackPressed ();
}
