package com.cybedor.konka.view;

/**
 * Why EditTagsView refused a tag: blank text or the tag limit reached.
 */
public enum TagFailReason {
    /**
     * The tag text was blank.
     */
    STR_EMPTY,
    /**
     * The tag limit was already reached.
     */
    COUNT_MAX
}
