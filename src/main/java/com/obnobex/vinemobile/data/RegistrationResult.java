package com.obnobex.vinemobile.data;

import android.app.Activity;

import java.util.Locale;

/**
 * The Class RegistrationResult.
 */
public class RegistrationResult {

	/** The phone. */
	int phone;
	
	/** The email. */
	int email;
	
	/** The TTY. */
	int TTY;
	
	/** The sms. */
	int SMS;
	
	/** The message. */
	String message;
	
	public int getSMS() {
		return SMS;
	}

	public void setSMS(int sMS) {
		SMS = sMS;
	}
	
	/**
	 * Instantiates a new registration result.
	 *
	 * @param _phone the phone
	 * @param _email the email
	 * @param _TTY the tty
	 * @param _SMS the sms
	 */
	public RegistrationResult(int _phone, int _email, int _TTY, int _SMS) {
		phone = _phone;
		email = _email;
		TTY  = _TTY;
		SMS = _SMS;
	}
	
	/**
	 * Gets the phone.
	 *
	 * @return the phone
	 */
	public int getPhone() {
		return phone;
	}
	
	/**
	 * Sets the phone.
	 *
	 * @param phone the new phone
	 */
	public void setPhone(int phone) {
		this.phone = phone;
	}

	/**
	 * Gets the email.
	 *
	 * @return the email
	 */
	public int getEmail() {
		return email;
	}
	
	/**
	 * Sets the email.
	 *
	 * @param email the new email
	 */
	public void setEmail(int email) {
		this.email = email;
	}
	
	/**
	 * Gets the tty.
	 *
	 * @return the tty
	 */
	public int getTTY() {
		return TTY;
	}
	
	/**
	 * Sets the tty.
	 *
	 * @param TTY the new tty
	 */
	public void setTTY(int TTY) {
		this.TTY = TTY;
	}
	
	public String dialogMessage(Activity activity){
		// Each call rebuilds the message from scratch. If all four ids are 0 the result is an
		// empty string.
		message = "";
			
		// One line per non-zero string resource id
		if(phone!=0){
		// Each non-zero field is a string resource id whose text is used as a format with a single
		// label argument. Lines are added in the order phone, text, email, TTY, and each ends with
		// a newline.
		message = message + String.format (new Locale("en_US"), activity.getString(phone), " phone number ")+"\n";
		}

		
		if(SMS!=0){
			    message = message +  String.format (new Locale("en_US"), activity.getString(SMS), " Text ") +"\n";
			}
		
		if(email!=0){
			    message = message +String.format (new Locale("en_US"), activity.getString(email), " email ") +"\n";
			}
			
		if(TTY!=0){
			     message = message + String.format (new Locale("en_US"), activity.getString(TTY), " TTY ")+"\n";
			}
			
		
	  return message;
		
	}
		
}
