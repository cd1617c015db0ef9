/*
 * Applies a choice from the cards screen's language list: stores the mapped language number under
 * prefUILang, then returns to SplashWindow with FLAG_ACTIVITY_CLEAR_TOP and finishes ShowCards.
 */
package com.obdaren.languageflashcards.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class CardsLanguageClickListener implements DialogInterface.OnClickListener {
	private ShowCards cards;

	CardsLanguageClickListener(ShowCards cards) {
		this.cards = cards;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		// language 2 is not offered in the list, so list positions from 2 on are shifted by one
		int j = 0;
		for (int i = 0; i < 6; ++i) {
			if (i != 2) {
				if (which == j) {
					SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(cards.getApplicationContext()).edit();
					// E.g. position 1 stores 1, while position 2 is matched at i = 3 and stores 3.
					if (which >= 2) {
						ed.putInt("prefUILang", which + 1);
					} else {
						ed.putInt("prefUILang", which);
					}
					// commit writes synchronously, so the value is saved before the activity
					// switch.
					ed.commit();
					final Intent intent = new Intent(cards, SplashWindow.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					cards.startActivity(intent);
					cards.finish();
				}
				++j;
			}
		}
	}
}
