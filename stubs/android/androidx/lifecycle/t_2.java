// Stand-in for the AndroidX lifecycle registry of an activity: its current state and observers.
package androidx.lifecycle;

import java.util.ArrayList;

public class t_2 {
	/** The current state. */
	public m_2 c = m_2.INITIALIZED;

	private final ArrayList<LifecycleStateObserver> observers = new ArrayList<>();

	/** Adds an observer that hears each later state change. */
	public void a (LifecycleStateObserver observer) {
		observers.add(observer);
	}

	public void removeObserver (LifecycleStateObserver observer) {
		observers.remove(observer);
	}

	/** Moves to the state and tells the observers. */
	public void moveTo (m_2 state) {
		c = state;
		for (LifecycleStateObserver observer : new ArrayList<>(observers)) observer.onStateChanged(state);
	}
}
