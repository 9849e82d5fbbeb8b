// Stand-in for the AndroidX lifecycle: its states (Lifecycle.State), in their order.
package androidx.lifecycle;

public abstract class Lifecycle {
	public enum State {
		DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
	}
}
