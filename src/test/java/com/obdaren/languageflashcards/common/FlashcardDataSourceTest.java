/*
 * Opens FlashcardDataSource on the database that a launched splash screen has filled, with every
 * category unselected, so each test selects its own. An empty draw from loadCard comes back as a
 * card with a null id, together with a toast; getCategories supplies the category names.
 */
package com.obdaren.languageflashcards.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The free edition's category filter, on the word list as the splash screen loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashcardDataSourceTest {
	private FlashcardDataSource data;

	@Before
	public void loadWordList() throws InterruptedException {
		Host.startSplash();
		data = new FlashcardDataSource(RuntimeEnvironment.getApplication(), new LocalizedStrings(0)).open();
		// Ids 1 to 19 cover every category, so no test starts with a selection left over from the
		// loaded list.
		for (int catId = 1; catId <= 19; catId++) {
			data.setCategorySelected(catId, 0);
		}
	}

	@After
	public void close() {
		data.close();
	}

	@Test
	public void proOnlyCategoriesAreNeverDrawn() {
		// 2 is not in the free list, and 19, the last id, is left out of it
		data.setCategorySelected(2, 1);
		data.setCategorySelected(19, 1);
		// With only categories 2 and 19 selected nothing may be drawn: the card is empty and the
		// toast names the cause.
		assertNull(data.loadCard(null, null, 0).getId());
		assertEquals("No categories were selected!", ShadowToast.getTextOfLatestToast());

		data.setCategorySelected(18, 1);
		// Twenty draws give a stray draw from 2 or 19 many chances to show up, and any one of them
		// fails the loop.
		for (int i = 0; i < 20; i++) {
			assertEquals(Integer.valueOf(18), data.loadCard(null, null, 0).getCategoryId());
		}
	}

	@Test
	public void favoritesCategoryDrawsFavoritesOnlyAndNotTheSameTwice() {
		data.setCategorySelected(1, 1);
		assertNull(data.loadCard(null, null, 0).getId());
		assertEquals("There are no more words in the selected categories!", ShadowToast.getTextOfLatestToast());

		data.setFavorite(5, true);
		data.setFavorite(300, true);
		final Card card = data.loadCard(null, null, 0);
		assertTrue(card.isFavorite());
		assertTrue(card.getId() == 5 || card.getId() == 300);
		for (int i = 0; i < 10; i++) {
			// With 5 passed as the word to avoid, 300 is the only favorite left, so every draw
			// must return it.
			assertEquals(Integer.valueOf(300), data.loadCard(5, null, 0).getId());
		}
	}

	@Test
	public void aCategoryWithoutTextInTheLanguageIsListedUnderItsName() {
		final SQLiteDatabase db = new WordDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		final ContentValues values = new ContentValues();
		values.put("name", "Verbes");
		// The name is changed and the language 0 text deleted directly through a second helper, so
		// getCategories has to fall back to the categories table's name.
		db.update("categories", values, "catid = ?", new String[] { "18" });
		db.delete("categorytext", "catid = ? AND lang = ?", new String[] { "18", "0" });
		db.close();

		// Index 7 is the eighth and last listed category, which must be 18.
		final WordEntry last = data.getCategories().get(7);
		assertEquals(18, last.getId());
		assertEquals("Verbes", last.getName());
	}

	@Test
	public void aWordListThatFailsToLoadLeavesNoTransactionOpen() {
		final Context app = RuntimeEnvironment.getApplication();
		final Resources broken = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
				app.getResources().getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				// base64 of a line holding an id and no name
				return new ByteArrayInputStream("MQ==".getBytes());
			}
		};
		final FlashcardDataSource failing = new FlashcardDataSource(new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return broken;
			}
		}, new LocalizedStrings(1)).open();
		// populateTable runs on the one-line list above and fails; setFavorite on the same source
		// still has to reach the database.
		failing.populateTable(1);
		failing.setFavorite(5, true);
		failing.close();

		// The mark is read through the other, still open source, so the write on the failing
		// source must have been committed.
		assertTrue(data.loadCard(null, 5, 0).isFavorite());
	}
}
