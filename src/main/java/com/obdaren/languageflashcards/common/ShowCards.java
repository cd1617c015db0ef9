/*
 * Shows one flash card at a time and lets the user move between cards, mark favorites, pick
 * categories and hear the phrase spoken. onCreate resolves the interface language, builds
 * LocalizedStrings and opens FlashcardDataSource. It then launches the platform voice-data check,
 * attaches touch listeners that each hold this activity, and shows a first card with
 * showCard(null, uiLang). The check's answer reaches onActivityResult, which either creates the
 * TextToSpeech engine and sets ttsReady or offers an install. onDestroy releases the engine and
 * the database.
 */
package com.obdaren.languageflashcards.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.StringTokenizer;

import obdaren.languageflashcards.frenchfree.R;

/**
 * Provides a user interface to navigate through the flash cards categories, 
 * and text-to-speech used to play the phrases in the target language.
 */
public class ShowCards extends Activity {

	/**
	 * Alpha values on the 0–255 scale: 102 is 40% opacity and is set on btnLeft at start, while
	 * 255 is fully opaque.
	 */
	final int dimmedAlpha = 102;
	final int opaqueAlpha = 255;
	Boolean ttsReady = false;
	/**
	 * Counts failed voice-data checks that already showed the install dialog, so the dialog
	 * appears on the first failure only and later failures get a toast.
	 */
	private int ttsPromptCount = 0;
	/**
	 * Passed to startActivityForResult in onCreate and matched in onActivityResult to recognise
	 * the voice-data check's answer.
	 */
	private final int ttsRequestCode = 319741;
	ArrayList<Card> history = new ArrayList<Card>();
	final int historyLimit = 30;

	/**
	 * currentCard stays null until showCard loads a card with a non-null id; currentIndex is -1
	 * until then and becomes 0 on that first load.
	 */
	Card currentCard = null;
	int currentIndex = -1;
	FlashcardDataSource database;
			
	TextToSpeech tts;	
	private TextView mainText;
	private TextView catText;
	private int mainTextPaddingTop;
	private ImageView btnTalk;
	ImageView btnLeft;
	ImageView btnRight;
	ImageView btnFav;
	
	public LocalizedStrings uiLanguage;
	
	/**
	 * Interface language index as mapped from the device locale in onCreate: 0 is the fallback, 1
	 * Spanish, 2 French, 3 Italian, 4 Portuguese, 5 German.
	 */
	int uiLang = 0;
	int tapCount = 0;
					
	/*
	 * Loads a card and shows its text, favourite state and category.
	 */
	final void showCard(Integer wordId, Integer lang) {				
				
		Card card;		
		
		// Before any card is shown there is no current id, so null goes to loadCard; afterwards
		// the current card's id is passed along with the requested word id and language.
		if (currentCard == null) {
			card = database.loadCard(null, wordId, lang);		
		} else {
			card = database.loadCard(this.currentCard.getId(), wordId, lang);			
		}		
			
		// A card with a null id means nothing was loaded, and the display and currentCard are then
		// left as they were.
		if (card.getId() != null) {
			
			String cardText = card.getText();
			// Reset main text block padding
			mainText.setPadding(mainText.getPaddingLeft(), 
								this.mainTextPaddingTop, 
								mainText.getPaddingRight(), 
								mainText.getPaddingBottom());
			
			// Text longer than 8 characters with at least two space-separated words is split over
			// two lines with less top padding; the padding was reset just before, so a previous
			// two-line card's reduced padding does not carry over.
			if (cardText.length() > 8) {				
				
		        StringTokenizer tokenizer = new StringTokenizer(cardText, " ");
				if (tokenizer.countTokens() > 1) {
			        // Reduce padding top and split the words over two lines
			        
			        String newText = "";
			        int numTokens = tokenizer.countTokens();			        
			        for (int i = 0; i < numTokens; i ++) {
			        	 newText = newText + tokenizer.nextToken() + " ";
			        	 
			        	 // The break goes after token index (numTokens - 1) / 2 in integer
			        	 // division: for "Bonjour mon ami" (3 tokens) that is index 1, giving
			        	 // "Bonjour mon \nami ", and 4 tokens also break after index 1, two words
			        	 // per line.
			        	 if (i == (int)Math.ceil((numTokens - 1)/2)) {
			        		 newText = newText + "\n";	
			        	 }			        	     
			        }	 
			        
			        // Reduce top padding for the two-line text
			        int newpadding = (int) (this.mainTextPaddingTop * 0.7);
					// With a base top padding of 50 px the two-line text gets 35 px (50 × 0.7,
					// truncated).
					mainText.setPadding(mainText.getPaddingLeft(), newpadding, 
							mainText.getPaddingRight(),mainText.getPaddingBottom());
					cardText = newText;
				}								
			}
			

			mainText.setText(cardText);
			
			// The star reflects the loaded card's favorite flag: blue when set, grey otherwise.
			if (card.isFavorite() == true) {				
				btnFav.setImageResource(R.drawable.ic_star_azul);
			}
			else {
				btnFav.setImageResource(R.drawable.ic_star_gris);
			}
			
			this.currentCard = card;					
			
			if (currentIndex == -1) {
				currentIndex = 0;
			}							 			
			// The category label is looked up with the interface language index, not with the card
			// language passed to showCard.
			catText.setText(database.getCategoryText(currentCard.getCategoryId(), uiLanguage.languageIndex));
			
		}		
	}
		
