/*
 * Checks the launcher screen up to the hand-off to the cards. The word list loads on an AsyncTask;
 * some tests replace its executor to run that task by hand or never run it, and its result reaches
 * the screen only when Host idles the main looper. The tests then follow the menu items by
 * position (0 language, 1 help, 2 about), the tap that starts ShowCards, the licence refusal, a
 * second launch over a list that is already loaded, and the fallback to English on a French
 * device.
 */
package com.obdaren.languageflashcards.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.android.vending.licensing.LicenseChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import obdaren.languageflashcards.frenchfree.R;

@RunWith(RobolectricTestRunner.class)
public class SplashWindowTest {
	private static String text(SplashWindow splash, int id) {
		return ((TextView) splash.findViewById(id)).getText().toString();
	}

	@Test
	public void firstStartLoadsTheWordListThenAsksToStart() {
		final List<Runnable> loading = new ArrayList<Runnable>();
		// Tasks are collected instead of run, so the screen can be checked before loading; running
		// the first one and idling then completes the load.
		ShadowPausedAsyncTask.overrideExecutor(loading::add);
		final SplashWindow splash = Host.launch();
		assertEquals("French\nFlashcards Free", text(splash, R.id.AppTitleView));
		assertTrue(splash.loadingDialog.isShowing());
		assertEquals("", text(splash, R.id.PressToStartView));

		loading.get(0).run();
		Host.idle();
		// A new data source opened on the same database shows the list was stored, not only that
		// the screen changed.
		assertTrue(new FlashcardDataSource(splash, splash.uiLanguage).open().isDataLoaded());
		assertFalse(splash.loadingDialog.isShowing());
		assertEquals("Press to start", text(splash, R.id.PressToStartView));
	}

	@Test
	public void tapOpensTheCards() throws InterruptedException {
		final SplashWindow splash = Host.startSplash();
		Host.tap(splash.findViewById(R.id.splash));
		assertEquals(ShowCards.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tapBeforeTheWordListIsReadyShowsTheError() {
		// the loading task never runs
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		final SplashWindow splash = Host.launch();
		// With the list never loaded, a tap must show the reinstall error and start no activity.
		Host.tap(splash.findViewById(R.id.splash));
		assertEquals("Unknown error with word list. Please reinstall application.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void languageFromTheMenuIsStoredAndRestartsTheSplash() throws InterruptedException {
		final SplashWindow splash = Host.startSplash();
		assertEquals("Select my language", Host.menu(splash).getItem(0).getTitle());
		Host.choose(splash, 0);
		final ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new String[] { "English", "Spanish", "Italian", "Portuguese", "German" },
				dialog.getItems());

		// Position 2, Italian, is stored as 3; the splash finishes, and the one it starts shows
		// the Italian title.
		dialog.clickOnItem(2);
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(splash).getInt("prefUILang", -1));
		assertTrue(splash.isFinishing());
		final SplashWindow restarted = Host.startNext(splash, SplashWindow.class);
		assertEquals("Carte di\nvocabolario in\nFrancese Gratuito", text(restarted, R.id.AppTitleView));
	}

	@Test
	public void helpShowsItsFiveTexts() throws InterruptedException {
		final SplashWindow splash = Host.startSplash();
		Host.choose(splash, 1);
		final Dialog help = ShadowDialog.getLatestDialog();
		assertEquals("Help", shadowOf(help).getTitle());
		// A fresh LocalizedStrings(0) supplies the expected English texts, independent of the
		// splash's own instance.
		final LocalizedStrings english = new LocalizedStrings(0);
		assertEquals(english.helpText, ((TextView) help.findViewById(R.id.help_text_text)).getText());
		assertEquals(english.ttsHelpText, ((TextView) help.findViewById(R.id.help_text_talk)).getText());
		assertEquals(english.favoritesHelpText, ((TextView) help.findViewById(R.id.help_text_fav)).getText());
		assertEquals(english.categoriesHelpText, ((TextView) help.findViewById(R.id.help_text_cats)).getText());
		assertEquals(english.languageHelpText, ((TextView) help.findViewById(R.id.help_text_mylang)).getText());
	}

	@Test
	public void aboutShowsTheAboutText() throws InterruptedException {
		final SplashWindow splash = Host.startSplash();
		Host.choose(splash, 2);
		final Dialog about = ShadowDialog.getLatestDialog();
		assertEquals("About", shadowOf(about).getTitle());
		assertTrue(((TextView) about.findViewById(R.id.about_text)).getText().toString()
				.startsWith("French Flashcards Free  -  "));
	}

	@Test
	public void refusedLicenseOffersTheStoreOrCancel() throws InterruptedException {
		final SplashWindow splash = Host.startSplash();
		// The callback and a LicenseChecker whose check always calls the callback's b() are set
		// before the check runs, so its outcome is the refusal.
		splash.licenseCallback = new LicenseCallback(splash);
		splash.licenseChecker = new LicenseChecker(splash, null, null);
		// Runs the splash's licence check with the fields set above; idling lets the refusal reach
		// the screen.
		SplashWindow.access$1200(splash);
		Host.idle();
		assertFalse(splash.licenseDialog.isShowing());
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Valid license not found!", shadowOf(dialog).getMessage());
		// The refusal dialog cannot be dismissed by back or by outside taps and leaves
		// licenseChecked false; its positive button opens the pro edition's store page.
		assertFalse(shadowOf(dialog).isCancelable());
		assertFalse(splash.licenseChecked);
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals("market://details?id=obdaren.languageflashcards.frenchpro",
				shadowOf(splash).getNextStartedActivity().getDataString());
	}

	@Test
	public void wordListLoadsOnceAndKeepsFavoritesAndChoices() throws InterruptedException {
		Host.startSplash();
		final FlashcardDataSource data = new FlashcardDataSource(RuntimeEnvironment.getApplication(),
				new LocalizedStrings(0)).open();
		// The favorite and the choice are written through a separate data source before the second
		// launch, which must not load the list over them.
		data.setFavorite(7, true);
		data.setCategorySelected(9, 0);

		final SplashWindow second = Host.launch();
		// A second launch finds the list already loaded and never creates a loading dialog.
		assertNull(second.loadingDialog);
		assertEquals("Press to start", text(second, R.id.PressToStartView));
		assertTrue(data.loadCard(null, 7, 0).isFavorite());
		// the second entry is category 9
		assertEquals(0, data.getCategories().get(1).getSelected());
		data.close();
	}

	@Test
	@Config(qualifiers = "fr")
	public void frenchDeviceLanguageFallsBackToEnglish() {
		final SplashWindow splash = Host.launch();
		// French is the language the app teaches and not one of the five interface languages, so a
		// French device falls back to index 0, English.
		assertEquals(0, splash.uiLanguage.languageIndex);
		assertEquals("French\nFlashcards Free", text(splash, R.id.AppTitleView));
	}
}
