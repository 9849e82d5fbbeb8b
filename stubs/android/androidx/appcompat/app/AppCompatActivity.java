// Stand-in for the AndroidX AppCompatActivity (through ComponentActivity): a lifecycle, a result registry for permission requests and a
// Back dispatcher.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {
	public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
	public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
	/** The counter of the registry keys. */
	public final AtomicInteger nextLocalRequestCode = new AtomicInteger();

	private final OnBackPressedDispatcher backPressedDispatcher = new OnBackPressedDispatcher();

	public OnBackPressedDispatcher getOnBackPressedDispatcher () {
		return backPressedDispatcher;
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lifecycleRegistry.moveTo(Lifecycle.State.CREATED);
	}

	@Override
	protected void onStart () {
		super.onStart();
		lifecycleRegistry.moveTo(Lifecycle.State.STARTED);
	}

	@Override
	protected void onResume () {
		super.onResume();
		lifecycleRegistry.moveTo(Lifecycle.State.RESUMED);
	}

	@Override
	protected void onPause () {
		lifecycleRegistry.moveTo(Lifecycle.State.STARTED);
		super.onPause();
	}

	@Override
	protected void onStop () {
		lifecycleRegistry.moveTo(Lifecycle.State.CREATED);
		super.onStop();
	}

	@Override
	protected void onDestroy () {
		lifecycleRegistry.moveTo(Lifecycle.State.DESTROYED);
		super.onDestroy();
	}

	@Override
	public void onBackPressed () {
		if (!backPressedDispatcher.onBackPressed()) super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
		if (!activityResultRegistry.dispatchResult(requestCode, permissions, grantResults)) super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
