package com.obnobex.vinemobile;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import availability.RepairableServicesException;
import availability.ServicesAvailability;
import availability.ServicesUnavailableException;

import security.ProviderUpdater;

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
			// Success is returned only when this update returns without throwing; both service
			// exceptions end in failure.
			ProviderUpdater.update(context);
		}
		catch (RepairableServicesException e) {
			ServicesAvailability googleApiAvailability = ServicesAvailability.instance;
			int errorCode = e.errorCode;
			// A repairable error also posts a notification. When no resolution intent exists, the
			// notification carries no pending intent.
			Intent intent = googleApiAvailability.getErrorResolutionIntent(errorCode, context, "n");
			googleApiAvailability.showErrorNotification(context, errorCode, intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));

			return new Result.Failure();
		}
		catch (ServicesUnavailableException e) {
			// Unavailable services cannot be repaired here, so the work fails without notifying.
			return new Result.Failure();
		}

		return new Result.Success();
	}
}
