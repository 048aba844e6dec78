/*
 * Two-tier comparator for ContactBean3: compareItems picks which rule applies from the type of
 * both beans, and compare only casts its raw arguments before delegating.
 */
package com.cybedor.konka.sort;

import com.cybedor.konka.bean.ContactBean3;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

// 类型为"2"的排在前面并按权重降序，其余按拼音排序
public class GroupOrderComparator implements Comparator {

	private int collateByName(ContactBean3 o1, ContactBean3 o2) {
		return Collator.getInstance(Locale.CHINA).compare(o1.getPinyin(),
				o2.getPinyin());
	}
	
	private int compareNumericCode(ContactBean3 o1, ContactBean3 o2) {
		// Weights must be decimal integer strings, or parseInt throws NumberFormatException; for
		// weights 5 and 3 the result is -1, so weight 5 sorts first.
		int weight1 = Integer.parseInt(o1.getWeight());
		int weight2 = Integer.parseInt(o2.getWeight());
		if (weight1 > weight2) {
			return -1;
		} else if (weight1 == weight2) {
			return 0;
		}
		return 1;
	}

	public int compareItems(ContactBean3 o1, ContactBean3 o2) {
		// getType must be non-null on both beans, or equals throws NullPointerException.
		if (o1.getType().equals("2") && !o2.getType().equals("2")) {
			return -1;
		} else if (!o1.getType().equals("2") && o2.getType().equals("2")) {
			return 1;
		} else {
			if (o1.getType().equals("2") && o2.getType().equals("2")) {
				return compareNumericCode(o1, o2);
			} else {
				return collateByName(o1, o2);
			}
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareItems((ContactBean3) o1, (ContactBean3) o2);
	}
}
