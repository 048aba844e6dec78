/*
 * Base for fragment activities that builds each screen from a subclass layout and connects it to a
 * shared broadcast receiver. onCreate inflates getLayoutId() and sets it as the content view. It
 * tints the status bar when isSystemBarEnabled() allows it. It then calls initViews,
 * initListeners, afterInit and initData in that order, optionally calls c.a().a(this), and
 * registers the chat receiver last. Every broadcast that matches the filter from buildIntentFilter
 * reaches handleBroadcast through ChatReceiver, and onDestroy unregisters that same receiver.
 * onPause and onResume also write TApplication.loggedIn.
 */
package com.cybedor.konka.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import a.a.a.c;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.SystemBarHelper;
import com.cybedor.konka.util.ToastUtil;

public abstract class BaseActivity2 extends FragmentActivity {
    protected SystemBarHelper systemBarManager;

    /**
     * Runs only on KitKat or later. It switches the status bar to translucent, creates a new
     * helper in place of the one onCreate made, enables tinting and applies the colour resource to
     * this activity.
     */
    private void initSystemBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            systemBarManager = new SystemBarHelper(this);
            systemBarManager.setTintEnabled(true);
            systemBarManager.setTintColor(2131230744);
            systemBarManager.applyTint(false, this);
        }
    }

    /**
     * Layout resource that onCreate inflates. It is read once, before any of the init hooks run.
     */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Optional hook that runs after initListeners and before initData. It is empty by default.
     */
    protected void afterInit() {

    }

    protected abstract void initListeners();

    public BroadcastReceiver chatReceiver;
    public IntentFilter chatFilter;

    /**
     * Handles only two actions. The forced-logout warning opens the login dialog, and the
     * disconnect action closes any progress dialog and shows a toast. Every other action in the
     * filter is ignored here, so subclasses override this method and can call super to keep these
     * two behaviours.
     */
    protected void handleBroadcast(Context context, Intent intent) {

        if (intent.getAction().equals(
                "com.cybedor.konka.service.ChatService.warning_out_login")) {
            DialogHelper.showLoginDialog(BaseActivity2.this, true);
        } else if ("com.cybedor.konka.service.ChatService.disconnect".equals(intent.getAction())) {
            DialogUtil.dismissProgress();
            ToastUtil.show(this, getString(2131427952));
        }
    }

    /**
     * Builds a new filter on each call. Subclasses that need more actions can override it, because
     * registerChatReceiver reads chatFilter only after this method returns.
     */
    protected void buildIntentFilter() {
        chatFilter = new IntentFilter();
        chatFilter.addAction("com.cybedor.konka.service.ChatService.getmessage");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.changenotice");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.deletenotice");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.getgroupmessage");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.send_message_response");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.disconnect");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.destroygroupnotice");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.removednotice");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.downloadfinish");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.groupnamechange");// 群名称改变

        chatFilter.addAction("com.cybedor.konka.service.ChatService.groupmemberadd");// 群成员添加
        chatFilter.addAction("com.cybedor.konka.service.ChatService.creategroupsuccess");// 创建群组成功

        chatFilter.addAction("com.cybedor.konka.service.ChatService.creategroupfail");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.sendresult");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.sendverifysuccess");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.verifyfriend");// 验证加好友
        chatFilter.addAction("com.cybedor.konka.service.ChatService.agreeaddgroup");// 同意加群
        chatFilter.addAction("com.cybedor.konka.service.ChatService.receiveinvite");// 收到加群邀请

        chatFilter.addAction("com.cybedor.konka.service.ChatService.agreesuccess");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.receiveresponse");
        chatFilter.addAction("com.cybedor.konka.messagetab.newmessagetips");

        chatFilter.addAction("com.cybedor.konka.service.ChatService.updateui");
        chatFilter.addAction("com.cybedor.konka.service.ChatService.refreshhomefriends");// 刷新主页好友列表
        chatFilter.addAction("com.cybedor.konka.service.ChatService.warning_out_login");
        chatFilter.addAction("com.cybedor.konka.contanttab.getnewfriend");// 创建一条消息类型是好友添加申请
        chatFilter.addAction("com.cybedor.konka.messagetab.newfriendtips");//主页添加事件消息状态
        chatFilter.addAction("com.cybedor.konka.service.ChatService.deletegroupsuccess");//退出群聊成功

        chatFilter.addAction("com.cybedor.konka.service.ChatService.audistyle.getmessage");//音频反馈
        chatFilter.addAction("com.cybedor.konka.home_switch_box_view");//电视盒子反馈
    }

    /**
     * Called at the end of onCreate, after all init hooks have run, so handleBroadcast can rely on
     * views and data already being set up. onDestroy unregisters this same receiver instance.
     */
    protected void registerChatReceiver() {
        buildIntentFilter();
        chatReceiver = new ChatReceiver(this);
        registerReceiver(chatReceiver, chatFilter);
    }

    /**
     * A subclass returns false to skip initSystemBar. The helper created in onCreate still exists
     * in that case.
     */
    protected boolean isSystemBarEnabled() {
        return true;
    }

    // 支持BaseActivity遥控eventBus
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so that the root can be given fitsSystemWindows before it
        // becomes the content view. This keeps the content out from under the translucent status
        // bar.
        View contendView = android.view.View.inflate(this, getLayoutId(), null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            contendView.setFitsSystemWindows(true);
        }
        setContentView(contendView);
        systemBarManager = new SystemBarHelper(this);
        if(isSystemBarEnabled()) initSystemBar();
       
        // Views are set up before listeners so the listeners can be attached to existing views.
        // initData runs last among the hooks.
        initViews();
        initListeners();
        afterInit();
        initData();
        // The same isEventBusEnabled() check guards the matching call in onDestroy. An override
        // must therefore return the same value for the whole life of the activity.
        if(isEventBusEnabled()) c.a().a(this);
        registerChatReceiver();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(chatReceiver);
        if(isEventBusEnabled()) c.a().b(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set to true here and back to false in onResume. For activities built on this base, it is
        // true between onPause and the next onResume.
        TApplication.loggedIn = true;

    }

    @Override
    protected void onResume() {

        super.onResume();
        TApplication.loggedIn = false;
    }

    // 接手透明状态栏
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent-status bit changes, and all other window flags keep their values.
        // For example, flags of 0 with on=true become just that bit, and calling again with
        // on=false returns them to 0.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

}
