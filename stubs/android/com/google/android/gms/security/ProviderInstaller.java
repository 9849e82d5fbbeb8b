// Stand-in for the Play services ProviderInstaller: returns when the device's services are available (the platform's
// security provider stays in place), else throws the exception of the services status.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class ProviderInstaller {
	public static void installIfNeeded (Context context) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
		GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
		int status = availability.getStatus();
		if (status == GoogleApiAvailability.SUCCESS) return;
		if (availability.isUserResolvableError(status)) throw new GooglePlayServicesRepairableException(status);
		throw new GooglePlayServicesNotAvailableException(status);
	}
}
