// Stand-in for the Play services TaskCompletionSource: a result or a failure, set once.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {
	private boolean complete;
	private TResult result;
	private Exception failure;

	public synchronized boolean setResult (TResult result) {
		if (complete) return false;
		complete = true;
		this.result = result;
		return true;
	}

	public synchronized boolean setException (Exception failure) {
		if (complete) return false;
		complete = true;
		this.failure = failure;
		return true;
	}
}
