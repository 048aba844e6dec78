package com.cybedor.konka.util;

import android.util.Patterns;

/**
 * 格式校验: e-mail, phone number, password and the emoji tags of the face panel.
 */
public class EmailValidator {

	public static boolean isEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * 手机号: 11 digits starting with 1, without the +86 prefix.
	 */
	public static boolean isValidPhone(String phone) {
		// The second digit must be 3 to 9, so "12000000000" fails; a null phone throws
		// NullPointerException.
		return phone.matches("1[3-9][0-9]{9}");
	}

	/**
	 * 6 to 20 characters, no spaces.
	 */
	public static boolean isValidPassword(String password) {
		return password.matches("\\S{6,20}");
	}

	/**
	 * An emoji tag such as "[emoji_012]", 11 characters long.
	 */
	public static boolean isEmojiTag(String text) {
		// Exactly three digits: "[emoji_12]" does not match.
		return text.matches("\\[emoji_[0-9]{3}\\]");
	}
}
