package com.obnobex.vinemobile;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnobex.vinemobile.data.Agency;
import com.obnobex.vinemobile.data.ConfigAgency;
import com.obnobex.vinemobile.data.States;
import com.obnobex.vinemobile.util.Utility;
import com.obnobex.vinemobile.util.Utility.DialogButtonListener;
import com.obnobex.vinemobile.wheel.ArrayWheelAdapter;
import com.obnobex.vinemobile.wheel.WheelView;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

/**
 * Activity class to handle basic fields and operations of all screens 
 *
 */
public abstract class VINEBaseActivity extends Activity {

	VINEMobileApplication gVineMobileApplication = null;
	String gWebviewUrlPath = null;
	/**
	 * Static, so it holds whichever dialog was shown last by any screen, and any screen's onPause
	 * closes it.
	 */
	public static Dialog gVineDialog;
	public static ProgressDialog gVineProgressDialog;
	public String gStateName,gAgencyName, gVinePhoneNumber, gTTYPhoneNumber;
	RelativeLayout gAdlayout;
	//Array to hold items taken for Wheel menu on user Settings screen 
	String[] gDialogStringArray = null;
	States[] gDialogStatesArray = null;
	Agency[] gDialogAgencyArray = null;
	SharedPreferences gPreferences;
	/**
	 * Static result of the wheel dialog, read after it closes: the chosen row on Done, -1 on
	 * Cancel.
	 */
	static int gSelectItemIndex;
	String gStringPhone,gStringTTYPhone;
	int gLayoutId;
	TextView mTtyPhoneNumber,mVinePhoneNumber;

	protected GoogleAnalytics gGaInstance;
	protected Tracker gGaTracker;
	protected ImageView  gGotoHomeImageview,gGotoSettingImageview,gGotoPreviousImageview, gGotoSearchImageview;

	protected TextView gBannerCenterImageview;
	protected abstract void onVINEResume();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Dismiss the keyguard when this screen is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		//Keep the soft keyboard hidden
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Must run before setContentView, so subclasses call super.onCreate before setting their
		// layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		gVineMobileApplication = (VINEMobileApplication) getApplication();

