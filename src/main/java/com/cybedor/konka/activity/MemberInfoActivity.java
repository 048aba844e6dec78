package com.cybedor.konka.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ThumbnailPreviewAdapter;
import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 查看用户信息页面
 */
public class MemberInfoActivity extends BaseActivity {

    private View            companyLayout;                                          // 专业认证附加信息布局

    private View            infoLayout;                                             // 专业认证公司等信息布局

    private TextView        positionText;                                           // 专业认证信息文本

    private TitleView       titleBar;                                               // 顶部标题栏

    private ImageView       avatarView;                                             // 头像ImageView

    private TextView        nameText;                                               // 用户名TextView

    private ImageView       sexIcon;                                                // 性别图标ImageView

    private ImageView       authIcon;                                               // 专业认证状态ImageView

    private TextView        signatureText;                                          // 个性签名TextView

    private TextView        idText;                                                 // 用户id TextView

    TextView                statusText;                                             // 备注名TextView

    private RelativeLayout  actionLayout;                                           // 菜单布局RelativeLayout

    private Button          addButton;                                              // 添加好友按钮

    private RelativeLayout  remarkLayout;                                           // 备注布局

    private TextView        remarkText;                                             // 备注文本

    private LinearLayout    photoLayout;                                            // 相册Linearlayout

    private GridView        photoGrid;                                              // 相册缩略图gridview

    private Button          applyButton;

    private Button          friendButton;

    private Button          chatButton;

    private Button          deleteButton;

    private TextView        phoneText;

    private TextView        companyText;

    private TextView        departmentText;

    String                  memberId;                                               // 当前查看对象ID

    String                  memberName;                                             // 当前查看对象名称

    ContactApi              repository;                                             // 数据仓库

    final private int       STATE_ONE           = 1;

    final private int       STATE_TWO           = 2;

    final private int       STATE_THREE         = 3;

    final private int       STATE_FOUR          = 4;

    final private int       RESULT_SUCCESS      = 10000;                            // 成功返回结果码

    final private int       MODE_DEFAULT        = 1;

    MemberInfoBean          member;                                                 // 成员数据

    Handler                 handler             = new MemberInfoHandler(this);      // Handler

    int                     relationState;                                          // 当前联系人关系

    boolean                 loaded;                                                 // true:已成功加载数据

    boolean                 changed;                                                // true:好友关系已改变

    boolean                 extraFlag;

    private View.OnClickListener clickListener  = new MemberInfoClickListener(this); // 按钮点击监听通用方法

    Runnable                loadRunnable        = new MemberInfoRefreshRunnable(this);

    /**
     * 预览大图
     * 
     * @param i
     */
    void openImageBrowser(int i) {
        // Builds one full image address per comma-separated portrait entry, so a portrait of "a,b"
        // gives two addresses and a portrait with no comma gives one.
        ArrayList<String> images = new ArrayList<String>();
        String path[] = member.getPortrait().split(",");
        for (int j = 0; j < path.length; j++) {
            images.add("http://appfile.vendor.example/Index/get_pic?url=" + path[j]);
        }
        // The image browser reads its list and starting index from these shared static fields, so
        // they are replaced before it starts; clearing first keeps images from an earlier viewing
        // out of the list.
        TApplication.recentKeys.clear();
        TApplication.recentKeys.addAll(images);
        // i is the index of the image the browser shows first.
        TApplication.unreadCount = i;
        Bundle bundle = new Bundle();
        // The flag is put as true so the browser opens in the mode this key selects.
        bundle.putBoolean(getString(2131428156), true);
        IntentUtil.startActivityForResult(this, ImageBrowseActivity.class, bundle, 30);

    }

    @Override
    protected int getLayoutResId() {
        return 2130903124;
    }

    @Override
    protected void handleBroadcast(final Context context, final Intent intent) {
        // 消息发送结果
        if ("com.cybedor.konka.service.ChatService.sendresult".equals(intent.getAction())) {
            // 隐藏等待框
            DialogUtil.dismissProgress();
            String info = null;
            // The profile is reloaded only after a successful send, using the value the broadcast
            // carries; a failed send only shows a message.
            if (intent.getBooleanExtra(getString(2131428241), false)) {
                info = getString(2131428104);
                loadMemberInfo(intent.getStringExtra(getString(2131427512)));
            } else {
                info = getString(2131428103);
            }
            ToastUtil.show(this, info);
        }
        // The base class is called after local handling so it still sees every broadcast.
        super.handleBroadcast(context, intent);
    }

