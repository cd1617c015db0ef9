/*
 * Applies a choice from the splash screen's language list: stores the mapped number under
 * prefUILang in default shared preferences and restarts SplashWindow.
 */
package com.obdaren.languageflashcards.common;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class SplashLanguageClickListener implements DialogInterface.OnClickListener {
	private SplashWindow window;

	SplashLanguageClickListener(SplashWindow window) {
		this.window = window;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		// language 2 is not offered in the list, so list positions from 2 on are shifted by one
		int j = 0;
		for (int i = 0; i < 6; ++i) {
			if (i != 2) {
				if (which == j) {
					SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(window.getApplicationContext()).edit();
					// E.g. position 3 is matched at i = 4 and stores 4, while positions 0 and 1
					// store themselves.
					if (which >= 2) {
						ed.putInt("prefUILang", which + 1);
					} else {
						ed.putInt("prefUILang", which);
					}
					ed.commit();
					// commit has finished writing before restart runs.
					this.window.restart();
				}
				++j;
			}
		}
	}
}
