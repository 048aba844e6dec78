/*
 * When an avatar is tapped, starts the profile lookup only for answers whose anonymous flag is
 * exactly "0"; any other value, null included, is ignored.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class ProfileClickListener implements View.OnClickListener{

    final int position;
    final MemberAdapter host;

    ProfileClickListener(MemberAdapter host, int position) {
        super();
        this.host = host;
        this.position = position;
        return;
    }

    public void onClick(android.view.View v) {
        if("0".equals(this.host.items.get(this.position).getAnonymousFlag()) != false) {
            this.host.checkAndOpenMember(this.host.items.get(this.position));
        }
    }
}