    @Override
    protected void initViews() {
        titleBar = (TitleView) findViewById(R.id.titleView39);
        avatarView = (ImageView) findViewById(R.id.avatar19);
        nameText = (TextView) findViewById(R.id.name14);
        sexIcon = (ImageView) findViewById(R.id.sex2);
        authIcon = (ImageView) findViewById(R.id.auth1);
        idText = (TextView) findViewById(R.id.id3);
        statusText = (TextView) findViewById(R.id.status1);
        signatureText = (TextView) findViewById(R.id.signature2);
        phoneText = (TextView) findViewById(R.id.phone5);
        companyText = (TextView) findViewById(R.id.companyText11);
        positionText = (TextView) findViewById(R.id.positionText);
        departmentText = (TextView) findViewById(R.id.departmentText);
        infoLayout = findViewById(R.id.memberInfoLayout);
        actionLayout = (RelativeLayout) findViewById(R.id.actionLayout1);
        addButton = (Button) findViewById(R.id.addButton1);
        remarkLayout = (RelativeLayout) findViewById(R.id.remarkLayout);
        remarkText = (TextView) findViewById(R.id.remark2);
        photoLayout = (LinearLayout) findViewById(R.id.photoLayout);
        photoGrid = (GridView) findViewById(R.id.photoGrid);
        applyButton = (Button) findViewById(R.id.applyButton2);
        friendButton = (Button) findViewById(R.id.friendButton2);
        chatButton = (Button) findViewById(R.id.chatButton2);
        deleteButton = (Button) findViewById(R.id.deleteButton2);
        companyLayout = findViewById(R.id.memberCompanyLayout);
    }

    @Override
    protected void initData() {
        repository = new ContactApi();
        member = new MemberInfoBean();
        // loaded stays false until a load returns status "10000"; changed becomes true only when a
        // relation change succeeds.
        loaded = false;
        changed = false;
        titleBar.setTitle(getString(2131427697));
        // Runs before loadInBackground because it may set relationState to 5 for the current user,
        // and loadInBackground decides from relationState whether to show a progress dialog.
        setupStatusBar();
        // 后台加载数据
        loadInBackground();
    }

