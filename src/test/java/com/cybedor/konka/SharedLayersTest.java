/*
 * Tests the layers below the screens without driving activities: turning a router reply into
 * beans, the local database (the user record, groups, the chat list order), RoundImageView's
 * measuring, and pinyin contact order. Each test that writes the database sets a current user
 * first, and the group and chat tests also call initDatabase for that user number, as a login
 * does. No Host rule is used; one test builds a Host just for the setup its constructor does.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.cybedor.konka.api.FinalClientApi;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.bean.RobotChatBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.SendStatusBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.database.DatabaseSchema;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.sort.GroupOrderComparator;
import com.cybedor.konka.widget.RoundImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** The layers most jobs rest on: reply parsing, the local database, the pinyin order. */
@RunWith(RobolectricTestRunner.class)
public class SharedLayersTest {

    @Test
    public void routerReplyIsReadIntoItsBeans() {
        // The Host is built and dropped; only its construction matters, because getFinalClients
        // follows with no other setup.
        new Host();
        ResponseBean bean = new FinalClientApi().getFinalClients();
        assertEquals("10000", bean.getStatus());
        @SuppressWarnings("unchecked")
        List<SendStatusBean> clients = (List<SendStatusBean>) bean.getObject();
        assertEquals(2, clients.size());
        assertEquals("Shenzhen headquarters", clients.get(0).getMessage());
    }

    @Test
    public void userRecordIsStoredEncryptedAndReadBack() throws Exception {
        // parseObject maps the reply keys, so c_user_no 90007 becomes the user number that
        // loadUser is keyed on below.
        UserInfoBean user = BaseBean.parseObject(UserInfoBean.class, "{\"n_user_id\":\"7\",\"c_user_no\":\"90007\","
                + "\"username\":\"carol\",\"nickName\":\"Carol\",\"c_user_phone\":\"13900000000\"}");
        TApplication.setCurrentUser(user);
        new LocalDao().saveUser(user);

        // The raw nickname column must not hold the plain name, yet loadUser must give the name
        // and phone back, so saveUser and loadUser stay a matched pair.
        Cursor raw = TApplication.getDatabaseHelper().getReadableDatabase()
                .rawQuery("select nickname from tb_user where userNo = ?", new String[] {"90007"});
        raw.moveToFirst();
        assertNotEquals("Carol", raw.getString(0));
        raw.close();

        UserInfoBean back = new LocalDao().loadUser("90007");
        assertEquals("Carol", back.getNickName());
        assertEquals("13900000000", back.getPhoneNum());
    }

    @Test
    public void aGroupIOwnIsReadBackAsNotOfficial() throws Exception {
        TApplication.setCurrentUser(BaseBean.parseObject(UserInfoBean.class, "{\"n_user_id\":\"8\",\"c_user_no\":\"90008\"}"));
        DatabaseSchema.initDatabase("90008"); // as a login does
        GroupBean2 group = new GroupBean2();
        group.setGroupName("g1");
        group.setNaturalName("Runners");
        // A group with affiliation "1" is saved with officialFlag "0" and read back by its name
        // g1; the flag must still be "0".
        group.setAffiliation("1");
        group.setOfficialFlag("0");
        new LocalDao().saveGroup(group);
        assertEquals("0", new LocalDao().getGroup("g1").getOfficialFlag());
    }

    @Test
    public void theChatListPutsAnAfternoonChatBeforeAMorningOne() throws Exception {
        TApplication.setCurrentUser(BaseBean.parseObject(UserInfoBean.class, "{\"n_user_id\":\"8\",\"c_user_no\":\"90008\"}"));
        DatabaseSchema.initDatabase("90008"); // as a login does
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to UTC so the two times below are read the same on every
        // machine, and finally restores it so later tests keep the old zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            for (String[] chat : new String[][] {{"morning", "2024-05-06T09:30:00Z"}, {"afternoon", "2024-05-06T14:10:00Z"}}) {
                RobotChatBean message = new RobotChatBean();
                message.setId(chat[0]);
                message.setMessageType(1);
                message.setMessage("hello");
                // The send time is stored as epoch milliseconds in a string; the two chats, at
                // 09:30 and 14:10 UTC of one day, are saved morning first.
                message.setSendTime(String.valueOf(Instant.parse(chat[1]).toEpochMilli()));
                new LocalDao().updateChatList(message);
            }
            // getDixunNumber gives back the id set with setId, and the later afternoon chat must
            // head the list even though it was saved second.
            assertEquals("afternoon", new LocalDao().getChatList().get(0).getDixunNumber());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aRoundImageOfScaleMinusOneTakesItsBitmapsShape() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "scale:-1").build();
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication(), attrs);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With a 200x100 bitmap, an exact width of 300 and no height limit, the measured height is
        // 300 × 100 / 200 = 150, which keeps the bitmap's shape.
        assertEquals(150, view.getMeasuredHeight());
    }

    @Test
    public void contactsSortByPinyin() throws Exception {
        List<ContactBean3> list = new ArrayList<>();
        for (String json : Arrays.asList(
                "{\"nickName\":\"张三\",\"c_rel_type\":\"1\"}",
                "{\"nickName\":\"李四\",\"c_rel_type\":\"1\"}",
                "{\"nickName\":\"王五\",\"c_rel_type\":\"1\"}")) {
            list.add(BaseBean.parseObject(ContactBean3.class, json));
        }
        // The expected order, with the L name first, then W, then Z, follows the pinyin of the
        // names. The first contact's pinyin reads back as upper-case LISI.
        Collections.sort(list, new GroupOrderComparator());
        assertEquals(Arrays.asList("李四", "王五", "张三"),
                Arrays.asList(list.get(0).getNickName(), list.get(1).getNickName(), list.get(2).getNickName()));
        assertEquals("LISI", list.get(0).getPinyin());
    }
}
