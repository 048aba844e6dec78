/*
 * Receives row actions; childPosition -1 means the comment itself, not a reply.
 */
package com.cybedor.konka.adapter;

public interface OnItemActionListener {

    public void onAction(int position, Object item, int childPosition);
}
