/*
 * Base for screens that inflate a layout, optionally tint the status bar and listen for
 * chat-service broadcasts. onCreate fixes the setup order: inflate and set the content, look up
 * the title view, tint, then initViews, onAfterSetup, initListeners and initData, and finally the
 * optional a.a.a.c call and receiver registration. Subclasses extend buildIntentFilter and
 * handleBroadcast to react to more actions, and BaseReceiver forwards each matching broadcast to
 * handleBroadcast. onDestroy unregisters the receiver, so setupReceiver must have run first.
 */
package com.cybedor.konka.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.SystemBarHelper;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

/**
 * desc:base activity for all other activity
 * 
 */
public abstract class BaseActivity extends Activity
{
    /**
     * Holds this activity as a Context for inflation and helpers; it is the same object as this.
     */
    public Context context = this;

    /**
     * Created in setupReceiver and passed to unregisterReceiver in onDestroy, so it must be
     * non-null and registered by the time the activity is destroyed.
     */
    public BroadcastReceiver receiver;

    /**
     * Built fresh by buildIntentFilter each time setupReceiver runs.
     */
    public IntentFilter intentFilter;

    /**
     * Looked up by the id title_view after the content is set; it is null when the layout has no
     * view with that id.
     */
    public TitleView titleView;

    /**
     * Created in onCreate and created again inside setupStatusBar on API 19 and later.
     */
    protected SystemBarHelper systemBarManager;

    /**
     * init views for presentation
     * 
     */
    protected abstract void initViews();

    /**
     * after all views have been initialized,prepare to do something
     * 
     */
    protected void onAfterSetup()
    {

    }

    /**
     * init data for presentation
     * 
     */
    protected abstract void initData();

    /**
     * setup listeners for views
     * 
     */
    protected abstract void initListeners();

    /**
     * get layout res id
     * 
     */
    protected abstract int getLayoutResId();

    /**
     * whether the status bar is tinted for this activity, default return true
     * 
     * @return
     */
    protected boolean useStatusBarTint()
    {
        // Subclasses return false to skip setupStatusBar during onCreate.
        return true;
    }

    /**
     * whether this activity registers with the event bus
     * 
     * @return
     */
    protected boolean useEventBus()
    {
        // When true, onCreate and onDestroy each make the matching a.a.a.c call with this
        // activity, so the answer must not change between the two.
        return false;
    }

    /**
     * base broadcast is built for handling some common and general broadcast
     * for spectial broadcast should be processed in subclass
     * 
     * @return
     */
    protected void buildIntentFilter()
    {
        // A new filter replaces any earlier one, so an override should call this first and then
        // add its own actions to keep the common actions registered.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.cybedor.konka.service.ChatService.getmessage");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.changenotice");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.deletenotice");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.getgroupmessage");
        intentFilter
            .addAction("com.cybedor.konka.service.ChatService.send_message_response");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.disconnect");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.destroygroupnotice");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.removednotice");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.downloadfinish");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.groupnamechange");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.groupmemberadd");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.creategroupsuccess");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.creategroupfail");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.sendresult");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.sendverifysuccess");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.verifyfriend");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.agreeaddgroup");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.receiveinvite");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.agreesuccess");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.receiveresponse");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.destroyresult");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.sendrequestsuccess");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.updategroupresponse");
        intentFilter.addAction("com.cybedor.konka.service.ChatService.warning_out_login");
        intentFilter.addAction("com.cybedor.konka.contanttab.getnewfriend");
        intentFilter
            .addAction("com.cybedor.konka.service.ChatService.deletefriendresult");
        intentFilter
            .addAction("com.cybedor.konka.service.ChatService.audistyle.getmessage");
        intentFilter
            .addAction("com.cybedor.konka.service.ChatService.audistyle.delet.focus");
        intentFilter
            .addAction("com.cybedor.konka.service.ChatService.audistyle.getaudistylemenu");
        intentFilter
            .addAction("com.cybedor.konka.apply_manager_view");
    }

    protected void setupReceiver()
    {
        // The filter must exist before registerReceiver is called, because it decides which
        // actions reach BaseReceiver.
        buildIntentFilter();
        receiver = new BaseReceiver(this);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflating with a null root means no parent supplies layout params for the root view.
        View view = View.inflate(context, getLayoutResId(), null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            // From API 14 the root view fits system windows, so its content is padded clear of the
            // system bars.
            view.setFitsSystemWindows(true);
        }
        setContentView(view);
        titleView = (TitleView) findViewById(R.id.title_view);
        systemBarManager = new SystemBarHelper(this);
        if (useStatusBarTint())
            setupStatusBar();
        // The subclass hooks run in this order, so initListeners can rely on the views from
        // initViews, and initData runs last, after the listeners are attached.
        initViews();
        onAfterSetup();
        initListeners();
        initData();
        if (useEventBus())
        {
            a.a.a.c.a().a(this);
        }
        // The receiver is registered last, after all views and data are set up, so no broadcast is
        // handled before they exist.
        setupReceiver();
    }

    @Override
    protected void onDestroy()
    {
        // unregisterReceiver throws if this receiver was never registered, so it depends on
        // setupReceiver having run in onCreate.
        unregisterReceiver(receiver);
        if (useEventBus())
        {
            a.a.a.c.a().b(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        TApplication.loggedIn = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        TApplication.loggedIn = false;
    }

    /**
     * setup status bar tint
     */
    private void setupStatusBar()
    {
        // Translucency and tint apply only from API 19; on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            setTranslucentStatus(true);
            systemBarManager = new SystemBarHelper(this);
            systemBarManager.setTintEnabled(true);
            systemBarManager.setTintColor(R.color.bb_bg_color);
            systemBarManager.applyTint(false,this);
        }
    }

    @TargetApi(19)
    protected void setTranslucentStatus(boolean on)
    {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on)
        {
            // Only the translucent-status bit is set or cleared, so the other window flags stay as
            // they were; the change takes effect once it is passed back through setAttributes.
            winParams.flags |= bits;
        }
        else
        {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected void handleBroadcast(Context context, Intent intent)
    {
        // The forced-logout action shows the login dialog, and a disconnect closes any progress
        // dialog and shows a toast. Other actions in the filter are left to subclasses that
        // override this method.
        if (intent.getAction().equals(
            "com.cybedor.konka.service.ChatService.warning_out_login"))
        {
            DialogHelper.showLoginDialog(this, true);
        }
        else if ("com.cybedor.konka.service.ChatService.disconnect"
            .equals(intent.getAction()))
        {
            DialogUtil.dismissProgress();
            ToastUtil.show(this, getString(R.string.DISCONNECT_NOTICE));
        }
    }
}
