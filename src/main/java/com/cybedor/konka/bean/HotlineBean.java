/*
 * Parses one hotline entry (name, number and extension), then derives an uppercase pinyin of the
 * name and its first letter for alphabetical grouping.
 */
package com.cybedor.konka.bean;

import android.annotation.SuppressLint;

import com.cybedor.konka.util.PinyinUtil;

import org.json.JSONObject;

public class HotlineBean extends BaseBean {
    private String hotlineName;
    private String hotlineExtension;
    private String hotlineNumber;
    /**
     * headLetter holds a single character, "A" to "Z" or "#", derived from pinyin in fromJson.
     */
    private String pinyin,headLetter;

    public String getHotlineExtension() {
        return hotlineExtension;
    }

    public void setHotlineExtension(String hotlineExtension) {
        this.hotlineExtension = hotlineExtension;
    }

    public String getHotlineName() {
        return hotlineName;
    }

    public void setHotlineName(String hotlineName) {
        this.hotlineName = hotlineName;
    }

    public String getHotlineNumber() {
        return hotlineNumber;
    }

    public void setHotlineNumber(String hotlineNumber) {
        this.hotlineNumber = hotlineNumber;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getHeadLetter() {
        return headLetter;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    /**
     * Suppresses the lint warning for toUpperCase, which uses the device's default locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void fromJson(JSONObject json) {
        this.setHotlineName(json.optString("c_hotline_name"));
        this.setHotlineNumber(json.optString("c_hotline_number"));
        this.setHotlineExtension(json.optString("c_hotline_extension_number"));
        // For example, a name whose pinyin is "kefu" gives "KEFU" and head letter "K". An empty
        // name is grouped under '#'.
        this.setPinyin(PinyinUtil.toPinyin(getHotlineName()).toUpperCase());
        char headLetter = getPinyin().isEmpty() ? '#' : getPinyin().charAt(0);
        // After uppercasing, lowercase letters cannot reach this test, so only characters outside
        // the alphabet, such as a leading "1", fall to '#'.
        if (headLetter < 'A' || headLetter > 'Z') {
            headLetter = '#';// 特殊字符
        }
        this.setHeadLetter("" + headLetter);
    }
}
