// Stand-in for WorkManager: one per app; runs each enqueued worker once on a background thread and keeps its outcome.
package scheduler;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import work.FailureResult;
import work.WorkRequest;
import work.WorkResult;

public final class WorkScheduler {
	private static WorkScheduler instance;

	private final Context context;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private WorkScheduler (Context context) {
		this.context = context;
	}

	public static synchronized WorkScheduler getInstance (Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) instance = new WorkScheduler(application);
		return instance;
	}

	/** Runs the request's worker off the main thread; the future holds its outcome. */
	public Future<WorkResult> enqueue (final WorkRequest request) {
		return executor.submit(() -> {
			WorkResult result;
			try {
				Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class).newInstance(context, new WorkerParameters(request));
				result = worker.c();
			}
			catch (Exception e) {
				Log.e("WorkScheduler", "Worker " + request.workerClass.getName() + " failed", e);
				result = new FailureResult();
			}
			Log.i("WorkScheduler", request.workerClass.getSimpleName() + ": " + result.getClass().getSimpleName());
			return result;
		});
	}
}
