// Stand-in for the WorkManager worker result (ListenableWorker.Result).
package work;

public abstract class WorkResult {
}
