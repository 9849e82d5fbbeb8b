// Stand-in for the AndroidX result contracts: RequestPermission asks for one permission and answers granted or not.
package androidx.activity.result.contract;

import android.content.pm.PackageManager;

public final class ActivityResultContracts {
	public static final class RequestPermission implements ActivityResultContract {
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
			return "RequestPermission";
		}
	}
}
