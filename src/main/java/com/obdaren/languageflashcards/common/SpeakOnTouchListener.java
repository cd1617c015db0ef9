package com.obdaren.languageflashcards.common;

import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

final class SpeakOnTouchListener implements View.OnTouchListener {

	private ShowCards cards = null;

	// Constructor with parameters
	SpeakOnTouchListener (ShowCards cards) {
		this.cards = cards;
	}

	// onTouch event handler
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Any touch breaks the credits tap streak, even when nothing is spoken.
		cards.tapCount = 0;

		if (cards.currentCard != null) {
			if(event.getAction() == MotionEvent.ACTION_UP){

				if (cards.ttsReady) {		

					// tts will speak the language of the current index
					if (cards.currentIndex == 0) {
						Locale locale = cards.uiLanguage.locale;
						
						// checking language availability status
						if (cards.tts.isLanguageAvailable(locale) >= 0) {
							
							// if tts is available and languages are available, speaking the text
							cards.tts.setLanguage(locale);
							String textToSpeak = cards.currentCard.getText();
							// Gender markers are dropped and slashes become commas so alternatives
							// are read with a pause.
							textToSpeak = textToSpeak.replace("(m)", "");
							textToSpeak = textToSpeak.replace("(f)", "");
							textToSpeak = textToSpeak.replace("/", ",");
							cards.tts.speak(textToSpeak,
									TextToSpeech.QUEUE_FLUSH, null);
							
						} else {
							Toast.makeText(cards.getApplicationContext(),
									cards.uiLanguage.ttsLanguageNotFoundSelected,
									Toast.LENGTH_SHORT).show();
						}
					} else {
						
						Locale locale = cards.uiLanguage.defaultLocale;

						// checking language availability status
						if (cards.tts.isLanguageAvailable(locale) >= 0) {

							// if tts is available and languages are available, speaking the default language version
							cards.tts.setLanguage(locale);
							String textToSpeak = cards.currentCard.getText();
							textToSpeak = textToSpeak.replace("(m)", "");
							textToSpeak = textToSpeak.replace("(f)", "");
							textToSpeak = textToSpeak.replace("/", ",");
							cards.tts.speak(textToSpeak,
									TextToSpeech.QUEUE_FLUSH, null);
						} else {
							Toast.makeText(cards.getApplicationContext(),
									cards.uiLanguage.ttsLanguageNotFoundDefault,
									Toast.LENGTH_SHORT).show();					
						}
					}

				} else {
					Toast.makeText(cards.getApplicationContext(),
							cards.uiLanguage.ttsInstallFailedMessage,
							Toast.LENGTH_SHORT).show();
				}
			} 
		}
		
		// Always consumes the event, so other touch handling on this view does not run.
		return true;
	}  	

}
