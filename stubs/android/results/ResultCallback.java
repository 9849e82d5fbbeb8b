// Stand-in for the AndroidX activity result callback.
package results;

public interface ResultCallback {
	void onResult (Object result);
}
