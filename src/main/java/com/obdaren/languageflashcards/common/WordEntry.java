package com.obdaren.languageflashcards.common;

/**
 * Immutable; the constructor unboxes, so a null wordId or catId throws.
 */
public final class WordEntry {
	private final int id;
	private final int catId;
	private final String name;

	public WordEntry(Integer wordId, Integer catId, String name) {
		super();
		this.id = wordId.intValue();
		this.catId = catId.intValue();
		this.name = name;
	}

	public final int getId() {
		return id;
	}

	public final int getCatId() {
		return catId;
	}

	public final String getName() {
		return name;
	}
}
