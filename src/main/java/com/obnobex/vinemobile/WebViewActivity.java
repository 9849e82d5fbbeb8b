/*
 * Hosts the app's web content in a full-screen WebView. onCreate first sets up edge-to-edge system
 * bars, picking an EdgeToEdge implementation by API level and each bar's dark or light state from
 * its own detector. It then inflates the layout and configures the WebView settings. It exposes a
 * WebAppInterface to page scripts, attaches client, download and back-press handlers that each
 * receive this activity, and loads the start page.
 */
package com.obnobex.vinemobile;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.DarkModeDetector;
import androidx.activity.EdgeToEdge;
import androidx.activity.EdgeToEdgeApi23;
import androidx.activity.EdgeToEdgeApi26;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.EdgeToEdgeImpl;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;

import web.AppWebViewClient;
import web.FileDownloadListener;
import web.WebAppInterface;
import web.WebViewBackCallback;

public class WebViewActivity extends AppCompatActivity {
	public WebView webView;

	@Override
	public final void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Function1<Resources, Boolean> statusBarDetectDarkMode = new DarkModeDetector();
		// The status bar gets transparent scrims in both modes, while the navigation bar uses the
		// library's default light and dark scrims.
		SystemBarStyle statusBarStyle = new SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, statusBarDetectDarkMode);

		Function1<Resources, Boolean> navigationBarDetectDarkMode = new DarkModeDetector();
		SystemBarStyle navigationBarStyle = new SystemBarStyle(EdgeToEdge.DefaultLightScrim, EdgeToEdge.DefaultDarkScrim, navigationBarDetectDarkMode);

		View view = this.getWindow().getDecorView();
		boolean statusBarIsDark = statusBarDetectDarkMode.invoke(view.getResources());
		boolean navigationBarIsDark = navigationBarDetectDarkMode.invoke(view.getResources());

		EdgeToEdgeImpl impl;

		// The checks run from the highest API level down, so the first match wins: API 29 skips
		// the 30 branch and gets EdgeToEdgeApi29, and anything below 26 falls through to
		// EdgeToEdgeApi23.
		if (Build.VERSION.SDK_INT >= 30) impl = new EdgeToEdgeApi30();
		else if (Build.VERSION.SDK_INT >= 29) impl = new EdgeToEdgeApi29();
		else if (Build.VERSION.SDK_INT >= 28) impl = new EdgeToEdgeApi28();
		else if (Build.VERSION.SDK_INT >= 26) impl = new EdgeToEdgeApi26();
		else impl = new EdgeToEdgeApi23();

		impl.setUp(statusBarStyle, navigationBarStyle, this.getWindow(), view, statusBarIsDark, navigationBarIsDark);
		impl.adjustWindow(this.getWindow());

		setContentView(R.layout.activity_web_view);

		// The layout must contain a view with the id webView; otherwise findViewById returns null
		// and the settings call below throws.
		this.webView = findViewById(R.id.webView);

		WebSettings webSettings = this.webView.getSettings();
		webSettings.setSaveFormData(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setNeedInitialFocus(true);
		webSettings.setUseWideViewPort(true);
		this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebAppInterface webAppInterface = new WebAppInterface();
		// The activity is set through a field rather than a constructor, so it is assigned before
		// the interface is exposed to scripts.
		webAppInterface.activity = this;
		// Page JavaScript reaches the interface's exposed methods through a global object named
		// android.
		this.webView.addJavascriptInterface(webAppInterface, "android");

		this.webView.setWebViewClient(new AppWebViewClient(this));
		// The WebViewClient and the download listener both hold this activity, so they can act on
		// it in response to navigation and download events.
		this.webView.setDownloadListener(new FileDownloadListener(this));

		// Load the URL into the WebView, which then makes the HTTP request
		this.webView.loadUrl("https://portal-mobile.example/state");

		// Enable the back button functionality
		this.getOnBackPressedDispatcher().addCallback(this, new WebViewBackCallback(this));
	}
}
