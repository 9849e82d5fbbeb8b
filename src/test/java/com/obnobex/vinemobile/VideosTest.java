/*
 * Checks the video screens against a local playlist server: the videos menu, a fetched playlist,
 * the tapped video's player page, description trimming and the error dialogs. A server is started
 * before each test and stopped after it. Playlists load in the background, so the tests poll with
 * Screens.await before reading the list, a thumbnail or an error dialog. The chosen video is read
 * back from the application object.
 */
package com.obnobex.vinemobile;

import static com.obnobex.vinemobile.Screens.app;
import static com.obnobex.vinemobile.Screens.await;
import static com.obnobex.vinemobile.Screens.latestDialog;
import static com.obnobex.vinemobile.Screens.message;
import static com.obnobex.vinemobile.Screens.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnobex.vinemobile.adapter.VideoListAdapter;
import com.obnobex.vinemobile.data.Videos;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.auth.AuthScope;
import org.apache.http.client.CredentialsProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import playlistserver.PlaylistServer;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
	PlaylistServer server;

	@Before
	public void startPlaylistServer () throws Exception {
		// Serves the files under src/test/resources/playlists over TLS on port 443. Stopping it
		// after each test frees the port for the next one.
		server = PlaylistServer.start(new File("src/test/resources/playlists"), 443, new File("target/tls/standin.p12"), "standin");
	}

	@After
	public void stopPlaylistServer () {
		server.stop();
	}

	static VINEHomeVideosActivity videos () throws Exception {
		return Screens.start(new Intent("com.obnobex.vinemobile.HOME_VIDEOS_VIEW"));
	}

	@Test
	public void homeVideosOpenEachPlaylistAndBackGoesHome () throws Exception {
		VINEHomeVideosActivity screen = videos();
		assertTrue(((TextView) screen.findViewById(R.id.about_vine_info)).getText().toString().contains("Victim Information and Notification Everyday"));
		// Each button maps to the title at the same index. The menu screen stays open, so every
		// tap is read from the same screen.
		int[] buttons = {R.id.home_videos_pas, R.id.home_videos_vine_infomation, R.id.home_vidoes_vine_testimonials};
		String[] titles = {"PSAs", "VINE Information", "VINE Testimonials"};
		for (int index = 0; index < buttons.length; index++) {
			screen.findViewById(buttons[index]).performClick();
			Intent playlist = next(screen);
			assertEquals(VideoPlayListActivity.class.getName(), playlist.getComponent().getClassName());
			assertEquals(titles[index], playlist.getStringExtra("PLAYLIST_TITLE"));
			assertTrue(playlist.getStringExtra("PLAYLIST_URL").contains("alt=jsonc"));
		}
		screen.onBackPressed();
		assertEquals("com.obnobex.vinemobile.VINE_HOME_VIEW", next(screen).getAction());
	}

	@Test
	public void playlistFetchedFromTheServiceOpensTheTappedVideoInThePlayer () throws Exception {
		VINEHomeVideosActivity screen = videos();
		screen.findViewById(R.id.home_videos_pas).performClick();
		// Started through the manifest from the intent the tap produced, which pauses and stops
		// the menu screen.
		VideoPlayListActivity playlist = Screens.start(next(screen));
		assertEquals("PSAs", ((TextView) playlist.findViewById(R.id.banner_center_image)).getText().toString());

		ListView list = playlist.findViewById(R.id.videos_play_list_view);
		// The adapter is set only once the fetch completes, so await polls for it. The fixture
		// playlist holds two videos, and row 1 is the second.
		VideoListAdapter adapter = await(() -> (VideoListAdapter) list.getAdapter());
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(1, null, list);
		assertEquals("Registering for notification", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
		ImageView thumbnail = row.findViewById(R.id.video_thumb_nail);
		await(() -> thumbnail.getDrawable());

		// Tapping the row stores the chosen video in the application and opens the player, which
		// embeds that video id in its WebView.
		row.performClick();
		Intent play = next(playlist);
		assertEquals(VideoYouTubeVideoPlayActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("vid-psa-02", app().getSelectVideo().getVideoId());
		VideoYouTubeVideoPlayActivity player = Screens.start(play);
		WebView video = player.findViewById(R.id.videoView);
		assertEquals("https://www.youtube.com/embed/vid-psa-02", shadowOf(video).getLastLoadedUrl());

		// The shared connection holds credentials for the feed host on port 443 only, and none for
		// the thumbnail host.
		CredentialsProvider credentials = VINEMobileApplication.getConnection().getCredentialsProvider();
		assertNotNull(credentials.getCredentials(new AuthScope("gdata.youtube.com", 443)));
		assertNull(credentials.getCredentials(new AuthScope("thumbnails.example", 443)));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void longDescriptionIsCutOnceNotOnEveryFrame () throws Exception {
		// new char[60] holds 60 NUL characters, and each is replaced by the 38-character sentence,
		// giving 2280 characters.
		String description = new String(new char[60]).replace("\0", "Notification by phone, email or text. ");
		ArrayList<Videos> videos = new ArrayList<Videos>(Arrays.asList(new Videos("vid-long", description, "Long", null)));
		View row = new VideoListAdapter(videos(), videos).getView(0, null, null);
		// An exact 480-pixel width with unspecified height lays the row out as a list would.
		// NATIVE graphics mode gives real text measurement for the cut.
		row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		row.layout(0, 0, 480, row.getMeasuredHeight());
		TextView shown = row.findViewById(R.id.video_description);
		shown.getViewTreeObserver().dispatchOnPreDraw();
		String cut = shown.getText().toString();
		assertTrue(cut.endsWith("...") && cut.length() < description.length());
		// A second pre-draw pass must leave the cut text unchanged.
		shown.getViewTreeObserver().dispatchOnPreDraw();
		assertEquals(cut, shown.getText().toString());
	}

	@Test
	public void missingPlaylistOrVideoIsReported () throws Exception {
		Intent unknown = new Intent(app(), VideoPlayListActivity.class)
				.putExtra("PLAYLIST_URL", "https://gdata.youtube.com/feeds/api/playlists/UNKNOWN?v=2&max-results=50&alt=jsonc");
		VideoPlayListActivity playlist = Screens.start(unknown);
		// A progress dialog shows while loading, so await waits until the latest dialog is
		// something else.
		AlertDialog reported = await(() -> latestDialog() instanceof ProgressDialog ? null : latestDialog());
		assertEquals(playlist.getString(R.string.video_list_not_loading), message(reported).toString());
		assertNull(((ListView) playlist.findViewById(R.id.videos_play_list_view)).getAdapter());

		// Started with no extras in a fresh application, the player reports that the video cannot
		// play.
		VideoYouTubeVideoPlayActivity player = Screens.start(new Intent(app(), VideoYouTubeVideoPlayActivity.class));
		assertEquals(player.getString(R.string.video_not_playing), message(latestDialog()).toString());
	}
}
