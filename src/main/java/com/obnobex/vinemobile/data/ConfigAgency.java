package com.obnobex.vinemobile.data;

import com.obnobex.vinemobile.util.Utility;

import java.util.StringTokenizer;

/**
 * The Class Config Agency.
 */
public class ConfigAgency {

	/** The search enabled. */
	boolean searchEnabled;
	
	/** The registration enabled. */
	boolean registrationEnabled;
	
	/** The disclaimer. */
	String disclaimer;
	
	/** The Agency website URL. */
	String websiteUrl;
	
	/** The Agency website phone number. */
	String phoneNumber;
	
	/** store URL. */
	String storeUrl;
	
	/** The ad timeout. */
	int adTimeout;
	
	/** The mobile disclaimer text. */
	String mobileDisclaimerText = null;
	
	/** The mobile disclaimer link. */
	String mobileDisclaimerLink = null;
	
	/** The vine service agency number. */
	String vineServiceNumber;
	
	/** The TTY number. */
	String ttyNumber;
	
	/**
	 * Instantiates a new Config Agency.
	 *
	 * @param _searchEnabled the search enabled
	 * @param _registrationEnabled the registration enabled
	 * @param _disclaimer the disclaimer
	 * @param _websiteUrl the Agency website url
	 * @param _phoneNumber the Agency phone number
	 * @param _storeUrl the store URL
	 * @param _adTimeout the ad timeout
	 * @param _vineServiceNumber the VINE Service number
	 * @param _ttyNumber the TTY number
	 * @param _mobileDisclaimerText the mobile disclaimer text
	 * @param _mobileDisclaimerLink the mobile disclaimer link
	 */
	public ConfigAgency( boolean _searchEnabled,  boolean _registrationEnabled, String _disclaimer, String _websiteUrl, String _phoneNumber, String _storeUrl, int _adTimeout, String _vineServiceNumber, String _ttyNumber, String _mobileDisclaimerText, String _mobileDisclaimerLink )
	{

		// The parameter order differs from the string format: adTimeout is the seventh parameter
		// here but the last token there.
		searchEnabled = _searchEnabled;
		registrationEnabled = _registrationEnabled;
		disclaimer = _disclaimer;
		websiteUrl = _websiteUrl;
		phoneNumber = _phoneNumber;
		storeUrl = _storeUrl;
		adTimeout = _adTimeout;
		
		ttyNumber = _ttyNumber;
		vineServiceNumber =  _vineServiceNumber;
		mobileDisclaimerText = _mobileDisclaimerText;
		mobileDisclaimerLink = _mobileDisclaimerLink;
	}


	/**
	 * Instantiates a new Config Agency from a "|" separated configuration string.
	 *
	 * @param strConfig the configuration string
	 */
	public ConfigAgency(String strConfig) {
		
		// A null string, a missing token or a non-integer timeout is caught. Fields assigned
		// before the failure keep their values, and the rest stay false, null or 0.
		try
		{
		// Exactly eleven "|"-separated tokens are read, in this order: search, registration,
		// disclaimer, website, phone, store, VINE service number, TTY, mobile disclaimer text,
		// mobile disclaimer link, ad timeout. For example, "true|false|d|w|p|s|v|t|m|l|30" gives
		// adTimeout 30. StringTokenizer skips empty fields, so "a||b" yields two tokens and every
		// later field shifts one place to the left.
		StringTokenizer stConfig = new StringTokenizer(strConfig, "|");
        // parseBoolean returns true only for "true", ignoring case. Any other text gives false.
        searchEnabled = Boolean.parseBoolean(stConfig.nextToken());
        registrationEnabled = Boolean.parseBoolean(stConfig.nextToken());
        disclaimer = Utility.returnNull(stConfig.nextToken());
        websiteUrl = Utility.returnNull(stConfig.nextToken());
        phoneNumber  = Utility.returnNull(stConfig.nextToken());
        storeUrl = Utility.returnNull(stConfig.nextToken());
        vineServiceNumber =  Utility.returnNull(stConfig.nextToken());
        ttyNumber = Utility.returnNull(stConfig.nextToken());
		mobileDisclaimerText = Utility.returnNull(stConfig.nextToken());
		mobileDisclaimerLink = Utility.returnNull(stConfig.nextToken());
		// The timeout is parsed last, so a bad number leaves every other field already set.
		adTimeout = Integer.parseInt(stConfig.nextToken());
		
		}catch (Exception ex) {
			
		}
		
	}

