// Stand-in for the AndroidX result registry's lifecycle observer of one key: the key's callback and contract
// are the live ones while the lifecycle is started; on destroy the key is unregistered.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleStateObserver;

public class RegistryObserver implements LifecycleStateObserver {
	private final ActivityResultRegistry registry;
	private final String key;
	private final ActivityResultCallback callback;
	private final ActivityResultContract contract;

	public RegistryObserver (ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
		this.registry = registry;
		this.key = key;
		this.callback = callback;
		this.contract = contract;
	}

	@Override
	public void onStateChanged (Lifecycle.State state) {
		if (state == Lifecycle.State.STARTED) registry.setLive(key, this);
		else if (state == Lifecycle.State.CREATED) registry.setLive(key, null);
		else if (state == Lifecycle.State.DESTROYED) registry.unregister(key);
	}

	/** Hands the answer, turned into a result by the contract, to the callback. */
	public void deliver (String[] permissions, int[] grantResults) {
		callback.onResult(contract.parseResult(permissions, grantResults));
	}
}
