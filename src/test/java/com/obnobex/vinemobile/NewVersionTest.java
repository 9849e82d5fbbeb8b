/*
 * Checks several paths: the launch from the splash screen to the web portal screen, that screen's
 * link, download and back handling, the background security provider patch, and push token
 * storage. Tests build activities and services with Robolectric and play the system's part by
 * answering the permission prompt or starting the messaging service by hand. They read results
 * from shadows of the WebView, DownloadManager and NotificationManager.
 */
package com.obnobex.vinemobile;

import static com.obnobex.vinemobile.Screens.app;
import static com.obnobex.vinemobile.Screens.await;
import static com.obnobex.vinemobile.Screens.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import web.WebAppInterface;

@RunWith(RobolectricTestRunner.class)
public class NewVersionTest {
	@Before
	public void appStart () {
		// The init provider that the manifest declares runs at app start on the phone; Robolectric leaves it to the test.
		Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.obnobex.vinemobile.firebaseinitprovider");
	}

	@Test
	public void launchAsksForNotificationsThenOpensWebViewWhateverTheAnswer () throws Exception {
		// Launching through the launcher entry first asks for the notification permission. next
		// skips the prompt's own intent, so null means no screen has started yet.
		SplashScreenActivity splash = Screens.launch(SplashScreenActivity.class);
		assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
		assertNull(next(splash));

		// -1 is PackageManager.PERMISSION_DENIED, so this is a refusal. The web view still opens
		// and the splash screen finishes.
		splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
				new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {-1});
		assertEquals(WebViewActivity.class.getName(), next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void webViewLoadsThePortalAndBackWalksItsHistory () {
		WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class).setup().get();
		ShadowWebView web = shadowOf(screen.webView);
		// Besides the portal URL, the screen enables JavaScript and binds an interface named
		// android to itself. It also leaves a fully transparent status bar (colour 0) and
		// EdgeToEdge's default light scrim on the navigation bar.
		assertEquals("https://portal-mobile.example/state", web.getLastLoadedUrl());
		assertTrue(screen.webView.getSettings().getJavaScriptEnabled());
		assertSame(screen, ((WebAppInterface) web.getJavascriptInterface("android")).activity);
		assertEquals(0, screen.getWindow().getStatusBarColor());
		assertEquals(androidx.activity.EdgeToEdge.DefaultLightScrim, screen.getWindow().getNavigationBarColor());

		// Back steps through the page history while there is one, and finishes the screen only
		// once the shadow reports no history.
		web.setCanGoBack(true);
		screen.onBackPressed();
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(screen.isFinishing());
		web.setCanGoBack(false);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void pageLinksAndDownloadsLeaveTheWebViewOnlyWhenTheyMust () {
		WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class).setup().get();
		ShadowWebView web = shadowOf(screen.webView);
		WebViewClient client = web.getWebViewClient();
		// A portal link returns false, so the WebView loads it itself and nothing starts. A tel
		// link returns true and is handed on as a view intent.
		assertFalse(client.shouldOverrideUrlLoading(screen.webView, request("https://portal-mobile.example/next")));
		assertNull(next(screen));
		assertTrue(client.shouldOverrideUrlLoading(screen.webView, request("tel:8005550142")));
		Intent dial = next(screen);
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:8005550142", dial.getDataString());

		// The download listener queues one DownloadManager request, titled with the filename from
		// the Content-Disposition value, here notice.pdf.
		web.getDownloadListener().onDownloadStart("https://portal-mobile.example/files/42", "agent",
				"attachment; filename=\"notice.pdf\"", "application/pdf", 1024);
		DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(downloads).getRequestCount());
		assertEquals("notice.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getTitle().toString());
	}

	@Test
	public void securityProviderPatchSucceedsWhenServicesAreAvailable () throws Exception {
		assertTrue(WorkManager.getInstance(app()).enqueue(new OneTimeWorkRequest.Builder(SecurityProviderPatchWorker.class).build()).get() instanceof ListenableWorker.Result.Success);
	}

	@Test
	public void securityProviderPatchFailsAndNotifiesOnlyWhenRepairable () throws Exception {
		NotificationManager notifications = app().getSystemService(NotificationManager.class);
		try {
			// setStatus changes a shared instance, so the finally block puts SUCCESS back for
			// later tests.
			GoogleApiAvailability.getInstance().setStatus(GoogleApiAvailability.SERVICE_VERSION_UPDATE_REQUIRED);
			assertTrue(WorkManager.getInstance(app()).enqueue(new OneTimeWorkRequest.Builder(SecurityProviderPatchWorker.class).build()).get() instanceof ListenableWorker.Result.Failure);
			Notification notification = shadowOf(notifications).getAllNotifications().get(0);
			// An update-required status fails the work and posts a notification that opens the
			// Play services page in the market app. SERVICE_INVALID fails it without any
			// notification.
			assertEquals(Uri.parse("market://details?id=com.google.android.gms"), shadowOf(notification.contentIntent).getSavedIntent().getData());

			// Cleared so that the emptiness check below sees only what the second run posts.
			notifications.cancelAll();
			GoogleApiAvailability.getInstance().setStatus(GoogleApiAvailability.SERVICE_INVALID);
			assertTrue(WorkManager.getInstance(app()).enqueue(new OneTimeWorkRequest.Builder(SecurityProviderPatchWorker.class).build()).get() instanceof ListenableWorker.Result.Failure);
			assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		}
		finally {
			GoogleApiAvailability.getInstance().setStatus(GoogleApiAvailability.SUCCESS);
		}
	}

	@Test
	public void pushTokenFromTheLaunchIsStoredByTheMessagingService () throws Exception {
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		// The token arrives from background work, so await polls until a started service appears.
		// The manifest must route that messaging event to VineFCMService.
		Intent event = await(() -> shadowOf(app()).getNextStartedService());
		assertEquals(FirebaseMessaging.MESSAGING_EVENT, event.getAction());
		assertEquals(VineFCMService.class.getName(), app().getPackageManager().resolveService(event, 0).serviceInfo.name);

		// Started with that same intent, the service stores the token under deviceToken in the
		// prefs file and sets newToken.
		Robolectric.buildService(VineFCMService.class, event).create().startCommand(0, 1);
		SharedPreferences preferences = app().getSharedPreferences("prefs", Context.MODE_PRIVATE);
		assertEquals(event.getStringExtra(FirebaseMessaging.EXTRA_TOKEN), preferences.getString("deviceToken", null));
		assertTrue(preferences.getBoolean("newToken", false));
	}

	/**
	 * A minimal request shaped like a tapped link: a main-frame GET with a user gesture, no
	 * redirect and no headers.
	 */
	static WebResourceRequest request (String url) {
		return new WebResourceRequest() {
			public Uri getUrl () { return Uri.parse(url); }
			public boolean isForMainFrame () { return true; }
			public boolean isRedirect () { return false; }
			public boolean hasGesture () { return true; }
			public String getMethod () { return "GET"; }
			public Map<String, String> getRequestHeaders () { return Map.of(); }
		};
	}
}
