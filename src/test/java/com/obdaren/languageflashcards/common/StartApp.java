package com.obdaren.languageflashcards.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import obdaren.languageflashcards.frenchfree.R;

/**
 * The host's part in starting the app: run by "mvn test -Dtest=StartApp".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws InterruptedException {
		final SplashWindow splash = Robolectric.buildActivity(SplashWindow.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// the word list loads off the main thread; its result is posted back to it
		while (!splash.databaseReady) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println(((TextView) splash.findViewById(R.id.AppTitleView)).getText());
		System.out.println(((TextView) splash.findViewById(R.id.PressToStartView)).getText());

		splash.findViewById(R.id.splash).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		final Intent next = shadowOf(splash).getNextStartedActivity();
		final ShowCards cards = Robolectric.buildActivity(ShowCards.class, next).setup().get();
		System.out.println(((TextView) cards.findViewById(R.id.MainText)).getText());
		System.out.println(((TextView) cards.findViewById(R.id.CatText)).getText());
	}
}
