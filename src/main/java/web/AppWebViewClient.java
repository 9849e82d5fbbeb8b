/*
 * Decides each navigation in the web view: http and https pages load in place, and any other
 * scheme goes to the system as a view intent.
 */
package web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http and https pages in the web view and hands other schemes (tel:, mailto:) to the app
 * that views them.
 */
public class AppWebViewClient extends WebViewClient {
	private final Activity activity;

	public AppWebViewClient (Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request) {
		Uri uri = request.getUrl();
		String scheme = uri.getScheme();
		// Returning false lets the web view load the page itself. The scheme check ignores case,
		// so HTTPS counts too.
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) return false;

		// If no installed app handles the scheme, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
}
