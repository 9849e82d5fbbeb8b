// Stand-in for the WorkManager Worker: holds the application context; c() does the work.
package androidx.work;

import android.content.Context;

import work.WorkResult;

public abstract class Worker {
	/** The application context. */
	public final Context a_3;
	public final WorkerParameters parameters;

	public Worker (Context context, WorkerParameters parameters) {
		this.a_3 = context.getApplicationContext();
		this.parameters = parameters;
	}

	public abstract WorkResult c ();
}
