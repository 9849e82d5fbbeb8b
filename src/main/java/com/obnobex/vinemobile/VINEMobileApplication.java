/*
 * Keeps process-wide state in memory for the app's screens. This covers the selected offender, its
 * details and video, the search type, and flags for disclaimers, navigation, photo options and
 * agency changes. Fonts are loaded once in onCreate and read through getters. The agency
 * configuration is built lazily from default shared preferences and then cached. A banner ad view
 * is built on demand for a given activity, and a static factory hands out HTTP clients
 * preconfigured with credentials. Values live in plain fields, so everything except the saved
 * configuration string is gone when the process ends.
 */
package com.obnobex.vinemobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.RelativeLayout;

import com.obnobex.vinemobile.data.ConfigAgency;
import com.obnobex.vinemobile.data.Offender;
import com.obnobex.vinemobile.data.OffenderDetails;
import com.obnobex.vinemobile.data.Videos;
import com.obnobex.vinemobile.util.XmlSslClient;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;

public class VINEMobileApplication extends Application {
	
	/**
	 * Set in onCreate, so getContext returns null until the Application has been created.
	 */
	private static Context mContext;
	
	Typeface type,boldType,titleFont;
	
	private boolean isShowDialogAlready = false;
	
	/**
	 * Both disclaimer flags start false here, but onCreate sets them to true. They stay true for
	 * the life of the process until a setter clears them.
	 */
	private boolean isSearchDisclaimer = false;
	private boolean isCountyJailDisclaimer = false;
	
	/**
	 * onCreate overwrites this initial true with false before any screen can read it, so true only
	 * appears after setHomeStarted(true).
	 */
	private boolean isHomeStarted = true;
	private boolean isGoToHome = false;
	private boolean isAnyChangeAgency = false;
	private boolean isAnyChangeInPhoto = false;
	
	/**
	 * Never changed by setAdView or loadAd; callers must record the loaded state through
	 * setAdViewLoaded.
	 */
	private boolean isAdViewLoaded = false;
	private AdView adView;
	RelativeLayout layout;
	
	
	private boolean isShowPhotoOption = false;
	
	private int mSearchType;
	private Offender mSelectedOffender = null;
	private Videos mSelectVideo = null;
	
	private boolean isA2ZSelected = false;
	/**
	 * Starts at 0 until setInDetailsType is called; the meaning of each value is decided by the
	 * callers.
	 */
	private int mInDetailsType  = 0;
	
	private ConfigAgency mConfigAgency;
	
	private OffenderDetails mSelectedOffenderDetails = null;
	
	public Typeface getTitleFont() {
		return titleFont;
	}

	 /**
	  * Each call builds a new banner bound to the given activity and replaces any earlier one. The
	  * view is not attached to any layout here; callers fetch it with getAdView and place it
	  * themselves.
	  */
	 public void setAdView(Activity actitiy){
		// Create the adView
		    adView = new AdView(actitiy, AdSize.BANNER, "YOUR_AD_UNIT_ID");

			AdRequest request = new AdRequest();
			// The emulator and one listed device are registered as test devices before the request
			// is sent.
			request.addTestDevice(AdRequest.TEST_EMULATOR);
			request.addTestDevice("YOUR_TEST_DEVICE_ID");
		    adView.loadAd(request);
	}
	
	public int getInDetailsType() {
		return mInDetailsType;
	}

	public void setInDetailsType(int inDetailsType) {
		this.mInDetailsType = inDetailsType;
	}

	public boolean isAdViewLoaded() {
		return isAdViewLoaded;
	}

	public void setAdViewLoaded(boolean isAdViewLoaded) {
		this.isAdViewLoaded = isAdViewLoaded;
	}

	public AdView getAdView(){
		return adView;
	}
	
	
	public boolean isShowPhotoOption() {
		return isShowPhotoOption;
	}

	public void setShowPhotoOption(boolean isShowPhotoOption) {
		this.isShowPhotoOption = isShowPhotoOption;
	}

	
	public int getSearchType() {
		return mSearchType;
	}

	public void setSearchType(int mSearchType) {
		this.mSearchType = mSearchType;
	}

	public Offender getSelectedOffender() {
		return mSelectedOffender;
	}

	public void setSelectedOffender(Offender mSelectedOffender) {
		this.mSelectedOffender = mSelectedOffender;
	}
	
