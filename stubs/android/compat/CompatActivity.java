// Stand-in for the AndroidX ComponentActivity: a lifecycle, a result registry for permission requests and a
// Back dispatcher.
package compat;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.BackPressedDispatcher;
import androidx.activity.q_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;

import java.util.concurrent.atomic.AtomicInteger;

public class CompatActivity extends Activity {
	/** The result registry. */
	public final q_2 r = new q_2(this);
	/** The lifecycle. */
	public final t_2 j_3 = new t_2();
	/** The counter of the registry keys. */
	public final AtomicInteger q_3 = new AtomicInteger();

	private final BackPressedDispatcher backPressedDispatcher = new BackPressedDispatcher();

	/** The Back dispatcher. */
	public BackPressedDispatcher i () {
		return backPressedDispatcher;
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		j_3.moveTo(m_2.CREATED);
	}

	@Override
	protected void onStart () {
		super.onStart();
		j_3.moveTo(m_2.STARTED);
	}

	@Override
	protected void onResume () {
		super.onResume();
		j_3.moveTo(m_2.RESUMED);
	}

	@Override
	protected void onPause () {
		j_3.moveTo(m_2.STARTED);
		super.onPause();
	}

	@Override
	protected void onStop () {
		j_3.moveTo(m_2.CREATED);
		super.onStop();
	}

	@Override
	protected void onDestroy () {
		j_3.moveTo(m_2.DESTROYED);
		super.onDestroy();
	}

	@Override
	public void onBackPressed () {
		if (!backPressedDispatcher.onBackPressed()) super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
		if (!r.dispatchResult(requestCode, permissions, grantResults)) super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
