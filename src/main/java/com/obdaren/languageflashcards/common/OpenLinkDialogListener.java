/*
 * Market button of the license error dialog: opens the entry of AppConstants.proMarketUrls picked
 * by the window's default language index in an ACTION_VIEW intent.
 */
package com.obdaren.languageflashcards.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenLinkDialogListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;

	OpenLinkDialogListener(ErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse(AppConstants.proMarketUrls[this.owner.window.uiLanguage.defaultLanguageIndex]));
		this.owner.window.startActivity(intent);
	}
}
