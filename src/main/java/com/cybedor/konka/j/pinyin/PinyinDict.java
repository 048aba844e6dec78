/*
 * Maps a single character to its pinyin readings using a properties table loaded once from a
 * classpath resource. A lazily created single instance holds the table, and getPinyin looks up the
 * character's hex code and splits the bracketed value into an array.
 */
package com.cybedor.konka.j.pinyin;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PinyinDict {
    private static PinyinDict instance;
    private Properties table = null;

    /**
     * Creates the instance on the first call, which loads the table; later calls reuse that
     * instance and its table.
     */
    public static PinyinDict getInstance() {
        if (instance == null) {
            instance = new PinyinDict();
        }
        return instance;
    }

    public static String[] getPinyin(char ch) {
        return getInstance().parseEntry(ch);
    }

    private PinyinDict() {
        load();
    }

    /**
     * I/O failures are printed rather than thrown, so later lookups may find no entries.
     */
    private void load() {
        try {
            InputStream is = new BufferedInputStream(PinyinDict.class.getResourceAsStream("/assets/unicode_to_simple_pinyin.txt"));
            this.table = new Properties();
            this.table.load(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the text between the first '(' and the last ')' and splits it on commas, so an entry
     * "x(a,b)" yields {"a","b"}; returns null when the character has no entry.
     */
    private String[] parseEntry(char input) {
        String[] results = null;
        String entry = getEntry(input);
        if (entry != null) {
            int begin = entry.indexOf("(");
            results = entry.substring("(".length() + begin, entry.lastIndexOf(")")).split(",");
        }
        return results;
    }

    private String getEntry(char input) {
        // Keys are the character code in uppercase hex without zero padding, so U+4E2D is looked
        // up as "4E2D".
        return this.table.getProperty(Integer.toHexString(input).toUpperCase());
    }
}
