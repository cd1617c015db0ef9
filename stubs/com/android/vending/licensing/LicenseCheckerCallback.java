/*
 * Stand-in for the licensing library's callback type, which no registry serves under this package:
 * only the members that the app calls.
 */
package com.android.vending.licensing;

/**
 * a() allows, b() refuses, c() reports an error in the check itself.
 */
public interface LicenseCheckerCallback {
	void a();

	void b();

	void c();
}