		//Google Analytics
		gGaInstance = GoogleAnalytics.getInstance(this);
		// Queued analytics hits are sent in batches every 30 seconds rather than one by one.
		GAServiceManager.getInstance().setDispatchPeriod(30);
		gGaTracker = gGaInstance.getTracker(getString(R.string.google_analytics_key));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Without a network, onVINEResume is never called and only the dialog is shown. Before the
		// home screen has started, OK sends the whole task to the background.
		if (!Utility.isNetworkAvailable(this.getApplicationContext())) {
			int messageId = R.string.no_network;
			if(!gVineMobileApplication.isHomeStarted()){
				messageId = R.string.setup_no_network;
			} 
			gVineDialog = Utility.showDailog(VINEBaseActivity.this, getResources().getString(messageId), 
					new DialogButtonListener() {
				@Override
				public void onOkClick() {
					if (!gVineMobileApplication.isHomeStarted()) {
						VINEBaseActivity.this.moveTaskToBack(true);
					} 
				}
			}
					);
			gVineDialog.show();
		} else {
			// One ad view is shared through the application. A view can have only one parent, so
			// onPause detaches it and the next resumed screen attaches it here.
			gAdlayout=(RelativeLayout)VINEBaseActivity.this.findViewById(R.id.footer_ad);
			//Attach the shared ad view to the footer layout, creating it if needed
			if(gAdlayout!=null){
				AdView gAdView = gVineMobileApplication.getAdView();
				if(gAdView!=null){
					gAdlayout.addView(gVineMobileApplication.getAdView());
					gAdlayout.setGravity(Gravity.CENTER_HORIZONTAL);
				}else {
					gVineMobileApplication.setAdView(VINEBaseActivity.this);
					gAdlayout.addView(gVineMobileApplication.getAdView());	
				}
			}
			onVINEResume();
		}
	}

	/**
	 * The message text comes only from whether the home screen has started.
	 */
	void showNoNetworkDialog(String message) {
		int messageId = R.string.unable_to_connect;
		if(!gVineMobileApplication.isHomeStarted()){
			messageId = R.string.setup_webservice_error;
		} 

		gVineDialog = Utility.showDailog(VINEBaseActivity.this, getResources().getString(messageId), new FinishOkButtonListener());
		gVineDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back button is disabled on these screens.
	}


	@Override
	protected void onPause() {
		//NOTE : Detach the Ad view once you pause this activity	
		if (gAdlayout != null) { 
			// Frees the shared ad view so the next screen's onResume can add it without it still
			// having a parent.
			gAdlayout.removeAllViews();
		}
		// The dialog field is static, so a dialog opened by this screen is still closed here even
		// if another screen replaced the reference.
		if (gVineDialog != null && gVineDialog.isShowing()) {
			gVineDialog.cancel();
			gVineDialog.dismiss();
		}

		if (gVineProgressDialog != null && gVineProgressDialog.isShowing()) {
			gVineProgressDialog.dismiss();
		}
		super.onPause();
	}

	/**
	 * To add all listeners to the buttons and overrides onClick of the button 
	 */
	public void addButtonActionListeners() {
		// Every banner button is optional. A layout that lacks one just gets no listener for it.
		try {
			gGotoHomeImageview = (ImageView) findViewById(R.id.goto_home_imv);
			if (gGotoHomeImageview != null) {
				gGotoHomeImageview.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						homeButtonAction();
					}
				});
			}

			gGotoSettingImageview = (ImageView) findViewById(R.id.goto_settings_imv);
			if (gGotoSettingImageview != null) {
				gGotoSettingImageview.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						settingsButtonAction();
					}
				});
			}

			gGotoPreviousImageview = (ImageView) findViewById(R.id.goto_previous_one_imv);
			if (gGotoPreviousImageview != null) {
				gGotoPreviousImageview.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						backButtonAction();
					}
				});
			}

			gGotoSearchImageview = (ImageView) findViewById(R.id.goto_search_imv);
			if (gGotoSearchImageview != null) {
				gGotoSearchImageview.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						backSearchAction();
					}
				});
			}
		} catch (Exception e) {
		}
	}


	/**
	 * To check for single quotes and makes them double single quotes for sql
	 * queries
	 * 
	 * @param data
	 * @return string
	 */
	public String checkQuotes(String data) {
		// Doubles each single quote for SQL literals, e.g. O'Brien becomes O''Brien. data must not
		// be null.
		return data.replaceAll("'", "''");
	}

	/**
	 * To show the text view as active (bold, enabled) or inactive (normal,
	 * disabled)
	 * 
	 * @param textview
	 *            - Text view to update
	 * @param isTrue
	 *            - Whether the text view is active
	 */
	void showAsActive(TextView textview, boolean isTrue) {
		textview.setTextAppearance(getApplicationContext(),
				isTrue ? R.style.boldText : R.style.normalText);
		textview.setEnabled(isTrue);
	}

	public void backButtonAction() {
		// The transition is set right after finish so it applies to this screen closing.
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	public void backSearchAction() {
		String disclaimer = null;
		ConfigAgency agency = gVineMobileApplication.getConfigAgency();
		if(agency != null){
			disclaimer = agency.getDisclaimer();
		}
		Intent intent;
		if(gVineMobileApplication.isSearchDisclaimer() && disclaimer != null)
			intent = new Intent("com.obnobex.vinemobile.COUNTY_JAIL_SEARCH_DISCLAIMER_VIEW");
		else
			intent = new Intent("com.obnobex.vinemobile.STATEWIDE_SEARCH_VIEW");

		// The search type is set to the local tab whichever of the two screens is opened.
		gVineMobileApplication.setSearchType(R.id.county_jail_local_search_tab);
		intent.putExtra(getString(R.string.county_name), R.id.county_jail_local_search_tab);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	public void homeButtonAction() {
		Intent intent;
		intent = new Intent("com.obnobex.vinemobile.VINE_HOME_VIEW");
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		// Home opens first, then this screen closes, so this screen is not left under home.
		finish();
	}

	public void settingsButtonAction() {
		Intent intent = new Intent("com.obnobex.vinemobile.SETTINGS_VIEW");
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * To show the text view on screen of details page and hide the ones not
	 * used, along with its label
	 * 
	 * @param textview
	 *            - Text view to show on screen
	 * @param text
	 *            - Text of the text view to show
	 * @param labelId
	 *            - Label to show of this text view
	 */
	void showTextView(TextView textview, String text, int labelId,boolean boldText,boolean boldLabel) {
		// A null text hides both the view and its label. A labelId of 0 skips the label. Size is
		// 16 in either style.
		if (textview != null) {
			if (text != null) {
				textview.setText(text);
				if(boldText){
					textview.setTypeface(gVineMobileApplication.getFont(),Typeface.BOLD);
					textview.setTextSize(16);
				}
				else
				{
					textview.setTypeface(gVineMobileApplication.getFont(),Typeface.NORMAL);
					textview.setTextSize(16);
				}
				textview.setVisibility(View.VISIBLE);
			} else {
				textview.setVisibility(View.GONE);
			}
			if (labelId != 0) {
				TextView label = (TextView) findViewById(labelId);
				if (label != null) {
					label.setVisibility(text != null ? View.VISIBLE : View.GONE);
					if(boldLabel){
						label.setTypeface(gVineMobileApplication.getFont(),Typeface.BOLD);
						label.setTextSize(16);
					}
					else
					{
						label.setTypeface(gVineMobileApplication.getFont(),Typeface.NORMAL);
						label.setTextSize(16);
					}
				}
			}
		}
	}

	/**
	 * Returns null for a null value or the literal string "null"
	 * @return string
	 */
	String noNull(String value) {
		// Treats "null", "NULL" and similar as missing. An empty string is returned unchanged.
		if (value == null || value.equalsIgnoreCase("null")) {
			return null;
		}else {
			return value;
		}
	}

	/**
	 * To get the gender from the string passed
	 * 
	 * @param gender
	 * @return gender
	 */
	String genderDescription(String genderString) {

		// "m" gives Male, "F" gives Female, "u" gives Unknown. Any other value passes through
		// noNull, so "null" gives null and "X" stays "X".
		if ("M".equalsIgnoreCase(genderString)) {
			genderString = "Male";
		} else {
			if ("F".equalsIgnoreCase(genderString)) {
				genderString = "Female";
			} else {
				if ("U".equalsIgnoreCase(genderString)) {
					genderString = "Unknown";
				} else {
					genderString = noNull(genderString);
				}
			}
		}

		return genderString;
	}

	/**
	 * To get the Wheel dialog object for the provided activity and type
	 * 
	 * @param currentActivity
	 * @param type
	 * @return Dialog
	 */
	public Dialog getWheelDialog(final Activity currentActivity, int type) {
		//Creates an instance of Dialog with animation style 
		final Dialog alertDialog = new Dialog(currentActivity,R.style.DialogSlideAnim);
		try {
			alertDialog.getWindow().setGravity(Gravity.BOTTOM);
			// Fixed width of 1024 pixels, at full height, anchored to the bottom by the gravity
			// above.
			alertDialog.getWindow().setLayout(1024, WindowManager.LayoutParams.FILL_PARENT);
			// Enables full screen
			alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			//To able the dialog to dismiss when touched outside
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.setCancelable(true);
			LayoutInflater inflater = (LayoutInflater) currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.wheel_dialog, null);
			// Must come before setContentView on the next step.
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			alertDialog.setContentView(layout);

			final WheelView wheelList = (WheelView) layout.findViewById(R.id.wheel);
			wheelList.setVisibleItems(5);

			ArrayWheelAdapter<?> adapter = null;
			// 1000: plain items, 1001: agencies, 1002: states
			switch (type) {
			case 1000:
				adapter = new ArrayWheelAdapter<Object>(currentActivity.getBaseContext(), gDialogStringArray);
				break;
			case 1001:
				adapter = new ArrayWheelAdapter<Object>(currentActivity.getBaseContext(), gDialogAgencyArray);
				break;
			case 1002:
				adapter = new ArrayWheelAdapter<Object>(currentActivity.getBaseContext(), gDialogStatesArray);
				break;
			}
			adapter.setTextSize(18);
			wheelList.setViewAdapter(adapter);

			layout.findViewById(R.id.dialog_cancel).setOnClickListener(
					new android.view.View.OnClickListener() {

						public void onClick(View v) {
							gSelectItemIndex = -1;
							alertDialog.cancel();
						}
					});

			layout.findViewById(R.id.dialog_done).setOnClickListener(
					new android.view.View.OnClickListener() {

						public void onClick(View v) { 
							// The row index refers to the array that was chosen by type.
							gSelectItemIndex = wheelList.getCurrentItem();
							alertDialog.cancel();
						}
					});

		} catch (Exception e) {
		}

		return alertDialog;
	}

	/**********************************************************************
	 * TITLE IN THE BANNER HANDLING FROM HERE WITH GOOGLE ANALYTICS
	 * @param layoutId - Screen id based on the current layout id
	 ********************************************************************/
	public void setTitleForScreen(int layoutId) {
		// layoutId may be a layout id or a view id from the screen that opened this one. Both
		// kinds share this switch.
		addButtonActionListeners();
		gBannerCenterImageview = (TextView) findViewById(R.id.banner_center_image);
		String titleString = "";

		gPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing preference reads as 0, so the dimension is sent as "0".
		String agencyId = "" + gPreferences.getInt(getString(R.string.user_setting_agency_id), 0);
		String stateId = "" + gPreferences.getInt(getString(R.string.user_setting_site_id), 0);
		
		//Set the text font for the text title banner 
		if(gBannerCenterImageview!=null)
			gBannerCenterImageview.setTypeface(gVineMobileApplication.getTitleFont());

		switch (layoutId) {
		case R.layout.layout_welcome:
			titleString = getString(R.string.title_welcome);
			break;
		case R.layout.layout_home:
			titleString = getString(R.string.title_home);
			// The home screen shows the logo instead of title text. This case needs the home
			// button to exist in the layout.
			gBannerCenterImageview.setBackgroundResource(R.drawable.all_logo_top);
			gBannerCenterImageview.setText(getString(R.string.empty_string));
			gGotoHomeImageview.setVisibility(View.GONE);
			break;

		case R.id.home_county_jail_imv:
		case R.id.county_jail_statewide_search_tab:
		case R.layout.layout_offender_list:
		case R.id.county_jail_recent_tab:
			gBannerCenterImageview.setBackgroundResource(R.drawable.transparent);
			titleString = getString(R.string.title_county_jail);
			break;

		case R.id.home_statewide_search_imv:
		case R.layout.layout_search_offender:
			gBannerCenterImageview.setBackgroundResource(R.drawable.transparent);
			titleString = getString(R.string.title_search);
			//Search button is disabled while on the search screen
			gGotoSearchImageview.setEnabled(false);
			break;
		case R.layout.layout_home_videos:
			titleString = getString(R.string.title_about_vine);
			break;

		case R.layout.layout_county_registration:
			titleString = getString(R.string.title_vine_registration);
			if(gVineMobileApplication.getSelectedOffender()!=null){
				// Offender screens report the offender's agency and site instead of the user's
				// saved ones.
				agencyId = ""+gVineMobileApplication.getSelectedOffender().getAgencyId();
				stateId = ""+gVineMobileApplication.getSelectedOffender().getSiteId();
			}
			break;

		case R.id.settings_ad_info:
			titleString = getString(R.string.title_advertising_info);
			//Settings button is disabled while on a settings screen
			gGotoSettingImageview.setEnabled(false);
			break;

		case R.layout.layout_county_offender_details:
			titleString = getString(R.string.title_detail_view);
			if(gVineMobileApplication.getSelectedOffender()!=null){
				agencyId = ""+gVineMobileApplication.getSelectedOffender().getAgencyId();
				stateId = ""+gVineMobileApplication.getSelectedOffender().getSiteId();
			}
			break;
		case R.layout.layout_settings:
			titleString = getString(R.string.title_settings);
			//Settings button is disabled while on a settings screen
			gGotoSettingImageview.setEnabled(false);
			break;

			/**
			 * Video display list and Videos
			 */
		case R.layout.layout_videos_list:
			titleString = getString(R.string.title_videos);
			break;

		case R.layout.layout_services_of_victim_list:
			titleString = getString(R.string.title_victim_services);
			break;

		case R.layout.layout_services_of_legal_list:
			titleString = getString(R.string.title_legal_services);
			break;
		case R.layout.layout_search_disclaimer_agreement:
			if(gVineMobileApplication.getSearchType() == R.id.home_county_jail_imv)
				titleString = getString(R.string.title_county_jail);
			else
				titleString = getString(R.string.title_search);
			gBannerCenterImageview.setText(titleString);
			gBannerCenterImageview.setBackgroundResource(R.drawable.transparent);
			// Returns early, so no analytics view or dimensions are sent for this screen.
			return;
		}

		//***********************Google Analytics custom dimensions
		// Set agency dimension on user settings to gTracker
		gGaTracker.setCustomDimension(2, agencyId);
		// Set state dimension on user settings to gTracker
		gGaTracker.setCustomDimension(1, stateId);

		gGaTracker.sendView(titleString);
		//Show the title text on the banner for all other screens
		if(layoutId != R.layout.layout_home && layoutId != R.layout.layout_welcome){
			gBannerCenterImageview.setText(titleString);
			gBannerCenterImageview.setBackgroundResource(R.drawable.transparent);
		}
	}

	/**
	 * displayPopup decides whether the numbers and disclaimer are visible. The call listeners are
	 * attached either way. fromSearch adds the agency name in front of the state.
	 */
	void setAgencyPhoneNames(boolean displayPopup,boolean fromSearch) 
	{
		ConfigAgency vineAgency = gVineMobileApplication.getConfigAgency();
		if(vineAgency!=null)
		{
			//Formatting the phone number to the valid format 
			gStringPhone = Utility.convertIntoPhoneFormat(vineAgency.getVineServiceNumber());
			//Formatting the Tty phone number to the valid format 
			gStringTTYPhone = Utility.convertIntoPhoneFormat(vineAgency.getTtyNumber());

			// Hides the view found on an earlier call before looking it up again in the current
			// layout.
			if(mVinePhoneNumber!=null)
				mVinePhoneNumber.setVisibility(View.GONE);

			//Handling for VINE number
			mVinePhoneNumber =(TextView) findViewById(R.id.agency_vine_number_txv);
			if(gStringPhone!=null && mVinePhoneNumber!=null){

				if(!displayPopup){
					mVinePhoneNumber.setVisibility(View.GONE);
				} else {
					mVinePhoneNumber.setVisibility(View.VISIBLE);
					mVinePhoneNumber.setText("VINE: " + Utility.convertIntoPhoneFormat(gStringPhone));
				}

				mVinePhoneNumber.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						gVineDialog = Utility.showDailog(VINEBaseActivity.this, "Call " + gStringPhone + "\n",
								getResources().getString(R.string.empty_string), 
								"Call", 
								new DialogButtonListener() {
							public void onOkClick() {
								// ACTION_CALL dials right away and needs the CALL_PHONE
								// permission.
								Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+ gStringPhone));
								startActivity(callIntent);
								overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
							}
						}, 
						new DialogButtonListener() {
							public void onOkClick() {
								gVineDialog.dismiss();
							}
						});

						gVineDialog.show();
					}
				}
						);

			}

			WebView myWebView = (WebView) findViewById(R.id.web_view_mobile_disclaimer);
			if (myWebView != null) {
				myWebView.setVisibility(View.GONE);

				String mobileDisclaimerText = vineAgency.getMobileDisclaimerText();
				String mobileDisclaimerLink = vineAgency.getMobileDisclaimerLink();

				if (mobileDisclaimerText != null && displayPopup) {

					WebSettings webSettings = myWebView.getSettings();
					webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
					webSettings.setJavaScriptEnabled(true);
					webSettings.setDomStorageEnabled(true);     
					myWebView.clearHistory();
					myWebView.clearFormData();
					myWebView.clearCache(true);
					myWebView.cancelLongPress();
					myWebView.setBackgroundColor(0x00000000);
					myWebView.setBackgroundColor(0x00000000);
					myWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

					//Add a non-breaking space after each full stop
					mobileDisclaimerText = TextUtils.htmlEncode(mobileDisclaimerText).replace(".", ".&nbsp;");
					if (mobileDisclaimerLink != null) {
						// The link is only encoded, so dots in the address are kept.
						mobileDisclaimerLink = TextUtils.htmlEncode(mobileDisclaimerLink);
					}
					String htmlData = "<html><body style=\"background-color: transparent\">"
							+ "<p><font face=\"Helvetica Neue\" size=2 color=#ffffff><b>"
							+ "%s<a href=\"%s\"> %s</a></font></p></body></html>";

					// A null link is formatted as the text "null" in both the href and the anchor
					// text.
					myWebView.loadDataWithBaseURL(null, String.format(htmlData, mobileDisclaimerText, mobileDisclaimerLink, mobileDisclaimerLink), "text/html", "UTF-8", null);
					myWebView.setVisibility(View.VISIBLE);
					System.out.println(String.format(htmlData, mobileDisclaimerText, mobileDisclaimerLink, mobileDisclaimerLink));

				}
			}


			//Handling for TTY number
			mTtyPhoneNumber = (TextView) findViewById(R.id.agency_tty_number_txv);
			if (mTtyPhoneNumber != null)
				mTtyPhoneNumber.setVisibility(View.GONE);

			if (mTtyPhoneNumber != null && gStringTTYPhone != null) {

				if(!displayPopup){
					mTtyPhoneNumber.setVisibility(View.GONE);
				} else {
					mTtyPhoneNumber.setVisibility(View.VISIBLE);
					mTtyPhoneNumber.setText("TTY: "+gStringTTYPhone);
				}


				mTtyPhoneNumber.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						gVineDialog = Utility.showDailog(VINEBaseActivity.this, "Call " + gStringTTYPhone + "\n",
								getResources().getString(R.string.empty_string), 
								"Call", 
								new DialogButtonListener() {
							public void onOkClick() {
								Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+ gStringTTYPhone));
								startActivity(callIntent);
								overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
							}
						}, 
						new DialogButtonListener() {
							public void onOkClick() {
								gVineDialog.dismiss();
							}
						});
						gVineDialog.show();
					}
				}
						);

			}

			TextView agencyNameTextview  = (TextView) findViewById(R.id.agency_location_name_txv);
			if(agencyNameTextview!=null)
			{
				//To get the User settings stored in shared preference
				gPreferences  = PreferenceManager.getDefaultSharedPreferences(this);
	
				String gAgency = gPreferences.getString(getResources().getString(R.string.user_setting_agency_name), null);
				String gState = gPreferences.getString(getResources().getString(R.string.user_setting_state_name), null);
				// The location line needs both saved names. If either is missing, the view is
				// hidden.
				if(gAgency !=null && gState!=null)
				{	
					agencyNameTextview  = (TextView) findViewById(R.id.agency_location_name_txv);
					if (fromSearch) 
					{
						// For example, agency "Some Jail" and state "Ky" gives "SOME JAIL, KY".
						// Without fromSearch it gives only "KY".
						agencyNameTextview.setText(gAgency.toUpperCase() + ", " + gState.toUpperCase());
					} else {
						agencyNameTextview.setText(gState.toUpperCase());
					}
					agencyNameTextview.setTextSize(16);
				} else {
					agencyNameTextview.setVisibility(View.GONE);
				}
			}

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		//SET UP FOR THE VINE  MOBILE FLURRY ANALYTICS CALL
		FlurryAgent.onStartSession(this, getString(R.string.flurryagent_analytics_key));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Ends the session that onStart opened, so sessions pair up once per visible period.
		FlurryAgent.onEndSession(this);
	}


	/**
	 * COMMON DIALOG OK BUTTON ACTION: MOVES THE TASK TO BACK WHEN HOME HAS NOT STARTED YET
	 *
	 */
	public class FinishOkButtonListener implements DialogButtonListener {

		public void onOkClick() {
			// After the home screen has started, OK does nothing here.
			if (!gVineMobileApplication.isHomeStarted()) {
				if (gVineDialog != null && gVineDialog.isShowing())
					gVineDialog.dismiss();
				moveTaskToBack(true);
			}
		}
	}

	/**
	 * CALL BACK WHEN A SEARCH FAILS: RETURNS HOME FOR AGENCY DISABLED OR GENERAL ERRORS
	 *
	 */
	public class LoadOnSearchFailListener implements DialogButtonListener {

		int what;

		public LoadOnSearchFailListener(int whatValue) {
			this.what = whatValue;
		}

		public void onOkClick() {
			// Only these two result codes return home. Any other code leaves the user on the
			// current screen.
			switch (what)
			{
			case R.string.webservice_result_code_agency_disabled:
			case R.string.webservice_result_code_general_error:
				homeButtonAction();
				break;
			}
		}
	}


	/**
	 * Open the Url on the external browser as dialog has been called for this 
	 * It is called back method for the dialog ok button action 
	 */
	public class LoadOutsideWebViewListener implements DialogButtonListener {
		public void onOkClick() {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gWebviewUrlPath));
			// Required because the intent is started from the base context rather than from the
			// activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getBaseContext().startActivity(intent);
		}
	}

	/**
	 * Open the Settings page when the selection for the agency is not active 
	 * It is called back method for the dialog ok button action 
	 */
	public class AgencyNotActiveListener implements DialogButtonListener {
		public void onOkClick() {
			Intent intent = new Intent("com.obnobex.vinemobile.SETTINGS_VIEW");
			// Settings is opened and this screen is closed, so back from settings does not return
			// to the inactive agency.
			startActivity(intent);
			finish();
		}
	}
}
