// Stand-in for GoogleApiAvailability (Play services on the device): the device's services status, "available"
// unless a test's own call sets another; the resolution intent of a repairable status and its error notification.
package com.google.android.gms.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class GoogleApiAvailability {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
	public static final int SERVICE_DISABLED = 3;
	public static final int SERVICE_INVALID = 9;

	static final String SERVICES_PACKAGE = "com.google.android.gms";
	static final String CHANNEL_ID = "services_status";
	public static final int NOTIFICATION_ID = 10436;

	private static final GoogleApiAvailability instance = new GoogleApiAvailability();

	private int status = SUCCESS;

	public static GoogleApiAvailability getInstance () {
		return instance;
	}

	/** The device's services status. */
	public int getStatus () {
		return status;
	}

	/** For tests only: the status that the device answers from now on. */
	public void setStatus (int status) {
		this.status = status;
	}

	public boolean isUserResolvableError (int errorCode) {
		return errorCode == SERVICE_MISSING || errorCode == SERVICE_VERSION_UPDATE_REQUIRED || errorCode == SERVICE_DISABLED;
	}

	/** The intent that repairs a repairable status, else null. */
	public Intent getErrorResolutionIntent (Context context, int errorCode, String trackingSource) {
		if (errorCode == SERVICE_DISABLED) return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + SERVICES_PACKAGE));
		if (isUserResolvableError(errorCode)) return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SERVICES_PACKAGE));
		return null;
	}

	/** Posts a notification about the status that opens the pending intent. */
	public void showErrorNotification (Context context, int errorCode, PendingIntent resolution) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Services status", NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.stat_sys_warning)
				.setContentTitle("Services need attention")
				.setContentText("Tap to repair the services this app needs (status " + errorCode + ").")
				.setContentIntent(resolution)
				.setAutoCancel(true)
				.build();
		manager.notify(NOTIFICATION_ID, notification);
	}
}
