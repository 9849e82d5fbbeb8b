/*
 * Walks the first-launch setup screens: welcome routing, the licence and setup-starting screens
 * that ignore back, and the photo choice that stores its answer and ends setup. Screens start them
 * so intents resolve as they would on the phone. Each step then checks the next intent and that
 * the screen finishes.
 */
package com.obnobex.vinemobile;

import static com.obnobex.vinemobile.Screens.next;
import static com.obnobex.vinemobile.Screens.preferences;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
	/**
	 * Preference key of the first-launch flag. While it is unset, the welcome screen treats the
	 * launch as the first one.
	 */
	static final String FIRST_LAUNCH = "user_setting_first_time_launch";

	@Test
	public void welcomeSendsAFirstLaunchToSetupAndLaterOnesHome () throws Exception {
		WelcomeActivity first = Screens.launch(WelcomeActivity.class);
		assertEquals(SetupLicenseAgreementActivity.class.getName(), next(first).getComponent().getClassName());
		assertTrue(first.isFinishing());

		// Once the flag is false, the welcome screen goes straight to home.
		preferences().edit().putBoolean(FIRST_LAUNCH, false).commit();
		WelcomeActivity later = Screens.launch(WelcomeActivity.class);
		assertEquals("com.obnobex.vinemobile.VINE_HOME_VIEW", next(later).getAction());
		assertTrue(later.isFinishing());
	}

	@Test
	public void licenceAgreementGoesOnOnlyByAccept () throws Exception {
		SetupLicenseAgreementActivity screen = Screens.start(new Intent(Screens.app(), SetupLicenseAgreementActivity.class));
		// Back is ignored here, so setup can only go on through the accept button.
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.setup_accept_licence_imv).performClick();
		assertEquals("com.obnobex.vinemobile.SETUP_STARTING_VIEW", next(screen).getAction());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void setupStartingHandsOnToStateAndAgency () throws Exception {
		SetupStartingActivity screen = Screens.start(new Intent("com.obnobex.vinemobile.SETUP_STARTING_VIEW"));
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.setup_setup_now_imv).performClick();
		assertEquals("com.obnobex.vinemobile.SETUP_STATE_AND_AGENCY_VIEW", next(screen).getAction());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void photoChoiceIsStoredAndEndsTheFirstLaunch () {
		SetupPhotoOnOffActivity screen = Robolectric.buildActivity(SetupPhotoOnOffActivity.class).setup().get();
		ToggleButton toggle = screen.findViewById(R.id.setup_photos_on_off_tgb);
		// The toggle starts on the off drawable and swaps its background on each click.
		assertEquals(R.drawable.setup_photo_off, shadowOf(toggle.getBackground()).getCreatedFromResId());
		toggle.performClick();
		assertEquals(R.drawable.setup_photo_on, shadowOf(toggle.getBackground()).getCreatedFromResId());

		screen.findViewById(R.id.setup_next_imv).performClick();
		// Next stores the photo choice, clears the first-launch flag and marks home as started
		// before opening it.
		assertTrue(preferences().getBoolean("user_setting_show_photos", false));
		assertFalse(preferences().getBoolean(FIRST_LAUNCH, true));
		assertTrue(Screens.app().isHomeStarted());
		assertEquals("com.obnobex.vinemobile.VINE_HOME_VIEW", next(screen).getAction());
		assertTrue(screen.isFinishing());
	}
}
