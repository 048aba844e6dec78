/*
 * Handles taps on the fixed function grid by comparing the tapped item's url id with four fixed
 * ids. For two of them, a logged-in user gets the item's url stored as functionName and then the
 * account menu or account info request. One id opens mail binding or the mail web page. The last
 * id does the account step without a login check and with an empty functionName. Any other id does
 * nothing, and logged-out users get the login dialog.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.email.EmailBindActivity;
import com.cybedor.konka.activity.email.SendMailWebActivity;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.UserSession;

class GridItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    GridItemClickListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        // position indexes fixedItems, the same list the fixed grid's adapter shows, so the tap
        // maps to the bean that was drawn.
        String id = fragment.fixedItems.get(position).getUrlId();
        if (id.equals("ff808081548505040155011a0e890024") || id.equals("ff808081548505040155011a8e160025")) {
            if (UserSession.isLoggedIn()) {
                fragment.functionName = fragment.fixedItems.get(position).getUrl();
                // Uses the first function item's url as the account id when it is set; otherwise
                // it requests account info for the current user with category "50819".
                // functionItems must be non-empty here; applyFunctionList adds the 'more' entry
                // after each successful parse.
                if (!TextUtils.isEmpty(fragment.functionItems.get(0).getUrl())) {
                    fragment.loadAudistyleMenu(fragment.functionItems.get(0).getUrl());
                } else {
                    fragment.requestAudistyleInfo(TApplication.getCurrentUser().getUserId(), "50819");
                }
            } else {
                DialogHelper.showLoginDialog(fragment.getActivity(), false);
            }
        } else if (id.equals("ff808081548505040155011b05b20026")) {
            if (UserSession.isLoggedIn()) {
                // flag is true when no mail binding is stored. The mail url is checked first, so a
                // missing url shows the toast even for an unbound user.
                boolean flag = TextUtils.isEmpty(TApplication.currentUser.getEmployeeMailBind());
                if (TextUtils.isEmpty(TApplication.currentUser.getEmployeeMailUrl())) {
                    Toast.makeText(fragment.getActivity(), "\u60A8\u7684\u90AE\u7BB1\u8DF3\u8F6C\u5730\u5740\u8FD8\u672A\u7ED1\u5B9A\uFF0C\u8BF7\u8054\u7CFB\u7BA1\u7406\u5458\u5BFC\u5165", Toast.LENGTH_SHORT).show();
                } else if (flag) {
                    Bundle bundle = new Bundle();
                    // The binding screen receives source "2" under the key_source key.
                    bundle.putString(fragment.getString(R.string.key_source), "2");
                    IntentUtil.startActivityWithBundle(fragment.getActivity(), EmailBindActivity.class, bundle);
                } else {
                    IntentUtil.startActivity(fragment.getActivity(), SendMailWebActivity.class);
                }
            } else {
                DialogHelper.showLoginDialog(fragment.getActivity(), false);
            }
        } else if (id.equals("ff808081548505040155011ba4560027")) {
            fragment.functionName = "";
            if (!TextUtils.isEmpty(fragment.functionItems.get(0).getUrl())) {
                fragment.loadAudistyleMenu(fragment.functionItems.get(0).getUrl());
            } else {
                fragment.requestAudistyleInfo(TApplication.getCurrentUser().getUserId(), "50819");
            }
        }
    }
}
