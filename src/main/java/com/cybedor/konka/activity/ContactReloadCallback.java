/*
 * Reloads the device contacts on a cancellable task, then sends message 15 so the activity's
 * handler closes the progress dialog and refills the list.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.CancellableTask;
import com.cybedor.konka.util.ContactLoader;
import com.cybedor.konka.util.HandlerUtil;

class ContactReloadCallback extends CancellableTask {

  final PhoneContactActivity activity;

  ContactReloadCallback(PhoneContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    super.run();
    // 重新加载通讯录
    new ContactLoader().loadContacts();
    HandlerUtil.sendMessage(activity.handler, 15);
  }

}
