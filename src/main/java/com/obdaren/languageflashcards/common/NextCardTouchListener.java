/*
 * Next-card button: on release it pushes the current card onto the back history, updates both
 * buttons and shows a new card via showCard(null, uiLang).
 */
package com.obdaren.languageflashcards.common;

import android.view.MotionEvent;
import android.view.View;

import obdaren.languageflashcards.frenchfree.R;

final class NextCardTouchListener implements View.OnTouchListener {
	private ShowCards cards;

	NextCardTouchListener(ShowCards cards) {
		this.cards = cards;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Runs for every event, so any touch here breaks the credits tap streak.
		cards.tapCount = 0;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			cards.btnRight.setImageResource(R.drawable.ic_right_pressed);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// add current card to history
			if (cards.currentCard != null
					&& cards.currentCard.getId() != null) {
				cards.history.add(cards.currentCard);
			}
			// Each release adds at most one entry, so one removal of the oldest keeps history
			// within historyLimit.
			if (cards.history.size() > cards.historyLimit) {
				cards.history.remove(0);
			}
			cards.btnLeft.setAlpha(cards.opaqueAlpha);
			cards.btnRight.setImageResource(R.drawable.ic_right);
			cards.showCard(null, cards.uiLang);
			cards.currentIndex = 0;
		}
		return true;
	}
}
