/*
 * Dialog button handler on the cards screen: clears the shared ttsReady flag on ShowCards and
 * shows uiLanguage's install-failed message as a long toast.
 */
package com.obdaren.languageflashcards.common;

import android.content.DialogInterface;
import android.widget.Toast;

final class DisabledNoticeListener implements DialogInterface.OnClickListener {
	private ShowCards cards;

	DisabledNoticeListener(ShowCards cards) {
		this.cards = cards;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		cards.ttsReady = false;
		Toast.makeText(cards.getApplicationContext(),
				cards.uiLanguage.ttsInstallFailedMessage, Toast.LENGTH_LONG).show();
	}
}
