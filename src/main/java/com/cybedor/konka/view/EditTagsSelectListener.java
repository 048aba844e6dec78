/*
 * Turns a position picked from the candidate list into the only selection. It replaces selectList
 * with that candidate and adds the candidate's key as a tag.
 */
package com.cybedor.konka.view;

import com.cybedor.konka.interf.OnPositionListener;

class EditTagsSelectListener implements OnPositionListener {

    final EditTagsView view;

    EditTagsSelectListener(EditTagsView editTagsView) {
        view = editTagsView;
    }

    @Override
    public void onPosition(int position) {
        view.selectList.clear();
        view.selectList.add(view.candidates.get(position));
        view.addTag(
                view.candidates.get(position).getKey());
    }
}
