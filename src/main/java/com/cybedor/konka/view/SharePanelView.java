/*
 * Share panel that lays out channel icons in pages of nine grid cells inside a ViewPager and
 * starts a ShareSDK share for the chosen channel. The host sets the text, URL, icon and id to
 * share. The host must register a ShareActionListener through setOnclick before any click, because
 * cancel, popup_view, refresh and every started share report to it. Each share's callback gets a
 * ShareHandler, which toasts results and may submit ShareLoadTask.
 */
package com.cybedor.konka.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.ShareSDK;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ContactsPagerAdapter;
import com.cybedor.konka.adapter.ShareGridAdapter;
import com.cybedor.konka.onekeyshare.ShareParams;
import com.cybedor.konka.onekeyshare.ShareResultListener;
import com.cybedor.konka.task.PoolExecutor;

import java.util.ArrayList;
import java.util.Arrays;

public class SharePanelView extends RelativeLayout {

	public View popupView;
	private Button cancelButton;
	private ViewPager viewPager;
	private ArrayList<View> pageViews = new ArrayList<View>();
	private ShareGridAdapter gridAdapter;
	private ContactsPagerAdapter adapter;

	/**
	 * iconIds, labelIds and channelNames are parallel arrays: index i of each describes the same
	 * cell. They must keep the same order and length, since all three are sliced with
	 * iconIds.length.
	 */
	private int[] iconIds = { R.drawable.share_category_konka,
			R.drawable.share_category_timeline,
			R.drawable.share_category_wechat, R.drawable.share_category_qq,
			R.drawable.share_category_qzone,
			R.drawable.share_category_tencentweibo,
			R.drawable.share_category_sinaweibo,
			R.drawable.share_category_message, R.drawable.share_category_mail,
			R.drawable.share_category_flush };

	private int[] labelIds = { R.string.share_label_konka,
			R.string.share_label_wxmmt, R.string.share_label_wechat,
			R.string.share_label_qq, R.string.share_label_zone,
			R.string.share_label_tweibo, R.string.share_label_sweibo,
			R.string.share_label_message, R.string.share_label_mail,
			R.string.share_label_flush };

	private String[] channelNames = { "konka", "WechatMoments", "Wechat", "QQ",
			"QZone", "TencentWeibo", "SinaWeibo", "ShortMessage", "Email",
			"flush" };

	/**
	 * Share values start empty rather than null. The checks and concatenations below see null only
	 * if null is assigned.
	 */
	public String shareUrl = "";
	public String shareIcon = "";
	public String shareText = "";
	public String shareId = "";

	Context context;

	public SharePanelView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new ShareHandler(this);

	/**
	 * 初始化视图
	 */
	private void initViews() {
		addView(LayoutInflater.from(this.context).inflate(
				R.layout.includesharepanel, null));
		viewPager = (ViewPager) findViewById(R.id.chatPagerView);
		cancelButton = (Button) findViewById(R.id.btnCancel);
		popupView = (View) findViewById(R.id.popup_view);
		adapter = new ContactsPagerAdapter(pageViews);
		this.viewPager.setAdapter(adapter);
		initPages();
		initListeners();
	}

	/**
	 * Submits a ShareLoadTask for the id to PoolExecutor. ShareHandler calls this after a success
	 * when the id is not empty.
	 */
	final void loadShareData(String id) {
		PoolExecutor.execute(new ShareLoadTask(this, id));
	}

	ShareActionListener shareListener;

