/*
 * Handles a tap on a photo cell and keeps three states in step: the album entry's check flag, the
 * adapter's selectedPositions map and the CheckBox. Once maxSelection entries are chosen, only
 * deselection goes through; any other tap restores the box and toasts the limit.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.cybedor.konka.util.ToastUtil;

class CheckToggleListener implements View.OnClickListener {
    /**
     * Check box state passed in at construction; a refused tap restores the box to it.
     */
    final boolean checked;
    final int position;
    final PhotoGridAdapter host;
    final CheckHolder holder;

    CheckToggleListener(PhotoGridAdapter host, int position, CheckHolder holder, boolean checked) {
        super();
        this.host = host;
        this.position = position;
        this.holder = holder;
        this.checked = checked;
        return;
    }

    public void onClick(android.view.View v) {
        // toggling is allowed below the limit, or when the item is already selected
        if((this.host.selectedPositions.size() < this.host.maxSelection) || (this.host.selectedPositions.containsKey(Integer.valueOf(this.position)) != false)) {
            boolean wasSelected = this.host.album.getBitList().get(this.position).isCheck();
            this.host.album.getBitList().get(this.position).setCheck(!wasSelected);
            if(wasSelected != false) {
                this.host.selectedPositions.remove(Integer.valueOf(this.position));
            }
            else {
                this.host.selectedPositions.put(this.position, Integer.valueOf(this.position));
            }

            CheckBox checkBox = this.holder.checkBox;
            // Inverts wasSelected so the box shows the same new state just written to the album
            // entry.
            if(wasSelected == false) {
                wasSelected = true;
            }
            else {
                wasSelected = false;
            }

            checkBox.setChecked(wasSelected);
            // The listener is told only after a toggle goes through, never after a refusal.
            this.host.listener.onPositionSelected(this.position);
        }
        else {
            this.holder.checkBox.setChecked(this.checked);
            Object[] args = new Object[1];
            args[0] = Integer.valueOf(this.host.maxSelection);
            ToastUtil.show(this.host.context, String.format(this.host.context.getString(2131428102), args));
        }
    }
}
