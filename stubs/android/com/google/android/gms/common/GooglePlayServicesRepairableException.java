// Stand-in for GooglePlayServicesRepairableException: the services status is one the user can repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
	private final int errorCode;

	public GooglePlayServicesRepairableException (int errorCode) {
		super("Services status " + errorCode + " can be repaired by the user");
		this.errorCode = errorCode;
	}

	public int getConnectionStatusCode () {
		return errorCode;
	}
}
