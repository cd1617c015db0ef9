/*
 * Touch handler for the card view: on each release it counts taps toward a credits dialog and
 * flips the shown card between the default language and the chosen UI language, using
 * ShowCards.currentIndex as the side flag.
 */
package com.obdaren.languageflashcards.common;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import obdaren.languageflashcards.frenchfree.R;

final class EasterEggTouchListener implements View.OnTouchListener {
	private ShowCards cards;

	EasterEggTouchListener(ShowCards cards) {
		this.cards = cards;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// ten taps in a row show the credits
			cards.tapCount += 1;
			// tapCount is also reset by the next and previous card buttons, so pressing them
			// breaks the streak.
			if (cards.tapCount == 10) {
				Dialog dialog = new Dialog(v.getContext());
				dialog.setContentView(R.layout.egg);
				dialog.setTitle("Credits");
				dialog.show();
				cards.tapCount = 0;
			}
			if (cards.currentIndex == 0) {
				if (cards.currentCard != null) {
					cards.showCard(cards.currentCard.getId(), cards.uiLanguage.defaultLanguageIndex);
					cards.currentIndex = 1;
				}
			} else if (cards.currentIndex == 1) {
				if (cards.currentCard != null) {
					cards.showCard(cards.currentCard.getId(), cards.uiLang);
				}
				cards.currentIndex = 0;
			} else {
				cards.currentIndex = 0;
			}
		}
		return true;
	}
}
