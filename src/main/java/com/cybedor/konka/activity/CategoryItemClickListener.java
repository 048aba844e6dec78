/*
 * Applies a picked question category to the add-question form by showing its name and storing its
 * type id on the question, then closes the category popup.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.bean.QuestionTypeBean;
import com.cybedor.konka.view.CategoryClickListener;

class CategoryItemClickListener implements CategoryClickListener {

  final AddQuestionActivity activity;

  CategoryItemClickListener(AddQuestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCategoryClick(AdapterView<?> parent, View view, int position, QuestionTypeBean type) {
    // Position -1 means no category was picked, so the form is left unchanged, but the popup still
    // closes below.
    if (-1 != position) {
      if (null != activity.popupWindow) {
        activity.subjectText.setText(type.getTypeName());
        activity.question.setTypeId(type.getTypeId());
      }
    }
    activity.popupWindow.dismiss();
  }

}
