/*
 * Feeds JSON replies to ConversionToObjects and checks the objects, stored preferences and
 * application state it produces. jsonToConfig has side effects. On the search flow it writes a
 * pipe-separated config into the default preferences and sets the application's held ConfigAgency
 * and disclaimer flags; on a failed reply it removes the stored config. The static resultCode
 * holds the last reply's code, so it is read right after the call it belongs to.
 */
package com.obnobex.vinemobile.data;

import static org.junit.Assert.*;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.obnobex.vinemobile.R;
import com.obnobex.vinemobile.VINEMobileApplication;
import com.obnobex.vinemobile.util.ConversionToObjects;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionTest {
	/**
	 * Single-quoted JSON, which these converters accept. It lists an iOS and an Android
	 * application, so the test shows that only the Android storeUrl is kept.
	 */
	static final String CONFIG = "{'resultCode':'SUCCESS','applicationList':{'adTimeout':30,'application':[{'platform':'iOS','storeUrl':'apple.example'},"
			+ "{'platform':'ANDROID','storeUrl':'store.example/app'}]},'agencyConfig':{'searchEnabled':true,'registrationEnabled':false,"
			+ "'disclaimer':'Read this','phoneNumber':'5025550100','vineServiceNumber':'8005550142','ttyNumber':'18005550143'}}";

	/**
	 * Built without setup, the activity serves only as a Context and as the way to the
	 * application.
	 */
	final Activity activity = Robolectric.buildActivity(Activity.class).get();
	final VINEMobileApplication app = (VINEMobileApplication) activity.getApplication();

	String storedConfig () {
		// unset comes back when nothing is stored, which tells a missing config apart from a
		// stored one.
		return PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.user_setting_config_details), "unset");
	}

	@Test
	public void configOfTheSearchFlowIsStoredAndReadBackTheSame () {
		app.setSearchDisclaimer(false);
		app.setCountyJailDisclaimer(false);
		assertTrue(ConversionToObjects.jsonToConfig(CONFIG, false, activity));
		assertEquals("true|false|Read this|null|5025550100|store.example/app|8005550142|18005550143|null|null|30", storedConfig());
		// Storing the config turns both disclaimer flags back on.
		assertTrue(app.isSearchDisclaimer() && app.isCountyJailDisclaimer());

		ConfigAgency stored = new ConfigAgency(storedConfig());
		ConfigAgency parsed = app.getConfigAgency();
		assertTrue(stored.isSearchEnabled() && !stored.isRegistrationEnabled());
		assertEquals(parsed.getDisclaimer(), stored.getDisclaimer());
		assertEquals(parsed.getStoreUrl(), stored.getStoreUrl());
		assertEquals(parsed.getVineServiceNumber(), stored.getVineServiceNumber());
		assertEquals(parsed.getTtyNumber(), stored.getTtyNumber());
		assertEquals(30, stored.getAdTimeout());
		assertNull(stored.getWebsiteUrl());
		assertNull(stored.getMobileDisclaimerText());
	}

	@Test
	public void configOfTheRegistrationFlowStoresNothingAndFailuresClearTheSearchConfig () {
		app.setSearchDisclaimer(false);
		// The registration flow returns false, writes nothing and leaves the flags as they were.
		assertFalse(ConversionToObjects.jsonToConfig(CONFIG, true, activity));
		assertEquals("unset", storedConfig());
		assertFalse(app.isSearchDisclaimer());

		assertTrue(ConversionToObjects.jsonToConfig(CONFIG, false, activity));
		// A non-SUCCESS code returns false and keeps the code in resultCode. It removes the config
		// stored by the previous call and leaves a held config without a store URL; text that is
		// not JSON gives GENERAL_ERROR.
		assertFalse(ConversionToObjects.jsonToConfig("{'resultCode':'AGENCY_DISABLED'}", false, activity));
		assertEquals("AGENCY_DISABLED", ConversionToObjects.resultCode);
		assertEquals("unset", storedConfig());
		assertNull(app.getConfigAgency().getStoreUrl());
		assertFalse(ConversionToObjects.jsonToConfig("not json", false, activity));
		assertEquals("GENERAL_ERROR", ConversionToObjects.resultCode);
	}

	@Test
	public void statesAndAgenciesAreListedOrNull () {
		States[] states = ConversionToObjects.jsonToState1("{'stateList':[{'code':'KY','description':'Kentucky'}]}");
		assertEquals("KY", states[0].code);
		assertEquals("Kentucky", states[0].toString());
		// An empty list and a non-JSON reply both give null, not an empty array.
		assertNull(ConversionToObjects.jsonToState1("{'stateList':[]}"));
		assertNull(ConversionToObjects.jsonToState1("<html>"));

		Agency[] agencies = ConversionToObjects.jsonToAgency1("{'agencyList':[{'siteId':12,'agencyId':77,'description':'Some Jail'}]}");
		assertEquals(12, agencies[0].siteId);
		assertEquals(77, agencies[0].agencyId);
		assertEquals("Some Jail", agencies[0].toString());
		assertNull(ConversionToObjects.jsonToAgency1("<html>"));
	}

	@Test
	public void servicesPersonsAndDetailsNeedASuccessReply () {
		ArrayList<Services> services = ConversionToObjects.jsonToServices(
				"{'resultCode':'success','serviceList':{'service':[{'serviceName':'Help Line','serviceType':'VICTIM','phoneNumber':'5025550101'}]}}", activity);
		assertEquals("Help Line", services.get(0).serviceName);
		assertEquals("5025550101", services.get(0).phoneNumber);
		assertNull(services.get(0).websiteUrl);

		ArrayList<Offender> persons = ConversionToObjects.jsonToPersons("{'resultCode':'SUCCESS','documentList':{'document':["
				+ "{'person':{'name':{'firstName':'Ann'},'photo':{}},'siteId':34,'agencyId':5},{'person':{'name':{},'photo':{}}}]}}", activity);
		// position counts from 1, so the second document is 2, and a document without siteId gets
		// 0.
		assertEquals(2, persons.get(1).position);
		assertEquals(34, persons.get(0).getSiteId());
		assertEquals(5, persons.get(0).getAgencyId());
		assertEquals(0, persons.get(1).getSiteId());

		OffenderDetails details = ConversionToObjects.jsonToOffenderDetails("{'resultCode':'SUCCESS','documentList':{'document':["
				+ "{'offenderID':'A1','holdingFacility':'Jail','person':{'name':{'lastName':'Doe'},'age':0,'gender':'F'}}]}}", activity);
		assertEquals("A1", details.offenderId);
		assertEquals("Doe", details.lastName);
		// An age of 0 in the reply comes out as -1.
		assertEquals(-1, details.age);
		assertEquals("Jail", details.holdingFacility);

		for (String failure : new String[] {"{'resultCode':'MISSING_DATA'}", "oops"}) {
			assertNull(ConversionToObjects.jsonToServices(failure, activity));
			assertNull(ConversionToObjects.jsonToPersons(failure, activity));
			assertNull(ConversionToObjects.jsonToOffenderDetails(failure, activity));
			assertNull(ConversionToObjects.jsonToCapabilities(failure, activity));
			// A failure code and unparseable text both make each converter return null. resultCode
			// then holds the reply's own code or GENERAL_ERROR, as set by jsonToCapabilities just
			// before.
			assertEquals(failure.equals("oops") ? "GENERAL_ERROR" : "MISSING_DATA", ConversionToObjects.resultCode);
			assertNull(ConversionToObjects.jsonToVideos(failure));
		}
	}

	@Test
	public void capabilitiesListEachDeliveryMethod () {
		Capabilities all = ConversionToObjects.jsonToCapabilities(
				"{'resultCode':'SUCCESS','deliveryMethods':['PHONE','email','SMS','TTY'],'languages':['en','es']}", activity);
		// Delivery methods match regardless of case, as the lowercase email shows.
		assertTrue(all.isPhone() && all.isEmail() && all.isSMS() && all.isTTY());
		assertArrayEquals(new String[] {"en", "es"}, all.getLanguages());
		Capabilities phoneOnly = ConversionToObjects.jsonToCapabilities("{'resultCode':'SUCCESS','deliveryMethods':['PHONE']}", activity);
		assertFalse(phoneOnly.isEmail() || phoneOnly.isSMS() || phoneOnly.isTTY());
		assertNull(phoneOnly.getLanguages());
	}

	@Test
	public void registrationResultGivesOneLinePerDeliveryInOrder () {
		RegistrationResult result = ConversionToObjects.jsonToRegistrationResult(
				"{'resultCode':'SUCCESS','PHONE':'SUCCESS','EMAIL':'registration_exists','SMS':'FAILED'}", activity);
		// Each delivery's code maps to a string resource: SUCCESS to saved, registration_exists to
		// exists, FAILED to error. An absent delivery stays 0, and malformed JSON gives null.
		assertEquals(R.string.registration_saved, result.getPhone());
		assertEquals(R.string.registration_exists, result.getEmail());
		assertEquals(R.string.registration_error, result.getSMS());
		assertEquals(0, result.getTTY());
		assertNull(ConversionToObjects.jsonToRegistrationResult("}{", activity));

		result.setTTY(R.string.registration_saved);
		// The message has one line per delivery in the order phone, text, email, TTY, whatever
		// order the reply used.
		assertEquals("Your phone number registration has been saved.\nYour Text registration could not be saved.\n"
				+ "Your email registration already exists.\nYour TTY registration has been saved.\n", result.dialogMessage(activity));
	}
}
