/*
 * Plain holder for one emoticon entry: a code, a group, a display name and an int resId, with no
 * logic of its own. toString prints resId, name and group but leaves out the code.
 */
package com.cybedor.konka.bean;

public class FaceBean {
    private String code;
    private String group;
    private String name;
    private int resId;

    public int getResId() {
        return this.resId;
    }

    public void setResId(int id) {
        this.resId = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroup() {
        return this.group;
    }

    @Override
    public String toString() {
        return "FaceBean [resId=" + this.resId + ", name=" + this.name + ", group=" + this.group + "]";
    }
}
