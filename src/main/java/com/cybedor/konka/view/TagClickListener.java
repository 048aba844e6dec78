/*
 * Marks a tapped tag view of EditTagsView by setting its view tag to the string "true". When
 * EditTagsView has a selected background, the tag also gets its own new copy of that drawable.
 */
package com.cybedor.konka.view;

import android.view.View;

/**
 * Tapping a tag of EditTagsView marks it, so the next backspace deletes it.
 */
class TagClickListener implements View.OnClickListener {

    final EditTagsView editTagsView;

    TagClickListener(EditTagsView editTagsView) {
        this.editTagsView = editTagsView;
    }

    @Override
    public void onClick(View v) {
        v.setTag("true");
        if (editTagsView.selectedBackground != null) {
            v.setBackgroundDrawable(editTagsView.selectedBackground.getConstantState().newDrawable());
        }
    }
}
