/*
 * Plays the video chosen earlier, which is read from the application object's selected video, by
 * loading its YouTube embed page in a JavaScript-enabled web view. When there is no video or no
 * id, it shows an error dialog instead.
 */
package com.obnobex.vinemobile;

import android.os.Bundle;
import android.webkit.WebView;

import com.obnobex.vinemobile.data.Videos;
import com.obnobex.vinemobile.util.Utility;

/**
 * Plays the video selected in the playlist, in a web view.
 */
public class VideoYouTubeVideoPlayActivity extends VINEBaseActivity
{
	WebView mWebViewVideo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videoplay);
		addButtonActionListeners();
		mWebViewVideo = (WebView) findViewById(R.id.videoView);
		mWebViewVideo.getSettings().setJavaScriptEnabled(true);
		Videos video = gVineMobileApplication.getSelectVideo();
		// A selected video without an id is treated the same as no selection.
		if (video == null || video.getVideoId() == null)
		{
			gVineDialog = Utility.showDailog(this, getString(R.string.video_not_playing), new Utility.DialogButtonListener()
			{
				public void onOkClick()
				{
				}
			});
			gVineDialog.show();
		}
		else
		{
			// The video id is appended as the last path segment of the embed address.
			mWebViewVideo.loadUrl("https://www.youtube.com/embed/" + video.getVideoId());
		}
	}

	@Override
	protected void onVINEResume()
	{

	}

	void clearMemory()
	{
		mWebViewVideo = null;
	}

	@Override
	protected void onDestroy()
	{
		// Releases the drawables of the whole layout before the web view reference is dropped.
		Utility.nullViewDrawablesRecursive(findViewById(R.id.video_play));
		clearMemory();
		super.onDestroy();
		System.gc();
	}
}
