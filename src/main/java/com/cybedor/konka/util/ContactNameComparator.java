package com.cybedor.konka.util;

import com.cybedor.konka.bean.PhoneContactBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders phone contacts by the pinyin of their names.
 */
public class ContactNameComparator implements Comparator<PhoneContactBean> {
	@Override
	public int compare(PhoneContactBean o1, PhoneContactBean o2) {
		// Both pinyin values must be non-null; the China-locale collator orders the Latin pinyin
		// letters alphabetically.
		return Collator.getInstance(Locale.CHINA).compare(o1.getPinyin(), o2.getPinyin());
	}
}
