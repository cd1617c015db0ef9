package com.obdaren.languageflashcards.common;

/**
 * One word shown on the card screen, its text in the language lang; an empty card has every field
 * null.
 */
public final class Card {
	private final Integer id;
	private final Integer categoryId;
	private final String text;
	/**
	 * The only field that can change after construction; toggleFavorite flips it.
	 */
	private boolean favorite;

	public Card(Integer id, Integer categoryId, String text, Integer lang, boolean favorite) {
		this.id = id;
		this.categoryId = categoryId;
		this.text = text;
		this.favorite = favorite;
	}

	public final Integer getId() {
		return id;
	}

	public final Integer getCategoryId() {
		return categoryId;
	}

	public final String getText() {
		return text;
	}

	public final boolean isFavorite() {
		return favorite;
	}

	/**
	 * Changes only this object; nothing here writes the flag to the word list.
	 */
	public final void toggleFavorite() {
		favorite = !favorite;
	}
}