	/**
	 * Gets the VINE Service number.
	 *
	 * @return the VINE Service number
	 */
	public String getVineServiceNumber() {
		return vineServiceNumber;
	}
	
	/**
	 * Sets the VINE Service number.
	 *
	 * @param vineServiceNumber the new VINE Service number
	 */
	public void setVineServiceNumber(String vineServiceNumber) {
		this.vineServiceNumber = vineServiceNumber;
	}
	
	/**
	 * Gets the TTY number.
	 *
	 * @return the TTY number
	 */
	public String getTtyNumber() {
		return ttyNumber;
	}

	
	/**
	 * Sets the TTY number.
	 *
	 * @param ttyNumber the new TTY number
	 */
	public void setTtyNumber(String ttyNumber) {
		this.ttyNumber = ttyNumber;
	}

	/**
	 * Checks if search is enabled.
	 *
	 * @return true, if search is enabled
	 */
	public boolean isSearchEnabled() {
		return searchEnabled;
	}

	/**
	 * Sets the search enabled.
	 *
	 * @param searchEnabled the new search enabled
	 */
	public void setSearchEnabled(boolean searchEnabled) {
		this.searchEnabled = searchEnabled;
	}

	/**
	 * Checks if registration is enabled.
	 *
	 * @return true, if registration is enabled
	 */
	public boolean isRegistrationEnabled() {
		return registrationEnabled;
	}

	/**
	 * Sets the registration enabled.
	 *
	 * @param registrationEnabled the new registration enabled
	 */
	public void setRegistrationEnabled(boolean registrationEnabled) {
		this.registrationEnabled = registrationEnabled;
	}
	
	/**
	 * Gets the disclaimer.
	 *
	 * @return the disclaimer
	 */
	public String getDisclaimer() {
		return disclaimer;
	}

	/**
	 * Sets the disclaimer.
	 *
	 * @param disclaimer the disclaimer
	 */
	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}
	
	/**
	 * Gets the Agency website url.
	 *
	 * @return the Agency website url
	 */
	public String getWebsiteUrl() {
		return websiteUrl;
	}

	/**
	 * Sets the Agency website url.
	 *
	 * @param websiteUrl the new Agency website url
	 */
	public void setWebsiteUrl(String websiteUrl) {
		this.websiteUrl = websiteUrl;
	}

	
	/**
	 * Gets the Agency phone number.
	 *
	 * @return the Agency phone number
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * Sets the Agency phone number.
	 *
	 * @param phoneNumber the new Agency phone number
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Gets the store URL.
	 *
	 * @return the store URL
	 */
	public String getStoreUrl() {
		return storeUrl;
	}

	/**
	 * Sets the store URL.
	 *
	 * @param storeUrl the new store URL
	 */
	public void setStoreUrl(String storeUrl) {
		this.storeUrl = storeUrl;
	}

	/**
	 * Gets the ad timeout.
	 *
	 * @return the ad timeout
	 */
	public int getAdTimeout() {
		return adTimeout;
	}

	/**
	 * Sets the ad timeout.
	 *
	 * @param adTimeout the new ad timeout
	 */
	public void setAdTimeout(int adTimeout) {
		this.adTimeout = adTimeout;
	}
	
	/**
	 * Gets the mobile disclaimer text.
	 *
	 * @return the mobile disclaimer text
	 */
	public String getMobileDisclaimerText() {
		return mobileDisclaimerText;
	}


	/**
	 * Sets the mobile disclaimer text.
	 *
	 * @param _mobileDisclaimerText the new mobile disclaimer text
	 */
	public void setMobileDisclaimerText(String _mobileDisclaimerText) {
		this.mobileDisclaimerText = _mobileDisclaimerText;
	}


	/**
	 * Gets the mobile disclaimer link.
	 *
	 * @return the mobile disclaimer link
	 */
	public String getMobileDisclaimerLink() {
		return mobileDisclaimerLink;
	}

	/**
	 * Sets the mobile disclaimer link.
	 *
	 * @param _mobileDisclaimerLink the new mobile disclaimer link
	 */
	public void setMobileDisclaimerLink(String _mobileDisclaimerLink) {
		this.mobileDisclaimerLink = _mobileDisclaimerLink;
	}
	
}
