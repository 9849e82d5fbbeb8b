// Stand-in for GooglePlayServicesNotAvailableException: the services are not there and cannot be repaired.
package availability;

public class ServicesUnavailableException extends Exception {
	public final int errorCode;

	public ServicesUnavailableException (int errorCode) {
		super("Services unavailable, status " + errorCode);
		this.errorCode = errorCode;
	}
}
