/*
 * Stand-in for the licensing library's checker, which no registry serves under this package. It
 * reaches no licence server: every check is refused.
 */
package com.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
	public LicenseChecker(Context context, ServerManagedPolicy policy, String publicKey) {
	}

	/**
	 * Always answers through the callback's refusal, b().
	 */
	public void a(LicenseCheckerCallback callback) {
		// Refuses at once, unlike the library's checker, which asks the licence server first.
		callback.b();
	}

	public void onDestroy() {
	}
}
