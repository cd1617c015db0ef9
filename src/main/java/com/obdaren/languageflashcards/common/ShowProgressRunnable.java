/*
 * Shows a non-cancelable spinner with the searching-license message, stored in
 * window.licenseDialog where ErrorDialogRunnable and OpenCardsRunnable dismiss it, then calls
 * licenseChecker.a with licenseCallback.
 */
package com.obdaren.languageflashcards.common;

import android.app.ProgressDialog;

final class ShowProgressRunnable implements Runnable {
	private SplashWindow window;

	ShowProgressRunnable(SplashWindow window) {
		this.window = window;
	}

	@Override
	public final void run() {
		this.window.licenseDialog = new ProgressDialog(this.window);
		this.window.licenseDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.window.licenseDialog.setMessage(this.window.uiLanguage.searchingLicenseMessage);
		this.window.licenseDialog.setCancelable(false);
		this.window.licenseDialog.show();
		this.window.licenseChecker.a(this.window.licenseCallback);
	}
}
