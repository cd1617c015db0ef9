/*
 * Text-to-speech init listener for ShowCards; onInit takes no action for any status.
 */
package com.obdaren.languageflashcards.common;

import android.speech.tts.TextToSpeech;

final class TtsInitListener implements TextToSpeech.OnInitListener {
	private ShowCards cards;

	TtsInitListener(ShowCards cards) {
		this.cards = cards;
	}

	@Override
	public final void onInit(int status) {
	}
}
