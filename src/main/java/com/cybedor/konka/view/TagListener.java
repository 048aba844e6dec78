package com.cybedor.konka.view;

/**
 * Outcome of adding a tag in EditTagsView.
 */
public interface TagListener {

    /**
     * Called with the text of a tag that was accepted.
     */
    void onTagAdded(String tag);

    /**
     * Called instead of onTagAdded when the tag is refused.
     */
    void onTagFailed(TagFailReason reason);
}
