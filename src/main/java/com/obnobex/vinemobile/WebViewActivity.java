package com.obnobex.vinemobile;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.k0_2;
import androidx.activity.l0_2;
import androidx.activity.u_2;
import androidx.activity.v_2;
import androidx.activity.w_2;
import androidx.activity.x_2;
import androidx.activity.y_2;
import androidx.activity.z_2;
import androidx.appcompat.app.AppCompatActivity;

import functions.UnaryFunction;

import systembars.SystemBarsHandler;

import web.AppWebViewClient;
import web.FileDownloadListener;
import web.WebAppInterface;
import web.WebViewBackCallback;

public class WebViewActivity extends AppCompatActivity {
	public WebView webView;

	@Override
	public final void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UnaryFunction lightScrim = new k0_2(0);
		l0_2 lightStyle = new l0_2(0, 0, lightScrim);
		int darkScrim = u_2.a;
		int lightScrimColor = u_2.b;

		UnaryFunction darkDetector = new k0_2(0);
		l0_2 darkStyle = new l0_2(darkScrim, lightScrimColor, darkDetector);

		View view = this.getWindow().getDecorView();
		Resources resources = view.getResources();
		boolean lightMode = ((Boolean) lightScrim.apply(resources)).booleanValue();
		Resources resources1 = view.getResources();
		boolean darkMode = ((Boolean) darkDetector.apply(resources1)).booleanValue();

		SystemBarsHandler impl;

		// Checks run from the highest API level down, so the newest matching handler wins.
		// Reordering them would pick an older handler on newer devices.
		if (Build.VERSION.SDK_INT >= 30) impl = new z_2();
		else if (Build.VERSION.SDK_INT >= 29) impl = new y_2();
		else if (Build.VERSION.SDK_INT >= 28) impl = new x_2();
		else if (Build.VERSION.SDK_INT >= 26) impl = new w_2();
		else impl = new v_2();

		Window window = this.getWindow();
		impl.setUp(lightStyle, darkStyle, window, view, lightMode, darkMode);

		Window window1 = this.getWindow();
		impl.adjustWindow(window1);

		// The layout must be set before findViewById. Otherwise webView is null and getSettings
		// below throws.
		setContentView(R.layout.activity_web_view);

		this.webView = findViewById(R.id.webView);

		WebSettings webSettings = this.webView.getSettings();
		webSettings.setSaveFormData(true);
		// With the wide viewport, pages are laid out at their own viewport width and first shown
		// zoomed out to fit the screen.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		// Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
		webSettings.setDisplayZoomControls(false);
		webSettings.setNeedInitialFocus(true);
		webSettings.setUseWideViewPort(true);
		this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebAppInterface webAppInterface = new WebAppInterface();
		webAppInterface.activity = this;
		// Page scripts reach this object under the name "android", and only while JavaScript is
		// enabled above. Renaming it changes what pages must call.
		this.webView.addJavascriptInterface(webAppInterface, "android");

		// The client and download listener are set before loadUrl so the first page load already
		// goes through them.
		this.webView.setWebViewClient(new AppWebViewClient(this));
		this.webView.setDownloadListener(new FileDownloadListener(this));

		// Load the URL into the WebView, which then makes the HTTP request
		this.webView.loadUrl("https://portal-mobile.example/state");

		// Enable the back button functionality
		this.getOnBackPressedDispatcher().addCallback(this, new WebViewBackCallback(this));
	}
}