	/**
	 * 一键分享接口
	 * 
	 * @param channelName
	 *            konka,微信朋友圈,微信好友,QQ,QQ空间,腾讯微博,新浪微博,短信,邮件,刷新
	 */
	final void share(boolean isSilent, String channelName,
			boolean isShareToGroup,View view) {

		ShareSDK.initSDK(context);
		ShareParams oks = new ShareParams();
		oks.setNotification(R.drawable.logo, context.getString(R.string.app_name));
		oks.setTitle(getShareText());
		oks.setTitleUrl(getShareUrl());
		// The first channel in channelNames gets the bare text. Every other channel gets the
		// share_defaults template filled with text, then URL.
		if (channelName.equals("konka")) {
			oks.setText(getShareText());
		} else {
			oks.setText(String.format(context.getString(R.string.share_defaults),
					getShareText(), getShareUrl()));
		}
		// Image choice works as follows. A non-empty icon without http, on any channel but the
		// first, gets the fixed get_pic prefix, so a/b.png becomes the prefix plus a/b.png. A
		// non-empty http icon, or any icon on the first channel, is used as is. An empty icon
		// still yields the bare prefix, and a null one appends the text null.
		if (!TextUtils.isEmpty(getShareIcon())) {

			if (!shareIcon.contains("http") && !channelName.equals("konka")) {
				oks.setImageUrl("http://appfile.example/Index/get_pic?url="
						+ getShareIcon());
			} else {
				oks.setImageUrl(getShareIcon());
			}
		} else {
			oks.setImageUrl("http://appfile.example/Index/get_pic?url="
					+ getShareIcon());
		}
		oks.setUrl(getShareUrl());
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl(getShareUrl());
		oks.setVenueName(context.getString(R.string.app_name));
		oks.setVenueDescription(context.getString(R.string.app_name));
		oks.setSilent(isSilent);
		if (channelName != null) {
			oks.setPlatform(channelName);
		}

		oks.disableSsoWhenAuthorize();
		oks.setCallback(new ShareResultListener(handler));
		oks.show(context);
		
		// The listener is told to dismiss right after the share is shown, so setOnclick must come
		// before any share.
		shareListener.onShareAction(view, "dismiss");
	}

	public void setOnclick(ShareActionListener shareListener) {
		this.shareListener = shareListener;
	}

	/** 添加View，设置adapter、listener，整理数据 **/
	private void initPages() {
		// nine share channels per page
		for (int i = 0; i < iconIds.length / 9 + 1; i++) {
			// iconIds.length / 9 + 1 pages are built, so 10 channels give 2 pages. An exact
			// multiple such as 9 would add a final page with empty arrays.
			View page = LayoutInflater.from(context).inflate(
					R.layout.sharepanelgrid, null);
			GridView gridView = (GridView) page.findViewById(R.id.chatPGrid);
			// A page takes a full nine cells while its end index is below the array length;
			// otherwise the slice stops at iconIds.length. With 10 channels, page 0 holds 0 to 8
			// and page 1 holds only index 9.
			if ((i + 1) * 9 < iconIds.length) {
				gridAdapter = new ShareGridAdapter(context, gridView,
						Arrays.copyOfRange(labelIds, i * 9, (i + 1) * 9),
						Arrays.copyOfRange(iconIds, i * 9, (i + 1) * 9),
						Arrays.copyOfRange(channelNames, i * 9, (i + 1) * 9));
			} else {
				gridAdapter = new ShareGridAdapter(context, gridView,
						Arrays.copyOfRange(labelIds, i * 9, iconIds.length),
						Arrays.copyOfRange(iconIds, i * 9, iconIds.length),
						Arrays.copyOfRange(channelNames, i * 9, iconIds.length));
			}
			gridView.setAdapter(gridAdapter);
			// Every page's adapter reports taps to its own SharePanelItemListener bound to this
			// panel.
			gridAdapter.setItemCallback(new SharePanelItemListener(this));
			pageViews.add(page);
		}
		// The pager adapter is notified once, after all pages are added.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 初始化Listener
	 */
	private void initListeners() {
		SharePanelClickListener myListener = new SharePanelClickListener(this);
		cancelButton.setOnClickListener(myListener);
		popupView.setOnClickListener(myListener);
	}

	public String getShareIcon() {
		return shareIcon;
	}

	public String getShareId() {
		return shareId;
	}

	public String getShareText() {
		return shareText;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareIcon(String shareIcon) {
		this.shareIcon = shareIcon;
	}

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