	@Override
	protected void onActivityResult(int req, int res, Intent i) {
		
		// Only the voice-data check's answer is handled; on CHECK_VOICE_DATA_PASS speech is marked
		// ready and the engine is created, with TtsInitListener receiving its initialisation
		// result.
		if (req == this.ttsRequestCode) {
			if (res == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				this.ttsReady = true;			
				tts = new TextToSpeech(this, new TtsInitListener(this));				
			}
			else {
				// The first failure asks whether to install voice data (InstallTtsListener on yes,
				// DisabledNoticeListener on no); each later failure shows a long toast and clears
				// ttsReady.
				if (this.ttsPromptCount == 0) {
					this.ttsPromptCount++;
					
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(uiLanguage.installTtsPrompt);
					builder.setPositiveButton(uiLanguage.yesLabel, new InstallTtsListener(this));
					builder.setNegativeButton(uiLanguage.noLabel, new DisabledNoticeListener(this));
					
					builder.create().show();
				}				
				else {
					Toast toast = Toast.makeText(getApplicationContext(), 
								uiLanguage.ttsInstallFailedMessage, 
								Toast.LENGTH_LONG); 
					this.ttsReady = false;							
					toast.show();
				}
			}
		}
		
	}
			
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
	} 
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showcards);			
        
    	SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);	    
    	
    	// User interface language may be stored in preferences
	    if (sharedPrefs.contains("prefUILang")) {
	    	// A stored value wins; the device locale is consulted only when the key is absent.
	    	this.uiLang = sharedPrefs.getInt("prefUILang", 0);
	    }
	    else {    	
	    	// Use device's default language as user interface language
	    	String currentLang = java.util.Locale.getDefault().getLanguage().toLowerCase();
	    	
	    	// Locale codes map to indices es 1, fr 2, it 3, pt 4, de 5; any other code gives 0.
	    	if (currentLang.equals("es"))
	    		this.uiLang = 1;
	    	else if (currentLang.equals("fr"))
	    		this.uiLang = 2;
	    	else if (currentLang.equals("it"))
	    		this.uiLang = 3;
	    	else if (currentLang.equals("pt"))
	    		this.uiLang = 4;
	    	else if (currentLang.equals("de"))
	    		this.uiLang = 5;
	    	else
	    		this.uiLang = 0;    			    	
	    }	   	    
	    
	    // French is not offered as user interface language; fall back to English
	    if (this.uiLang == 2) {
	    	// Index 2 is replaced by 0 here, so LocalizedStrings is never built with 2.
	    	if (this.uiLang != 0)
	    		this.uiLang = 0;
	    	else
	    		this.uiLang = 1;
	    }    	
	    
	    uiLanguage = new LocalizedStrings(this.uiLang);
					
		btnLeft = (ImageView) findViewById(R.id.btnLeft);
		btnLeft.setAlpha(this.dimmedAlpha);		
		btnRight = (ImageView) findViewById(R.id.btnRight);				
		btnTalk = (ImageView) findViewById(R.id.btnTalk);
		btnFav = (ImageView) findViewById(R.id.btnFav);				
		database = new FlashcardDataSource(this, uiLanguage);
		// The database stays open for showCard and the menu dialogs until onDestroy closes it.
		database.open();	
		
		Intent ttsIntent = new Intent();
		ttsIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);    		
		// The check runs as a separate activity and answers later in onActivityResult, so ttsReady
		// is still false when the first card is shown below.
		startActivityForResult(ttsIntent, this.ttsRequestCode);	
		
		catText = (TextView) findViewById(R.id.CatText);
		catText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/a.ttf"));
		catText.setText("");

		mainText = (TextView) findViewById(R.id.MainText);
		// The layout's top padding is captured before showCard changes it, giving the baseline
		// that showCard restores for every card.
		this.mainTextPaddingTop = mainText.getPaddingTop();
		mainText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/a.ttf"));
		
		mainText.setOnTouchListener(new EasterEggTouchListener(this));

		btnLeft.setOnTouchListener(new PrevCardTouchListener(this));			 		 
	    btnRight.setOnTouchListener(new NextCardTouchListener(this));	    
	    btnFav.setOnTouchListener(new FavoriteTouchListener(this));
		btnTalk.setOnTouchListener(new SpeakOnTouchListener(this));	
		
		// In the free build an ad image is looked up by drawable name from AppConstants.proAdIcons
		// at the interface language index; getIdentifier returns 0 when no drawable has that name.
		if (!AppConstants.proVersion) {			
			int iconRes = this.getResources().getIdentifier(
								AppConstants.proAdIcons[this.uiLanguage.languageIndex], "drawable", this.getPackageName());			
			ImageView adview = (ImageView)findViewById(R.id.adView);
			adview.setImageResource(iconRes);			
			
			adview.setOnTouchListener(new OpenLinkTouchListener(this));
		}
		
		// No word id, so a random card is picked, shown in the UI language.
		this.showCard(null, uiLang);			
			
	}
    	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);	
        // Titles are set by position, so the first four items of R.menu.menu must stay in the
        // order categories, language, help, about.
        menu.getItem(0).setTitle(uiLanguage.selectCategoriesLabel);
        menu.getItem(1).setTitle(uiLanguage.selectLanguageLabel);
        menu.getItem(2).setTitle(uiLanguage.helpLabel);    
        menu.getItem(3).setTitle(uiLanguage.aboutLabel);

        return true;
    }	

	@Override
	protected void onDestroy() {
		// The engine is shut down only when the voice-data check passed, which is also the only
		// case in which it was created.
		if (this.tts != null && this.tts instanceof TextToSpeech
				&& this.ttsReady) {
			this.tts.shutdown();			
		}
		if (this.database != null && this.database instanceof FlashcardDataSource) {
			this.database.close();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// One checkbox per category; a null entry leaves its label null and its box unchecked.
		// FavoriteChoiceListener receives catList so a toggled position maps back to its
		// WordEntry.
		if (item.getItemId() == R.id.menucats) {  
			
			ArrayList<WordEntry> catList = this.database.getCategories();
	    	CharSequence catItems[] = new CharSequence[catList.size()];
	        final boolean catSelectedItems[] = new boolean[catList.size()];
	        
	    	for (int i = 0; i < catList.size(); i++) {
	    		
	    		if (catList.get(i) != null) {
	    			catItems[i] = catList.get(i).getName();
	    			
	    			// A category starts checked when its sel flag is 1.
	    			if (catList.get(i).getSelected() == 1) {
	    				catSelectedItems[i] = true;
	    			}
	    			else {
	    				catSelectedItems[i] = false;
	    			}
	    		}
	    	}
	    	
 			AlertDialog.Builder builder = new AlertDialog.Builder(this);
 			builder.setTitle(uiLanguage.selectCategoriesMessage);
 			builder.setMultiChoiceItems(catItems, catSelectedItems,
			     		  new FavoriteChoiceListener(this, catList));
 			builder.create().show();    	                
		}				
		if (item.getItemId() == R.id.selectlang) {
						
	    	CharSequence languageNames[] = new CharSequence[5];
	    	int selection = 0;
	    	int idx = 0;
	    	
	    	// Indices 0–5 are walked with 2 skipped, giving five names; selection is the position
	    	// in that shortened list, so languageIndex 4 becomes position 3.
	    	for (int i = 0; i < 6; i++) {
	    		if (i != 2) {
	    			languageNames[idx] = uiLanguage.languageNames[i];
		    		
		    		if (i == this.uiLanguage.languageIndex) {
		    			selection = idx;		    			
		    		}
		    		idx++;
	    		}
	    	}
	    	
 			AlertDialog.Builder builder = new AlertDialog.Builder(this);
 			builder.setTitle(this.uiLanguage.selectLanguageLabel);
 			builder.setSingleChoiceItems(languageNames, selection, 
 					new CardsLanguageClickListener(this));
	    	builder.create().show();    	                				
		}	
		
		if (item.getItemId() == R.id.menuabout) {
			Dialog aboutDialog = new Dialog(this);
            aboutDialog.setContentView(R.layout.about);
    
            aboutDialog.setTitle(this.uiLanguage.aboutLabel);
	           
            TextView aboutTextView = 
                (TextView) aboutDialog.findViewById(R.id.about_text);
            aboutTextView.setText(this.uiLanguage.aboutText);

            aboutDialog.show();                					
		}
		// The help dialog fills five text blocks from the current uiLanguage strings.
		if (item.getItemId() == R.id.menuhelp) {
			Dialog helpDialog = new Dialog(this);
            helpDialog.setContentView(R.layout.help);
                    
            helpDialog.setTitle(this.uiLanguage.helpLabel);
	            
            TextView helpTextView = 
                (TextView) helpDialog.findViewById(R.id.help_text_text);
            helpTextView.setText(this.uiLanguage.helpText);	
            
            helpTextView = 
                (TextView) helpDialog.findViewById(R.id.help_text_talk);
            helpTextView.setText(this.uiLanguage.ttsHelpText);	
            
            helpTextView = 
                (TextView) helpDialog.findViewById(R.id.help_text_fav);
            helpTextView.setText(this.uiLanguage.favoritesHelpText);	 
            
            helpTextView = 
                (TextView) helpDialog.findViewById(R.id.help_text_cats);
            helpTextView.setText(this.uiLanguage.categoriesHelpText);	
            
            helpTextView = 
                (TextView) helpDialog.findViewById(R.id.help_text_mylang);
            helpTextView.setText(this.uiLanguage.languageHelpText);	
                                   
            
            helpDialog.show();                					
		}
		
		// Every branch falls through to the superclass call, whose result is returned.
		return super.onMenuItemSelected(featureId, item);
	}
}
