/*
 * Wraps the flashcard SQLite database: it fills the categories, categorytext, words and wordstext
 * tables from raw resources, lets callers read and change category selection and favorites, and
 * picks random cards. open() must run before any other method, since it creates the helper and the
 * writable database that every query uses, and close() releases the helper. isDataLoaded checks
 * the same row counts, 15 category texts and 400 word texts per language, that populateTable uses
 * to decide whether a table needs reloading. loadCard builds its filter from the categories marked
 * sel = 1 and, outside the pro version, only from the first eight ids in
 * AppConstants.proCategoryIds.
 */
package com.obdaren.languageflashcards.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

import obdaren.languageflashcards.frenchfree.R;

public final class FlashcardDataSource {
	/**
	 * Null until open() runs; every query and update method uses it.
	 */
	private SQLiteDatabase database;
	private WordDatabaseHelper dbHelper;
	/**
	 * Supplies languageIndex, defaultLanguageIndex and the toast messages used below.
	 */
	private final LocalizedStrings settings;
			
	private final Context context;

	public FlashcardDataSource(Context c, LocalizedStrings localizedStrings) {
		settings = localizedStrings;
		context = c;
	}

	/**
	 * Joins the resource's lines with \n and then drops the trailing \n the loop adds, so a
	 * resource with lines a and b yields "a\nb". readLine strips \r as well, so CRLF and LF files
	 * give the same text. For an empty resource s stays empty and substring(0, -1) throws, which
	 * populateTable's catch absorbs.
	 */
	private String readRawResource(final Integer resourceFile) throws IOException {
		final InputStream inputStream = context.getResources().openRawResource(resourceFile.intValue());
		final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		String line = bufferedReader.readLine();
		String s = "";

		while (line != null) {
			s = s + line + "\n";
			line = bufferedReader.readLine();
		}
		bufferedReader.close();

		return s.substring(0, -1 + s.length());
	}

	/**
	 * Must be called before any other method; it returns this so calls can chain, as in new
	 * FlashcardDataSource(c, s).open().
	 */
	public final FlashcardDataSource open() {
		dbHelper = new WordDatabaseHelper(context);
		database = dbHelper.getWritableDatabase();

		return this;
	}