	/**
	 * Reads ANDROID_ID from secure settings on every call; the value is not cached.
	 */
	public String getDeviceId_2() {
		return Settings.Secure.getString(getBaseContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * On first use, reads the saved string under the configured preference key and builds a
	 * ConfigAgency from it. If nothing is saved, null is passed to the constructor. Later calls
	 * return the cached object even if the preference changes, until setConfigAgency replaces it.
	 */
	public ConfigAgency getConfigAgency() {
		if (mConfigAgency == null) {
			SharedPreferences mPreferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			String str = mPreferences.getString(getString(R.string.user_setting_config_details), null);
			mConfigAgency = new ConfigAgency(str);
		}
		return mConfigAgency;
	}

	public boolean isAnyChangeAgency() {
		return isAnyChangeAgency;
	}

	public void setAnyChangeAgency(boolean isAnyChangeAgency) {
		this.isAnyChangeAgency = isAnyChangeAgency;
	}
	
	public boolean isAnyChangeInPhoto() {
		return isAnyChangeInPhoto;
	}

	public void setAnyChangeInPhoto(boolean isAnyChangeInPhoto) {
		this.isAnyChangeInPhoto = isAnyChangeInPhoto;
	}
	
	public boolean isGoToHome() {
		return isGoToHome;
	}

	public void setGoToHome(boolean isGoToHome) {
		this.isGoToHome = isGoToHome;
	}


	/**
	 * Replaces only the in-memory cache; the stored preference string is left as it was.
	 */
	public void setConfigAgency(ConfigAgency mConfigAgency) {
		this.mConfigAgency = mConfigAgency;
	}

	public boolean isShowDialogAlready() {
		return isShowDialogAlready;
	}

	public void setShowDialogAlready(boolean isShowDialogAlready) {
		this.isShowDialogAlready = isShowDialogAlready;
	}
	
	
	
	public OffenderDetails getSelectedOffenderDetails() {
		return mSelectedOffenderDetails;
	}

	public void setSelectedOffenderDetails(OffenderDetails mSelectedOffenderDetails) {
		this.mSelectedOffenderDetails = mSelectedOffenderDetails;
	}

	/**
	 * Runs once per process before any activity, so the flags and fonts set here are in place when
	 * screens first read them.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		isHomeStarted = false;
		mContext = this;
		isCountyJailDisclaimer = true;
		isSearchDisclaimer = true;
		// Loading the fonts here creates each Typeface once; getFont, getBoldFont1 and
		// getTitleFont return the same instances to every caller.
		type = Typeface.createFromAsset(getAssets(),"fonts/HelveticaNeue.ttf");
		boldType = Typeface.createFromAsset(getAssets(),"fonts/HelveticaNeueCondensedBlack.ttf");
		
		titleFont = Typeface.createFromAsset(getAssets(),"fonts/fontscore.com_h_helvetica-neue-lt-std-75-bold.otf");
	}
	
	public boolean isHomeStarted() {
		return isHomeStarted;
	}


	public void setHomeStarted(boolean isHomeStarted) {
		this.isHomeStarted = isHomeStarted;
	}


	public static Context getContext() {
		return mContext;
	}
	
	/**
	 * Static, and needs no Application instance. Each call returns a fresh client from
	 * XmlSslClient, so credentials and connection settings are not shared between callers.
	 */
	public static DefaultHttpClient getConnection(){
		DefaultHttpClient httpClient = new XmlSslClient().getNewHttpClient();
		CredentialsProvider credProvider = new BasicCredentialsProvider();
		// The credentials answer an auth challenge only from the video service's host on the https
		// port, never from another server the client reaches or is redirected to. Each call builds
		// a new client.
		credProvider.setCredentials(new AuthScope("gdata.youtube.com", 443), new UsernamePasswordCredentials("YOUR_API_USERNAME",
				"YOUR_API_PASSWORD"));
		httpClient.setCredentialsProvider(credProvider);
		return httpClient;
		
	}	
	
	public Typeface getFont(){
		return type;
	}
	
	public Typeface getBoldFont1(){
		return boldType;
	}

	public Videos getSelectVideo() {
		return mSelectVideo;
	}

	public void setSelectVideo(Videos mSelectVideo) {
		this.mSelectVideo = mSelectVideo;
	}


	public boolean isSearchDisclaimer() {
		return isSearchDisclaimer;
	}


	public void setSearchDisclaimer(boolean isSearchDisclaimer) {
		this.isSearchDisclaimer = isSearchDisclaimer;
	}

	public boolean isCountyJailDisclaimer() {
		return isCountyJailDisclaimer;
	}


	public void setCountyJailDisclaimer(boolean isCountyJailDisclaimer) {
		this.isCountyJailDisclaimer = isCountyJailDisclaimer;
	}
	
	public boolean isA2ZSelected() {
		return isA2ZSelected;
	}

	public void setA2ZSelected(boolean isA2ZSelected) {
		this.isA2ZSelected = isA2ZSelected;
	}
}
