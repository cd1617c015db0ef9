/*
 * SQLite helper for the word database file obdaren_words at schema version 8: four tables hold
 * words, their per-language texts, categories and per-language category names, linked through
 * plain integer wordid and catid columns.
 */
package com.obdaren.languageflashcards.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WordDatabaseHelper extends SQLiteOpenHelper {
	public WordDatabaseHelper(Context context) {
		// Raising 8 makes the helper call onUpgrade for existing installs.
		super(context, "obdaren_words", null, 8);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// fav defaults to 0 and sel to 1, so new words start unmarked and new categories start
		// selected; this schema is repeated in onUpgrade, and both copies must match.
		db.execSQL("create table words (wordid integer primary key autoincrement, fav integer not null default 0, catid integer not null, name text not null);");
		db.execSQL("create table wordstext (wordtextid integer primary key autoincrement, text text not null, lang integer not null, wordid integer not null);");
		db.execSQL("create table categories (catid integer primary key autoincrement, name text not null, sel integer not null default 1);");
		db.execSQL("create table categorytext (cattextid integer primary key autoincrement, catid integer not null, text text not null, lang integer not null);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any older version loses all rows, including fav and sel values, since the four tables
		// are dropped and rebuilt empty.
		if (oldVersion < 8) {
			db.execSQL("drop table words");
			db.execSQL("drop table wordstext");
			db.execSQL("drop table categories");
			db.execSQL("drop table categorytext");
			db.execSQL("create table words (wordid integer primary key autoincrement, fav integer not null default 0, catid integer not null, name text not null);");
			db.execSQL("create table wordstext (wordtextid integer primary key autoincrement, text text not null, lang integer not null, wordid integer not null);");
			db.execSQL("create table categories (catid integer primary key autoincrement, name text not null, sel integer not null default 1);");
			db.execSQL("create table categorytext (cattextid integer primary key autoincrement, catid integer not null, text text not null, lang integer not null);");
		}
	}
}
