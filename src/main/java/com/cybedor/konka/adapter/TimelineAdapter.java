/*
 * Adapter for the feed list that also runs the list's pull-to-refresh, load-more footer, row popup
 * and background network actions. getView picks one of four holder types from each item's
 * picLayout and rebinds recycled holders. The touch and scroll listeners move the header padding,
 * start refreshes and load-more, and talk to the hosting screen through parentHandler messages 12,
 * 29 and 30. The host must call onRefreshComplete after loading. Praise and delete requests run on
 * new threads and return through handler, whose callbacks change items and call
 * notifyDataSetChanged.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.ImageBrowseActivity;
import com.cybedor.konka.bean.CircleBean;
import com.cybedor.konka.bean.PraiseBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.holder.ChatItemHolder;
import com.cybedor.konka.interf.OnItemClickListener;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.DialogHelper;
import com.cybedor.konka.util.HandlerUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.BaseListView;

import java.util.ArrayList;

/**
 * 朋友圈列表的适配器
 */
public class TimelineAdapter extends BaseAdapter {

    // 滚动消息
    private final int scrollMsg = 100;

    // 隐藏进度条消息
    private final int hideProgressMsg = 102;

    // 下拉距离
    int pullDistance = 75;

    // 是否已经触发刷新
    public boolean refreshing = false;

    /**
     * Set when a load-more starts and cleared by onRefreshComplete; the scroll listener ignores
     * the list bottom while it is true.
     */
    public boolean loadingMore;
    public int pageSize;

    AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);

    /**
     * 拉动监听器
     */
    private View.OnTouchListener touchListener = new PullTouchListener(this);

    /**
     * Worker threads post their results here, so adapter callbacks and view changes run on this
     * handler's thread.
     */
    Handler handler = new MainHandler(this);

    /**
     * Header top padding in px, equal to a third of the current drag; CollapseTask steps it down
     * to 0.
     */
    int pullOffset;
    Context context;
    BaseListView listView;
    ArrayList<CircleBean> items;
    View headerView;
    ProgressBar progressBar;
    /**
     * The Y of the last ACTION_DOWN, used as the origin for the drag distance.
     */
    float touchStartY;
    /**
     * The hosting screen's handler, which receives 12 for touch and reply events, 29 for load-more
     * and 30 for refresh.
     */
    Handler parentHandler;
    /**
     * 0 when idle and 1 while a refresh or load-more runs; a value of 1 blocks pulling the header.
     */
    int loadState;
    /**
     * The first visible row, set by the scroll listener; the header can be pulled only when it is
     * 0.
     */
    int scrollY;
    /**
     * Null after removeFooter; the scroll listener inflates a new one when needed.
     */
    View footerView;
    PopupWindow popupWindow;
    /**
     * -1 until the first item event; the popup buttons act on this row.
     */
    int selectedPosition = -1;

    public TimelineAdapter(Context c, ArrayList<CircleBean> items, BaseListView list, Handler handler, View header,
            ProgressBar progress) {
        this.context = c;
        this.items = items;
        this.listView = list;
        this.headerView = header;
        this.progressBar = progress;
        this.loadState = 0;
        this.scrollY = 0;

        // The header is added here, so it is list row 0 and shifts every item down by one row.
        listView.addHeaderView(headerView);
        this.parentHandler = handler;

        // A hidden footer is added up front; removeFooter and the scroll listener later swap it.
        footerView = LayoutInflater.from(c.getApplicationContext()).inflate(2130903259, null);
        footerView.setVisibility(View.GONE);
        listView.addFooterView(footerView);

        // 设置ListView的拖动刷新处理器
        listView.setOnTouchListener(touchListener);
        listView.setOnScrollListener(scrollListener);

        pageSize = 2;
        loadingMore = false;

        initPopup();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must cover every picLayout value 0–3, because getItemViewType returns that value
        // unchanged and the list keeps a recycle pool per type.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        CircleBean bean = items.get(position);
        return bean.getPicLayout();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleBean item = items.get(position);

        switch (item.getPicLayout()) {
        case 0:
            convertView = getHolderView(position, item, 2130903202, convertView, ChatItemHolder.class);
            break;
        case 1:
            convertView = getHolderView(position, item, 2130903201, convertView,
                    SingleImageHolder.class);
            break;
        case 2:
            convertView = getHolderView(position, item, 2130903199, convertView,
                    ImageGridHolder.class);
            break;
        case 3:
            convertView = getHolderView(position, item, 2130903200, convertView, LinkHolder.class);
            break;
        }

        return convertView;
    }

    private View getHolderView(int position, CircleBean item, int layoutId, View convertView,
            Class<? extends ChatItemHolder> holderFactory) {
        ChatItemHolder holder = null;

        // The list recycles only views of the same type, so a convertView's tag holds the holder
        // class this picLayout needs.
        if (convertView == null) {
            holder = createHolder(holderFactory);
            convertView = holder.createView(context, layoutId, eventListener);
            convertView.setTag(holder);
        } else {
            holder = (ChatItemHolder) convertView.getTag();
        }

        // imageRes carries the row position and item carries the current bean; both are reset on
        // every bind before bindData reads them.
        holder.imageRes = position;
        holder.item = item;
        holder.bindData();
        return convertView;
    }

    /**
     * Builds a holder through its public no-argument constructor; if reflection fails, it prints
     * the stack trace and returns null.
     */
    private static ChatItemHolder createHolder(Class<? extends ChatItemHolder> holderFactory) {
        try {
            return holderFactory.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    private OnItemClickListener eventListener = new ItemActionListener(this);

    void confirmDeleteFeed(int position) {
        DialogHelper.showMessageDialog(context, "", context.getString(2131428491), new DeleteFeedDialogListener(this, position));
    }

    void confirmDeleteComment(int position, int commentPosition) {
        DialogHelper.showMessageDialog(context, context.getString(2131427916), context
                .getString(2131428491), new DeleteCommentDialogListener(this, position, commentPosition));
    }

    void onCommentDeleted(int position, int commentPosition, ResponseBean result) {
        // Status "10000" is the success case; any other status shows the server's info text as a
        // toast.
        if (result.getStatus().equals("10000")) {
            CircleBean praiseCircle = items.get(position);
            // Removes by the index captured when the delete was requested.
            praiseCircle.getCommentList().remove(commentPosition);
            notifyDataSetChanged();
        } else {
            ToastUtil.show(context, result.getInfo());
        }
    }

    void onPraiseResult(int position, ResponseBean result) {
        if (result.getStatus().equals("10000")) {
            CircleBean praiseCircle = items.get(position);
            PraiseBean praise = new PraiseBean();
            praise.setMessageId(praiseCircle.getMessageId());
            // Without a current user, the praise is logged and not added to the list.
            if (TApplication.currentUser == null) {
                Log.e("PraiseResponse", "TApplication.userInfoBean == null");
            } else {
                UserInfoBean userInfo = TApplication.currentUser;
                praise.setUserId(userInfo.getUserId());
                praise.setNickName(userInfo.getNickName());
                praise.setUserInfoId(praiseCircle.getUserInfoId());
                praiseCircle.getPraiseList().add(praise);
                notifyDataSetChanged();
            }
        } else {
            ToastUtil.show(context, result.getInfo());
        }
    }

    /**
     * Each network action runs on its own new thread and reports back through handler with its row
     * position.
     */
    void praiseAsync(int position, String userId, String feedId) {
        new Thread(new PraiseTask(this, userId, feedId, position)).start();
    }

    final void deleteFeedAsync(int position, String ownerId, String feedId) {
        new Thread(new DeleteFeedTask(this, ownerId, feedId, position)).start();
    }

    final void deleteCommentAsync(int position, int commentPosition, String userId, String commentId) {
        new Thread(new DeleteCommentTask(this, userId, commentId, position, commentPosition)).start();
    }

    /**
     * distance is the current pullOffset; the animation lowers it to 0 step by step.
     */
    final void animateCollapse(int distance) {
        new Thread(new CollapseTask(this, distance)).start();
    }

    final void onFeedDeleted(int position, ResponseBean result) {
        if (result.getStatus().equals("10000")) {
            items.remove(position);
            notifyDataSetChanged();
        } else {
            ToastUtil.show(context, result.getInfo());
        }
    }

    static void openImageBrowser(Context context, CircleBean item, int imageRes, int unReadNum) {
        ArrayList<String> imageKeys = new ArrayList<String>();
        // Each comma-separated image name becomes one full image key, in order.
        String[] imgs = item.getImages().split(",");
        for (int cntImg = 0; cntImg < imgs.length; ++cntImg) {
            imageKeys.add("http://files.example/Index/get_pic?url=" + imgs[cntImg]);
        }
        // The shared recent-key list is replaced, not appended to, before the browser starts.
        TApplication.recentKeys.clear();
        TApplication.recentKeys.addAll(imageKeys);
        TApplication.unreadCount = unReadNum;

        // 查看大图
        Bundle data = new Bundle();
        data.putBoolean(context.getString(2131428156), true);
        IntentUtil.startActivityForResult(context, ImageBrowseActivity.class, data, 30);
    }

    final void setHeaderPadding(int position) {
        // Only the top padding changes; a larger value pushes the header's content further down.
        headerView.setPadding(0, position, 0, 0);
    }

    final void startRefresh() {
        // Setting 1 stops further header pulls until onRefreshComplete resets it.
        loadState = 1;
        HandlerUtil.sendMessage(parentHandler, 30);
    }

    private void initPopup() {
        // The popup is 220 × 60 dp; ItemActionListener positions it from the tapped view's window
        // location.
        int width = DensityUtil.dip2px(context, 220.0f);
        int height = DensityUtil.dip2px(context, 60.0f);

        View contentView = LayoutInflater.from(context).inflate(2130903276, null);
        popupWindow = new PopupWindow(contentView, width, height);
        // A background is set together with outside-touchable so that taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // 动画效果
        popupWindow.setAnimationStyle(2131492878);

        // 点击事件
        View praise = contentView.findViewById(R.id.popup_praise);
        View reply = contentView.findViewById(R.id.popup_reply);
        // One listener serves both buttons and tells them apart by view id.
        PopupClickListener listener = new PopupClickListener(this);
        reply.setOnClickListener(listener);
        praise.setOnClickListener(listener);
    }

    public void onRefreshComplete() {
        // The hide animation runs only when a pull started this refresh.
        if (refreshing) {
            new Thread(new HideProgressTask(this)).start();
        }

        this.loadState = 0;
        removeFooter();
        loadingMore = false;
    }

    public void removeFooter() {
        if (footerView != null) {
            listView.removeFooterView(footerView);
            // Nulled so that the scroll listener inflates and adds a fresh footer next time.
            footerView = null;
        }
    }
}
