/*
 * Opening screen that shows the localized title, makes sure the word list is prepared, and waits
 * for a touch to start. onCreate resolves the interface language the same way as ShowCards, then
 * opens FlashcardDataSource. If data is already loaded it sets databaseReady, starts a blinking
 * prompt and closes the database; otherwise it prepares a non-cancelable spinner and runs
 * PreloadTask. StartTouchListener handles the touch. In the pro build a LicenseChecker is built,
 * and license results become runnables posted through handler so they run on the thread that
 * created it.
 */
package com.obdaren.languageflashcards.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;

import obdaren.languageflashcards.frenchfree.R;

/**
 * Splash screen displays application title and instructs human user to touch the
 * screen to begin.
 */
public class SplashWindow extends Activity {

	TextView pressToStartView;
	LicenseChecker licenseChecker;
	LicenseCheckerCallback licenseCallback;
	ProgressDialog licenseDialog;
	/**
	 * Created in onCreate; every post… and access$… method dereferences it, so none of them may
	 * run before onCreate reaches that line.
	 */
	Handler handler;
	FlashcardDataSource database;
	ProgressDialog loadingDialog;
	public LocalizedStrings uiLanguage;
	private int uiLang = 0;
	/**
	 * databaseReady is set in onCreate only when isDataLoaded reports the data present.
	 */
	Boolean databaseReady = false;
	Boolean licenseChecked = false;
	private LinearLayout splashLayout;
	AlphaAnimation blinkAnimation;

