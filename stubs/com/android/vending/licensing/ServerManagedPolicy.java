/*
 * Stand-in for the licensing library's policy, which no registry serves under this package: the
 * constructor the app calls, and nothing else, since the stand-in checker refuses every check.
 */
package com.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {
	/**
	 * Stores nothing; the library's policy keeps its state in shared preferences.
	 */
	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
	}
}
