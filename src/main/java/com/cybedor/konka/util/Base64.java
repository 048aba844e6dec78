/*
 * Converts byte arrays to standard Base64 text and back. encode packs every three bytes into 24
 * bits and emits four characters from ALPHABET, padding a short tail with '=' and adding a space
 * after every fifteen groups. decode runs decodeTo against an in-memory stream. decodeTo skips
 * whitespace before each four-character group, so those spaces survive a round trip.
 */
package com.cybedor.konka.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64编码和解码
 */
public class Base64 {
	private static final char[] ALPHABET;

	static {
		String ALPHA = "" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz" + "0123456789" + "+/";
		ALPHABET = ALPHA.toCharArray();
	}

	/**
	 * Inverse of ALPHABET. '=' maps to 0 so padding adds no bits, and any other character outside
	 * the alphabet throws a RuntimeException.
	 */
	private static int decodeSextet(char ch) {
		if (ch >= 'A' && ch <= 'Z')
			return ch - 'A';
		if (ch >= 'a' && ch <= 'z')
			return ch - 'a' + 26;
		if (ch >= '0' && ch <= '9')
			return ch - '0' + 26 + 26;

		switch(ch) {
		case '+': return 62;
		case '/': return 63;
		case '=': return 0;
		default: throw new RuntimeException("unexpected code: " + ch);
		}
	}

	public static String encode(byte d[]) {
		int limit = d.length - 3;
		int lineWidth = 14;
		// Initial capacity only: output is about four characters per three bytes, so 30 bytes get
		// capacity 45 for 40 characters.
		StringBuffer buf = new StringBuffer(3 * d.length / 2);
		int space = 0;

		int i = 0;
		while (i <= limit) {
			int bits = (d[i] & 0xFF) << 16 | (d[i+1] & 0xFF) << 8
			| (d[i+2] & 0xFF);

			buf.append(Base64.ALPHABET[(bits >> 18) & 0x3F]);
			buf.append(Base64.ALPHABET[(bits >> 12) & 0x3F]);
			buf.append(Base64.ALPHABET[(bits >> 6) & 0x3F]);
			buf.append(Base64.ALPHABET[(bits) & 0x3F]);

			i += 3;
			// 每15组插入一个空格
			if (space++ >= lineWidth) {
				buf.append(" ");
				space = 0;
			}
		}//while

		// i == limit + 1 means two bytes remain and i == limit + 2 means one. An empty array
		// matches neither and yields an empty string.
		if (i == limit + 1) {
			int bits = ((d[i] & 0xFF) << 16) | ((d[i+1] & 0xFF) << 8);

			buf.append(Base64.ALPHABET[(bits >> 18) & 0x3F]);
			buf.append(Base64.ALPHABET[(bits >> 12) & 0x3F]);
			buf.append(Base64.ALPHABET[(bits >> 6) & 0x3F]);
			buf.append("=");

		} else if (i == limit + 2) {
			// Example: the single byte 0x41 gives bits 0x410000 and indexes 16 and 16, so the
			// output is QQ==.
			int bits = ((d[i] & 0xFF) << 16);

			buf.append(Base64.ALPHABET[(bits >> 18) & 0x3F]);
			buf.append(Base64.ALPHABET[(bits >> 12) & 0x3F]);
			buf.append("==");
		}

		return buf.toString();
	}

	private static void decodeTo(String s, OutputStream os)
	throws IOException {
		int i = 0;
		int len = s.length();

		while (true) {
			while (i < len && (s.charAt(i) <= ' ')) {
				i++;
			}

			if (i == len)
				break;

			int tri = (decodeSextet(s.charAt(i)) << 18)
			+ (decodeSextet(s.charAt(i + 1)) << 12)
			+ (decodeSextet(s.charAt(i + 2)) << 6)
			+ (decodeSextet(s.charAt(i + 3)));

			os.write((tri >> 16) & 255);
			// A '=' in third place means the group held one byte, and in fourth place two;
			// decoding QQ== writes only 0x41.
			if (s.charAt(i + 2) == '=')
				break;
			os.write((tri >> 8) & 255);
			if (s.charAt(i + 3) == '=')
				break;
			os.write(tri & 255);

			i += 4;
		}
	}

	public static byte[] decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			decodeTo(s, bos);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] bytes = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: "
					+ e.toString());
		}
		return bytes;
	}
}
