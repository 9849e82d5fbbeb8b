/*
 * Drives the home screen with a saved agency in the default preferences and checks what it shows
 * and where each tap leads. Each test starts home through its manifest action using Screens, taps
 * views or dialog buttons, then reads the intent that was started with Screens.next. The setup
 * method has to run first, because the numbers, names and store banner all come from the
 * preferences it writes.
 */
package com.obnobex.vinemobile;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.obnobex.vinemobile.Screens.app;
import static com.obnobex.vinemobile.Screens.click;
import static com.obnobex.vinemobile.Screens.latestDialog;
import static com.obnobex.vinemobile.Screens.message;
import static com.obnobex.vinemobile.Screens.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Pipe-separated agency config in the same layout that ConversionTest sees stored, with the
	 * word null for an absent field. For example, the seventh field 8005550142 shows as
	 * 800-555-0142, and the eighth, 18005550143, shows as 1-800-555-0143.
	 */
	static final String CONFIG = "true|true|Read this first|http://agency.example|5025550100|store.example/app|8005550142|18005550143|null|null|30";

	@Before
	public void savedAgency () {
		// commit writes synchronously, so the values are in place before any test starts the home
		// screen.
		Screens.preferences().edit().putString("user_setting_config_details", CONFIG)
				.putString("user_setting_agency_name", "Some Jail").putString("user_setting_state_name", "Ky").commit();
	}

	static VINEHomeActivity home () throws Exception {
		return Screens.start(new Intent("com.obnobex.vinemobile.VINE_HOME_VIEW"));
	}

	static String text (VINEHomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@Test
	public void homeShowsTheAgencyAndCallsItsNumber () throws Exception {
		VINEHomeActivity home = home();
		assertEquals("VINE: 800-555-0142", text(home, R.id.agency_vine_number_txv));
		assertEquals("TTY: 1-800-555-0143", text(home, R.id.agency_tty_number_txv));
		// Agency and state names are upper-cased and joined, so Some Jail and Ky become SOME JAIL,
		// KY.
		assertEquals("SOME JAIL, KY", text(home, R.id.agency_location_name_txv));
		assertEquals("SOME JAIL", text(home, R.id.home_agency_app_title));

		home.findViewById(R.id.agency_vine_number_txv).performClick();
		AlertDialog call = latestDialog();
		assertEquals("Call 800-555-0142\n", message(call).toString());
		// Screens.click also idles the main looper, so the call intent is recorded before next
		// reads it.
		click(call, BUTTON_POSITIVE);
		Intent dial = next(home);
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:800-555-0142", dial.getDataString());

		// Back moves the task behind others instead of finishing, so the home screen survives.
		home.onBackPressed();
		assertTrue(shadowOf(home).isTaskMovedToBack());
		assertFalse(home.isFinishing());
	}

	@Test
	public void storeBannerShowsOnlyWithAStoreUrlAndOpensItInTheBrowser () throws Exception {
		VINEHomeActivity home = home();
		home.findViewById(R.id.banner_google_play_imv).performClick();
		AlertDialog confirm = latestDialog();
		assertEquals(home.getString(R.string.load_outside_webview_msg), message(confirm).toString());
		click(confirm, BUTTON_POSITIVE);
		Intent browser = next(home);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://store.example/app", browser.getDataString());

		// The application's held config is cleared first, so the second home screen's banner
		// depends only on the edited preference, whose store field now reads null.
		app().setConfigAgency(null);
		Screens.preferences().edit().putString("user_setting_config_details", CONFIG.replace("store.example/app", "null")).commit();
		assertEquals(View.GONE, home().findViewById(R.id.banner_google_play_imv).getVisibility());
	}

	@Test
	public void menuHandsOnToEachScreenAndLeavesHome () throws Exception {
		int[] buttons = {R.id.home_county_jail_imv, R.id.home_statewide_search_imv, R.id.home_victim_services_imv,
				R.id.home_legal_services_imv, R.id.home_videos_imv};
		String[] actions = {"COUNTY_JAIL_SEARCH_DISCLAIMER_VIEW", "COUNTY_JAIL_SEARCH_DISCLAIMER_VIEW", "VICTIM_SERVICE_VIEW",
				"LEGAL_SERVICE_VIEW", "HOME_VIDEOS_VIEW"};
		// Each button gets a fresh home screen, since each tap finishes the one it was made on.
		// While the disclaimer flags keep their defaults, both search buttons reach the
		// disclaimer.
		for (int index = 0; index < buttons.length; index++) {
			VINEHomeActivity home = home();
			home.findViewById(buttons[index]).performClick();
			assertEquals("com.obnobex.vinemobile." + actions[index], next(home).getAction());
			assertTrue(home.isFinishing());
		}

		VINEHomeActivity home = home();
		home.findViewById(R.id.home_tell_a_friend_imv).performClick();
		Intent chooser = next(home);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Tell a friend wraps a send intent in a chooser and keeps home open.
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertFalse(home.isFinishing());
	}

	@Test
	public void searchMenusSkipTheDisclaimerOnceItWasShown () throws Exception {
		// With both disclaimer flags false, the search buttons skip the disclaimer screen.
		app().setCountyJailDisclaimer(false);
		app().setSearchDisclaimer(false);
		VINEHomeActivity home = home();
		home.findViewById(R.id.home_county_jail_imv).performClick();
		Intent recent = next(home);
		assertEquals("com.obnobex.vinemobile.MOST_RECENT", recent.getAction());
		// The county_name extra carries the tapped button's view id.
		assertEquals(R.id.home_county_jail_imv, recent.getIntExtra("county_name", 0));
		home = home();
		home.findViewById(R.id.home_statewide_search_imv).performClick();
		assertEquals("com.obnobex.vinemobile.STATEWIDE_SEARCH_VIEW", next(home).getAction());
	}
}