	/**
	 * Returns the card for wordId in language lang; when wordId is null it first picks a random
	 * selected word other than currentWordId and calls itself with that id. Any failure, including
	 * a word with no text in lang, yields the all-null, non-favorite Card, and an empty category
	 * selection or an empty word pool also shows a toast.
	 */
	public final Card loadCard(final Integer currentWordId,
			Integer wordId, final int lang) {
		Card card;

		try {
			if (wordId == null) {
				String selectionString = "";

				if (!AppConstants.proVersion) {
					String proselection = "";

					// Uses every id but the last: with the 9 shown ids, i runs from 0 to 7, giving
					// " catid = 1 OR  catid = 9 OR ... catid = 18", with no OR after the eighth id
					// because of the -2 test.
					for (int i = 0; i < -1 + AppConstants.proCategoryIds.length; i++) {
						proselection = String
								.valueOf(proselection)
								+ " catid = "
								+ AppConstants.proCategoryIds[i];
						if (i < -2 + AppConstants.proCategoryIds.length) {
							proselection = String.valueOf(proselection)
									+ " OR ";
						}
					}

					// The id list is ANDed with sel = 1, so only selected categories among those
					// ids are returned.
					selectionString = "(" + proselection + ") AND ";
				}

				selectionString = selectionString
						+ "sel = 1";

				final Cursor categories = database.query("categories",
						new String[] { "catid" }, selectionString, null,
						null, null, null, null);

				if (categories.getCount() > 0) {
					String whereClause = "";
					Boolean includeFavorites = false;
					categories.moveToFirst();
					while (!categories.isAfterLast()) {
						// Category id 1 adds a fav=1 term to the filter instead of a catid term.
						if (Integer.parseInt(categories.getString(0)) == 1) {
							includeFavorites = true;
						} else {
							whereClause = whereClause
									+ "catid=" + categories.getString(0);
							// append OR between elements
							if (!categories.isLast()) {
								whereClause = whereClause + " OR ";
							}
						}
						categories.moveToNext();
					}

					// overall where clause of the query
					if (includeFavorites) {
						// Example: with categories 1 and 9 selected, whereClause is "catid=9" and
						// becomes "(catid=9 OR fav=1 )"; with only 1 selected it is still empty
						// here and becomes "(fav=1)".
						if (whereClause.length() == 0) {
							// if only favorites category is selected
							whereClause = "(fav=1)";
						} else {
							whereClause = "(" + whereClause + " OR fav=1 )";
						}
					} else {
						whereClause = "(" + whereClause + ")";
					}

					// With currentWordId 5 the example above becomes "((catid=9 OR fav=1 )) AND
					// wordid != 5".
					if (currentWordId != null) {
						whereClause = "(" + whereClause + ") AND "
								+ "wordid" + " != "
								+ String.valueOf(currentWordId);
					}

					// Orders by RANDOM() with limit 1 to pick one word from the filtered set;
					// currentWordId is excluded so the same card is not shown twice in a row.
					final Cursor wordIds = database.query("words",
							new String[] { "wordid" },
							whereClause, null, null, null, " RANDOM() ",
							" 1 ");

					// Both cursors are closed before each early return, since those returns skip
					// the closes at the end of the branch.
					if (wordIds.getCount() == 0) {
						Toast.makeText(
								context.getApplicationContext(),
								settings.noMoreWordsMessage,
								Toast.LENGTH_SHORT).show();
						wordIds.close();
						categories.close();
						return new Card(null, null, null, null, false);
					} else {
						wordIds.moveToFirst();
						// The recursive call takes the wordId branch, so the recursion is only one
						// level deep.
						wordId = Integer.parseInt(wordIds.getString(0));
						wordIds.close();
						categories.close();
						// load the picked word by recursion
						card = loadCard(currentWordId, wordId,
								lang);
					}

				} else {
					Toast.makeText(
							context.getApplicationContext(),
							settings.noCategoriesSelectedMessage,
							Toast.LENGTH_SHORT).show();
					categories.close();
					return new Card(null, null, null, null, false);
				}
			} else {
				// Text is looked up for the given language only; no row means the word has no text
				// in lang.
				final Cursor words = database.query("wordstext", new String[] { "text" },
						"lang" + " = " + String.valueOf(lang)
								+ " AND " + "wordid" + " = "
								+ String.valueOf(wordId),
						null, null, null, null, null);

				if (words.getCount() <= 0) {
					words.close();
					// Jumps to the catch below, which returns the all-null Card.
					throw new Exception();
				}

				Boolean isFavorite = false;

				// Counts rows for this word with fav = 1; any row marks the card as a favorite.
				final Cursor favorites = database.query("words",
						new String[] { "fav" },
						"wordid" + " = " + wordId + " AND "
								+ "fav" + " = 1", null,
						null, null, null, null);

				if (favorites.getCount() > 0) {
					isFavorite = true;
				} else {
					isFavorite = false;
				}

				// Limit 1 takes the first catid row; catId stays null when the word is absent from
				// words.
				final Cursor categories = database.query("words",
						new String[] { "catid" },
						"wordid" + " = " + String.valueOf(wordId),
						null, null, null, null, " 1 ");

				Integer catId = null;

				if (categories.getCount() <= 0) {
					catId = null;
				} else {
					categories.moveToFirst();
					catId = Integer.parseInt(categories.getString(0));
				}

				words.moveToFirst();
				card = new Card(wordId, catId, words.getString(0), lang,
						isFavorite);
				words.close();
				favorites.close();
				categories.close();
			}
		} catch (Exception e) {
			// Covers parse errors, database errors and the no-text case alike.
			card = new Card(null, null, null, null, false);
		}

		// return new card which matches the filter
		return card;
	}

