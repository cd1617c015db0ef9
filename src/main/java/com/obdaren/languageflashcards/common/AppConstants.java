package com.obdaren.languageflashcards.common;

/**
 * Application constants are defined here
 * 
 */
public final class AppConstants {

	// Pro features enabled is either true or false.
	public static final Boolean proVersion = false;

	// Market URLs of the pro versions
	public final static String[] proMarketUrls = {
		"market://details?id=obdaren.languageflashcards.englishpro",
		"market://details?id=obdaren.languageflashcards.spanishpro",
		"market://details?id=obdaren.languageflashcards.frenchpro",
		"market://details?id=obdaren.languageflashcards.italianpro",
		"market://details?id=obdaren.languageflashcards.portuguesepro",
		"market://details?id=obdaren.languageflashcards.germanpro" 
	};

	// For the ad paid version icon
	public final static String[] proAdIcons = {
		"ic_proversionad_en",
		"ic_proversionad_es",
		"ic_proversionad_fr",
		"ic_proversionad_it",
		"ic_proversionad_pt",
		"ic_proversionad_de" 
	};

	// Category ids used to build the category selection when the pro
	// version is not enabled; the last entry is left out of the selection
	public final static Integer[] proCategoryIds = { 1, 9, 10, 11, 14, 16, 17,
			18, 19 };	

}
