/*
 * Holds only the activity field; the class declares no methods for scripts to call.
 */
package web;

import android.app.Activity;

/**
 * The object that page scripts reach as "android".
 */
public class WebAppInterface {
	public Activity activity;
}
