// Stand-in for the WorkManager one-time work request and its builder: the worker class to run once.
package androidx.work;

public final class OneTimeWorkRequest extends WorkRequest {
	public OneTimeWorkRequest (Class<? extends Worker> workerClass) {
		super(workerClass);
	}

	public static final class Builder {
		private final Class<? extends Worker> workerClass;

		public Builder (Class<? extends Worker> workerClass) {
			this.workerClass = workerClass;
		}

		public OneTimeWorkRequest build () {
			return new OneTimeWorkRequest(workerClass);
		}
	}
}
