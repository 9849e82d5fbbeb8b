package androidx.fragment.app;

import androidx.activity.BackPressedCallback;

import com.obnobex.vinemobile.WebViewActivity;

/**
 * The web view screen's Back: back in the page history, or closes the screen when there is none.
 */
public final class d0_2 extends BackPressedCallback {
	private final WebViewActivity activity;

	public d0_2 (WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleOnBackPressed () {
		if (activity.webView.canGoBack()) activity.webView.goBack();
		else activity.finish();
	}
}
