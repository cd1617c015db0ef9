/*
 * Start tap on the splash screen: on release it warns while the database is still loading, calls
 * access$1200 for a pro build without a confirmed license, and otherwise calls access$000.
 */
package com.obdaren.languageflashcards.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

final class StartTouchListener implements View.OnTouchListener {
	private SplashWindow window;

	StartTouchListener(SplashWindow window) {
		this.window = window;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			final Context context = v.getContext();
			if (!this.window.databaseReady) {
				// The OK button has no listener, so it only closes the alert.
				new AlertDialog.Builder(context).setMessage(
						window.uiLanguage.unknownWordListErrorMessage)
						.setPositiveButton(window.uiLanguage.okLabel, null).show();
			} else if (AppConstants.proVersion && !this.window.licenseChecked) {
				SplashWindow.access$1200(this.window);
			} else {
				SplashWindow.access$000(this.window);
			}
		}
		return true;
	}
}
