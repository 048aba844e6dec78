/*
 * Runs on a background thread: it calls ContactApi.findFriendsByPhones with the loaded contact
 * list and the contactByPhone lookup, then posts the server response to the activity's handler as
 * message 24.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.HandlerUtil;

class ContactSyncCallback extends Thread {

  final PhoneContactActivity activity;

  ContactSyncCallback(PhoneContactActivity phoneContactsActivity) {
    this.activity = phoneContactsActivity;
  }

  @Override
  public void run() {
    // 与服务器比对通讯录
    ResponseBean responseBean = new ContactApi().findFriendsByPhones(TApplication.contactList,
        TApplication.contactByPhone);
    HandlerUtil.sendMessage(activity.handler, 24, responseBean);
  }

}
