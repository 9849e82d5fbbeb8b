// Stand-in for the WorkManager ListenableWorker: holds the application context, and the worker results
// (ListenableWorker.Result, Result.Success, Result.Failure).
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
	private final Context applicationContext;
	public final WorkerParameters parameters;

	public ListenableWorker (Context context, WorkerParameters parameters) {
		this.applicationContext = context.getApplicationContext();
		this.parameters = parameters;
	}

	public final Context getApplicationContext () {
		return applicationContext;
	}

	public abstract static class Result {
		public static final class Success extends Result {
		}

		public static final class Failure extends Result {
		}
	}
}
