/*
 * Static helpers used across the screens: two builders of AlertDialogs that return the dialog
 * unshown, a connectivity check, a phone number formatter, a mail chooser launcher, a recursive
 * drawable release for teardown, and a mapping of the text null to a real null. None of them keep
 * state.
 */
package com.obnobex.vinemobile.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Common helpers of the screens: dialogs, network state, phone formats and mail.
 */
public class Utility {

	/**
	 * Called back when a dialog button is pressed.
	 */
	public interface DialogButtonListener {
		/**
		 * One method serves every button kind, and each button gets its own listener instance.
		 */
		void onOkClick();
	}

	/**
	 * Builds a dialog with the message and an OK button that runs the listener and closes it.
	 * The dialog is returned unshown.
	 *
	 * @param activity the activity
	 * @param message the message
	 * @param okListener the OK button listener
	 * @return the dialog
	 */
	public static Dialog showDailog(Activity activity, String message, final DialogButtonListener okListener) {
		return new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The listener runs before dismiss, so it sees the dialog still open.
						// Callers may pass a listener with an empty body.
						okListener.onOkClick();
						dialog.dismiss();
					}
				}).create();
	}

	/**
	 * Builds a titled dialog with a positive button named okText and a Cancel button.
	 * The dialog is returned unshown.
	 *
	 * @param activity the activity
	 * @param message the message
	 * @param title the title
	 * @param okText the text of the positive button
	 * @param okListener the positive button listener
	 * @param cancelListener the Cancel button listener
	 * @return the dialog
	 */
	public static Dialog showDailog(Activity activity, String message, String title, String okText,
			final DialogButtonListener okListener, final DialogButtonListener cancelListener) {
		return new AlertDialog.Builder(activity).setMessage(message).setTitle(title)
				.setPositiveButton(okText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Unlike the one-button form, these handlers do not call dismiss
						// themselves.
						okListener.onOkClick();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						cancelListener.onOkClick();
					}
				}).create();
	}

	/**
	 * Checks whether the active network is connected.
	 *
	 * @param context the context
	 * @return true, if connected
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network and counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * Formats ten digits as 800-555-0142 and eleven digits starting with 1 as 1-800-555-0142.
	 * Any other text, including an already formatted number, is returned as given.
	 *
	 * @param number the phone number
	 * @return the formatted number
	 */
	public static String convertIntoPhoneFormat(String number) {
		if (number == null) {
			return null;
		}
		// Example: 1234567890 splits at 3 and 6 into 123-456-7890.
		if (number.matches("\\d{10}")) {
			return number.substring(0, 3) + "-" + number.substring(3, 6) + "-" + number.substring(6);
		}
		// The leading 1 is stripped and the remaining ten digits go through the ten-digit branch,
		// so 11234567890 becomes 1-123-456-7890. Text with spaces, brackets or dashes matches
		// neither pattern and is returned unchanged.
		if (number.matches("1\\d{10}")) {
			return "1-" + convertIntoPhoneFormat(number.substring(1));
		}
		return number;
	}

	/**
	 * Opens the mail chooser with the given recipient, body and subject.
	 *
	 * @param activity the activity
	 * @param to the recipient, left out when empty
	 * @param body the body
	 * @param subject the subject
	 * @param chooserTitle the chooser title
	 */
	public static void tellAFriend(Activity activity, String to, String body, String subject, String chooserTitle) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// This MIME type limits the chooser to apps that handle mail messages.
		intent.setType("message/rfc822");
		// A null or empty recipient leaves the To field for the user to fill in.
		if (to != null && to.length() > 0) {
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivity(Intent.createChooser(intent, chooserTitle));
	}

	/**
	 * Drops the background, and an ImageView's image, of the view and all its children.
	 *
	 * @param view the view, may be null
	 */
	public static void nullViewDrawablesRecursive(View view) {
		if (view == null) {
			return;
		}
		// Children are cleared before their parent, depth first, so the whole subtree loses its
		// drawables. Null children are skipped by the check at the top.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int index = 0; index < group.getChildCount(); index++) {
				nullViewDrawablesRecursive(group.getChildAt(index));
			}
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}
		// Runs for every view, whether group or leaf, after any image has been cleared.
		view.setBackground(null);
	}

	/**
	 * Turns the text "null", in any case, into null.
	 *
	 * @param value the value
	 * @return the value, or null
	 */
	public static String returnNull(String value) {
		// The constant is the receiver, so a null value gives false and comes back as null. NULL
		// and Null also match.
		return "null".equalsIgnoreCase(value) ? null : value;
	}
}
