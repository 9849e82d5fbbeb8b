// Stand-in for the Play services TaskCompletionSource: a result or a failure, set once.
package tasks;

public final class TaskSource {
	private boolean complete;
	private Object result;
	private Exception failure;

	public synchronized boolean setResult (Object result) {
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
