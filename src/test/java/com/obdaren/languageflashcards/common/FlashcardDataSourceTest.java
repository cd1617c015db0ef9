package com.obdaren.languageflashcards.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
		assertNull(data.loadCard(null, null, 0).getId());
		assertEquals("No categories were selected!", ShadowToast.getTextOfLatestToast());

		data.setCategorySelected(18, 1);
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
			assertEquals(Integer.valueOf(300), data.loadCard(5, null, 0).getId());
		}
	}
}
