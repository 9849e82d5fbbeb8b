// Stand-in for the WorkManager success result (Result.Success).
package work;

public final class SuccessResult extends WorkResult {
}
