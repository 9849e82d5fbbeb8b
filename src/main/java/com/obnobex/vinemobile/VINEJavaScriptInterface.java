/*
 * Offers dialog, call and e-mail actions to a WebView page through a Java object bound to one
 * parent activity. The instance methods use that activity as context, while the static showDailog
 * takes any context and shows a no-network alert.
 */
package com.obnobex.vinemobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obnobex.vinemobile.util.Utility;

/**
 * This class is used as method for webview call a dialog box
 */
public class VINEJavaScriptInterface {

	/**
	 * Used by every instance method as the dialog context and to start intents.
	 */
	Activity mParentActivity;

	ProgressDialog mPprogressDialog;

	/** Instantiate the interface and set the parent activity */
	VINEJavaScriptInterface(Activity activity) {
		mParentActivity = activity;
	}

	public static void showDailog(Context ctx) {

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		// The dialog cannot be cancelled, so OK is the only way to close it; its handler is empty
		// because pressing the button already closes the dialog.
		builder.setMessage("No Network ..please connect and try again ")
				.setTitle("Lakeside Credit").setCancelable(false)
				.setPositiveButton("OK ", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {

			}
		});

		builder.show();

	}

	public void openAndroidDialog() {
		AlertDialog.Builder myDialog = new AlertDialog.Builder(mParentActivity);
		myDialog.setTitle("DANGER!");
		myDialog.setMessage("You can do what you want!");
		myDialog.setPositiveButton("ON", null);
		myDialog.show();
	}
	
	public void launchCallDialog(){
		
		// Stored in the shared static gVineDialog so the cancel listener can dismiss it; the first
		// listener dials a fixed number directly with ACTION_CALL.
		VINEBaseActivity.gVineDialog=Utility.showDailog(mParentActivity, "Call 1-800-555-0143 \n", mParentActivity.getResources().getString(R.string.empty_string),"Call", new Utility.DialogButtonListener() {
			
			@Override
			public void onOkClick() {
				Intent callIntent = new Intent(android.content.Intent.ACTION_CALL,Uri.parse("tel:1-800-555-0143")); 
				mParentActivity.startActivity(callIntent);
				
			}
		}, new Utility.DialogButtonListener() {
			
			@Override
			public void onOkClick() {
				VINEBaseActivity.gVineDialog.dismiss();
				
			}
		});
		VINEBaseActivity.gVineDialog.show();
	}
	public void launchMailDialog(){
		
		// Opens the share screen with a fixed recipient and an advertising subject.
		Utility.tellAFriend(mParentActivity, "advertise@northgate.example", "", "Request for Advertising",  "Email for advertising in VINE:");
	}

}
