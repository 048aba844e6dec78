/*
 * Starts a search from the search screen's input box when the button is clicked.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

class SearchButtonListener implements View.OnClickListener
{
    final AudistyleSearchActivity activity;

    SearchButtonListener(AudistyleSearchActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Surrounding spaces are trimmed first, so input made only of spaces counts as empty and
        // starts no search.
        String keyword = activity.searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword))
        {
            activity.search(keyword);
        }
    }
}
