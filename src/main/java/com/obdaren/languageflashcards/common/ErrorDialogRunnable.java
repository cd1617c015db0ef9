/*
 * Replaces the license progress spinner with a non-cancelable alert showing
 * licenseNotFoundMessage, with a market button (OpenLinkDialogListener) and a cancel button
 * (CancelDialogListener).
 */
package com.obdaren.languageflashcards.common;

import android.app.AlertDialog;

final class ErrorDialogRunnable implements Runnable {
	/**
	 * Package-visible so OpenLinkDialogListener can reach the window's language and start the
	 * market activity.
	 */
	final SplashWindow window;

	ErrorDialogRunnable(SplashWindow window) {
		this.window = window;
	}

	@Override
	public final void run() {
		if (this.window.licenseDialog != null && this.window.licenseDialog.isShowing()) {
			this.window.licenseDialog.dismiss();
		}
		final AlertDialog.Builder d = new AlertDialog.Builder(this.window);
		d.setMessage(this.window.uiLanguage.licenseNotFoundMessage);
		d.setCancelable(false);
		d.setPositiveButton(window.uiLanguage.goToMarketLabel,
				new OpenLinkDialogListener(this));
		d.setNegativeButton(window.uiLanguage.cancelLabel, new CancelDialogListener(this));
		d.create().show();
	}
}
