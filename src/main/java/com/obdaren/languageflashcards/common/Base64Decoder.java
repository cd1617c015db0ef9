/*
 * Decodes standard Base64 text into bytes: decode pulls groups of four sextets through readSextet
 * and writes up to three bytes per group, one for each sextet after the first that was actually
 * read.
 */
package com.obdaren.languageflashcards.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public final class Base64Decoder {
	private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
	// holds index + 1 for each alphabet character, 0 for characters outside the alphabet
	private static final int[] decodeTable = new int[123];

	static {
		for (int i = 0; i < alphabet.length; ++i) {
			decodeTable[alphabet[i]] = i + 1;
		}
	}

	/**
	 * Skips any character outside the alphabet and returns the sextet value 0–63, or -1 at '=' or
	 * at end of input.
	 */
	private static int readSextet(final Reader input) throws IOException {
		for (;;) {
			final int r = input.read();
			if (r == -1) {
				return -1;
			} else {
				final int x = r < decodeTable.length ? decodeTable[r] : 0;
				if (x != 0) {
					return x - 1;
				} else if (r == '=') {
					return -1;
				}
			}
		}
	}

	public static byte[] decode(final String base64value) {
		try {
			final ByteArrayOutputStream result = new ByteArrayOutputStream();
			Reader input = new StringReader(base64value);
			for (int i = 0; i < base64value.length(); i += 4) {
				final int[] x = { readSextet(input),
						readSextet(input), readSextet(input),
						readSextet(input) };
				final int y = (x[0] & 0x3f) << 18
						| (x[1] & 0x3f) << 12
						| (x[2] & 0x3f) << 6
						| x[3] & 0x3f;
				// Byte j is written only if sextet j+1 exists, so a -1 masked to 63 never reaches
				// the output; e.g. "TWE=" reads 19, 22, 4, -1, packs 0x4D613F and writes just 0x4D
				// and 0x61.
				for (int j = 0; j < 3; j += 1) {
					if (x[j + 1] >= 0) {
						result.write(y >> ((2 - j) * 8) & 0xff);
					}
				}
			}
			return result.toByteArray();
		} catch (final IOException e) {
			throw new Error(e + ": " + e.getMessage());
		}
	}
}
