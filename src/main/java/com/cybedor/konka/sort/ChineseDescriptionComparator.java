/*
 * Orders HotlineBean objects by their pinyin strings with a China-locale collator, fetching a
 * collator on each comparison. compare casts both raw arguments, so any other element type in the
 * collection throws ClassCastException.
 */
package com.cybedor.konka.sort;

import com.cybedor.konka.bean.HotlineBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ChineseDescriptionComparator implements Comparator {
	private int collateByName(HotlineBean o1, HotlineBean o2) {
        return Collator.getInstance(Locale.CHINA).compare((o1.getPinyin()), o2.getPinyin());
    }
 
    public int compareItems(HotlineBean o1, HotlineBean o2) {
    	return collateByName(o1, o2);
    }
 
    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((HotlineBean) o1, (HotlineBean) o2);
    }

}
