// Stand-in for the AndroidX result registry's lifecycle container: a lifecycle and the observers registered on it.
package results;

import androidx.lifecycle.LifecycleStateObserver;
import androidx.lifecycle.t_2;

import java.util.ArrayList;

public class LifecycleContainer {
	public final t_2 lifecycle;
	public final ArrayList<LifecycleStateObserver> observers = new ArrayList<>();

	public LifecycleContainer (t_2 lifecycle) {
		this.lifecycle = lifecycle;
	}

	public void clearObservers () {
		for (LifecycleStateObserver observer : observers) lifecycle.removeObserver(observer);
		observers.clear();
	}
}