    @Override
    protected void initListeners() {
        titleBar.setBackBtn(new MemberInfoBackListener(this));
        addButton.setOnClickListener(clickListener);
        remarkLayout.setOnClickListener(clickListener);
        photoLayout.setOnClickListener(clickListener);
        applyButton.setOnClickListener(clickListener);
        friendButton.setOnClickListener(clickListener);
        chatButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        avatarView.setOnClickListener(clickListener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is always consumed here; only the first down event acts, so the up event or a held
        // key does not finish twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                // Result code 10 tells the caller the friend relation changed; when nothing
                // changed, no result is set.
                if (changed) {
                    setResult(10);
                    finish();
                } else {
                    finish();
                }
                // Set after finish so the page closes with these animations.
                overridePendingTransition(2130968588, 2130968589);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onAfterSetup() {
        Intent intent = getIntent();
        memberId = intent.getStringExtra(getString(2131428231));
        memberName = intent.getStringExtra(getString(2131428230));
        // Without this extra the relation defaults to STATE_ONE, the stranger layout.
        relationState = intent.getIntExtra(getString(2131428191), STATE_ONE);
        // extraFlag defaults to true when the caller does not pass it.
        extraFlag = intent.getBooleanExtra(getString(2131428153), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 设置备注回来
        if (1 == requestCode && RESULT_OK == resultCode) {
            String remark = data.getStringExtra(getString(2131428197));
            // 备注被删除了，则隐藏
            if (TextUtils.isEmpty(remark)) {
                if (View.VISIBLE == statusText.getVisibility()) {
                    statusText.setVisibility(View.GONE);
                }
            } else {
                if (View.GONE == statusText.getVisibility() || View.INVISIBLE == statusText.getVisibility()) {
                    statusText.setVisibility(View.VISIBLE);
                }
                statusText.setText(String.format(getString(2131427687), remark));
                member.setNoteName(remark);
            }
            // The remark is passed back even when empty, so the caller can clear its copy too.
            Intent intent = new Intent();
            intent.putExtra(getString(2131428197), remark);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * 绑定成员信息
     * 
     * @param member
     */
    private void bindMemberInfo(MemberInfoBean member) {
        // 设置头像图像
        ImageDisplay.showPlain(avatarView, 0, member.getPortrait());
        // 个人认证状态
        if (!TextUtils.isEmpty(member.getEmployeeFlag()) && "1".equals(member.getEmployeeFlag())) {
            authIcon.setVisibility(View.VISIBLE);
        } else {
            authIcon.setVisibility(View.GONE);
        }
        // The extra info block shows only when both the current user's auth flag and the member's
        // employee flag are "1"; otherwise the nick is used as the name.
        boolean isEmployee = "1".equals(TApplication.getCurrentUser().getEmployeeFlag()) && "1".equals(member.getEmployeeFlag());
        if (isEmployee) {
            //专业认证的人显示公司等信息
            infoLayout.setVisibility(View.VISIBLE);
            nameText.setText(member.getRealName());
            phoneText.setText(member.getDepartment());
            positionText.setText(member.getEmail());
            // The company line shows only when the member's phone flag is "1".
            if ("1".equals(member.getIsPhone())) {
                companyLayout.setVisibility(View.VISIBLE);
                companyText.setText(member.getTel());
            } else {
                companyLayout.setVisibility(View.GONE);
            }
            departmentText.setText(member.getUserTel());
        } else {
            //非专业认证的人，不显示公司等信息
            infoLayout.setVisibility(View.GONE);
            nameText.setText(member.getNick());
        }

        // 个性签名
        signatureText.setText(member.getSign());
        // 设置性别图标
        if ("0".equals(member.getSex())) {
            sexIcon.setImageResource(2130838158);
        } else if ("1".equals(member.getSex())) {
            sexIcon.setImageResource(2130838097);
        }
        idText.setText(String.format(getString(2131427685), member.getUsername()));
        // The note label is only switched on here, never hidden, so bindMemberInfo cannot clear a
        // label that is already showing.
        if (!TextUtils.isEmpty(member.getNoteName()) && (View.GONE == statusText.getVisibility() || View.INVISIBLE == statusText.getVisibility())) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(String.format(getString(2131427687), member.getNoteName()));
        }
        // An empty region hides the whole row, so it never shows blank.
        if (TextUtils.isEmpty(member.getRegion())) {
            remarkLayout.setVisibility(View.GONE);
        } else {
            remarkLayout.setVisibility(View.VISIBLE);
            remarkText.setText(member.getRegion());
        }
        // 相册
        if ("0".equals(member.getAllowPhotos()) || member.getPhoto() == null || member.getPhoto().size() <= 0) {
            photoLayout.setVisibility(View.GONE);
        } else {
            photoLayout.setVisibility(View.VISIBLE);
            ThumbnailPreviewAdapter adapter = new ThumbnailPreviewAdapter(this, member.getPhoto());
            photoGrid.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理设置好友类型返回信息
     * 
     * @param result
     */
    void handleAddResult(ResponseBean result) {
        DialogUtil.dismissProgress();
        // 成功
        if ("10000".equals(result.getStatus())) {
            Intent intent = new Intent();
            String type = null;
            changed = true;
            // Toggles between paired states, 6 and 2, 8 and 7; type and the extra in the broadcast
            // follow the new state. A state outside these four leaves type null while the
            // broadcast and sendFriendType still run.
            if (6 == relationState) {
                relationState = 2;
                type = "1";
                intent.putExtra(getString(2131428153), "0");
                ToastUtil.show(this, getString(2131427684));
            } else if (8 == relationState) {
                relationState = 7;
                type = "3";
                intent.putExtra(getString(2131428153), "0");
                ToastUtil.show(this, getString(2131427684));
            } else if (2 == relationState) {
                relationState = 6;
                type = "2";
                intent.putExtra(getString(2131428153), "1");
                ToastUtil.show(this, getString(2131427683));
            } else if (7 == relationState) {
                relationState = 8;
                type = "4";
                intent.putExtra(getString(2131428153), "1");
                ToastUtil.show(this, getString(2131427683));
            }
            // 通知更新状态
            intent.putExtra(getString(2131428192), member.getJid());
            intent.setAction("com.cybedor.konka.service.ChatService.setfriendtype");
            sendBroadcast(intent);
            sendFriendType(type);
        } else {
            ToastUtil.show(this, result.getInfo());
        }
    }

    /**
     * 加载用户信息
     */
    private void loadMemberInfo(String position) {
        TaskExecutor.execute(new ContactUpdateRunnable(this, position));
    }

    /**
     * 处理返回的数据
     * 
     * @param result
     */
    void handleLoadResult(ResponseBean result) {
        // 获取数据时的加载框
        if (STATE_ONE == relationState) {
            DialogUtil.dismissProgress();
        }
        // 成功
        if ("10000".equals(result.getStatus())) {
            loaded = true;
            // The response is merged into the existing member and the merged object is bound, so
            // values set earlier are kept or replaced according to merge.
            bindMemberInfo(member.merge((MemberInfoBean) result.getObject()));
        } else {
            ToastUtil.show(this, result.getInfo());
        }
    }

    /**
     * 删除作为好友的人员
     * 
     * @param memberName
     */
    void showDeleteConfirm(String memberName) {
        DialogUtil.showProgress(this, getString(2131428323), new FetchMemberThread(this, memberName));

    }

    /**
     * 发送朋友类型
     * 
     * @param type
     */
    private void sendFriendType(String type) {
        TaskExecutor.execute(new UpdateRemarkRunnable(this, type));
    }

    /**
     * 设置好友类型
     * 
     * @param type
     */
    final void setRelationState(String type) {
        // Maps type to state: "1" to 2, "2" to 6, "3" to 7, "4" to 8; any other type keeps the
        // current state but still installs the menu button.
        if ("4".equals(type)) {
            relationState = 8;
        } else if ("2".equals(type)) {
            relationState = 6;
        } else if ("3".equals(type)) {
            relationState = 7;
        } else if ("1".equals(type)) {
            relationState = 2;
        }
        titleBar.setRightButton(getString(2131427686), new MemberMenuListener(this));
    }

    /**
     * 根据联系人关系设置按钮状态
     */
    private void setupStatusBar() {
        // Viewing one's own profile overrides whatever relation the caller passed.
        if (TApplication.getCurrentUser().getUserNo().equals(memberId)) {
            // 自己
            relationState = 5;
        }
        // 2, 6, 7 and 8 all use the pending layout; of the rest only 1, 3, 4, 5 and 9 change
        // buttons, and any other value leaves the layout as inflated.
        if (2 != relationState && 7 != relationState && 6 != relationState && 8 != relationState) {
            if (1 == relationState) {
                showStrangerState();
            } else if (3 == relationState) {
                showFriendState();
            } else if (4 == relationState) {
                showGroupState();
            } else if (5 == relationState) {
                hideAllButtons();
            } else if (9 == relationState) {
                showBlockedState();
            }
        } else {
            showPendingState();
        }
    }

    private void showStrangerState() {
        if (applyButton.getVisibility() == View.VISIBLE) {
            applyButton.setVisibility(View.GONE);
        }
        if (chatButton.getVisibility() == View.VISIBLE) {
            chatButton.setVisibility(View.GONE);
        }
        if (deleteButton.getVisibility() == View.VISIBLE) {
            deleteButton.setVisibility(View.GONE);
        }
        if (actionLayout.getVisibility() == View.VISIBLE) {
            actionLayout.setVisibility(View.GONE);
        }
        if (View.GONE == friendButton.getVisibility() || View.INVISIBLE == friendButton.getVisibility()) {
            friendButton.setVisibility(View.VISIBLE);
        }
        if (statusText.getVisibility() == View.VISIBLE) {
            statusText.setVisibility(View.GONE);
        }
    }

    private void showBlockedState() {
        if (View.GONE == friendButton.getVisibility() || View.INVISIBLE == friendButton.getVisibility()) {
            friendButton.setVisibility(View.VISIBLE);
        }
        if (chatButton.getVisibility() == View.VISIBLE) {
            chatButton.setVisibility(View.GONE);
        }
        if (deleteButton.getVisibility() == View.VISIBLE) {
            deleteButton.setVisibility(View.GONE);
        }
        if (actionLayout.getVisibility() == View.VISIBLE) {
            actionLayout.setVisibility(View.GONE);
        }
        if (View.GONE == applyButton.getVisibility() || View.INVISIBLE == applyButton.getVisibility()) {
            applyButton.setVisibility(View.VISIBLE);
        }
        if (statusText.getVisibility() == View.VISIBLE) {
            statusText.setVisibility(View.GONE);
        }
    }

    private void showPendingState() {
        if (friendButton.getVisibility() == View.VISIBLE) {
            friendButton.setVisibility(View.GONE);
        }
        if (chatButton.getVisibility() == View.VISIBLE) {
            chatButton.setVisibility(View.GONE);
        }
        if (deleteButton.getVisibility() == View.VISIBLE) {
            deleteButton.setVisibility(View.GONE);
        }
        if (actionLayout.getVisibility() == View.VISIBLE) {
            actionLayout.setVisibility(View.GONE);
        }
        if (View.GONE == applyButton.getVisibility() || View.INVISIBLE == applyButton.getVisibility()) {
            applyButton.setVisibility(View.VISIBLE);
        }
        if (statusText.getVisibility() == View.VISIBLE) {
            statusText.setVisibility(View.GONE);
        }
        // A background task starts every time the pending layout is shown.
        TaskExecutor.execute(new MemberInfoPendingRunnable(this));
    }

    /**
     * 显示好友类型菜单
     */
    final void showActionMenu() {
        String menus[] = null;
        // States 2 and 7 get one menu array and every other state the other.
        if (2 != relationState && 7 != relationState) {
            menus = getResources().getStringArray(2131165221);
        } else {
            menus = getResources().getStringArray(2131165220);
        }
        DialogHelper.showListDialog(this, menus, new FriendTypeMenuListener(this));
    }

    private void showFriendState() {
        if (applyButton.getVisibility() == View.VISIBLE) {
            applyButton.setVisibility(View.GONE);
        }
        if (friendButton.getVisibility() == View.VISIBLE) {
            friendButton.setVisibility(View.GONE);
        }
        if (View.GONE == chatButton.getVisibility() || View.INVISIBLE == chatButton.getVisibility()) {
            chatButton.setVisibility(View.VISIBLE);
        }
        if (View.GONE == deleteButton.getVisibility() || View.INVISIBLE == deleteButton.getVisibility()) {
            deleteButton.setVisibility(View.VISIBLE);
        }
        if (View.GONE == actionLayout.getVisibility() || View.INVISIBLE == actionLayout.getVisibility()) {
            actionLayout.setVisibility(View.VISIBLE);
        }
        if (statusText.getVisibility() == View.VISIBLE) {
            statusText.setVisibility(View.GONE);
        }
    }

    private void showGroupState() {
        if (applyButton.getVisibility() == View.VISIBLE) {
            applyButton.setVisibility(View.GONE);
        }
        if (friendButton.getVisibility() == View.VISIBLE) {
            friendButton.setVisibility(View.GONE);
        }
        if (View.GONE == chatButton.getVisibility() || View.INVISIBLE == chatButton.getVisibility()) {
            chatButton.setVisibility(View.VISIBLE);
        }
        if (deleteButton.getVisibility() == View.VISIBLE) {
            deleteButton.setVisibility(View.GONE);
        }
        if (actionLayout.getVisibility() == View.VISIBLE) {
            actionLayout.setVisibility(View.GONE);
        }
        if (statusText.getVisibility() == View.VISIBLE) {
            statusText.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏全部按钮
     */
    private void hideAllButtons() {
        // Hides everything unconditionally, since the own-profile view offers no actions.
        applyButton.setVisibility(View.GONE);
        friendButton.setVisibility(View.GONE);
        chatButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
    }

    /**
     * 后台加载
     */
    private void loadInBackground() {
        Thread thread = new LoadMemberThread(this);
        // Only the stranger state blocks the screen with a progress dialog while loading; other
        // states load without one.
        if (STATE_ONE == relationState) {
            DialogUtil.showProgress(this, getString(2131428317), thread);
        } else {
            thread.start();
        }
    }
}
