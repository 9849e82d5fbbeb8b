// Stand-in for the AndroidX activity result registry of one activity, for permission requests.
package androidx.activity.result;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import androidx.activity.result.contract.ActivityResultContract;

public class ActivityResultRegistry {
	public final LinkedHashMap<String, Integer> keyToRequestCode = new LinkedHashMap<>();
	public final LinkedHashMap<String, LifecycleContainer> keyToLifecycleContainers = new LinkedHashMap<>();
	/** Keys launched and waiting for their answer. */
	public final ArrayList<String> launchedKeys = new ArrayList<>();

	private final Activity activity;
	private final HashMap<Integer, String> requestCodeToKey = new HashMap<>();
	private final HashMap<String, RegistryObserver> liveObservers = new HashMap<>();
	/** Answers that came while their key had no live observer: {permissions, grantResults}. */
	private final HashMap<String, Object[]> pendingAnswers = new HashMap<>();
	private int nextRequestCode = 0x10000;

	public ActivityResultRegistry (Activity activity) {
		this.activity = activity;
	}

	/** Gives a new key a request code. */
	public void registerKey (String key) {
		if (keyToRequestCode.containsKey(key)) return;
		int requestCode = nextRequestCode++;
		keyToRequestCode.put(key, requestCode);
		requestCodeToKey.put(requestCode, key);
	}

	/** Launches: asks for the contract's permissions; when all are already granted, answers at once. */
	public void onLaunch (int requestCode, ActivityResultContract contract, Object input) {
		String[] permissions = contract.permissions(input);
		int[] grantResults = new int[permissions.length];
		boolean allGranted = true;
		for (int index = 0; index < permissions.length; index++) {
			grantResults[index] = activity.checkSelfPermission(permissions[index]);
			allGranted &= grantResults[index] == PackageManager.PERMISSION_GRANTED;
		}
		if (allGranted) dispatchResult(requestCode, permissions, grantResults);
		else activity.requestPermissions(permissions, requestCode);
	}

	/** Hands a permission answer to its key's live observer, or keeps it until there is one. */
	public boolean dispatchResult (int requestCode, String[] permissions, int[] grantResults) {
		String key = requestCodeToKey.get(requestCode);
		if (key == null) return false;
		launchedKeys.remove(key);
		RegistryObserver observer = liveObservers.get(key);
		if (observer != null) observer.deliver(permissions, grantResults);
		else pendingAnswers.put(key, new Object[] {permissions, grantResults});
		return true;
	}

	/** Makes the observer the live one for the key (null withdraws it) and hands over a kept answer. */
	public void setLive (String key, RegistryObserver observer) {
		if (observer == null) {
			liveObservers.remove(key);
			return;
		}
		liveObservers.put(key, observer);
		Object[] answer = pendingAnswers.remove(key);
		if (answer != null) observer.deliver((String[]) answer[0], (int[]) answer[1]);
	}

	public void unregister (String key) {
		Integer requestCode = keyToRequestCode.remove(key);
		if (requestCode != null) requestCodeToKey.remove(requestCode);
		launchedKeys.remove(key);
		liveObservers.remove(key);
		pendingAnswers.remove(key);
		LifecycleContainer container = keyToLifecycleContainers.remove(key);
		if (container != null) container.clearObservers();
	}
}
