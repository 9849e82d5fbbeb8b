// Stand-in for the AndroidX result contracts; kind 2 asks for one permission and answers granted or not.
package androidx.fragment.app;

import android.content.pm.PackageManager;

import results.ResultContract;

public final class h0_2 implements ResultContract {
	private final int kind;

	public h0_2 (int kind) {
		this.kind = kind;
	}

	@Override
	public String[] permissions (Object input) {
		return new String[] {(String) input};
	}

	@Override
	public Object parseResult (String[] permissions, int[] grantResults) {
		return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public String toString () {
		return "RequestPermission(" + kind + ")";
	}
}
