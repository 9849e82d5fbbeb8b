// Stand-in for the WorkManager worker parameters: the request the worker runs for.
package androidx.work;

public final class WorkerParameters {
	public final WorkRequest request;

	public WorkerParameters (WorkRequest request) {
		this.request = request;
	}
}
