/*
 * Runs as a one-off background WorkManager job that asks Play services' ProviderInstaller to
 * update the device's security provider and reports success or failure to WorkManager. When Play
 * services reports a repairable error, the job first posts a system notification built from Play
 * services' resolution intent and then fails.
 */
package com.obnobex.vinemobile;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public class SecurityProviderPatchWorker extends Worker {
	/**
	 * Creates an instance of this worker to patch the Security Provider
	 *
	 * @param context The context
	 * @param parameters The worker parameters
	 */
	public SecurityProviderPatchWorker (Context context, WorkerParameters parameters) {
		super(context, parameters);
	}

	@Override
	public final Result doWork () {
		Context context = getApplicationContext();

		try {
			// doWork runs on WorkManager's background executor, so this blocking install call does
			// not stall the UI thread.
			ProviderInstaller.installIfNeeded(context);
		}
		catch (GooglePlayServicesRepairableException e) {
			GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
			int errorCode = e.getConnectionStatusCode();
			Intent intent = googleApiAvailability.getErrorResolutionIntent(context, errorCode, "n");
			// The resolution intent can be null, in which case the notification carries no
			// PendingIntent; FLAG_IMMUTABLE is required for PendingIntents on recent API levels.
			googleApiAvailability.showErrorNotification(context, errorCode, intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

			return new Result.Failure();
		}
		catch (GooglePlayServicesNotAvailableException e) {
			// Play services offers no repair path for this case, so the job fails without
			// notifying the user.
			return new Result.Failure();
		}

		return new Result.Success();
	}
}
