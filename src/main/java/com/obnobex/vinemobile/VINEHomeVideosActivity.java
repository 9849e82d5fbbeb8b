/*
 * Presents three video buttons and a scrollable text panel about the VINE service. Each button
 * starts VideoPlayListActivity with a playlist feed URL and a title as extras, then marks itself
 * selected. onResume clears those marks, sets the screen title and fills the text panel. Back goes
 * home through homeButtonAction, and onDestroy releases drawables, view references and the
 * application's selected video.
 */
package com.obnobex.vinemobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnobex.vinemobile.util.Utility;

/**
 * Shows the video playlists and information about the VINE service.
 * 
 */
public class VINEHomeVideosActivity extends VINEBaseActivity
{

	ImageView mImageViewVideosPas = null;
	ImageView mImageViewVideosVineInfomation = null;
	ImageView mImageViewVideosVineTestimonials = null;
	TextView mTextViewAboutVineInfo = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_home_videos);
		mImageViewVideosPas = (ImageView) findViewById(R.id.home_videos_pas);
		mImageViewVideosPas.setOnClickListener(eventForHomeMenuItems);
		mImageViewVideosVineInfomation = (ImageView) findViewById(R.id.home_videos_vine_infomation);
		mImageViewVideosVineInfomation.setOnClickListener(eventForHomeMenuItems);
		mImageViewVideosVineTestimonials = (ImageView) findViewById(R.id.home_vidoes_vine_testimonials);
		mImageViewVideosVineTestimonials.setOnClickListener(eventForHomeMenuItems);
		mTextViewAboutVineInfo = (TextView) findViewById(R.id.about_vine_info);

	}

	/**
	 * Builds the playlist intent for the tapped button; each case sets the same two extras,
	 * PLAYLIST_URL and PLAYLIST_TITLE, for VideoPlayListActivity.
	 */
	View.OnClickListener eventForHomeMenuItems = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Intent intent = null;
			switch (v.getId())
			{
				case R.id.home_videos_pas:
					intent = new Intent(VINEHomeVideosActivity.this, VideoPlayListActivity.class);
					// The feed query asks for at most 50 entries in JSON form; the three cases
					// differ only in playlist id and title.
					intent.putExtra("PLAYLIST_URL", "https://gdata.youtube.com/feeds/api/playlists/PLEB6A69DAFCCBC4E7?v=2&max-results=50&alt=jsonc");
					intent.putExtra("PLAYLIST_TITLE", getString(R.string.title_videos_pas));
					break;
				case R.id.home_videos_vine_infomation:
					intent = new Intent(VINEHomeVideosActivity.this, VideoPlayListActivity.class);
					intent.putExtra("PLAYLIST_URL", "https://gdata.youtube.com/feeds/api/playlists/PL875E272A2671A729?v=2&max-results=50&alt=jsonc");
					intent.putExtra("PLAYLIST_TITLE", getString(R.string.title_videos_vine_info));
					break;
				case R.id.home_vidoes_vine_testimonials:
					intent = new Intent(VINEHomeVideosActivity.this, VideoPlayListActivity.class);
					intent.putExtra("PLAYLIST_URL", "https://gdata.youtube.com/feeds/api/playlists/PLD1812F58EFD7D136?v=2&max-results=50&alt=jsonc");
					intent.putExtra("PLAYLIST_TITLE", getString(R.string.title_videos_vine_test));
					break;

			}
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			// The highlight stays until onResume clears it when the user returns.
			v.setSelected(true);

		}
	};

	/* (non-Javadoc)

	 * @see android.app.Activity#onResume() */
	@Override
	protected void onResume()
	{
		// The title is set on every resume rather than once in onCreate.
		setTitleForScreen(R.layout.layout_home_videos);
		mImageViewVideosPas.setSelected(false);
		mImageViewVideosVineInfomation.setSelected(false);
		mImageViewVideosVineTestimonials.setSelected(false);
		// The text is rebuilt from an HTML string with Html.fromHtml on every resume; its font
		// tags make the text white.
		mTextViewAboutVineInfo.setText(Html.fromHtml("<p><font face=\"Helvetica Neue\" size=1 color=#ffffff><b> VINE&reg; (Victim Information and Notification Everyday) lets crime victims and other concerned persons check on an offender's custody status and register to be notified about any change in that status 24 hours a day, seven day a week, 365 days a year. Notifications are available in multiple languages and can be by phone, email or text (where applicable). TTY is also available. The service is free and anonymous.</p> <br>  <p><font face=\"Helvetica Neue\" size=1 color=#ffffff><b>To register via VINEmobile, select an offender and then \"Register for Notification.\" You can also register at www.notify-portal.example <http://www.notify-portal.example>. For more information contact Northgate Systems at 1-800-555-0142 (555-0142).</b></font>\t</p>"));
		// ScrollingMovementMethod lets the TextView scroll its own text when the text is taller
		// than the view.
		mTextViewAboutVineInfo.setMovementMethod(new ScrollingMovementMethod());
		super.onResume();

	}

	void clearMemory()
	{
		// Besides dropping view references, clears the video selected on the application object.
		gVineMobileApplication.setSelectVideo(null);
		mImageViewVideosPas = null;
		mImageViewVideosVineInfomation = null;
		mImageViewVideosVineTestimonials = null;
		mTextViewAboutVineInfo = null;
	}

	@Override
	protected void onDestroy()
	{
		// Drawables are freed before clearMemory nulls the fields and before super.onDestroy runs.
		Utility.nullViewDrawablesRecursive(findViewById(R.id.home_videos_tag));
		clearMemory();
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onBackPressed()
	{
		// Back returns to the home screen through the base class action instead of the default
		// back handling.
		homeButtonAction();
	}

	/**
	 * Nothing to refresh here, because onResume already resets the selection marks.
	 */
	@Override
	protected void onVINEResume()
	{

	}

}
