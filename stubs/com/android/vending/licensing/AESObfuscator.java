/*
 * Stand-in for the licensing library's obfuscator, which no registry serves under this package: the
 * constructor the app calls, and nothing else, since the stand-in policy stores nothing.
 */
package com.android.vending.licensing;

public class AESObfuscator {
	/**
	 * Keeps nothing, unlike the library's, which derives its cipher key from these.
	 */
	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
