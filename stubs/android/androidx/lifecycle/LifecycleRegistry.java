// Stand-in for the AndroidX lifecycle registry of an activity: its current state and observers.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
	/** The current state. */
	public Lifecycle.State state = Lifecycle.State.INITIALIZED;

	private final ArrayList<LifecycleStateObserver> observers = new ArrayList<>();

	/** Adds an observer that hears each later state change. */
	public void addObserver (LifecycleStateObserver observer) {
		observers.add(observer);
	}

	public void removeObserver (LifecycleStateObserver observer) {
		observers.remove(observer);
	}

	/** Moves to the state and tells the observers. */
	public void moveTo (Lifecycle.State state) {
		this.state = state;
		for (LifecycleStateObserver observer : new ArrayList<>(observers)) observer.onStateChanged(state);
	}
}
