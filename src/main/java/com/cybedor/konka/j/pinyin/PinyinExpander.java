/*
 * Expands a string into every spelling formed by picking one pinyin reading per CJK character,
 * while ASCII letters, digits and '*' are kept as they are. toPinyinVariants builds one array of
 * options per character, using PinyinDict for CJK characters. combinations then forms their
 * cartesian product as a set, so duplicate spellings collapse into one.
 */
package com.cybedor.konka.j.pinyin;

import java.util.HashSet;
import java.util.Set;

public class PinyinExpander {

    /**
     * Treats index as a mixed-radix number whose digit for position i is index / (size / product
     * of lengths up to i) mod that length. With lengths {2,3}, size is 6, and index 4 picks option
     * 4/3%2=1 and option 4/1%3=1, the second of each. An empty input gives size 1 and a set
     * holding only "".
     */
    private Set<String> combinations(String[][] expanded) {
        int size = 1;
        int max = expanded.length;
        for (int count = 0; count < max; count++) {
            size *= expanded[count].length;
        }
        Set<String> result = new HashSet();
        for (int index = 0; index < size; index++) {
            int currentSplitWidth = 1;
            String item = "";
            for (int i = 0; i < expanded.length; i++) {
                currentSplitWidth *= expanded[i].length;
                item = new StringBuilder(String.valueOf(item)).append(expanded[i][(index / (size / currentSplitWidth)) % expanded[i].length]).toString();
            }
            result.add(item);
        }
        return result;
    }

    public Set<String> toPinyinVariants(String input) {
        char[] data = input.toCharArray();
        String[][] expanded = new String[input.length()][];
        for (int i = 0; i < data.length; i++) {
            char single = data[i];
            // Only the range U+4E00 to U+9FA5 is looked up, and each such character needs a
            // dictionary entry because pinyins is used directly.
            if (String.valueOf(single).matches("[\\u4E00-\\u9FA5]+")) {
                String[] pinyins = PinyinDict.getPinyin(single);
                expanded[i] = new String[pinyins.length];
                for (int j = 0; j < pinyins.length; j++) {
                    expanded[i][j] = pinyins[j];
                }
            } else if ((single >= 'A' && single <= 'Z') || ((single >= 'a' && single <= 'z') || ((single >= '0' && single <= '9') || single == '*'))) {
                expanded[i] = new String[1];
                expanded[i][0] = String.valueOf(data[i]);
            } else {
                // Any other character adds the same fixed marker string to every variant.
                expanded[i] = new String[1];
                expanded[i][0] = "null!";
            }
        }
        return combinations(expanded);
    }
}
