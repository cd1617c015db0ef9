/*
 * On release over a shown card, flips its favorite flag in the database and in memory, then swaps
 * the star icon to match.
 */
package com.obdaren.languageflashcards.common;

import android.view.MotionEvent;
import android.view.View;

import obdaren.languageflashcards.frenchfree.R;

final class FavoriteTouchListener implements View.OnTouchListener {
	private ShowCards cards;

	FavoriteTouchListener(ShowCards cards) {
		this.cards = cards;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && cards.currentCard != null) {
			// The database gets the negated old flag first; toggleFavorite then brings the card to
			// the same value.
			cards.database.setFavorite(cards.currentCard.getId(),
					!cards.currentCard.isFavorite());
			cards.currentCard.toggleFavorite();
			if (cards.currentCard.isFavorite()) {
				cards.btnFav.setImageResource(R.drawable.ic_star_azul);
			} else {
				cards.btnFav.setImageResource(R.drawable.ic_star_gris);
			}
		}
		return true;
	}
}
