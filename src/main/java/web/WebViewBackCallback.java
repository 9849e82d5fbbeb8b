/*
 * Handles Back on WebViewActivity through its webView field. The page history goes back one step
 * while that is possible, and the screen finishes once the history is empty.
 */
package web;

import androidx.activity.OnBackPressedCallback;

import com.obnobex.vinemobile.WebViewActivity;

/**
 * The web view screen's Back: back in the page history, or closes the screen when there is none.
 */
public final class WebViewBackCallback extends OnBackPressedCallback {
	private final WebViewActivity activity;

	public WebViewBackCallback (WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleOnBackPressed () {
		if (activity.webView.canGoBack()) activity.webView.goBack();
		else activity.finish();
	}
}
