/*
 * Negative button of the license error dialog built by ErrorDialogRunnable; a click only cancels
 * that dialog.
 */
package com.obdaren.languageflashcards.common;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;

	CancelDialogListener(ErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
