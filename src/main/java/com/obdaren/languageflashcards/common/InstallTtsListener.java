/*
 * Dialog click handler that, whatever button was pressed, has the cards activity it was given
 * start the platform's text-to-speech data installer as a plain intent.
 */
package com.obdaren.languageflashcards.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

/**
 * Starts the platform's text-to-speech data installer.
 */
final class InstallTtsListener implements DialogInterface.OnClickListener {
	private ShowCards cards;

	InstallTtsListener(ShowCards cards) {
		this.cards = cards;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final Intent intent = new Intent();
		intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
		cards.startActivity(intent);
	}
}
