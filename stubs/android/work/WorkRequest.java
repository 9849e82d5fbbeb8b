// Stand-in for the WorkManager work request (OneTimeWorkRequest): the worker class to run once.
package work;

import androidx.work.Worker;

public final class WorkRequest {
	public final Class<? extends Worker> workerClass;

	public WorkRequest (Class<? extends Worker> workerClass) {
		this.workerClass = workerClass;
	}
}
