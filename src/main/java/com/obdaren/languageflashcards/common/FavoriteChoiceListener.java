/*
 * Multi-choice handler for category selection: which indexes the items list, so that list must
 * follow the dialog's item order, and each check or uncheck writes 1 or 0 for that entry's id.
 */
package com.obdaren.languageflashcards.common;

import android.content.DialogInterface;

import java.util.ArrayList;

final class FavoriteChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	private ShowCards cards;
	private final ArrayList<WordEntry> items;

	FavoriteChoiceListener(ShowCards cards, ArrayList<WordEntry> items) {
		this.cards = cards;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		int value = isChecked ? 1 : 0;
		this.cards.database
				.setCategorySelected(this.items.get(which).getId(), value);
	}
}
