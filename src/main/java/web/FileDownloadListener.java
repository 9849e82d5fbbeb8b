/*
 * Turns a web view download into a DownloadManager request. The file name is guessed from the URL,
 * content disposition and MIME type, and the page's cookies and user agent travel with the
 * request. The file lands in the public Downloads folder, with a notification that stays after
 * completion.
 */
package web;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

/**
 * Hands a download from the page to the DownloadManager, under the file name that the URL and
 * headers give.
 */
public class FileDownloadListener implements DownloadListener {
	private final Activity activity;

	public FileDownloadListener (Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart (String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
		// guessFileName falls back to a generic name when neither the header nor the URL gives
		// one.
		String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);

		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setMimeType(mimeType);
		// The page's session goes with the download, so files behind a sign-in download too.
		request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
		request.addRequestHeader("User-Agent", userAgent);
		request.setTitle(fileName);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// The guessed name is used both as the notification title and as the saved file's name.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		// enqueue returns at once, and the download then runs in the system service rather than in
		// this activity.
		manager.enqueue(request);
	}
}
