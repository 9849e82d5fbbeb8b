/*
 * Routes the app's first screen. On every resume it starts the license agreement while the
 * first-launch preference is unset or true, and otherwise starts the home screen by its action. It
 * then finishes itself so that Back never returns here.
 */
package com.obnobex.vinemobile;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obnobex.vinemobile.util.Utility;

/**
 * First screen of the native app: setup on the first launch, home on every later one.
 */
public class WelcomeActivity extends VINEBaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_welcome);
		setTitleForScreen(R.layout.layout_welcome);
	}

	/**
	 * SetupPhotoOnOffActivity clears the first-launch flag at the end of setup.
	 */
	@Override
	protected void onVINEResume()
	{
		Intent intent;
		// Because the default is true, a fresh install with no saved preference goes to setup.
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.user_setting_first_time_launch), true))
		{
			intent = new Intent(this, SetupLicenseAgreementActivity.class);
		}
		else
		{
			// The home screen is started by action, so the manifest decides which screen answers
			// it.
			intent = new Intent("com.obnobex.vinemobile.VINE_HOME_VIEW");
		}
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		// Finishing after starting the next screen removes this one from the back stack.
		finish();
	}

	@Override
	protected void onDestroy()
	{
		Utility.nullViewDrawablesRecursive(findViewById(R.id.welcome_tag));
		clearMemory();
		super.onDestroy();
		System.gc();
	}

	void clearMemory()
	{

	}
}
