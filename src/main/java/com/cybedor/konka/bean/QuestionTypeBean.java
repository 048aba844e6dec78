/*
 * Describes one question category read from JSON by fromJson: a name, description, image, id and
 * color string, each copied with optString under its exact key. description can be set but has no
 * getter.
 */
package com.cybedor.konka.bean;

import org.json.JSONObject;

public class QuestionTypeBean extends BaseBean {
    private String description;
    private String img;
    private String typeId;
    private String typeName;
    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    protected void fromJson(JSONObject obj) {
        setTypeName(obj.optString("c_question_type_name"));
        setDescription(obj.optString("c_question_type_desc"));
        setImg(obj.optString("c_question_type_img"));
        setTypeId(obj.optString("n_question_type_id"));
        // color is read from a key without the c_question_type_ prefix that the other four keys
        // share, so the JSON must use plain color.
        setColor(obj.optString("color"));
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
