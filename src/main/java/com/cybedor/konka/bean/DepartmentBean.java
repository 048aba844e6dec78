/*
 * Holds one department parsed from server JSON, along with the pinyin of its name and a section
 * letter for an indexed list. fromJson sets the name before deriving the pinyin from it, and the
 * letter from the pinyin's first character.
 */
package com.cybedor.konka.bean;

import com.cybedor.konka.util.PinyinUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class DepartmentBean extends BaseBean implements Serializable {

    private String departmentId;
    /**
     * Backs getDepartmentName and setDepartmentName.
     */
    private String name;
    private String pinyin;
    private String headChar;
    private String departmentRoot;

    public String getDepartmentId() {
        return departmentId;
    }

    @Override
    protected void fromJson(JSONObject json) {
        setDepartmentId(json.optString("n_department_id"));
        setDepartmentName(json.optString("c_department_name"));
        setDepartmentRoot(json.optString("c_department_root"));
        setPinyin(PinyinUtil.toPinyin(getDepartmentName()).toUpperCase());
        // An empty pinyin and any first character outside A to Z both give '#', e.g. pinyin
        // "RENSHI" gives "R" and "" gives "#".
        char key = getPinyin().isEmpty() ? '#' : getPinyin().charAt(0);
        if (key < 'A' || key > 'Z') {
            key = '#';
        }
        setHeadChar(key + "");
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }


    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public String getDepartmentName() {
        return name;
    }

    public void setDepartmentName(String departmentName) {
        this.name = departmentName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setDepartmentRoot(String departmentRoot) {
        this.departmentRoot = departmentRoot;
    }

}
