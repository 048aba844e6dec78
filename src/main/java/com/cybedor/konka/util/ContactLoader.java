/*
 * Builds the phone contact list from the device contacts provider. syncContacts runs loadContacts
 * on TaskExecutor, while a direct call runs it on the caller's thread. loadContacts replaces
 * TApplication.contactList and contactByPhone with empty collections, fills both from each usable
 * phone row and returns its own list sorted by name. The static fields are the only result a
 * background sync leaves behind.
 */
package com.cybedor.konka.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.cybedor.konka.bean.PhoneContactBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * <ul>
 * <li>工具类:联系人通讯录加载</li>
 * </ul>
 * 
 */
public class ContactLoader {

    public void syncContacts() {
        // Returns at once; the list that loadContacts returns is dropped, and only the
        // TApplication fields it fills carry the result.
        TaskExecutor.execute(new ContactLoadTask(this));
    }

    public ArrayList<PhoneContactBean> loadContacts() {
        ContentResolver cr = TApplication.appContext.getContentResolver();
        ArrayList<PhoneContactBean> contacts = new ArrayList<PhoneContactBean>();
        // The global list and map are swapped for empty ones before the query, so code reading
        // them during a load sees a partly filled set.
        TApplication.contactList = new ArrayList<PhoneContactBean>();
        TApplication.contactByPhone = new HashMap<String, PhoneContactBean>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Photo.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        };
        // The Phone content URI returns one row per phone number, so a contact with two numbers
        // yields two rows and may produce two beans.
        Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        // When the query returns no cursor, the result is an empty list and the global list and
        // map stay empty.
        if (cur != null) {
            while (cur.moveToNext()) {
                PhoneContactBean contact = new PhoneContactBean();
                String phoneNumber = cur.getString(cur
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Normalization example: "+86 138-0000-0000" loses its spaces and dashes, then
                    // the +86 prefix, leaving "13800000000"; replace removes every "+86" in the
                    // string, not only the leading one.
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                    phoneNumber = phoneNumber.replaceAll("-", "");
                    if (phoneNumber.startsWith("+86")) {
                        phoneNumber = phoneNumber.replace("+86", "");
                    }
                    // Numbers that fail the phone check are skipped, and so are numbers already in
                    // the map, so the first row for each number wins.
                    if (!EmailValidator.isValidPhone(phoneNumber) || TApplication.contactByPhone.containsKey(phoneNumber)) {
                        continue;
                    }
                    String name = cur.getString(cur
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    Long contactId = cur.getLong(cur
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    Long photoId = cur.getLong(cur
                            .getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO_ID));
                    contact.setName(name);
                    contact.setPhone(phoneNumber);
                    contact.setPinyinHead(PinyinUtil.toHeadPinyin(name).toUpperCase());
                    contact.setPinyin(PinyinUtil.toPinyin(name).toUpperCase());
                    contact.setContactId(contactId);
                    contact.setPhotoId(photoId);
                    // 放入
                    TApplication.contactByPhone.put(phoneNumber, contact);
                    TApplication.contactList.add(contact);
                    contacts.add(contact);
                }
            }
            // 排序
            Collections.sort(contacts, new ContactNameComparator());
            cur.close();
        }

        return contacts;
    }
}
