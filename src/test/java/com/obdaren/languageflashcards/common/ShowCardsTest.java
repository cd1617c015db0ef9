/*
 * Drives the card screen through Host the way a user would: it opens the cards from the splash,
 * taps the next, previous, star, talk, text and ad views, and picks options-menu items by
 * position. It then checks the shown text and the activity's currentCard, history, tts and
 * database fields, along with the toasts, dialogs and intents left behind. The interface starts in
 * English, language 0. The French text a flip should show is read from the database with language
 * 2.
 */
package com.obdaren.languageflashcards.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import obdaren.languageflashcards.frenchfree.R;

@RunWith(RobolectricTestRunner.class)
public class ShowCardsTest {
	/**
	 * The eight free categories, favorites first, in the order the category dialog lists them.
	 */
	private static final List<String> ENGLISH_CATEGORIES = Arrays.asList("Favorites", "Animals",
			"Food and drink", "Body", "House", "Travel", "Nature", "Verbs");

	private static String text(ShowCards cards, int id) {
		return ((TextView) cards.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the resource id the view's drawable was created from, so the star and ad images can be
	 * compared with R.drawable ids.
	 */
	private static int drawable(ShowCards cards, int id) {
		return shadowOf(((ImageView) cards.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Reads the current word again with language 2, the French text that a tap on the main text is
	 * expected to show.
	 */
	private static String french(ShowCards cards) {
		return cards.database.loadCard(null, cards.currentCard.getId(), 2).getText();
	}

	@Test
	public void showsACardWithItsCategoryAndNextShowsAnother() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		final Card first = cards.currentCard;
		// Long texts are shown with a " \n" break, so it is undone before comparing with the
		// card's text.
		assertEquals(first.getText(), text(cards, R.id.MainText).replace(" \n", " ").trim());
		assertTrue(ENGLISH_CATEGORIES.contains(text(cards, R.id.CatText)));

		Host.tap(cards.findViewById(R.id.btnRight));
		assertNotEquals(first.getId(), cards.currentCard.getId());
		// Next pushes the card it leaves onto history.
		assertEquals(Arrays.asList(first), cards.history);
		// The left button is fully opaque once history holds a card; 102, checked below, is its
		// dimmed alpha when history is empty.
		assertEquals(255, ((ImageView) cards.findViewById(R.id.btnLeft)).getImageAlpha());
	}

	@Test
	public void previousGoesBackThroughTheHistory() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		Host.tap(cards.findViewById(R.id.btnLeft));
		// Previous on an empty history keeps the card and only shows the toast.
		assertEquals("No more words in history.", ShadowToast.getTextOfLatestToast());

		final Integer first = cards.currentCard.getId();
		Host.tap(cards.findViewById(R.id.btnRight));
		Host.tap(cards.findViewById(R.id.btnLeft));
		assertEquals(first, cards.currentCard.getId());
		assertTrue(cards.history.isEmpty());
		assertEquals(102, ((ImageView) cards.findViewById(R.id.btnLeft)).getImageAlpha());
	}

	@Test
	public void tapFlipsTheWordToFrenchAndBackAndTenTapsShowTheCredits() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		final String english = cards.currentCard.getText();
		final String french = french(cards);
		Host.tap(cards.findViewById(R.id.MainText));
		assertEquals(french, cards.currentCard.getText());
		Host.tap(cards.findViewById(R.id.MainText));
		assertEquals(english, cards.currentCard.getText());

		// Starting at 2 counts the two flips above, so this loop brings the taps on the text to
		// ten, which opens the credits dialog.
		for (int i = 2; i < 10; i++) {
			Host.tap(cards.findViewById(R.id.MainText));
		}
		assertEquals("Credits", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
	}

	@Test
	public void starMarksAndUnmarksTheFavorite() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		final Integer id = cards.currentCard.getId();
		Host.tap(cards.findViewById(R.id.btnFav));
		// Each tap changes the star image and the stored flag together.
		assertEquals(R.drawable.ic_star_azul, drawable(cards, R.id.btnFav));
		assertTrue(cards.database.loadCard(null, id, 0).isFavorite());

		Host.tap(cards.findViewById(R.id.btnFav));
		assertEquals(R.drawable.ic_star_gris, drawable(cards, R.id.btnFav));
		assertFalse(cards.database.loadCard(null, id, 0).isFavorite());
	}

	@Test
	public void categoryChoicesAreStoredAndNoneSelectedIsSaid() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		assertEquals("Select categories", Host.menu(cards).getItem(0).getTitle());
		// Item 0 opens the category choice, and each click must leave its category unselected (0);
		// getCategories lists the categories in the dialog's order.
		Host.choose(cards, 0);
		final ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(ENGLISH_CATEGORIES, Arrays.asList(dialog.getItems()));
		for (int i = 0; i < ENGLISH_CATEGORIES.size(); i++) {
			dialog.clickOnItem(i);
			assertEquals(0, cards.database.getCategories().get(i).getSelected());
		}

		final Card shown = cards.currentCard;
		Host.tap(cards.findViewById(R.id.btnRight));
		assertEquals("No categories were selected!", ShadowToast.getTextOfLatestToast());
		// With nothing selected, next keeps the very same Card object and only shows the toast.
		assertSame(shown, cards.currentCard);
	}

	@Test
	public void languageFromTheCardMenuRestartsTheSplashInThatLanguage() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		Host.choose(cards, 1);
		// Position 4, German, is stored as 5, one more than the position, as on the splash; the
		// cards activity finishes so that a new splash starts.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(cards).getInt("prefUILang", -1));
		assertTrue(cards.isFinishing());

		final SplashWindow splash = Host.waitForWordList(Host.startNext(cards, SplashWindow.class));
		// The restarted splash and the new cards use German strings, while a flip still shows the
		// French word.
		assertEquals("Drücken Sie zum Starten",
				((TextView) splash.findViewById(R.id.PressToStartView)).getText().toString());
		Host.tap(splash.findViewById(R.id.splash));
		final ShowCards german = Host.startNext(splash, ShowCards.class);
		assertTrue(Arrays.asList("Tiere", "Essen und Trinken", "Körper", "Haus", "Reisen", "Natur",
				"Verben").contains(text(german, R.id.CatText)));
		final String french = french(german);
		Host.tap(german.findViewById(R.id.MainText));
		assertEquals(french, german.currentCard.getText());
	}

