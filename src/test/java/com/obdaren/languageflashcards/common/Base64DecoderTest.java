/*
 * Checks Base64Decoder.decode, read back as UTF-8 text, on groups with two, one or no '=' pads, a
 * short group with no padding, and text broken by CR and LF.
 */
package com.obdaren.languageflashcards.common;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base64DecoderTest {
	private static String decode(String base64) {
		return new String(Base64Decoder.decode(base64), StandardCharsets.UTF_8);
	}

	@Test
	public void decodesPaddedAndUnpaddedGroups() {
		assertEquals("A", decode("QQ=="));
		assertEquals("AB", decode("QUI="));
		assertEquals("ABC", decode("QUJD"));
		// A short group with no '=' gives the same result as its padded form.
		assertEquals("A", decode("QQ"));
	}

	@Test
	public void skipsLineBreaksInWrappedText() {
		assertEquals("1,le chien,2\n", decode("MSxsZSBjaGllb\r\niwyCg==\n"));
	}
}