	/**
	 * Writes fav 1 or 0 for the word and returns the number of rows update changed, 0 when no word
	 * has that id.
	 */
	public final Integer setFavorite(final Integer wordId, final boolean favorite) {
		final ContentValues values = new ContentValues();

		if (favorite) {
			values.put("fav", Integer.valueOf(1));
		} else {
			values.put("fav", Integer.valueOf(0));
		}

		return database.update("words", values, "wordid=" + wordId, null);
	}

	/**
	 * Returns "" when either argument is null or no categorytext row exists for the pair,
	 * otherwise the text of the first matching row.
	 */
	public final String getCategoryText(final Integer catid, final Integer lang) {
		if ((catid == null) || (lang == null)) {
			return "";
		}

		String text = "";
		final Cursor cursor = database.query(
								"categorytext",
								new String[] { "text" },
								"lang" + " = " + lang
									+ " AND " + "catid" + " = "
									+ catid, null, null, null, null, " 1 ");

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			text = cursor.getString(0);
		}

		cursor.close();

		return text;
	}

	/**
	 * Table codes 0 to 4 select categories, categorytext, words, wordstext for languageIndex and
	 * wordstext for defaultLanguageIndex; other values do nothing.
	 */
	public final void populateTable(final Integer table) {
		// A null table code fails on unboxing at the first comparison and is swallowed by the
		// catch, so nothing is loaded.
		try {

			// loading categories table
			if (table == 0) {
				final Cursor categories = database.query("categories", new String[] { "name" }, null,
												null, null, null, null, null);
				// Reloads only when fewer than 15 categories exist, so calls after a full load do
				// no work.
				if (categories.getCount() < 15) {
					// The delete runs inside the transaction, so a failed load leaves the table as it
					// was.
					database.beginTransaction();
					database.delete("categories", null, null);
					String csvdata = readRawResource(Integer.valueOf(R.raw.cp));
					csvdata = new String(Base64Decoder.decode(csvdata));
					// Records are split on tab, newline, carriage return or form feed, then fields
					// on commas, so a field cannot contain a comma; each record here is
					// catid,name.
					final StringTokenizer tokenizer = new StringTokenizer(csvdata, "\t\n\r\f");
					while (tokenizer.hasMoreTokens()) {
						final StringTokenizer csvFields = new StringTokenizer(tokenizer.nextToken(), ",");
						final ContentValues values = new ContentValues();

						// category id
						values.put("catid", csvFields.nextToken());

						// category name
						values.put("name", csvFields.nextToken());

						database.insert("categories", null, values);
					}
					// setTransactionSuccessful before endTransaction commits the delete and all
					// the inserts together.
					database.setTransactionSuccessful();
					database.endTransaction();
				}
				categories.close();
			}
			
			// loading categorytext table
			if (table == 1) {
				final Cursor categorytext = database.query("categorytext", new String[] { "text" },
											"lang" + " = " + String.valueOf(settings.languageIndex), null, null, null, null, null);
				if (categorytext.getCount() < 15) {
					database.beginTransaction();
					// Only rows for languageIndex are deleted, keeping texts stored for other
					// languages.
					database.delete("categorytext", "lang" + " = " + String.valueOf(settings.languageIndex), null);
					String csvdata = readRawResource(Integer.valueOf(R.raw.ctp));
					csvdata = new String(Base64Decoder.decode(csvdata));
					final StringTokenizer tokenizer = new StringTokenizer(csvdata, "\t\n\r\f");
					while (tokenizer.hasMoreTokens()) {
						final StringTokenizer csvData = new StringTokenizer(tokenizer.nextToken(), ",");
						final ContentValues values = new ContentValues();

						// category id
						final String categoryId = csvData.nextToken();

						// category text
						final String categoryText = csvData.nextToken();

						// category language id
						final String lang = csvData.nextToken();

						// Each record is catid,text,lang; records for other languages are skipped.
						if (Integer.parseInt(lang) == settings.languageIndex) {
							values.put("catid", categoryId);
							values.put("text", categoryText);
							values.put("lang", lang);
							database.insert("categorytext", null, values);
						}
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}
				categorytext.close();
			}
			
			// loading words table
			if (table == 2) {
				final Cursor words = database.query("words", new String[] { "name" },
											null, null, null, null, null, null);
				// Uses a threshold of 400 rows, the same count isDataLoaded checks for wordstext.
				if (words.getCount() < 400) {
					database.beginTransaction();
					database.delete("words", null, null);
					String csvdata = readRawResource(Integer.valueOf(R.raw.wp));
					csvdata = new String(Base64Decoder.decode(csvdata));
					final StringTokenizer tokenizer = new StringTokenizer(csvdata, "\t\n\r\f");
					while (tokenizer.hasMoreTokens()) {
						// Each record is wordid,name,catid; favorites marked before a reload go
						// away with the deleted rows, since fav is not written here.
						final StringTokenizer csvFields = new StringTokenizer(tokenizer.nextToken(), ",");
						final ContentValues values = new ContentValues();

						// word id
						values.put("wordid", csvFields.nextToken());

						// word name
						values.put("name", csvFields.nextToken());

						// Category id
						values.put("catid", csvFields.nextToken());

						database.insert("words", null, values);
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}
				words.close();
			}
			
			// loading wordstext table for the selected language
			if (table == 3) {
				final Cursor wordstextPrimary = database.query("wordstext", new String[] { "text" },
												"lang" + " = " + String.valueOf(settings.languageIndex),
												null, null, null, null, null);
				if (wordstextPrimary.getCount() < 400) {
					database.beginTransaction();
					database.delete("wordstext", "lang" + " = " + String.valueOf(settings.languageIndex), null);
					// Codes 3 and 4 read the same resource and differ only in which language they
					// keep.
					String csvdata = readRawResource(Integer.valueOf(R.raw.wtp));
					csvdata = new String(Base64Decoder.decode(csvdata));
					final StringTokenizer tokenizer = new StringTokenizer(csvdata, "\t\n\r\f");
					while (tokenizer.hasMoreTokens()) {
						final StringTokenizer csvData = new StringTokenizer(tokenizer.nextToken(), ",");
						final ContentValues values = new ContentValues();

						// word id
						final String wordId = csvData.nextToken();

						// word text
						final String wordText = csvData.nextToken();

						// word language id
						final String lang = csvData.nextToken();

						if (Integer.parseInt(lang) == settings.languageIndex) {
							values.put("wordid", wordId);
							values.put("text", wordText);
							values.put("lang", lang);
							database.insert("wordstext", null, values);
						}
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}
				wordstextPrimary.close();
			}
			
			// loading wordstext table for the default language
			if (table == 4) {
				final Cursor wordstextSecondary = database.query("wordstext", new String[] { "text" },
						"lang" + " = " + String.valueOf(settings.defaultLanguageIndex),
						null, null, null, null, null);
				if (wordstextSecondary.getCount() < 400) {
					database.beginTransaction();
					// Deletes only defaultLanguageIndex rows, so when the two indexes differ,
					// codes 3 and 4 leave each other's rows alone.
					database.delete("wordstext", "lang" + " = " + String.valueOf(settings.defaultLanguageIndex), null);
					String csvdata = readRawResource(Integer.valueOf(R.raw.wtp));
					csvdata = new String(Base64Decoder.decode(csvdata));
					final StringTokenizer tokenizer = new StringTokenizer(csvdata, "\t\n\r\f");
					while (tokenizer.hasMoreTokens()) {
						final StringTokenizer csvData = new StringTokenizer(tokenizer.nextToken(), ",");
						final ContentValues values = new ContentValues();

						// word id
						final String wordId = csvData.nextToken();

						// word text
						final String wordText = csvData.nextToken();

						// word language id
						final String lang = csvData.nextToken();

						if (Integer.parseInt(lang) == settings.defaultLanguageIndex) {
							values.put("wordid", wordId);
							values.put("text", wordText);
							values.put("lang", lang);
							database.insert("wordstext", null, values);
						}
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}
				wordstextSecondary.close();
			}
		} catch (Exception e) {
			// loading errors are ignored; a load that failed part way is rolled back
			if (database.inTransaction()) {
				database.endTransaction();
			}
		}
	}

	/**
	 * Closes the helper and with it the database from open(); open() must be called again before
	 * further use.
	 */
	public final void close() {
		dbHelper.close();
	}

	/**
	 * Stores selected as given; loadCard only draws from categories whose sel is 1.
	 */
	public final void setCategorySelected(final Integer catId,
			final Integer selected) {
		final ContentValues values = new ContentValues();
		values.put("sel", selected);

		database.update("categories", values, "catid=" + catId, null);
	}

	/**
	 * Lists categories with their id, selection flag and their name in languageIndex, falling back
	 * to the name column.
	 */
	public final ArrayList<WordEntry> getCategories() {
		final ArrayList<WordEntry> categoryList = new ArrayList<WordEntry>();
		
		String selectionString = "";
		
		// Outside the pro version, builds the same OR list of the first eight ids as loadCard, but
		// without the sel = 1 term, so unselected categories are listed too.
		if (!AppConstants.proVersion) {
			// install the pro version selection query
			String proselection = "";

			// create the where clause for the pro categories selection
			for (int i = 0; i < -1 + AppConstants.proCategoryIds.length; i++) {
				proselection = String
						.valueOf(proselection)
						+ " catid = "
						+ AppConstants.proCategoryIds[i];
				if (i < -2 + AppConstants.proCategoryIds.length) {
					proselection = String.valueOf(proselection) + " OR ";
				}
			}

			selectionString = proselection;
		}

		final Cursor cursor = database.query(
				"categories", 
				new String[] {
					"catid",
					"name",
					"sel"
				},
				selectionString, 
				null, null, null, null, null);

		// cycle through the query results and generate array for the list

		if (cursor != null) {
			// On an empty result moveToFirst leaves isAfterLast true, so the loop runs zero times
			// and an empty list is returned.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				final String catid = cursor.getString(0);
				String cattext = cursor.getString(1);	// default text
				final String selected = cursor.getString(2);

				// Get the translation for each category
				final Cursor textCursor = database.query(
						"categorytext",
						new String[] { "text" },
						"lang" + " = " + String.valueOf(settings.languageIndex)
								+ " AND " + "catid" + " = " + catid, 
						null,
						null, 
						null, 
						"text" + " asc",
						null);

				// A category without text in languageIndex keeps its default name.
				if (textCursor.moveToFirst()) {
					cattext = textCursor.getString(0);
				}

				categoryList.add(new WordEntry(Integer.valueOf(catid), Integer.valueOf(selected), cattext));

				cursor.moveToNext();

				textCursor.close();
			}
		}

		cursor.close();

		return categoryList;

	}

	/**
	 * The limits of 400 and 15 stop each query at its threshold; the result is true only when both
	 * wordstext languages have 400 rows and categorytext has 15 rows for languageIndex. The
	 * categories and words tables are not checked.
	 */
	public final boolean isDataLoaded() {	
		final Cursor cursor1 = database.query("wordstext",
				new String[] { "text" }, "lang = " + settings.defaultLanguageIndex, null,
				null, null, null, String.valueOf(400));

		final Cursor cursor2 = database.query("wordstext",
				new String[] { "text" }, "lang = " + settings.languageIndex, null,
				null, null, null, String.valueOf(400));

		final Cursor cursor3 = database.query("categorytext",
				new String[] { "text" }, "lang = " + settings.languageIndex, null,
				null, null, null, String.valueOf(15));

		boolean isLoaded = false;

		if ((cursor1.getCount() >= 400)
				&& (cursor2.getCount() >= 400)
				&& (cursor3.getCount() >= 15)) {
			cursor1.close();
			cursor2.close();
			cursor3.close();
			isLoaded = true;
		} else {
			cursor1.close();
			cursor2.close();
			cursor3.close();
		}

		return isLoaded;
	}
}
