/*
 * Robolectric tests of the behaviour shared by the screens, driven through VINEHomeVideosActivity.
 * They cover the shared ad view and analytics sessions across pause and resume, the banner
 * buttons, the no-network dialog, analytics titles and dimensions, the wheel dialog, text helpers,
 * search-failure routing and the JavaScript bridge. Most tests start the screen with screen() and
 * read started intents and dialogs back through the Screens helpers.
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
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.obnobex.vinemobile.data.Offender;
import com.obnobex.vinemobile.wheel.WheelView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
	/**
	 * Each call creates a new activity, so a test that calls it twice works with two separate
	 * screens.
	 */
	static VINEHomeVideosActivity screen () throws Exception {
		return Screens.start(new Intent("com.obnobex.vinemobile.HOME_VIDEOS_VIEW"));
	}

	static Tracker.SentView lastView () {
		// The last element of sentViews is the most recently sent view, and an empty list would
		// throw here.
		Tracker tracker = GoogleAnalytics.getInstance(app()).getTracker("YOUR_GOOGLE_ANALYTICS_KEY");
		return tracker.sentViews.get(tracker.sentViews.size() - 1);
	}

	@Test
	public void screensShareTheAdViewOpenSessionsAndRunTheBannerButtons () throws Exception {
		// Built with buildActivity rather than screen(), so the controller can drive pause, stop,
		// start and resume by hand.
		ActivityController<VINEHomeVideosActivity> controller = Robolectric.buildActivity(VINEHomeVideosActivity.class).setup();
		VINEHomeVideosActivity screen = controller.get();
		// assertSame requires the footer to hold the very ad view the application keeps, not an
		// equal one.
		assertSame(app().getAdView(), ((RelativeLayout) screen.findViewById(R.id.footer_ad)).getChildAt(0));
		assertTrue(FlurryAgent.openSessions.containsKey(screen));
		// After stop, the footer must be empty and the analytics session for this screen must be
		// closed.
		controller.pause().stop();
		assertEquals(0, ((RelativeLayout) screen.findViewById(R.id.footer_ad)).getChildCount());
		assertFalse(FlurryAgent.openSessions.containsKey(screen));
		// The screen is brought back to the resumed state before the button clicks.
		controller.start().resume();

		// actions and buttons are parallel arrays. Index 0 pairs the search button with
		// STATEWIDE_SEARCH_VIEW, index 1 pairs settings, and index 2 pairs home.
		String[] actions = {"STATEWIDE_SEARCH_VIEW", "SETTINGS_VIEW", "VINE_HOME_VIEW"};
		int[] buttons = {R.id.goto_search_imv, R.id.goto_settings_imv, R.id.goto_home_imv};
		for (int index = 0; index < buttons.length; index++) {
			screen.findViewById(buttons[index]).performClick();
			// Each click must start one intent, read back here in click order.
			assertEquals("com.obnobex.vinemobile." + actions[index], next(screen).getAction());
		}
		// The screen must be finishing after it navigates away.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void noNetworkDialogSendsTheAppBackOnlyBeforeHomeHasStarted () throws Exception {
		// A null active network makes the screen's connectivity check report offline when it
		// starts.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		VINEHomeVideosActivity setup = screen();
		AlertDialog dialog = latestDialog();
		// Before home has started, the setup variant of the message shows, and OK moves the task
		// to the back. The ad view is never created.
		assertEquals(setup.getString(R.string.setup_no_network), message(dialog).toString());
		click(dialog, BUTTON_POSITIVE);
		assertTrue(shadowOf(setup).isTaskMovedToBack());
		assertNull(app().getAdView());

		// Once home has started, the plain no-network message shows, and OK leaves the task in
		// front.
		app().setHomeStarted(true);
		VINEHomeVideosActivity later = screen();
		dialog = latestDialog();
		assertEquals(later.getString(R.string.no_network), message(dialog).toString());
		click(dialog, BUTTON_POSITIVE);
		assertFalse(shadowOf(later).isTaskMovedToBack());
	}

	@Test
	public void analyticsViewCarriesTheSavedOrTheOffendersAgencyAndState () throws Exception {
		// The saved ids are site 12 and agency 77. With no selected offender, these become
		// dimensions 1 and 2.
		Screens.preferences().edit().putInt("user_setting_agency_id", 77).putInt("user_setting_site_id", 12).commit();
		VINEHomeVideosActivity screen = screen();
		assertEquals("About VINE", lastView().title);
		// The dimensions are strings keyed by index: 1 holds the site id and 2 holds the agency
		// id.
		assertEquals(Map.of(1, "12", 2, "77"), lastView().dimensions);
		assertEquals("About VINE", ((TextView) screen.findViewById(R.id.banner_center_image)).getText().toString());

		// The offender's site 34 and agency 5 now replace the saved 12 and 77.
		app().setSelectedOffender(new Offender(1, "Ann", "Doe", null, "A1", 34, 5));
		// Calling setTitleForScreen directly sends a new view whose title comes from the layout
		// id.
		screen.setTitleForScreen(R.layout.layout_county_registration);
		assertEquals("Registration", lastView().title);
		assertEquals(Map.of(1, "34", 2, "5"), lastView().dimensions);
	}

	@Test
	public void wheelDialogGivesThePickedRowOnDoneAndMinusOneOnCancel () throws Exception {
		VINEHomeVideosActivity screen = screen();
		// The wheel lists this array, which is set just before the dialog is built.
		screen.gDialogStringArray = new String[] {"Kentucky", "Ohio", "Texas"};
		Dialog wheel = screen.getWheelDialog(screen, 1000);
		wheel.show();
		WheelView list = wheel.findViewById(R.id.wheel);
		assertEquals("Ohio", list.getAdapter().getItem(1).toString());
		// Tapping row 2, Texas, sets the wheel's current item. Done then copies it into
		// gSelectItemIndex and closes the dialog.
		list.performItemClick(null, 2, 2);
		wheel.findViewById(R.id.dialog_done).performClick();
		assertEquals(2, VINEBaseActivity.gSelectItemIndex);
		assertFalse(wheel.isShowing());

		// A second dialog is built and shown, and Cancel on it must leave gSelectItemIndex at -1.
		wheel = screen.getWheelDialog(screen, 1000);
		wheel.show();
		wheel.findViewById(R.id.dialog_cancel).performClick();
		assertEquals(-1, VINEBaseActivity.gSelectItemIndex);
	}

	@Test
	public void textHelpersMapGenderNullsQuotesAndHideMissingText () throws Exception {
		VINEHomeVideosActivity screen = screen();
		// genderDescription ignores case for m, f and u, maps NULL to null, and returns any other
		// code unchanged.
		assertEquals("Male", screen.genderDescription("m"));
		assertEquals("Female", screen.genderDescription("F"));
		assertEquals("Unknown", screen.genderDescription("u"));
		assertNull(screen.genderDescription("NULL"));
		assertEquals("X", screen.genderDescription("X"));
		// noNull keeps an empty string empty, and checkQuotes doubles each single quote.
		assertEquals("", screen.noNull(""));
		assertEquals("O''Brien", screen.checkQuotes("O'Brien"));

		TextView about = screen.findViewById(R.id.about_vine_info);
		TextView title = screen.findViewById(R.id.banner_center_image);
		// With non-null text, both the text view and the view with the given id are visible. With
		// null text, both are gone.
		screen.showTextView(about, "shown", R.id.banner_center_image, true, false);
		assertEquals(View.VISIBLE, about.getVisibility());
		assertEquals(View.VISIBLE, title.getVisibility());
		screen.showTextView(about, null, R.id.banner_center_image, true, false);
		assertEquals(View.GONE, about.getVisibility());
		assertEquals(View.GONE, title.getVisibility());
	}

	@Test
	public void failedSearchGoesHomeOnlyForAgencyDisabledAndGeneralErrors () throws Exception {
		VINEHomeVideosActivity screen = screen();
		// A registration-exists failure starts nothing, while agency-disabled and general errors
		// both go to the home action.
		screen.new LoadOnSearchFailListener(R.string.webservice_result_code_registration_exists).onOkClick();
		assertNull(next(screen));
		screen.new LoadOnSearchFailListener(R.string.webservice_result_code_agency_disabled).onOkClick();
		assertEquals("com.obnobex.vinemobile.VINE_HOME_VIEW", next(screen).getAction());
		// A fresh screen is started so that the general-error case does not run on the screen that
		// has already navigated.
		screen = screen();
		screen.new LoadOnSearchFailListener(R.string.webservice_result_code_general_error).onOkClick();
		assertEquals("com.obnobex.vinemobile.VINE_HOME_VIEW", next(screen).getAction());
	}

	@Test
	public void javaScriptInterfaceCallsMailsAndWarns () throws Exception {
		VINEHomeVideosActivity screen = screen();
		// The bridge is given the screen on which it builds its dialogs and from which it starts
		// intents.
		VINEJavaScriptInterface bridge = new VINEJavaScriptInterface(screen);
		bridge.launchCallDialog();
		// Confirming the call dialog must start ACTION_CALL with the number in the dashed form
		// with a leading 1, which is what convertIntoPhoneFormat gives for eleven digits starting
		// with 1.
		click(latestDialog(), BUTTON_POSITIVE);
		Intent call = next(screen);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:1-800-555-0143", call.getDataString());

		bridge.launchMailDialog();
		// The mail dialog starts a chooser at once, and the mail intent sits inside it as
		// EXTRA_INTENT, where Intent.createChooser stores it.
		Intent mail = next(screen).getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"advertise@northgate.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Request for Advertising", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// The static showDailog shows the no-network message, and openAndroidDialog shows a fixed
		// message.
		VINEJavaScriptInterface.showDailog(screen);
		assertTrue(message(latestDialog()).toString().startsWith("No Network"));
		bridge.openAndroidDialog();
		assertEquals("You can do what you want!", message(latestDialog()).toString());
	}
}
