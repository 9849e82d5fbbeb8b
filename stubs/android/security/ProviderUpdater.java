// Stand-in for ProviderInstaller: returns when the device's services are available (the platform's security
// provider stays in place), else throws the exception of the services status.
package security;

import android.content.Context;

import availability.RepairableServicesException;
import availability.ServicesAvailability;
import availability.ServicesUnavailableException;

public final class ProviderUpdater {
	public static void update (Context context) throws RepairableServicesException, ServicesUnavailableException {
		ServicesAvailability availability = ServicesAvailability.instance;
		int status = availability.getStatus();
		if (status == ServicesAvailability.SUCCESS) return;
		if (availability.isUserResolvableError(status)) throw new RepairableServicesException(status);
		throw new ServicesUnavailableException(status);
	}
}
