package com.cybedor.konka.util;

import com.cybedor.konka.j.pinyin.PinyinDict;

/**
 * Pinyin spellings for sorting and searching by name: each Chinese character is replaced by its
 * first reading in PinyinDict; any other character, or one the table lacks, is kept as it is.
 */
public class PinyinUtil {

	/**
	 * null (an unset name, such as a conversation's remark read back from the database) gives "".
	 */
	public static String toPinyin(String text) {
		StringBuilder sb = new StringBuilder();
		if (text == null) {
			return "";
		}
		for (char ch : text.toCharArray()) {
			String[] readings = readings(ch);
			// Only the first reading is used, so a character with several readings always gets the
			// first.
			sb.append(readings != null ? readings[0] : String.valueOf(ch));
		}
		return sb.toString();
	}

	/**
	 * The first letter of each character's pinyin, e.g. "张三" gives "zs".
	 */
	public static String toHeadPinyin(String text) {
		StringBuilder sb = new StringBuilder();
		// text must be non-null here, unlike in toPinyin.
		for (char ch : text.toCharArray()) {
			String[] readings = readings(ch);
			sb.append(readings != null ? readings[0].charAt(0) : ch);
		}
		return sb.toString();
	}

	private static String[] readings(char ch) {
		// Only the basic CJK block U+4E00 to U+9FA5 is looked up; other characters are kept as
		// they are.
		if (ch >= '\u4E00' && ch <= '\u9FA5') {
			return PinyinDict.getPinyin(ch);
		}
		return null;
	}
}
