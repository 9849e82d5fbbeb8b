// Stand-in for the AndroidX result registry's lifecycle container: a lifecycle and the observers registered on it.
package androidx.activity.result;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleStateObserver;

import java.util.ArrayList;

public class LifecycleContainer {
	public final LifecycleRegistry lifecycle;
	public final ArrayList<LifecycleStateObserver> observers = new ArrayList<>();

	public LifecycleContainer (LifecycleRegistry lifecycle) {
		this.lifecycle = lifecycle;
	}

	public void clearObservers () {
		for (LifecycleStateObserver observer : observers) lifecycle.removeObserver(observer);
		observers.clear();
	}
}
