package com.cybedor.konka.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values kept on the device under a key (the user's number): AES with the MD5 of the
 * key, as Base64 text. A value and key always give the same text, so the database can be queried
 * by the encrypted form. A value that cannot be encrypted or decrypted (null, or text that was
 * never encrypted) comes back as it is.
 */
public class CryptoUtil {

	public static String encrypt(String key, String value) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
			// NO_WRAP keeps the text on one line, so it matches exactly in queries and decrypt can
			// read it back.
			return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (Exception e) {
			return value;
		}
	}

	public static String decrypt(String key, String value) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
			// The value must be NO_WRAP Base64 of AES output; plain text fails to decode or
			// decrypt and falls to the catch.
			return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return value;
		}
	}

	/**
	 * Base64 of the UTF-8 text, with line breaks as android.util.Base64.DEFAULT writes them.
	 */
	public static String encode(String value) {
		return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
	}

	private static SecretKeySpec secretKey(String key) throws Exception {
		// An MD5 digest is always 16 bytes, so the key is AES-128 whatever the length of key.
		byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(digest, "AES");
	}
}
