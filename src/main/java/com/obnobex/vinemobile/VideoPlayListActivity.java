/*
 * Shows a playlist's videos in a list. onCreate reads the title and URL extras. loadVideos fetches
 * the JSON on a worker thread while a progress dialog shows. showVideos then runs on the main
 * thread and either fills the list through VideoListAdapter or shows an error dialog. The progress
 * dialog and the error dialog are held in fields of the base screen.
 */
package com.obnobex.vinemobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.obnobex.vinemobile.adapter.VideoListAdapter;
import com.obnobex.vinemobile.data.Videos;
import com.obnobex.vinemobile.util.ConversionToObjects;
import com.obnobex.vinemobile.util.Utility;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * Shows the videos of the playlist given by the PLAYLIST_URL extra.
 */
public class VideoPlayListActivity extends VINEBaseActivity
{
	ListView mListViewVideos = null;
	VideoListAdapter mVideoListAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_videos_list);
		setTitleForScreen(R.layout.layout_videos_list);
		gBannerCenterImageview.setText(getIntent().getStringExtra("PLAYLIST_TITLE"));
		mListViewVideos = (ListView) findViewById(R.id.videos_play_list_view);
		loadVideos(getIntent().getStringExtra("PLAYLIST_URL"));
	}

	/**
	 * Fetches the playlist off the main thread, then shows its videos or the not-loading message.
	 */
	void loadVideos(final String playlistUrl)
	{
		gVineProgressDialog = ProgressDialog.show(this, getString(R.string.empty_string), getString(R.string.loading_msg));
		new Thread(new Runnable()
		{
			public void run()
			{
				String body = null;
				try
				{
					// Any status other than 200, or any thrown exception, leaves body null, and
					// that null is still passed to jsonToVideos.
					HttpResponse response = VINEMobileApplication.getConnection().execute(new HttpGet(playlistUrl));
					if (response.getStatusLine().getStatusCode() == 200)
						body = EntityUtils.toString(response.getEntity());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// Parsing runs here on the worker thread, so only the finished list crosses to the
				// main thread.
				final ArrayList<Videos> videos = ConversionToObjects.jsonToVideos(body);
				// Views may only be touched on the main thread, so the result goes through
				// runOnUiThread.
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						showVideos(videos);
					}
				});
			}
		}).start();
	}

	void showVideos(ArrayList<Videos> videos)
	{
		if (gVineProgressDialog != null && gVineProgressDialog.isShowing())
			gVineProgressDialog.dismiss();
		// The screen may have closed during the fetch, and then neither the dialog nor the adapter
		// is set up. The progress dialog is dismissed before this check so that it never outlives
		// the screen.
		if (isFinishing())
			return;
		// A null list means the fetch or parse failed, and an empty one means a playlist without
		// videos. Both get the same message.
		if (videos == null || videos.isEmpty())
		{
			gVineDialog = Utility.showDailog(this, getString(R.string.video_list_not_loading), new Utility.DialogButtonListener()
			{
				// OK only closes the dialog and does nothing else.
				public void onOkClick()
				{
				}
			});
			gVineDialog.show();
			return;
		}
		mVideoListAdapter = new VideoListAdapter(this, videos);
		mListViewVideos.setAdapter(mVideoListAdapter);
	}

	@Override
	protected void onVINEResume()
	{

	}

	void clearMemory()
	{
		mListViewVideos = null;
		mVideoListAdapter = null;
	}

	@Override
	protected void onDestroy()
	{
		// Releases the backgrounds and images of every view under the layout root before the field
		// references are dropped.
		Utility.nullViewDrawablesRecursive(findViewById(R.id.videos_tag));
		clearMemory();
		super.onDestroy();
		System.gc();
	}
}
