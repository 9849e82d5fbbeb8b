/*
 * Drives the app's home screen: a menu of six buttons plus an agency panel whose store banner,
 * VINE phone line and TTY phone line are filled from the application's ConfigAgency each time the
 * screen resumes. onCreate only finds views, and replaces this screen with WelcomeActivity when no
 * agency config is set. onResume wires the listeners and shows or hides each part of the panel,
 * and onVINEResume clears button highlights. A menu button starts the chosen screen and then
 * finishes this one, except Tell a Friend, which keeps it open. Back moves the whole task to the
 * background, and onDestroy releases shared selections and view drawables.
 */
package com.obnobex.vinemobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnobex.vinemobile.data.ConfigAgency;
import com.obnobex.vinemobile.util.Utility;

/**
 * Home screen with the main menu and the agency contact details.
 * 
 */
public class VINEHomeActivity extends VINEBaseActivity implements View.OnClickListener
{

	/**
	 * Default shared preferences, read in onResume for the stored agency and state names.
	 */
	SharedPreferences mPreferences;
	/**
	 * Formatted phone strings, kept as fields so the call dialogs read the value current at click
	 * time rather than when the listener was made.
	 */
	String mStringPhone, mStringTTYPhone;
	ConfigAgency mConfigAgency = null;
	RelativeLayout mBanner = null;
	ImageView mImageViewDownloadApp = null;
	Button mButtonCountyJail = null;
	Button mButtonTellAFriend = null;
	Button mButtonStatewideSearch = null;
	Button mButtonVictim = null;
	Button mButtonLegal = null;
	Button mButtonVideos = null;

	TextView mTextViewLocationName = null, mTextViewVINEPhoneNumber = null, mTextViewTTYPhoneNumber = null, mTextView = null, mTxtAppName = null;

