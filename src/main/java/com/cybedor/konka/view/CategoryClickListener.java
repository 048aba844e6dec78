package com.cybedor.konka.view;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.bean.QuestionTypeBean;

/**
 * A question category picked in a popup grid; position -1 means none.
 */
public interface CategoryClickListener {

    void onCategoryClick(AdapterView<?> parent, View view, int position, QuestionTypeBean type);
}
