/*
 * Touch handler on the cards screen that opens the proMarketUrls entry for the default language
 * index in an ACTION_VIEW intent.
 */
package com.obdaren.languageflashcards.common;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

final class OpenLinkTouchListener implements View.OnTouchListener {
	private ShowCards cards;

	OpenLinkTouchListener(ShowCards cards) {
		this.cards = cards;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Any exception from building or starting the intent is ignored, and returning false
		// leaves the event unconsumed.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse(AppConstants.proMarketUrls[this.cards.uiLanguage.defaultLanguageIndex]));
			this.cards.startActivity(intent);
		} catch (Exception e) {
		}
		return false;
	}
}
