/*
 * Orders GroupBean2 objects in two tiers, with compare casting raw arguments and compareItems
 * doing the work.
 */
package com.cybedor.konka.sort;

import com.cybedor.konka.bean.GroupBean2;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

// 标记为"1"的排在前面，其余按拼音排序
public class TopFlagComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareItems((GroupBean2) o1, (GroupBean2) o2);
	}

	public int compareItems(GroupBean2 o1, GroupBean2 o2) {
		// The official flag must be non-null on both beans; two flagged or two unflagged groups
		// both fall through to pinyin collation.
		if (o1.getOfficialFlag().equals("1") && !o2.getOfficialFlag().equals("1")) {
			return -1;
		} else if (!o1.getOfficialFlag().equals("1")
				&& o2.getOfficialFlag().equals("1")) {
			return 1;
		} else {
			return Collator.getInstance(Locale.CHINA).compare(o1.getPinyin(),
					o2.getPinyin());
		}
	}
}
