/*
 * Back button over the history stack that NextCardTouchListener fills: on release it shows and
 * pops the newest entry, dimming the button whenever history is empty.
 */
package com.obdaren.languageflashcards.common;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import obdaren.languageflashcards.frenchfree.R;

final class PrevCardTouchListener implements View.OnTouchListener {
	private ShowCards cards;

	PrevCardTouchListener(ShowCards cards) {
		this.cards = cards;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Press feedback only: a dimmed plain icon with no history, an opaque pressed icon
		// otherwise.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			cards.tapCount = 0;
			if (cards.history.isEmpty()) {
				cards.btnLeft.setAlpha(cards.dimmedAlpha);
				cards.btnLeft.setImageResource(R.drawable.ic_left);
			} else {
				cards.btnLeft.setAlpha(cards.opaqueAlpha);
				cards.btnLeft.setImageResource(R.drawable.ic_left_pressed);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (cards.history.isEmpty()) {
				cards.btnLeft.setAlpha(cards.dimmedAlpha);
				cards.btnLeft.setImageResource(R.drawable.ic_left);
				Toast.makeText(cards.getApplicationContext(),
						cards.uiLanguage.noMoreHistoryMessage, Toast.LENGTH_SHORT).show();
			} else {
				cards.btnLeft.setAlpha(cards.opaqueAlpha);
				cards.btnLeft.setImageResource(R.drawable.ic_left);
				// The popped card is not pushed again, so e.g. history [A, B] shows B, then A,
				// after which the button dims.
				cards.showCard(cards.history.get(cards.history.size() - 1).getId(),
						cards.uiLang);
				cards.history.remove(cards.history.size() - 1);
				if (cards.history.isEmpty()) {
					cards.btnLeft.setAlpha(cards.dimmedAlpha);
					cards.btnLeft.setImageResource(R.drawable.ic_left);
				}
				// Resetting currentIndex makes the next tap on the card switch to the default
				// language.
				cards.currentIndex = 0;
			}
		}
		return true;
	}
}
