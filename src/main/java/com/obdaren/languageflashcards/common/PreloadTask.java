/*
 * Fills the word database behind a loading dialog: populateTable runs for 0 through 4 on a worker
 * thread, then the UI thread closes the database, hides the dialog and starts the blinking start
 * prompt.
 */
package com.obdaren.languageflashcards.common;

import android.os.AsyncTask;

final class PreloadTask extends AsyncTask {
	private SplashWindow window;

	PreloadTask(SplashWindow window) {
		this.window = window;
	}

	@Override
	protected final Object doInBackground(final Object... arg0) {
		this.window.database.populateTable(0);
		this.window.database.populateTable(1);
		this.window.database.populateTable(2);
		this.window.database.populateTable(3);
		this.window.database.populateTable(4);
		return 1;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		this.window.database.close();
		this.window.loadingDialog.hide();
		// StartTouchListener checks this flag and will not leave the splash screen until it is
		// set.
		this.window.databaseReady = true;
		this.window.pressToStartView.setText(this.window.uiLanguage.pressToStartText);
		this.window.pressToStartView.startAnimation(this.window.blinkAnimation);
	}

	@Override
	protected final void onPreExecute() {
		this.window.loadingDialog.show();
	}
}
