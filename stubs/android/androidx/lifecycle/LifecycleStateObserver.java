// Stand-in for the AndroidX lifecycle observer: hears each state change of a lifecycle.
package androidx.lifecycle;

public interface LifecycleStateObserver {
	void onStateChanged (Lifecycle.State state);
}
