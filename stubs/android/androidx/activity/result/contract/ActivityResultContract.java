// Stand-in for the AndroidX activity result contract, for the contracts that ask for permissions.
package androidx.activity.result.contract;

public interface ActivityResultContract {
	/** The permissions that the input asks for. */
	String[] permissions (Object input);

	/** Turns the user's answer into the result. */
	Object parseResult (String[] permissions, int[] grantResults);
}
