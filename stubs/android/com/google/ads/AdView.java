// Stand-in for the AdMob banner view: a plain placeholder banner of the ad size; nothing is fetched.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdView extends TextView {
	public final String adUnitId;
	public AdRequest request;

	public AdView (Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
		setTextColor(Color.WHITE);
	}

	public void loadAd (AdRequest request) {
		this.request = request;
		setText("Advertisement");
	}
}
