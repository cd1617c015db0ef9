package com.obdaren.languageflashcards.common;

import android.content.Intent;

/**
 * Dismisses the license progress dialog, if shown, before opening the cards screen.
 */
final class OpenCardsRunnable implements Runnable {
	private SplashWindow window;

	OpenCardsRunnable(SplashWindow window) {
		this.window = window;
	}

	@Override
	public final void run() {
		if (this.window.licenseDialog != null && this.window.licenseDialog.isShowing()) {
			this.window.licenseDialog.dismiss();
		}
		final Intent intent = new Intent(this.window, ShowCards.class);
		this.window.startActivity(intent);
	}
}
