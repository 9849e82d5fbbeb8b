// Stand-in for the AndroidX result registry's lifecycle observer of one key: the key's callback and contract
// are the live ones while the lifecycle is started; on destroy the key is unregistered.
package results;

import androidx.activity.q_2;
import androidx.lifecycle.LifecycleStateObserver;
import androidx.lifecycle.m_2;

public class RegistryObserver implements LifecycleStateObserver {
	private final q_2 registry;
	private final String key;
	private final ResultCallback callback;
	private final ResultContract contract;

	public RegistryObserver (q_2 registry, String key, ResultCallback callback, ResultContract contract) {
		this.registry = registry;
		this.key = key;
		this.callback = callback;
		this.contract = contract;
	}

	@Override
	public void onStateChanged (m_2 state) {
		if (state == m_2.STARTED) registry.setLive(key, this);
		else if (state == m_2.CREATED) registry.setLive(key, null);
		else if (state == m_2.DESTROYED) registry.unregister(key);
	}

	/** Hands the answer, turned into a result by the contract, to the callback. */
	public void deliver (String[] permissions, int[] grantResults) {
		callback.onResult(contract.parseResult(permissions, grantResults));
	}
}
