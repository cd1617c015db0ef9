/*
 * Builds every user-facing string of the app in one of six languages, all at construction time,
 * from a single language index. The constructor first picks a Locale for that index. It then runs
 * one switch branch that fills the language-name table and derives the title, about text, help
 * texts and text-to-speech messages from those names and from earlier labels. Within each branch,
 * some strings concatenate fields set a few lines above, so the assignment order matters. After
 * construction the strings never change; only the public languageIndex and locale fields can be
 * reassigned by callers.
 */
package com.obdaren.languageflashcards.common;

import java.util.Locale;

/**
 * Holds one language's worth of labels and messages. A different language needs a new instance,
 * because the final string fields are set once in the constructor.
 */
public final class LocalizedStrings 
{
	/**
	 * Contains embedded line breaks, so the title spans two or three lines. The about text in each
	 * branch flattens these to spaces before reusing the title.
	 */
	public final String appTitle;
	public final String yesLabel;
	public final String noLabel;
	public final String cancelLabel;
	public final String selectLanguageLabel;
	public final String selectCategoriesLabel;
	public final String selectCategoriesMessage;
	public final String noMoreWordsMessage;
	public final String aboutLabel;
	private String favoritesLabel;
	public final String helpLabel;
	public final String helpText;
	public final String categoriesHelpText;
	public final String languageHelpText;
	public final String ttsHelpText;
	public final String favoritesHelpText;
	public final String noCategoriesSelectedMessage;
	public final String pressToStartText;
	public final String installTtsPrompt;
	public final String ttsLanguageNotFoundSelected;
	public final String ttsLanguageNotFoundDefault;
	public final String ttsInstallFailedMessage;
	public final String aboutText;
	/**
	 * Always six slots, in the same order as the locales array and the switch cases: English,
	 * Spanish, French, Italian, Portuguese, German. Each branch writes the names in its own
	 * language, so with index 1 slot 2 holds "Francés", and with index 0 it holds "French".
	 */
	public final String[] languageNames = new String[6];
	public final String unknownWordListErrorMessage;
	public final String preparingWordListMessage;
	public final String noMoreHistoryMessage;
	public final String searchingLicenseMessage;
	public final String licenseNotFoundMessage;
	public final String goToMarketLabel;
	public final String okLabel;
	private String wordErrorMessage;
	private String companyName = "Acme Apps";
	private String companyWebsite = "http://www.acmeapps.example";
	private String marketSearchUrl = "http://market.android.com/search?q=acme+apps";
	private String companyDomain = "acmeapps.example";
	private String editionSuffix;
	/**
	 * A compile-time constant. The constructor reads it before anything else, to choose
	 * defaultLocale, to name the language in appTitle, and to build ttsLanguageNotFoundDefault.
	 * With value 2 that is the French entry of every table.
	 */
	public final int defaultLanguageIndex = 2;
	/**
	 * Public and not final. Reassigning it after construction changes neither locale nor any
	 * string, since those were all computed from the constructor argument.
	 */
	public int languageIndex;
	/**
	 * Public and mutable like languageIndex. It starts as the entry of the locales array at the
	 * constructor's index.
	 */
	public Locale locale;
	/**
	 * Does not depend on the constructor argument. Every instance gets the entry at
	 * defaultLanguageIndex, which is Locale.FRANCE.
	 */
	public final Locale defaultLocale;
	
