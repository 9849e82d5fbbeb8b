// Stand-in for the AdMob ad request: keeps its test devices; nothing is sent.
package com.google.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public final Set<String> testDevices = new LinkedHashSet<>();

	public void addTestDevice (String device) {
		testDevices.add(device);
	}
}
