package com.obdaren.languageflashcards.common;

/**
 * Immutable; the constructor unboxes, so a null catId or selected throws.
 */
public final class WordEntry {
	private final int id;
	private final int selected;
	private final String name;

	public WordEntry(Integer catId, Integer selected, String name) {
		super();
		this.id = catId.intValue();
		this.selected = selected.intValue();
		this.name = name;
	}

	public final int getId() {
		return id;
	}

	public final int getSelected() {
		return selected;
	}

	public final String getName() {
		return name;
	}
}
