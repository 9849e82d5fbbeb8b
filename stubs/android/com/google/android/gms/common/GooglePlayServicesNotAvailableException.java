// Stand-in for GooglePlayServicesNotAvailableException: the services are not there and cannot be repaired.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
	public final int errorCode;

	public GooglePlayServicesNotAvailableException (int errorCode) {
		super("Services unavailable, status " + errorCode);
		this.errorCode = errorCode;
	}
}
