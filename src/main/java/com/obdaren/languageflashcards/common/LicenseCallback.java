/*
 * Callback for the license checker: records the outcome in SplashWindow.licenseChecked and calls
 * back into the window, skipping that once the window is finishing.
 */
package com.obdaren.languageflashcards.common;

final class LicenseCallback implements com.android.vending.licensing.LicenseCheckerCallback {
	private SplashWindow window;

	LicenseCallback(SplashWindow window) {
		this.window = window;
	}

	@Override
	public final void a() {
		if (!window.isFinishing()) {
			window.licenseChecked = true;
			SplashWindow.access$000(window);
		}
	}

	@Override
	public final void b() {
		if (!window.isFinishing()) {
			window.licenseChecked = false;
			SplashWindow.access$300(window);
		}
	}

	@Override
	public final void c() {
		// Unlike in a and b, the flag is cleared even when the window is finishing.
		window.licenseChecked = false;
		if (!window.isFinishing()) {
			SplashWindow.postLicenseError(window);
		}
	}
}
