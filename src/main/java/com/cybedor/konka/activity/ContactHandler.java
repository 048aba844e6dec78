/*
 * Handles phone contact results on the handler's thread. Message 24 passes the server's match
 * response to onContactsLoaded. Message 15, sent after a contact reload, closes the progress
 * dialog and refills the list.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.DialogUtil;

class ContactHandler extends Handler {

  final PhoneContactActivity activity;

  ContactHandler(PhoneContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 24:
        activity.onContactsLoaded((ResponseBean) message.obj);
        break;
      case 15:
        DialogUtil.dismissProgress();
        activity.fillList();
        break;
    }
  }

}