	/**
	 * Accepts only 0 to 5. Any other value makes the locale lookup below throw
	 * ArrayIndexOutOfBoundsException before a single string is set.
	 */
	public LocalizedStrings(int languageIndex)
	{
	    // Indexed by language: English, Spanish, French, Italian, Portuguese, German
	    Locale[] locales = new Locale[]{ Locale.US, new Locale("es", "CR"), Locale.FRANCE, Locale.ITALY, new Locale("pt", "PT"), Locale.GERMANY };
        // Runs before the index is stored, so the default locale is fixed even if the lookup on
        // the argument then fails.
        defaultLocale = locales[defaultLanguageIndex];
		
        this.languageIndex = languageIndex;
		// This array access is the range check for the whole constructor. The index is used
		// unchanged by the switch, so the locale and the chosen strings always refer to the same
		// language.
		locale = locales[this.languageIndex];
        
		// Every branch must assign every final field exactly once, or Java's definite-assignment
		// rule rejects the constructor. A new final field therefore has to be added to all six
		// branches.
		switch (this.languageIndex)
		{
			// Spanish strings, matching the es_CR locale at index 1.
			case 1: // es
				languageNames[0] = "Inglés";
				languageNames[1] = "Español";
				languageNames[2] = "Francés";
				languageNames[3] = "Italiano";
				languageNames[4] = "Portugués";
				languageNames[5] = "Alemán";

				// Computed before appTitle because the title ends with it. It always starts with a
				// space, so plain concatenation after the language name reads correctly.
				editionSuffix = AppConstants.proVersion ? " Pro" : " Gratis";
				
				// Three-line title with the default language's name before the suffix. In the free
				// edition this gives "Tarjetas de\nvocabulario en\nFrancés Gratis".
				appTitle = "Tarjetas de" + "\n" + "vocabulario en" + "\n" + languageNames[defaultLanguageIndex] + editionSuffix;
				yesLabel = "Sí";
				noLabel = "No";
				cancelLabel = "Cancelar";
				selectCategoriesMessage = "Seleccione las categorías que quiere utilizar";
				noCategoriesSelectedMessage = "No hay categorías seleccionadas!";
				noMoreWordsMessage = "No hay más palabras en las categorías seleccionadas!";
				pressToStartText = "Oprima para iniciar";
				installTtsPrompt = "Quieres instalar la funcionalidad Texto-A-Voz?";
				// Names the user's own language from the table just filled. For index 1 the text
				// contains "Español".
				ttsLanguageNotFoundSelected = "No se pudo encontrar el idioma " + languageNames[this.languageIndex] + " para funcionalidad de Texto-A-Voz.";
				// Names the defaultLanguageIndex language instead, which here is "Francés". The
				// two messages differ only in which table slot they read.
				ttsLanguageNotFoundDefault = "No se pudo encontrar el idioma " + languageNames[defaultLanguageIndex] + " para funcionalidad de Texto-A-Voz.";
				ttsInstallFailedMessage = "No se pudo instalar la funcionalidad de Texto-A-Voz!";
				okLabel = "Aceptar";
				
				// Menu
				selectLanguageLabel = "Seleccionar mi idioma";						
				// Must stay ahead of helpText and categoriesHelpText, which append it. Reading a
				// blank final field before its assignment does not compile.
				selectCategoriesLabel = "Seleccionar categoría";
				aboutLabel = "Acerca de";
				favoritesLabel = "Favoritos";
				// Reuses appTitle with each newline replaced by a space, then appends the company
				// name, the store search URL and the website. The edition flag picks between a
				// thank-you text and a text that also promotes the full version.
				if (AppConstants.proVersion) aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Gracias por usar esta aplicación! " +
					"Para más información visítenos en el Android Market (" + marketSearchUrl + ") o en nuestro sitio " +		
					companyWebsite + ".\n";
				else aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Gracias por usar esta aplicación! Compra la " +
					"versión completa en el Android Market! (" + marketSearchUrl + ") Este incluye más de 1000 palabras en 22 categorías diferentes. " +
					"Para más información visítenos en " + companyWebsite + "\n";
				helpLabel = "Ayuda";
				// Ends by quoting the menu label set above, so the help names the exact menu entry
				// the user sees.
				helpText = "Cada palabra se muestra en el centro de la pantalla. Para ver su traducción, toca la palabra. " +
					"Para ver otra palabra, toca la flecha hacia la derecha, o toca la flecha hacia la izquierda para ver palabras mostradas anteriormente. " +
					"Para seleccionar las categorías que quiere utilizar, seleccione Menú, luego " + selectCategoriesLabel + ".";
				
				ttsHelpText = "Para escuchar la pronunciación de una palabra, toque este icono. " +
					"Esto requiere la instalación de la funcionalidad de Text-to-Speech.";
				
				favoritesHelpText = "Puedes agregar una palabra a la categoría de Favoritos al tocar este icono. " +
					"Para indicar que la palabra actual es parte de los Favoritos, el icono se vuelve azul.";
				
				// Also embeds selectCategoriesLabel, so the help text stays in step with the menu
				// wording.
				categoriesHelpText = "Puedes seleccionar una o más categorías para usar, en Menú, " + selectCategoriesLabel + ".";
				
				// Embeds selectLanguageLabel, which this branch assigns under the Menu heading a
				// few lines earlier.
				languageHelpText = "Puedes cambiar tu idioma en Menú, " + selectLanguageLabel + ".";

				wordErrorMessage = "Error al obtener palabra";
				unknownWordListErrorMessage = "Error desconocido con la lista de palabras. Por favor vuelva a instalar esta aplicación.";
				preparingWordListMessage = "Preparando la lista de palabras para su primer uso. Por favor espere...";
				noMoreHistoryMessage = "No existen más palabras en el historial";
				searchingLicenseMessage = "Buscando licencia...";
				licenseNotFoundMessage = "No se encontró una licencia válida!";
				goToMarketLabel = "Ir al Android Market";
				break;
			// French branch, for the Locale.FRANCE entry at index 2. Index 2 is also
			// defaultLanguageIndex, so here the selected-language and default-language TTS
			// messages name the same language.
			case 2: // fr
				languageNames[0] = "Anglais";
				languageNames[1] = "Espagnole";
				languageNames[2] = "Française";
				languageNames[3] = "Italienne";
				languageNames[4] = "Portugaise";
				languageNames[5] = "Allemande";

				// Same rule as the other branches: assigned before appTitle, with a leading space
				// so it joins the language name directly.
				editionSuffix = AppConstants.proVersion ? " Pro" : " Gratuit";

				// Three lines in the free edition, "Carte mémoire\nen\nFrançaise Gratuit".
				appTitle = "Carte mémoire" + "\n" + "en" + "\n" + languageNames[defaultLanguageIndex] + editionSuffix;
				yesLabel = "Oui";
				noLabel = "Non";
				cancelLabel = "Annuler";
				selectCategoriesMessage = "Sélectionnez les catégories que vous souhaitez utiliser";
				noCategoriesSelectedMessage = "Pas de catégories ont été sélectionnés.";
				noMoreWordsMessage = "Il n'y a pas plus de mots dans les catégories sélectionnées!";
				pressToStartText = "Appuyez sur pour commencer";
				installTtsPrompt = "Voulez-vous installer la fonctionnalité texte-voix?";
				// With index 2, both this message and the next one insert "Française".
				ttsLanguageNotFoundSelected = "N'a pas pu trouver le " + languageNames[this.languageIndex] + " dans la fonctionnalité texte-voix.";
				ttsLanguageNotFoundDefault = "N'a pas pu trouver le " + languageNames[defaultLanguageIndex] + " dans la fonctionnalité texte-voix.";
				ttsInstallFailedMessage = "Impossible d'installer la fonctionnalité texte-voix!";
				okLabel = "Ok";
				
				// Menu
				selectLanguageLabel = "Sélectionnez ma langue";						
				selectCategoriesLabel = "Sélectionnez les catégories";
				aboutLabel = "Au sujet de";
				favoritesLabel = "Favoris";
				// Same construction as the other about texts: the title flattened to one line, the
				// company name, then edition-specific wording with the URLs.
				if (AppConstants.proVersion) aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Merci d'utiliser ce soft! " +
					"Pour plus d'informations visitez notre site à l'Android Market (" + marketSearchUrl + ") ou visitez notre site Web à " +		
					companyWebsite + ".\n";
				else aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Merci d'utiliser ce soft! Acheter la version " +
					"complète à l'Android Market! (" + marketSearchUrl + ") La version complète comprend 1000 mots dans 22 catégories différentes. " +
					"Pour plus d'informations visitez notre site à l'Android Market ou visitez notre site Web à " + companyWebsite + ".\n";
				helpLabel = "Aide";
				// Appends selectCategoriesLabel, assigned a few lines earlier in this branch.
				helpText = "Chaque mot est affiché dans le centre de l'écran. Pour voir c'est la traduction, cliquez sur le mot. " +
					"Pour afficher un autre mot, appuyez sur la flèche droite, ou appuyez sur la flèche à gauche pour voir les mots déjà montré. " +
					"Pour sélectionner les catégories que vous souhaitez utiliser, sélectionnez Menu, puis " + selectCategoriesLabel + ".";
				
				ttsHelpText = "Pour écouter la prononciation d'un mot, appuyez sur cette icône. " +
					"Cette fonction nécessite la fonctionnalité texte-voix pour être installé.";
				
				favoritesHelpText = "Vous pouvez ajouter un mot à la catégorie de favoris en tapant cette icône. " +
					"Cette icône tourne le bleu pour indiquer que le mot courant est dans la catégorie Favoris.";
				
				categoriesHelpText = "Vous pouvez sélectionner une ou plusieurs catégories à utiliser, dans Menu, " + selectCategoriesLabel + ".";
				
				languageHelpText = "Vous pouvez changer votre langue, dans le menu, " + selectLanguageLabel + ".";

				wordErrorMessage = "Erreur obtenant le mot!";
				unknownWordListErrorMessage = "Erreur inconnue avec la liste de mots. Veuillez réinstaller l'application.";
				preparingWordListMessage = "Préparer la liste de mots pour la première utilisation. Attendez s'il vous plaît...";
				noMoreHistoryMessage = "Pas de mots plus dans l'histoire.";
				searchingLicenseMessage = "Recherche de licence...";
				licenseNotFoundMessage = "Licence valide pas trouvé!";
				goToMarketLabel = "Aller à l'Android Market";
				break;
			// Italian branch, for index 3 and Locale.ITALY.
			case 3: // it
				languageNames[0] = "Inglese";
				languageNames[1] = "Spagnolo";
				languageNames[2] = "Francese";
				languageNames[3] = "Italiano";
				languageNames[4] = "Portoghese";
				languageNames[5] = "Tedesco";

				editionSuffix = AppConstants.proVersion ? " Pro" : " Gratuito";

				// Yields "Carte di\nvocabolario in\nFrancese Pro" in the pro edition.
				appTitle = "Carte di" + "\n" + "vocabolario in" + "\n" + languageNames[defaultLanguageIndex] + editionSuffix;
				yesLabel = "Si";
				noLabel = "No";
				cancelLabel = "Annullare";
				selectCategoriesMessage = "Seleziona la categoria che desidera utilizzare";
				noCategoriesSelectedMessage = "Nessuna categoria e stata selezionata!";
				noMoreWordsMessage = "Non ci sono più parole in categorie selezionate!";
				pressToStartText = "Premere per avviare";
				installTtsPrompt = "Vuoi installare la funzionalità Text-to-Speech?";
				// Inserts "Italiano" from the Italian table for index 3.
				ttsLanguageNotFoundSelected = "Impossibile trovare il " + languageNames[this.languageIndex] + " per la funzionalità Text-To-Speech.";
				ttsLanguageNotFoundDefault = "Impossibile trovare il " + languageNames[defaultLanguageIndex] + " per la funzionalità Text-To-Speech.";
				ttsInstallFailedMessage = "Impossibile installare la funzionalità di Text-To-Speech!";
				okLabel = "Ok";
				
				// Menu
				selectLanguageLabel = "Selezioni la mia lingua";						
				selectCategoriesLabel = "Scegli la categoria";
				aboutLabel = "Informazioni su";
				favoritesLabel = "Preferiti";
				// Unlike most branches, this about text ends with two newlines rather than a
				// period and one newline.
				if (AppConstants.proVersion) aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Grazie per aver scelto questa applicazione! " +
					"Per ulteriori informazioni visitare " + marketSearchUrl + " o il sito " +	companyWebsite + "\n\n";
				else aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Grazie per aver scelto questa applicazione! " +
					"Acquistare la versione completa di questa applicazione nel mercato Android! (" + marketSearchUrl + ") La versione completa " +
					"include 1000 parole in 22 diverse categorie. Per ulteriori informazioni visitare il sito " + companyWebsite + "\n\n";
				helpLabel = "Aiuto";
				// Like the other help texts, it depends on selectCategoriesLabel being assigned
				// earlier in the branch.
				helpText = "Ogni parola viene mostrata al centro dello schermo. Per visualizzarlo di traduzione, toccare la parola. " +
					"Per vedere un'altra parola, toccare la freccia a destra, oppure toccare la freccia a sinistra per vedere le parole precedentemente dimostrato. " +
					"Per selezionare le categorie che si desidera utilizzare, selezionare Menu, quindi " + selectCategoriesLabel + ".";
				
				ttsHelpText = "Per ascoltare la pronuncia di una parola, toccare questa icona. " +
					"Questa funzione richiede il Text-to-Speech funzionalità da installare.";
				
				favoritesHelpText = "Potete aggiungere una parola alla categoria dei favoriti colpendo questa icona leggermente. " +
					"Questa icona gira l'azzurro per indicare che la parola corrente è nei favoriti category.";
				
				categoriesHelpText = "È possibile selezionare una o più categorie di utilizzare, nel menu, " + selectCategoriesLabel + ".";
				
				languageHelpText = "È possibile cambiare la lingua, nel menu, " + selectLanguageLabel + ".";

				wordErrorMessage = "Errore durante l'ottenimento parola";
				unknownWordListErrorMessage = "Errore sconosciuto con la lista di parole. Per favore, reinstallare l'applicazione.";
				preparingWordListMessage = "Preparando la lista di parola per il primo utilizzo...";
				noMoreHistoryMessage = "Nessuna parola di più nella storia";
				searchingLicenseMessage = "Ricerca di licenza...";
				licenseNotFoundMessage = "Licenza valida non trovato!";
				goToMarketLabel = "Vai a Android Market";
				break;
			// Portuguese branch, for index 4 and the pt_PT locale.
			case 4: // pt
				languageNames[0] = "Inglês";
				languageNames[1] = "Espanhol";
				languageNames[2] = "Francês";
				languageNames[3] = "Italiano";
				languageNames[4] = "Português";
				languageNames[5] = "Alemão";

				editionSuffix = AppConstants.proVersion ? " Pro" : " Livre";

				// The default language name sits on the third line, followed by the suffix, e.g.
				// "Cartões instantâneos\nda língua\nFrancês Livre".
				appTitle = "Cartões instantâneos" + "\n" + "da língua" + "\n" + languageNames[defaultLanguageIndex] + editionSuffix;
				yesLabel = "Sim";
				noLabel = "Não";
				cancelLabel = "Cancelar";
				selectCategoriesMessage = "Selecione as categorias que você gostaria de usar";
				noCategoriesSelectedMessage = "Nenhuma categoria foram selecionadas!";
				noMoreWordsMessage = "Não há mais palavras nas categorias selecionadas!";
				pressToStartText = "Pressione para iniciar";
				installTtsPrompt = "Você deseja instalar a funcionalidade Text-to-Speech?";
				// For index 4 this inserts "Português".
				ttsLanguageNotFoundSelected = "Não foi possível encontrar " + languageNames[this.languageIndex] + " na funcionalidade Text-To-Speech.";
				ttsLanguageNotFoundDefault = "Não foi possível encontrar " + languageNames[defaultLanguageIndex] + " na funcionalidade Text-To-Speech.";
				ttsInstallFailedMessage = "Não é possível instalar Text-To-Speech na funcionalidade!";
				okLabel = "Ok";
				
				// Menu
				selectLanguageLabel = "Selecione a sua língua";						
				selectCategoriesLabel = "Selecionar categorias";
				aboutLabel = "Com respeito à";
				favoritesLabel = "Favoritos";
				// Both edition variants flatten the title with replace before appending company
				// and link text.
				if (AppConstants.proVersion) aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Obrigado por usar este app! " +
					"Para mais informações visite-nos no Android Market (" + marketSearchUrl + ") ou visite nosso site em " +		
					companyWebsite + ".\n";
				else aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Obrigado por usar este app! Compre a versão " +
					"completa no Android Market! (" + marketSearchUrl + ") A versão completa inclui mais de 1000 palavras em 22 categorias " +
					"diferentes. Para mais informações visite-nos no Android Market ou visite nosso site em " +
					companyWebsite + ".\n";
				helpLabel = "Ajuda";
				helpText = "Cada palavra é mostrada no centro da tela. Para vê-lo de tradução, toque na palavra. " +
					"Para ver uma outra palavra, toque na seta para a direita, ou toque na seta para a esquerda para ver as palavras mostradas anteriormente. " +
					"Para selecionar quais categorias você quer usar, selecione Menu, depois em " + selectCategoriesLabel + ".";
				
				ttsHelpText = "Para ouvir a pronúncia de uma palavra, toque sobre o ícone. " +
					"Este recurso requer a funcionalidade Text-to-Speech para ser instalado.";
				
				favoritesHelpText = "Você pode adicionar uma palavra para a categoria Favoritos tocando neste ícone. " +
					"Este ícone fica azul para indicar que a palavra atual é na categoria Favoritos.";
				
				categoriesHelpText = "Você pode selecionar uma ou mais categorias de uso, no Menu, " + selectCategoriesLabel + ".";
				
				languageHelpText = "Você pode alterar o idioma, no Menu " + selectLanguageLabel + ".";

				wordErrorMessage = "Erro ao obter a palavra!";
				unknownWordListErrorMessage = "Erro desconhecido com lista de palavras. Por favor, reinstale o aplicativo!";
				preparingWordListMessage = "Preparando a lista de palavras para o primeiro uso. Espere por favor...";
				noMoreHistoryMessage = "Sem mais palavras na história.";
				searchingLicenseMessage = "Procurando por licença...";
				licenseNotFoundMessage = "Licença válida não foi encontrado!";
				goToMarketLabel = "Ir para o Android Market";
				break;
			// German branch, for index 5 and Locale.GERMANY.
			case 5: // de
				languageNames[0] = "Englisch";
				languageNames[1] = "Spanisch";
				languageNames[2] = "Französisch";
				languageNames[3] = "Italienisch";
				languageNames[4] = "Portugiesisch";
				languageNames[5] = "Deutsch";

				editionSuffix = AppConstants.proVersion ? " Pro" : " Kostenlos";

				// Orders the parts differently from the other branches: the language name first,
				// then the app words, then the suffix on its own line. Because the suffix starts
				// with a space, the third line is " Kostenlos", and the flattened title in the
				// about text has two spaces before the edition word.
				appTitle = languageNames[defaultLanguageIndex] + "\n" + "Sprache-Flash-Karten" + "\n" + editionSuffix;
				yesLabel = "Ja";
				noLabel = "Nein";
				cancelLabel = "Stornieren";
				selectCategoriesMessage = "Wählen Sie die Kategorien, die Sie verwenden möchten";
				noCategoriesSelectedMessage = "Kein Kategorie asugewählt!";
				noMoreWordsMessage = "Es gibt keine Worte mehr in den ausgewählten Kategorien!";
				pressToStartText = "Drücken Sie zum Starten";
				installTtsPrompt = "Möchten Sie die Text-to-Speech-Funktionalität zu installieren?";
				// For index 5 this inserts "Deutsch"; the next message inserts "Französisch".
				ttsLanguageNotFoundSelected = "Konnte nicht " + languageNames[this.languageIndex] + " in der Text-To-Speech-Funktionalität finden";
				ttsLanguageNotFoundDefault = "Konnte nicht " + languageNames[defaultLanguageIndex] + " in der Text-To-Speech-Funktionalität finden";
				ttsInstallFailedMessage = "Kann nicht  Text-To-Speech-Funktionalität installieren!";
				okLabel = "Ok";
				
				// Menu
				selectLanguageLabel = "Wähle meine Sprache";						
				selectCategoriesLabel = "Wählen Sie die Kategorien";
				aboutLabel = "Über";
				favoritesLabel = "Favoriten";
				// Ends without a trailing newline, unlike the Spanish, French, Portuguese and
				// English about texts.
				if (AppConstants.proVersion) aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Vielen Dank für die Nutzung dieser App! " +
					"Für weitere Informationen besuchen Sie uns auf der Android Market (" + marketSearchUrl + ")" +
					", oder besuchen Sie unsere Website (" + companyWebsite + ").";
				else aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Vielen Dank für die Nutzung dieser App! Kaufen Sie bitte die Vollversion auf der Android Market! (" + marketSearchUrl + ")" +
					"Die volle Version schließt 1000 Wörter in 22 verschiedene Kategorien ein. " +
					"Für weitere Informationen besuchen Sie uns auf der Android Market, oder besuchen Sie unsere Website (" + companyWebsite + ").";
				helpLabel = "Hilfe";
				helpText = "Jedes Wort wird in der Mitte des Bildschirms angezeigt. Um es Übersetzung, das Wort zu erschließen. " +
					"Um ein weiteres Wort auf den rechten Pfeil tippen, oder tippen Sie auf den Pfeil nach links bisher gezeigten Wörter zu sehen. " +
					"So wählen Sie die Kategorien, die Sie verwenden möchten, wählen Sie Menü, dann " + selectCategoriesLabel + ".";
				
				ttsHelpText = "Zum Anhören der Aussprache eines Wortes, auf dieses Symbol tippen. " +
					"Diese Funktion erfordert die Text-to-Speech-Funktionalität installiert werden.";
				
				favoritesHelpText = "Sie können ein Wort zu den Favoriten Kategorie hinzufügen, indem Sie auf dieses Symbol. " +
					"Dieses Symbol wird blau, um anzuzeigen, dass das aktuelle Wort in der Kategorie Favoriten ist.";
				
				// Appends selectCategoriesLabel, so the German menu label must be set first.
				categoriesHelpText = "Sie können eine oder mehrere Kategorien zu verwenden, im Menü " + selectCategoriesLabel + ".";
				
				languageHelpText = "Sie können Ihre Sprache zu ändern, im Menü " + selectLanguageLabel + ".";

				wordErrorMessage = "Fehler beim Abrufen Wort!";
				unknownWordListErrorMessage = "Unbekannter Fehler mit Wortliste. Bitte installieren Sie Anwendungen.";
				preparingWordListMessage = "Vorbereitung Wortliste für den ersten Einsatz. Bitte warten Sie.";
				noMoreHistoryMessage = "Kein Wort mehr in der Geschichte.";
				searchingLicenseMessage = "Auf der Suche nach Lizenz...";
				licenseNotFoundMessage = "Gültige Lizenz nicht gefunden!";
				goToMarketLabel = "Zum Android Market";
				break;
			// English shares its body with default. An index outside 0 to 5 never gets here,
			// because the locale lookup has already thrown.
			case 0: // en
			default:
				languageNames[0] = "English";
				languageNames[1] = "Spanish";
				languageNames[2] = "French";
				languageNames[3] = "Italian";
				languageNames[4] = "Portuguese";
				languageNames[5] = "German";

				// Same leading-space rule as in the other branches.
				editionSuffix = AppConstants.proVersion ? " Pro" : " Free";

				// The only two-line title: the language name, then the app words with the suffix,
				// e.g. "French\nFlashcards Free".
				appTitle = languageNames[defaultLanguageIndex] + "\n" + "Flashcards" + editionSuffix;
				yesLabel = "Yes";
				noLabel = "No";
				cancelLabel = "Cancel";
				selectCategoriesMessage = "Select the categories you would like to use";
				noCategoriesSelectedMessage = "No categories were selected!";
				noMoreWordsMessage = "There are no more words in the selected categories!";
				pressToStartText = "Press to start";
				installTtsPrompt = "Do you want to install Text-To-Speech?";
				// For index 0 this inserts "English", while the next message always names the
				// defaultLanguageIndex entry, "French".
				ttsLanguageNotFoundSelected = "Could not find " + languageNames[this.languageIndex] + " in the Text-To-Speech functionality.";
				ttsLanguageNotFoundDefault = "Could not find " + languageNames[defaultLanguageIndex] + " in the Text-To-Speech functionality.";
				ttsInstallFailedMessage = "Unable to install Text-To-Speech functionality!";
				okLabel = "Ok";
				
				// Menu
				selectLanguageLabel = "Select my language";						
				selectCategoriesLabel = "Select categories";
				aboutLabel = "About";
				favoritesLabel = "Favorites";
				// The pro text thanks the user and lists the store URL and website. The free text
				// below adds a purchase prompt and the word and category counts.
				if (AppConstants.proVersion) aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Thank you for using this app! For more apps visit us at the Android Market (" + marketSearchUrl + ") or visit our website at " + companyWebsite + ".\n";
				else aboutText = (appTitle.replace("\n", " ")) + "  -  " + companyName + "\n\n" + "Thank you for using this app! Buy the full version at the Android Market! " +
					"The full version includes more than 1000 words in 22 different categories. For more information visit us at the Android Market (" + marketSearchUrl + ") or visit our website at " + companyWebsite + ".\n";
				helpLabel = "Help";
				helpText = "Each word is shown in the center of the screen. To view it's translation, tap on the word. " +
					"To view another word, tap on the right arrow, or tap on the left arrow to see previously shown words. " +
					"To select which categories you want to use, select Menu, then " + selectCategoriesLabel + ".";
				
				ttsHelpText = "To listen to the pronunciation of a word, tap on this icon. " +
					"This feature requires the Text-to-Speech functionality to be installed.";
				
				favoritesHelpText = "You can add a word to the Favorites category by tapping this icon. " +
					"This icon turns blue to indicate that the current word is in the Favorites category.";
				
				// Embeds selectCategoriesLabel for the same reason as helpText.
				categoriesHelpText = "You can select one or more categories to use, in Menu, " + selectCategoriesLabel + ".";
				
				// Embeds selectLanguageLabel, assigned just under the Menu heading above.
				languageHelpText = "You can change your language, in Menu, " + selectLanguageLabel + ".";

				wordErrorMessage = "Error obtaining word!";
				unknownWordListErrorMessage = "Unknown error with word list. Please reinstall application.";
				preparingWordListMessage = "Preparing word list for first use. Please wait...";
				noMoreHistoryMessage = "No more words in history.";
				searchingLicenseMessage = "Searching for license...";
				licenseNotFoundMessage = "Valid license not found!";
				goToMarketLabel = "Go to Android Market";
				break;
		}
	}
}
