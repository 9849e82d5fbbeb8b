// Stand-in for the WorkManager Worker: doWork() does the work.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
	public Worker (Context context, WorkerParameters parameters) {
		super(context, parameters);
	}

	public abstract Result doWork ();
}
