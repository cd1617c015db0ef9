package com.obdaren.languageflashcards.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

import obdaren.languageflashcards.frenchfree.R;

/**
 * The host's part around the app's activities: starting them as Android would, running the main
 * thread, touches and the options menu.
 */
final class Host {
	private Host() {
	}

	static void idle() {
		// Runs the tasks posted to the main looper, which does not advance by itself here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the launcher activity as the home screen does. */
	static SplashWindow launch() {
		return start(SplashWindow.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	/** Starts the launcher activity and waits until its word list is ready. */
	static SplashWindow startSplash() throws InterruptedException {
		return waitForWordList(launch());
	}

	static <T extends Activity> T start(Class<T> activity, Intent intent) {
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Starts the activity that the given one asked for last. */
	static <T extends Activity> T startNext(Activity from, Class<T> activity) {
		final Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity removes the intent, so each start can be taken only once. If none
		// was started, this throws NullPointerException.
		if (!intent.getComponent().getClassName().equals(activity.getName())) {
			throw new AssertionError("started " + intent);
		}
		return start(activity, intent);
	}

	/** The word list loads off the main thread; its result is posted back to it. */
	static SplashWindow waitForWordList(SplashWindow splash) throws InterruptedException {
		// Waits at most 1200 × 50 ms = 60 s and returns even if the list is not ready, so callers
		// fail later.
		for (int i = 0; i < 1200 && !splash.databaseReady; i++) {
			Thread.sleep(50);
			idle();
		}
		return splash;
	}

	/** Starts the app and taps the splash screen through to the cards. */
	static ShowCards openCards() throws InterruptedException {
		final SplashWindow splash = startSplash();
		tap(splash.findViewById(R.id.splash));
		return startNext(splash, ShowCards.class);
	}

	static void tap(View view) {
		// A down followed by an up makes a full tap. The idle afterwards runs what the tap posted.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
	}

	static RoboMenu menu(Activity activity) {
		// A fresh menu on each call, with items in the order onCreateOptionsMenu adds them.
		final RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	/** Opens the options menu and picks the item at the given position. */
	static void choose(Activity activity, int position) {
		activity.onMenuItemSelected(0, menu(activity).getItem(position));
		idle();
	}
}
