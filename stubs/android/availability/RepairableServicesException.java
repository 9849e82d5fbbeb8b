// Stand-in for GooglePlayServicesRepairableException: the services status is one the user can repair.
package availability;

public class RepairableServicesException extends Exception {
	public final int errorCode;

	public RepairableServicesException (int errorCode) {
		super("Services status " + errorCode + " can be repaired by the user");
		this.errorCode = errorCode;
	}
}
