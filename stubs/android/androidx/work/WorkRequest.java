// Stand-in for the WorkManager work request: the worker class to run.
package androidx.work;

public class WorkRequest {
	public final Class<? extends Worker> workerClass;

	public WorkRequest (Class<? extends Worker> workerClass) {
		this.workerClass = workerClass;
	}
}
