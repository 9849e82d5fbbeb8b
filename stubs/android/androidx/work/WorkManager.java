// Stand-in for the WorkManager: one per app; runs each enqueued worker once on a background thread and keeps its outcome.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class WorkManager {
	private static WorkManager instance;

	private final Context context;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private WorkManager (Context context) {
		this.context = context;
	}

	public static synchronized WorkManager getInstance (Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) instance = new WorkManager(application);
		return instance;
	}

	/** Runs the request's worker off the main thread; the future holds its outcome. */
	public Future<ListenableWorker.Result> enqueue (final WorkRequest request) {
		return executor.submit(() -> {
			ListenableWorker.Result result;
			try {
				Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class).newInstance(context, new WorkerParameters(request));
				result = worker.doWork();
			}
			catch (Exception e) {
				Log.e("WorkManager", "Worker " + request.workerClass.getName() + " failed", e);
				result = new ListenableWorker.Result.Failure();
			}
			Log.i("WorkManager", request.workerClass.getSimpleName() + ": " + result.getClass().getSimpleName());
			return result;
		});
	}
}