	private TextView appTitleView;
	private static final byte[] LICENSE_SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0 };

	/**
	 * postLicenseDenied and postLicenseError post the same ErrorDialogRunnable, while
	 * postLicenseAllowed posts OpenCardsRunnable.
	 */
	static void postLicenseAllowed(SplashWindow window) {
		window.handler.post(new OpenCardsRunnable(window));
	}

	static void postLicenseDenied(SplashWindow window) {
		window.handler.post(new ErrorDialogRunnable(window));
	}

	static void postLicenseError(SplashWindow window) {
		window.handler.post(new ErrorDialogRunnable(window));
	}

	/**
	 * access$000 and access$300 forward to postLicenseAllowed and postLicenseDenied; access$1200
	 * posts ShowProgressRunnable through the same handler.
	 */
	static void access$000(SplashWindow window) {
		postLicenseAllowed(window);
	}

	static void access$300(SplashWindow window) {
		postLicenseDenied(window);
	}

	static void access$1200(SplashWindow window) {
		window.handler.post(new ShowProgressRunnable(window));
	}

	/**
	 * With FLAG_ACTIVITY_CLEAR_TOP an existing SplashWindow in the task receives the intent with
	 * the activities above it removed; finish then ends this instance.
	 */
	public final void restart() {
		// start new activity
		Intent intent = new Intent(this, SplashWindow.class);
		// clear everything already started
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// User interface language may be stored in preferences
		if (sharedPrefs.contains("prefUILang")) {
			this.uiLang = sharedPrefs.getInt("prefUILang", 0);
		} else {
			// Use device's default language as user interface language
			String currentLang = java.util.Locale.getDefault().getLanguage()
					.toLowerCase();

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
			// As in ShowCards, index 2 is turned into 0 before LocalizedStrings is built.
			if (this.uiLang != 0)
				this.uiLang = 0;
			else
				this.uiLang = 1;
		}

		uiLanguage = new LocalizedStrings(this.uiLang);

		appTitleView = (TextView) findViewById(R.id.AppTitleView);
		appTitleView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/a.ttf"));
		appTitleView.setText(uiLanguage.appTitle);
		splashLayout = (LinearLayout) findViewById(R.id.splash);

		pressToStartView = (TextView) findViewById(R.id.PressToStartView);
		// Alpha runs from 0 to 1 over 1000 ms and back, repeating forever, so one full
		// fade-out-and-in cycle of the prompt takes two seconds.
		this.blinkAnimation = new AlphaAnimation(0.0f, 1.0f);
		this.blinkAnimation.setDuration(1000); // duration - one second
		this.blinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat
																// animation
																// infinitely
		this.blinkAnimation.setRepeatMode(Animation.REVERSE); // Reverse
																// animation at
																// the end so the
																// text will
																// fade back in

		database = new FlashcardDataSource(this, uiLanguage);
		database.open();
			
		// With data present the database is closed at once, since nothing more is read from it in
		// this method; without data it stays open while PreloadTask runs with this activity.
		if (database.isDataLoaded()) {			
			
			databaseReady = true;
			pressToStartView.setText(uiLanguage.pressToStartText);			
			pressToStartView.startAnimation(this.blinkAnimation);
			
			database.close();
		}
		else {
			// The dialog is prepared but not shown in this method; setCancelable(false) keeps the
			// back key from dismissing it.
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setMessage(uiLanguage.preparingWordListMessage);
			loadingDialog.setCancelable(false);		
			PreloadTask task = new PreloadTask(this);			
			
			task.execute("");
		}
				
		splashLayout.setOnTouchListener(new StartTouchListener(this));
		
		handler = new Handler();

		// License check for the pro version
		if (AppConstants.proVersion) {

			licenseCallback = new LicenseCallback(this);

			this.licenseChecker = new LicenseChecker(this, new ServerManagedPolicy(this,
					new AESObfuscator(LICENSE_SALT, this.getPackageName(),
							Settings.Secure.getString(
									this.getContentResolver(),
									Settings.Secure.ANDROID_ID))), "YOUR_BASE64_PUBLIC_KEY");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.splashmenu, menu);
		// Titles are set by position, so splashmenu's first three items must be language, help,
		// about.
		menu.getItem(0).setTitle(uiLanguage.selectLanguageLabel);
		menu.getItem(1).setTitle(uiLanguage.helpLabel);
		menu.getItem(2).setTitle(uiLanguage.aboutLabel);

		return true;
	}

	@Override
	protected void onDestroy() {
		if (database != null && database instanceof FlashcardDataSource) {
			database.close();
		}

		// licenseChecker exists only in the pro build; instanceof also rejects null, so its
		// onDestroy is skipped when it was never built.
		if (AppConstants.proVersion && this.licenseChecker instanceof LicenseChecker) {										
			this.licenseChecker.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == R.id.selectlang) {

			CharSequence languageNames[] = new CharSequence[5];
			int selection = 0;
			int idx = 0;

			// Same five-entry list as ShowCards with index 2 skipped; the choice goes to
			// SplashLanguageClickListener.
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
					new SplashLanguageClickListener(this));
			builder.create().show();
		}

		if (item.getItemId() == R.id.menuabout) {
			Dialog aboutDialog = new Dialog(this);
			aboutDialog.setContentView(R.layout.about);

			aboutDialog.setTitle(this.uiLanguage.aboutLabel);

			TextView aboutTextView = (TextView) aboutDialog
					.findViewById(R.id.about_text);
			aboutTextView.setText(this.uiLanguage.aboutText);

			aboutDialog.show();
		}
		// The help dialog fills five text blocks from the current uiLanguage strings.
		if (item.getItemId() == R.id.menuhelp) {
			Dialog helpDialog = new Dialog(this);
			helpDialog.setContentView(R.layout.help);

			helpDialog.setTitle(this.uiLanguage.helpLabel);

			TextView helpTextView = (TextView) helpDialog
					.findViewById(R.id.help_text_text);
			helpTextView.setText(this.uiLanguage.helpText);

			helpTextView = (TextView) helpDialog.findViewById(R.id.help_text_talk);
			helpTextView.setText(this.uiLanguage.ttsHelpText);

			helpTextView = (TextView) helpDialog.findViewById(R.id.help_text_fav);
			helpTextView.setText(this.uiLanguage.favoritesHelpText);

			helpTextView = (TextView) helpDialog.findViewById(R.id.help_text_cats);
			helpTextView.setText(this.uiLanguage.categoriesHelpText);

			helpTextView = (TextView) helpDialog
					.findViewById(R.id.help_text_mylang);
			helpTextView.setText(this.uiLanguage.languageHelpText);

			helpDialog.show();
		}

		// Every branch falls through to the superclass call, whose result is returned.
		return super.onMenuItemSelected(featureId, item);
	}
}
