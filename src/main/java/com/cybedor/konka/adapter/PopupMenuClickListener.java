/*
 * Handles the three buttons of MemberAdapter's popup for the answer at host.selectedPosition,
 * which PopupShowListener sets before the popup opens. Without a login, it shows the login dialog
 * and a toast, then returns with the popup still open. Otherwise it runs the action for the tapped
 * view's id and dismisses the popup.
 */
package com.cybedor.konka.adapter;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.activity.AnswerCommentActivity;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.util.UserSession;

class PopupMenuClickListener implements View.OnClickListener{

    final MemberAdapter host;

    PopupMenuClickListener(MemberAdapter host) {
        super();
        this.host = host;
        return;
    }

    public void onClick(android.view.View v) {
        if(UserSession.isLoggedIn() == false) {
            DialogHelper.showLoginDialog(this.host.context, false);
            ToastUtil.show(this.host.context, this.host.context.getString(2131428053));
            return;
        }

        // Cases are matched against the tapped view's id; an id matching none of them still
        // reaches the dismiss below.
        switch(v.getId()) {
            case 2131297162: {
                // Passes "1" as the text, so the request becomes praiseAnswer(userId, answerId,
                // "1").
                this.host.submitComment("1", this.host.items.get(this.host.selectedPosition));
                break;
            }
            case 2131297164: {
                this.host.submitFollow(this.host.items.get(this.host.selectedPosition), "1");
                break;
            }
            case 2131297166: {
                Bundle bundle = new Bundle();
                bundle.putString(this.host.context.getString(2131428136), this.host.items.get(this.host.selectedPosition).getAnswerId());
                bundle.putInt(this.host.context.getString(2131428205), this.host.selectedPosition);
                // Starts the comment screen for a result with request code 27, passing the answer
                // id and the row position.
                IntentUtil.startActivityForResult(this.host.context, AnswerCommentActivity.class, bundle, 27);
                break;
            }
        }

        this.host.popup.dismiss();
    }
}
