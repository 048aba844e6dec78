/*
 * Home screen with a top advert carousel, a floating popup advert, a function grid, a fixed
 * function grid and a rotating headline line. onResume starts the loads: the function list and
 * both banner types. It then loads to-do items for logged-in employees, or the news list for
 * everyone else. Each load runs as a task on PoolExecutor or TaskExecutor and calls back into this
 * fragment's package-visible fields and methods. The helper classes in this package read and write
 * these directly. The headline rotation shares scrollHandler, scrollRunnable and currentPosition
 * with NewsScrollTask. The lists and adapters built in loadData must exist before any callback
 * arrives.
 */
package com.cybedor.konka.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.EightGridAdapter;
import com.cybedor.konka.adapter.ImageTextAdapter;
import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.BaseBean;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.article.ArticleItem;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.ClickThrottle;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.AdvertisementView;
import com.cybedor.konka.view.CaculSizeGridView;
import com.cybedor.konka.view.ImageMoveView;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    /**
     * 新闻页面标识
     */
    protected static int TYPE_NEWS = 1;
    protected static int TYPE_INFO = 2;
    protected static int TYPE_NOTICE = 3;
    /**
     * Created in loadData; HomeDataRequest fetches banners through it.
     */
    InformationApi dataManager;
    TextView newsTextView;
    /**
     * Set by HomeDataRequest for type "0" and handed straight to the carousel.
     */
    ArrayList<NewsDetailBean> topAdvertList;
    /**
     * Created in loadData and refilled in place by NewsListRequest. NewsScrollTask prefers it over
     * textNewsList whenever it is non-empty.
     */
    ArrayList<NewsDetailBean> newsList;
    /**
     * Set by HomeDataRequest for any non-"0" type. FixedMessageHandler and AdClickListener use
     * only element 0 and treat null or empty as no advert.
     */
    ArrayList<NewsDetailBean> popupAdvertList;
    /**
     * Replaced as a whole by TextNewsRequest; WebBrowseClickListener indexes it with
     * currentPosition.
     */
    ArrayList<ArticleItem> textNewsList = new ArrayList<ArticleItem>();
    /**
     * Backs the fixed grid adapter and GridItemClickListener. It is refilled only when the
     * function list response contains fix_list.
     */
    ArrayList<FunctionBean> fixedItems = new ArrayList<FunctionBean>();
    /**
     * Backs the function grid; applyFunctionList rebuilds it and adds a 'more' entry.
     */
    ArrayList<FunctionBean> functionItems = new ArrayList<FunctionBean>();
    ImageMoveView floatingButton;
    /**
     * Title that FunctionGridRequest passes to the web view. GridItemClickListener sets it to an
     * item's url or to an empty string.
     */
    String functionName;
    private TitleView titleView;
    private CaculSizeGridView functionGridView;
    private CaculSizeGridView fixedGridView;
    private EightGridAdapter functionGridAdapter;
    private ImageTextAdapter fixedGridAdapter;
    private ScrollView scrollView;
    private TextView tipTitle;
    private TextView tipSubtitle;
    private View moreButton;
    private ViewPager viewPager;
    private RadioGroup radioGroup2;
    private ArrayList<View> viewList = new ArrayList<View>();
    private AdvertisementView advertisementView;
    private int currentIndex = 0;
    private ArrayList<QuestionBean> categoryList;
    /**
     * Posts scrollRunnable at 3000 ms intervals. Each restart removes pending callbacks first, so
     * a second rotation chain is not stacked on the first.
     */
    Handler scrollHandler = new Handler();
    /**
     * 当前滚动显示的位置
     */
    int currentPosition = 0;
    /**
     * Reposts itself after every step, so the rotation runs until its callbacks are removed.
     */
    Runnable scrollRunnable = new NewsScrollTask(this);
    /**
     * 显示或隐藏悬浮窗广告
     */
    Handler messageHandler = new FixedMessageHandler(this);
    private ArrayList<Object> placeholderList;

    /**
     * 应用功能列表
     *
     * @param responseBean
     */
    void applyFunctionList(ResponseBean responseBean) {
        // Cleared first; if parsing throws, the list stays empty and the adapter is not notified.
        functionItems.clear();
        try {
            // The response object's string form must be a JSON object whose datalist field holds
            // the function entries.
            JSONObject jsonObject = new JSONObject(responseBean.getObject()
                    .toString());
            List<FunctionBean> list = BaseBean.parseList(
                    jsonObject.optString("datalist").toString(),
                    FunctionBean.class);
            // 添加“更多”功能
            FunctionBean moreBean = new FunctionBean();
            moreBean.setUrlId("1000");
            moreBean.setType("1000");
            moreBean.setName("更多");
            // Example: 10 parsed functions put 'more' at index 7 as the eighth cell, with the last
            // two after it. Exactly 7 also gives index 7 by appending, and 5 functions give index
            // 5.
            if (list.size() > 7) {
                list.add(7, moreBean);
            } else {
                list.add(moreBean);
            }
            functionItems.addAll(list);
            functionGridAdapter.notifyDataSetChanged();

            // With fix_list, the fixed grid data is replaced and the default layout is hidden.
            // Without it, the old fixed items stay and the default layout is shown; both lookups
            // go through the activity's view tree.
            if (jsonObject.has("fix_list")) {
                fixedItems.clear();
                List<FunctionBean> accountList = BaseBean.parseList(
                        jsonObject.optString("fix_list").toString(),
                        FunctionBean.class);
                fixedItems.addAll(accountList);
                fixedGridAdapter.notifyDataSetChanged();
                // 隐藏默认布局
                ((RelativeLayout) getActivity().findViewById(R.id.layout_default)).setVisibility(
                        View.GONE);
            } else {
                // 显示默认布局
                ((RelativeLayout) getActivity().findViewById(R.id.layout_default)).setVisibility(
                        View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计广告浏览量
     *
     * @param id
     */
    public static void requestAudistyle(String id) {
        // Reports one advert page view; MenuReadRequest ignores the result.
        PoolExecutor.execute(new MenuReadRequest(id));
    }

    /**
     * 根据登录用户和类型，请求公众号主页面信息
     *
     * @param audistyleId
     * @param categoryId
     */
    void requestAudistyleInfo(String audistyleId, final String categoryId) {
        PoolExecutor.execute(new AudistyleInfoRequest(this, getActivity(), getString(R.string.loading_wait), true, audistyleId, categoryId));
    }

    /**
     * 显示顶部广告
     *
     * @param publicAccountBean
     */
    void showAdvertisements(ArrayList<NewsDetailBean> publicAccountBean) {
        // The view is looked up again on each call and sized to the full display width at a 2:1
        // ratio.
        advertisementView = (AdvertisementView) rootView
                .findViewById(R.id.imageCycleView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) advertisementView
                .getLayoutParams();
        Display display = getActivity().getWindowManager()
                .getDefaultDisplay();
        Point windowPoint = new Point();
        display.getSize(windowPoint);
        // 根据屏幕宽度设置高度
        params.width = windowPoint.x;
        // Example: a 1080 px wide display gives a 540 px high carousel.
        params.height = params.width / 2;
        advertisementView.setLayoutParams(params);
        advertisementView.setAdList(publicAccountBean);
    }

    /**
     * 首页接口，获取顶部广告和悬浮窗广告
     */
    private void requestHomeData(String type) {
        PoolExecutor.execute(new HomeDataRequest(this, type));
    }

    /**
     * 读取菜单信息
     */
    final void loadAudistyleMenu(String aduitstyleId) {
        PoolExecutor.execute(new DefaultMenuRequest(this, getActivity(), getString(R.string.loading_wait), true));
    }

    /**
     * 根据公众号，请求菜单
     */
    private void requestFunctionGrid(final String functionId) {
        // Runs on TaskExecutor rather than PoolExecutor, because the task reads menus from the
        // local database instead of the network.
        TaskExecutor.execute(new FunctionGridRequest(this, functionId));
    }

    /**
     * 应用功能列表
     */
    private void requestFunctionList() {
        PoolExecutor.execute(new FunctionListRequest(this));
    }

    /**
     * 获取新闻列表
     */
    private void requestNewsList() {
        PoolExecutor.execute(new NewsListRequest(this));
    }

    /**
     * 开始滚动显示新闻标题
     */
    final void startNewsScroll() {
        // Restarts the rotation at the first headline and cancels any pending step before deciding
        // whether to start again.
        currentPosition = 0;
        scrollHandler.removeCallbacks(scrollRunnable);
        // The to-do item click handler does not apply to news headlines.
        newsTextView.setOnClickListener(null);
        // An empty list clears the text and leaves the rotation stopped.
        if (newsList.size() > 0) {
            newsTextView.setText(newsList.get(currentPosition).getTitle());
            // The first switch comes after 3 seconds; from then on NewsScrollTask reposts itself.
            scrollHandler.postDelayed(scrollRunnable, 3000);
        } else {
            newsTextView.setText("");
        }
    }

    /**
     * 开始滚动显示待办内容
     */
    final void startTextNewsScroll() {
        currentPosition = 0;
        scrollHandler.removeCallbacks(scrollRunnable);
        if (textNewsList.size() > 0) {
            newsTextView.setText(textNewsList.get(currentPosition).getContent());
            // The click opens the to-do item at currentPosition, which moves as the rotation
            // advances.
            newsTextView.setOnClickListener(new WebBrowseClickListener(this));

            scrollHandler.postDelayed(scrollRunnable, 3000);
        } else {
            newsTextView.setText("");
        }
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Reacts only to the menu-finished broadcast action. ClickThrottle drops rapid repeats
        // before the grid request for category "50819" is made.
        if (action.equals("com.cybedor.konka.service.ChatService.audistyle.getaudistylemenu")) {
            CrashLogger.trace(" home onreceive ", " ==GET_AUDISTYLE_MENU_FINISH==");
            if (!ClickThrottle.isRapidClick()) {
                requestFunctionGrid("50819");
            }
        }
        super.onReceive(context, intent);
    }

    @Override
    protected View createView() {
        // Inflated without a parent into the inherited rootView, from which initViews and
        // showAdvertisements find their views.
        rootView = LayoutInflater.from(getActivity()).inflate(
                R.layout.activity_home, null);
        return rootView;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) rootView
                .findViewById(R.id.titlebar);
        functionGridView = (CaculSizeGridView) rootView
                .findViewById(R.id.advert_grid);
        fixedGridView = (CaculSizeGridView) rootView
                .findViewById(R.id.advert_grid2);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        tipTitle = (TextView) rootView.findViewById(R.id.textView1);
        tipSubtitle = (TextView) rootView.findViewById(R.id.textView2);
        newsTextView = (TextView) rootView.findViewById(R.id.textView4);
        moreButton = rootView.findViewById(R.id.imageView1);
        viewPager = (ViewPager) rootView
                .findViewById(R.id.viewPager);
        radioGroup2 = (RadioGroup) rootView
                .findViewById(R.id.radioGroup2);
        floatingButton = (ImageMoveView) rootView
                .findViewById(R.id.moveButton);
    }

    @Override
    protected void setListeners() {
        moreButton.setOnClickListener(new NewsClickListener(this));
        // AdClickListener fires when the movable button is tapped rather than dragged; it opens
        // the first popup advert.
        floatingButton.setOnClickListener(new AdClickListener(this));
        fixedGridView.setOnItemClickListener(new GridItemClickListener(this));
    }

    @Override
    protected void loadData() {
        titleView.setTitle(R.string.home_page);
        floatingButton.setImageResource(R.drawable.default_round_icon);

        placeholderList = new ArrayList<Object>();
        // Both list arguments are the same functionItems instance, so refilling it in place and
        // notifying is enough to update the grid.
        functionGridAdapter = new EightGridAdapter(getActivity(),
                functionItems, functionItems);
        functionGridAdapter.setShowAll(false);
        functionGridView.setAdapter(functionGridAdapter);
        fixedGridAdapter = new ImageTextAdapter(getActivity(), fixedItems,
                fixedItems);
        fixedGridView.setAdapter(fixedGridAdapter);
        categoryList = new ArrayList<QuestionBean>();

        // newsList and dataManager are created here; the requests started in onResume depend on
        // them.
        newsList = new ArrayList<NewsDetailBean>();
        dataManager = new InformationApi();
    }

    /**
     * 获取最新消息信息
     */
    public void requestTextNews() {
        PoolExecutor.execute(new TextNewsRequest(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 更新应用功能
        requestFunctionList();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes the function list and both banner types: "0" is the top carousel
        // and "1" the popup advert.
        requestFunctionList();
        requestHomeData("0");
        requestHomeData("1");
        // Logged-in employees, those with employee flag "1", see to-do items in the headline line;
        // everyone else sees news headlines.
        if (TApplication.getCurrentUser() != null
                && UserSession.isLoggedIn()
                && "1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            tipTitle.setText(getString(R.string.text_newtitle));
            tipSubtitle.setText(getString(R.string.text_newcontant));
            ((ImageView) getActivity().findViewById(R.id.image_default))
                    .setVisibility(View.GONE);
            // Stops any running news rotation while the to-do list loads; startTextNewsScroll
            // starts it again.
            scrollHandler.removeCallbacks(scrollRunnable);
            requestTextNews();
        } else {
            // The prefetch shows cached news first, then the fresh list restarts the rotation.
            requestNewsList();
            tipTitle.setText(getString(R.string.text_news_title));
            tipSubtitle.setText(getString(R.string.text_news_contant));
        }
    }
}