	@Test
	public void helpAndAboutOpenFromTheCardMenu() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		Host.choose(cards, 2);
		final TextView help = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.help_text_mylang);
		assertEquals(cards.uiLanguage.languageHelpText, help.getText());
		Host.choose(cards, 3);
		final TextView about = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.about_text);
		assertEquals(cards.uiLanguage.aboutText, about.getText());
	}

	@Test
	public void talkSpeaksTheCardInTheLanguageShown() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		// The voice check started when the cards open is answered as passed, which lets the
		// activity create its TextToSpeech; the shadow must also be told which locales exist
		// before anything is spoken.
		shadowOf(cards).receiveResult(shadowOf(cards).getNextStartedActivityForResult().intent,
				TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
		final ShadowTextToSpeech tts = shadowOf(cards.tts);

		Host.tap(cards.findViewById(R.id.btnTalk));
		assertEquals(cards.currentCard.getText(), tts.getLastSpokenText());
		// English text is spoken with Locale.US; after a flip, French text is spoken with
		// Locale.FRANCE.
		assertEquals(Locale.US, tts.getCurrentLanguage());

		Host.tap(cards.findViewById(R.id.MainText));
		Host.tap(cards.findViewById(R.id.btnTalk));
		assertEquals(Locale.FRANCE, tts.getCurrentLanguage());
		// The spoken French leaves out the "(m)" and "(f)" gender marks and reads "/" as ",".
		assertEquals(cards.currentCard.getText().replace("(m)", "").replace("(f)", "").replace("/", ","),
				tts.getLastSpokenText());
	}

	@Test
	public void failedVoiceCheckOffersTheInstallOnce() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		final Intent check = shadowOf(cards).getNextStartedActivityForResult().intent;
		// A failed check opens the install prompt; its positive button starts the installer action
		// and its negative button shows the toast.
		shadowOf(cards).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to install Text-To-Speech?", shadowOf(prompt).getTitle());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
				shadowOf(cards).getNextStartedActivity().getAction());
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertEquals("Unable to install Text-To-Speech functionality!", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// A second failure opens no new prompt: the latest dialog is still the first one, and only
		// the toast appears.
		shadowOf(cards).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Unable to install Text-To-Speech functionality!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void talkWithoutSpeechSaysSo() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		Host.tap(cards.findViewById(R.id.btnTalk));
		// With no voice-check result no TextToSpeech exists, so talk only shows the toast.
		assertNull(cards.tts);
		assertEquals("Unable to install Text-To-Speech functionality!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void proAdOpensTheProStorePage() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		assertEquals(R.drawable.ic_proversionad_en, drawable(cards, R.id.adView));
		Host.tap(cards.findViewById(R.id.adView));
		final Intent store = shadowOf(cards).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The ad opens the pro edition's store page through its package id.
		assertEquals("market://details?id=obdaren.languageflashcards.frenchpro", store.getDataString());
	}

	@Test
	public void longTextsSplitOverTwoLines() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		final TextView main = (TextView) cards.findViewById(R.id.MainText);
		// word 294, helicopter: one long word stays on one line, at the layout's padding
		cards.showCard(294, 2);
		assertEquals("l'hélicoptère", main.getText().toString());
		final int padding = main.getPaddingTop();
		// word 104, potato: "la pomme de terre" in French
		cards.showCard(104, 2);
		assertEquals("la pomme \nde terre ", main.getText().toString());
		// A text split over two lines has its top padding cut to 70% of the layout's value,
		// truncated: 20 px would become 14.
		assertEquals((int) (padding * 0.7), main.getPaddingTop());
		// word 2, cat: a short text with a space stays on one line
		cards.showCard(2, 2);
		assertEquals("le chat", main.getText().toString());
		// The layout's padding comes back once a text fits on one line again.
		assertEquals(padding, main.getPaddingTop());
	}

	@Test
	public void historyKeepsTheLastThirtyCards() throws InterruptedException {
		final ShowCards cards = Host.openCards();
		// Thirty-two taps on next leave 32 cards behind, but history holds at most 30.
		for (int i = 0; i < 32; i++) {
			Host.tap(cards.findViewById(R.id.btnRight));
		}
		assertEquals(30, cards.history.size());
	}
}
