// Stand-in for the WorkManager request builder (OneTimeWorkRequest.Builder).
package requests;

import androidx.work.Worker;

import work.WorkRequest;

public final class WorkRequestBuilder {
	private final Class<? extends Worker> workerClass;

	public WorkRequestBuilder (Class<? extends Worker> workerClass) {
		this.workerClass = workerClass;
	}

	public WorkRequest build () {
		return new WorkRequest(workerClass);
	}
}
