package com.obnobex.vinemobile.data;

import android.util.Log;

/**
 * The Class Capabilities.
 */
public class Capabilities {
	
	/** The is phone capability. */
	boolean isPhone = false, isEmail = false, isTTY = false, isSMS=false;
	
	/** The String languages available. */
	String[] languages;
	
	/**
	 * Instantiates a new capabilities.
	 *
	 * @param _isPhone the is phone
	 * @param _isEmail the is email
	 * @param _isTTY the is tty
	 * @param _isSMS the is sms
	 * @param _languages the languages
	 */
	public Capabilities(boolean _isPhone, boolean _isEmail, boolean _isTTY, boolean _isSMS, String[] _languages) {
		// Flags are stored as given, and the languages array is kept by reference, not copied.
		isEmail = _isEmail;
		isPhone = _isPhone;
		isTTY = _isTTY;
		isSMS = _isSMS;
		languages = _languages;
		// Only the SMS and phone flags are written to the verbose log.
		Log.v("SMS LOg",isSMS+" "+isPhone);
	}
	
	/**
	 * Checks if is phone.
	 *
	 * @return true, if is phone
	 */
	public boolean isPhone() {
		return isPhone;
	}
	
	/**
	 * Sets the phone.
	 *
	 * @param isPhone the new phone
	 */
	public void setPhone(boolean isPhone) {
		this.isPhone = isPhone;
	}
	
	/**
	 * Checks if is email.
	 *
	 * @return true, if is email
	 */
	public boolean isEmail() {
		return isEmail;
	}
	
	/**
	 * Sets the email.
	 *
	 * @param isEmail the new email
	 */
	public void setEmail(boolean isEmail) {
		this.isEmail = isEmail;
	}
	
	/**
	 * Checks if is tty.
	 *
	 * @return true, if is tty
	 */
	public boolean isTTY() {
		return isTTY;
	}
	
	
	/**
	 * Checks if is sms.
	 *
	 * @return true, if is sms
	 */
	public boolean isSMS() {
		return isSMS;
	}

	/**
	 * Sets the sms.
	 *
	 * @param _isSMS the new sms
	 */
	public void setSMS(boolean _isSMS) {
		this.isSMS = _isSMS;
	}
	
	/**
	 * Sets the tty.
	 *
	 * @param isTTY the new tty
	 */
	public void setTTY(boolean isTTY) {
		this.isTTY = isTTY;
	}
	
	/**
	 * Gets the languages.
	 *
	 * @return the languages
	 */
	public  String[] getLanguages() {
		// The same array instance is returned, so a caller's changes to it change this object.
		return languages;
	}
	
	/**
	 * Sets the languages.
	 *
	 * @param languages the new languages
	 */
	public void setLanguages(String[] languages) {
		this.languages = languages;
	}	
	
}
