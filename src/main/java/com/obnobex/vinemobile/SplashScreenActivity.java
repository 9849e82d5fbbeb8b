/*
 * Entry activity that starts background work and then hands off to WebViewActivity. On creation it
 * asks for a Firebase messaging token on the messaging instance's own executor and enqueues the
 * security provider patch job. On API 33 and higher it registers and launches a notification
 * permission request by driving the ActivityResultRegistry directly. Below 33 it calls openWebView
 * at once, which enqueues another patch job, starts the web view activity and finishes this one.
 */
package com.obnobex.vinemobile;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.LifecycleContainer;
import androidx.activity.result.RegistryObserver;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import callbacks.ActionCallback;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TokenRequestTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SplashScreenActivity extends AppCompatActivity {
	public static final int NO_FLAGS = 0;

	@Override
	public final void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Request the messaging token in the background
		FirebaseMessaging messaging;
		synchronized (FirebaseMessaging.class) {
			messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
		}
		TaskCompletionSource<String> tokenSource = new TaskCompletionSource<>();
		// The token task runs on the messaging instance's token executor rather than on the main
		// thread, and its result goes into tokenSource.
		messaging.tokenExecutor.execute(new TokenRequestTask(messaging, tokenSource));

		WorkRequest patchRequest = new OneTimeWorkRequest.Builder(SecurityProviderPatchWorker.class).build();
		WorkManager.getInstance(getApplicationContext()).enqueue(patchRequest);

		final String permission = android.Manifest.permission.POST_NOTIFICATIONS;

		// If the API level is 33 or greater, prompt the user to allow notifications
		if (Build.VERSION.SDK_INT >= 33) {
			ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();

			ActionCallback callback = new ActionCallback(12, this);

			ActivityResultRegistry registry = this.activityResultRegistry;

			// Each request takes the next counter value, so keys come out as activity_rq#0,
			// activity_rq#1 and so on.
			String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
			LinkedHashMap<String, LifecycleContainer> keyToInfo = registry.keyToLifecycleContainers;

			LifecycleRegistry lifecycle = this.lifecycleRegistry;

			// Lifecycle states compare in enum order, so STARTED or RESUMED is rejected; running
			// in onCreate keeps the state below STARTED.
			if (lifecycle.state.compareTo(Lifecycle.State.STARTED) >= 0) {
				throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state + ". LifecycleOwners must call register before they are STARTED.");
			}

			// registerKey is expected to record a request code for the key, and the launch step
			// below looks that code up.
			registry.registerKey(key);
			LifecycleContainer container = keyToInfo.get(key);
			// An existing container for the key is reused; otherwise a new one is bound to this
			// activity's lifecycle.
			if (container == null) container = new LifecycleContainer(lifecycle);

			// The observer is added both to the lifecycle and to the container's list, and the
			// container is stored back under the key.
			RegistryObserver observer = new RegistryObserver(registry, key, callback, permissionContract);
			container.lifecycle.addObserver(observer);
			container.observers.add(observer);
			keyToInfo.put(key, container);

			LinkedHashMap<String, Integer> keyToRequestCode = registry.keyToRequestCode;
			ArrayList<String> pendingKeys = registry.launchedKeys;

			Integer requestCode = keyToRequestCode.get(key);
			// A missing code means the key was never registered, so the launch is refused before
			// anything is marked pending.
			if (requestCode == null) {
				throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + permissionContract + " and input " + permission + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
			}

			// The key is marked as launched before onLaunch runs; if onLaunch throws, the mark is
			// removed and the exception is rethrown, so no stale pending key remains.
			pendingKeys.add(key);

			try {
				registry.onLaunch(requestCode, permissionContract, permission);
			}
			catch (Exception e) {
				pendingKeys.remove(key);
				throw e;
			}
		}

		// If the API level is under 33 then proceed without asking for permissions
		else openWebView();
	}

	/**
	 * Opens the web view activity
	 */
	public final void openWebView () {
		// This request is enqueued separately from the one made in onCreate.
		WorkRequest patchRequest = new OneTimeWorkRequest.Builder(SecurityProviderPatchWorker.class).build();
		WorkManager.getInstance(getApplicationContext()).enqueue(patchRequest);

		Intent intent = new Intent(this, WebViewActivity.class);
		startActivity(intent);
		// finish removes the splash from the back stack, so pressing back in the web view does not
		// return here.
		finish();
	}
}
