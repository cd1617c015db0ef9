/*
 * Launches the app, waits for the word list, taps through to the cards, and prints the splash
 * title, the start prompt, the card text and its category to standard output, asserting nothing.
 */
package com.obdaren.languageflashcards.common;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import obdaren.languageflashcards.frenchfree.R;

/**
 * Starts the app under Robolectric: run by "mvn test -Dtest=StartApp".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws InterruptedException {
		final SplashWindow splash = Host.startSplash();
		System.out.println(((TextView) splash.findViewById(R.id.AppTitleView)).getText());
		System.out.println(((TextView) splash.findViewById(R.id.PressToStartView)).getText());

		Host.tap(splash.findViewById(R.id.splash));
		// startNext throws if the tap started anything other than ShowCards.
		final ShowCards cards = Host.startNext(splash, ShowCards.class);
		System.out.println(((TextView) cards.findViewById(R.id.MainText)).getText());
		System.out.println(((TextView) cards.findViewById(R.id.CatText)).getText());
	}
}
