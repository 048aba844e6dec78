/*
 * Orders GroupMemberBean objects by pinyin using a China-locale collator obtained per call;
 * compare casts raw arguments, so other types throw ClassCastException.
 */
package com.cybedor.konka.sort;

import com.cybedor.konka.bean.GroupMemberBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ChineseTitleComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareItems((GroupMemberBean) o1, (GroupMemberBean) o2);
	}

	public int compareItems(GroupMemberBean o1, GroupMemberBean o2) {
		return Collator.getInstance(Locale.CHINA).compare(o1.getPinyin(),
				o2.getPinyin());
	}
}