	/**
	 * Agency disclaimer text; when it is null, County Jail and Statewide Search go straight to
	 * their search screens even if the disclaimer flags are on.
	 */
	String mStrDisclaimer = null;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_home);
		setTitleForScreen(R.layout.layout_home);
		mBanner = (RelativeLayout) findViewById(R.id.banner_google_play_imv);
		mImageViewDownloadApp = (ImageView) findViewById(R.id.home_agency_app_download);
		mTextViewVINEPhoneNumber = (TextView) findViewById(R.id.agency_vine_number_txv);
		mTextViewTTYPhoneNumber = (TextView) findViewById(R.id.agency_tty_number_txv);

		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The agency config comes from the application object; with none set, this screen is
		// replaced by WelcomeActivity.
		mConfigAgency = gVineMobileApplication.getConfigAgency();
		if (mConfigAgency == null)
		{
			startActivity(new Intent(this, WelcomeActivity.class));
			// finish() does not return from onCreate, so the button lookups below still run.
			finish();
		}

		mButtonLegal = (Button) findViewById(R.id.home_legal_services_imv);
		mButtonVictim = (Button) findViewById(R.id.home_victim_services_imv);
		mButtonCountyJail = (Button) findViewById(R.id.home_county_jail_imv);
		mButtonTellAFriend = (Button) findViewById(R.id.home_tell_a_friend_imv);
		mButtonStatewideSearch = (Button) findViewById(R.id.home_statewide_search_imv);
		mButtonVideos = (Button) findViewById(R.id.home_videos_imv);

	}

	/* (non-Javadoc)

	 * @see android.app.Activity#onResume() */
	@Override
	protected void onResume()
	{
		mButtonLegal.setOnClickListener(eventForHomeMenuItems);
		mButtonVictim.setOnClickListener(eventForHomeMenuItems);
		mButtonCountyJail.setOnClickListener(eventForHomeMenuItems);
		mButtonTellAFriend.setOnClickListener(eventForHomeMenuItems);
		mButtonStatewideSearch.setOnClickListener(eventForHomeMenuItems);
		mButtonVideos.setOnClickListener(eventForHomeMenuItems);
		// Re-read on each resume so a config set while this screen was in the background is shown.
		mConfigAgency = gVineMobileApplication.getConfigAgency();
		if (mConfigAgency != null)
		{
			mStrDisclaimer = mConfigAgency.getDisclaimer();
			String mStringStoreUrl = mConfigAgency.getStoreUrl();
			// With no store URL the download banner is hidden; otherwise both the banner and its
			// download image open the dialog in onClick.
			if (mStringStoreUrl == null)
			{
				mBanner.setVisibility(View.GONE);
			}
			else
			{
				mBanner.setVisibility(View.VISIBLE);
				mBanner.setOnClickListener(this);
				mImageViewDownloadApp.setOnClickListener(this);
				if (!mStringStoreUrl.startsWith("http"))
					mStringStoreUrl = "http://" + mStringStoreUrl;
				// The normalized URL is kept in the inherited gWebviewUrlPath field.
				gWebviewUrlPath = mStringStoreUrl;
			}

			// A null from the formatter hides the matching line below; the click listener is set
			// either way, but a hidden view receives no taps.
			mStringPhone = Utility.convertIntoPhoneFormat(mConfigAgency.getVineServiceNumber());
			mStringTTYPhone = Utility.convertIntoPhoneFormat(mConfigAgency.getTtyNumber());
			if (mStringPhone == null)
			{
				mTextViewVINEPhoneNumber.setVisibility(View.GONE);
			}
			else
			{
				mTextViewVINEPhoneNumber.setVisibility(View.VISIBLE);
				mTextViewVINEPhoneNumber.setText("VINE: " + mStringPhone);
			}
			mTextViewVINEPhoneNumber.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					// The dialog goes into the shared static gVineDialog so the cancel listener
					// can dismiss it; the first listener places the call, the second only closes
					// the dialog.
					gVineDialog = Utility.showDailog(VINEHomeActivity.this, "Call " + mStringPhone + "\n", getResources().getString(R.string.empty_string), "Call",
							new Utility.DialogButtonListener()
							{

								@Override
								public void onOkClick()
								{
									// ACTION_CALL dials at once instead of opening the dialer,
									// which requires the call-phone permission.
									Intent callIntent = new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + mStringPhone));
									startActivity(callIntent);
									overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

								}
							}, new Utility.DialogButtonListener()
							{

								@Override
								public void onOkClick()
								{
									gVineDialog.dismiss();
								}
							});
					gVineDialog.show();
				}
			});
			if (mStringTTYPhone == null)
			{
				mTextViewTTYPhoneNumber.setVisibility(View.GONE);
			}
			else
			{
				mTextViewTTYPhoneNumber.setVisibility(View.VISIBLE);
				mTextViewTTYPhoneNumber.setText("TTY: " + mStringTTYPhone);
			}
			// Same dialog flow as the VINE number, dialling the TTY number instead.
			mTextViewTTYPhoneNumber.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					gVineDialog = Utility.showDailog(VINEHomeActivity.this, "Call " + mStringTTYPhone + "\n", getResources().getString(R.string.empty_string), "Call",
							new Utility.DialogButtonListener()
							{

								@Override
								public void onOkClick()
								{
									Intent callIntent = new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:" + mStringTTYPhone));
									startActivity(callIntent);
									overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
								}
							}, new Utility.DialogButtonListener()
							{

								@Override
								public void onOkClick()
								{
									gVineDialog.dismiss();
								}
							});
					gVineDialog.show();
				}
			});
		}

		// Both names are read under keys held in string resources and come back null when missing.
		String strAgencyName = mPreferences.getString(getResources().getString(R.string.user_setting_agency_name), null);
		String strStateName = mPreferences.getString(getResources().getString(R.string.user_setting_state_name), null);
		// The location text reads "AGENCY, STATE" in upper case: "Lake County" and "Ohio" give
		// "LAKE COUNTY, OHIO", and the app title shows "LAKE COUNTY".
		if (strAgencyName != null && strStateName != null)
		{
			mTextView = (TextView) findViewById(R.id.agency_location_name_txv);
			mTextView.setText(strAgencyName.toUpperCase() + ", " + strStateName.toUpperCase());
			mTxtAppName = (TextView) findViewById(R.id.home_agency_app_title);
			mTxtAppName.setText(strAgencyName.toUpperCase());
		}
		else
		{
			findViewById(R.id.agency_location).setVisibility(View.GONE);
			findViewById(R.id.agency_location_name_txv).setVisibility(View.GONE);
			// This runs after the store URL check, so without both names the banner stays hidden
			// even when a store URL is set.
			mBanner.setVisibility(View.GONE);

		}
		super.onResume();

	}

	/**
	 * Drops references to views and config; called from onDestroy before the base class tears
	 * down.
	 */
	void clearMemory()
	{
		mImageViewDownloadApp = null;
		mButtonVictim = null;
		mButtonLegal = null;
		mButtonVideos = null;
		mTextViewVINEPhoneNumber = null;
		mPreferences = null;
		mConfigAgency = null;
		mBanner = null;
		mButtonCountyJail = null;
		mTextView = null;
		mTxtAppName = null;
		mButtonStatewideSearch = null;
		mTextViewLocationName = null;

	}

	@Override
	protected void onVINEResume()
	{
		// Clears the highlight a menu button gets when tapped, so no button looks selected when
		// the screen is shown again.
		mButtonCountyJail.setSelected(false);
		mButtonStatewideSearch.setSelected(false);
		mButtonVideos.setSelected(false);
		mButtonVictim.setSelected(false);
		mButtonLegal.setSelected(false);
		mButtonTellAFriend.setSelected(false);

	}

	/**
	 * Offers to open the store link outside the app, or reports that there is no network.
	 */
	@Override
	public void onClick(View v)
	{
		// The banner and the download image both land here; the network check picks between the
		// open-outside dialog and a no-network notice whose button only dismisses it.
		if (Utility.isNetworkAvailable(getApplicationContext()))
		{
			gVineDialog = Utility.showDailog(VINEHomeActivity.this, getResources().getString(R.string.load_outside_webview_msg), new LoadOutsideWebViewListener());
			gVineDialog.show();
		}
		else
		{
			gVineDialog =
					Utility.showDailog(VINEHomeActivity.this, getResources().getString(R.string.no_network),

					new Utility.DialogButtonListener()
					{

						@Override
						public void onOkClick()
						{
							gVineDialog.dismiss();
						}
					});
			gVineDialog.show();
		}
	}

	@Override
	protected void onDestroy()
	{
		// Clears the offender and video selections kept on the application object.
		gVineMobileApplication.setSelectedOffender(null);
		gVineMobileApplication.setSelectedOffenderDetails(null);
		gVineMobileApplication.setSelectVideo(null);
		// Drawables are released first, while the view tree can still be reached through
		// findViewById.
		Utility.nullViewDrawablesRecursive(findViewById(R.id.home_tag));
		clearMemory();
		super.onDestroy();
		System.gc();
	}

	View.OnClickListener eventForHomeMenuItems = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.home_county_jail_imv:
					Intent intentCountyJail = null;
					// The disclaimer screen comes first only when the application's county jail
					// disclaimer flag is set and the agency has disclaimer text; otherwise the
					// most recent list opens directly.
					if (gVineMobileApplication.isCountyJailDisclaimer() && mStrDisclaimer != null)
					{
						intentCountyJail = new Intent("com.obnobex.vinemobile.COUNTY_JAIL_SEARCH_DISCLAIMER_VIEW");
					}
					else
					{
						intentCountyJail = new Intent("com.obnobex.vinemobile.MOST_RECENT");
					}
					// The search type and the extra both carry this button's id, stored under the
					// key from the county_name string.
					gVineMobileApplication.setSearchType(R.id.home_county_jail_imv);
					intentCountyJail.putExtra(getString(R.string.county_name), R.id.home_county_jail_imv);
					startActivity(intentCountyJail);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					break;
				case R.id.home_statewide_search_imv:
					Intent intentStatewideSearch = null;
					if (gVineMobileApplication.isSearchDisclaimer() && mStrDisclaimer != null)
					{
						intentStatewideSearch = new Intent("com.obnobex.vinemobile.COUNTY_JAIL_SEARCH_DISCLAIMER_VIEW");
					}
					else
					{
						intentStatewideSearch = new Intent("com.obnobex.vinemobile.STATEWIDE_SEARCH_VIEW");
					}
					// Statewide search records the local search tab id, not its own button id, as
					// the search type and extra.
					gVineMobileApplication.setSearchType(R.id.county_jail_local_search_tab);
					intentStatewideSearch.putExtra(getString(R.string.county_name), R.id.county_jail_local_search_tab);
					startActivity(intentStatewideSearch);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					break;
				case R.id.home_tell_a_friend_imv:
					Utility.tellAFriend(VINEHomeActivity.this, getString(R.string.empty_string),
							"Check out this FREE app from Northgate Systems! It\ufffds for the VINE\ufffd (Victim Information & Notification Everyday) program. You can check on the status of an offender and register to be notified 24/7 if that status changes. \n\nDownload here for iPhone:\nhttp://www.itunes.com/app/vinemobile\n\nDownload here for Android:\nhttps://play.google.com/store/apps/details?id=com.obnobex.vinemobile",
							getString(R.string.setting_tell_friend_subject),
							"Email your friend in:");
					v.setSelected(true);
					// Returns before finish() so the home screen stays open behind the share
					// screen.
					return;
				case R.id.home_victim_services_imv:
					Intent victimService = new Intent("com.obnobex.vinemobile.VICTIM_SERVICE_VIEW");
					startActivity(victimService);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					break;
				case R.id.home_legal_services_imv:
					Intent legalService = new Intent("com.obnobex.vinemobile.LEGAL_SERVICE_VIEW");
					startActivity(legalService);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					break;
				case R.id.home_videos_imv:
					Intent videoService = new Intent("com.obnobex.vinemobile.HOME_VIDEOS_VIEW");
					startActivity(videoService);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					break;

			}
			// Reached by every other case, including an id with no case: the tapped button is
			// highlighted and the home screen is finished.
			v.setSelected(true);
			finish();
		}
	};

	@Override
	public void onBackPressed()
	{
		// Sends the task to the background instead of finishing, so this activity and its state
		// stay alive.
		moveTaskToBack(true);
	}

	@Override
	public void settingsButtonAction()
	{
		super.settingsButtonAction();
	}

}
