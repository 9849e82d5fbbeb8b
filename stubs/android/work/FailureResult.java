// Stand-in for the WorkManager failure result (Result.Failure).
package work;

public final class FailureResult extends WorkResult {
}
