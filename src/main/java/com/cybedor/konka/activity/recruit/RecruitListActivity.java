/*
 * Shows the list of job openings, with a sort popup opened from the title and three drop-down
 * filter popups (city, department, second-level department) under the filter bar. initData picks a
 * start sort type from the user's employee flag, loads page 1, builds the popups and the job list,
 * then starts FindDeptTypeTask and FindCityTask. The tasks and the many small listener classes
 * work directly on this activity's package-private fields: the item lists and adapters, sortType,
 * pageNo and the filter strings, which every reload passes to loadJobs.
 */
package com.cybedor.konka.activity.recruit;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.adapter.list.CategoryAdapter;
import com.cybedor.konka.adapter.list.RecruitAdapter;
import com.cybedor.konka.adapter.list.SelectAdapter;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.model.recruit.CompanyList;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.model.recruit.JobFilterItem;
import com.cybedor.konka.model.recruit.ProvinceCities;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.util.UserSession;
import com.cybedor.konka.view.DropDownPopup;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 招聘职位列表界面
 */
public class RecruitListActivity extends BaseActivity implements View.OnClickListener {

	// 城市筛选布局
	private LinearLayout cityFilter;
	// 按部门选择布局
	private LinearLayout deptFilter;
	// 按二级部门选择布局
	private LinearLayout subDeptFilter;

	// 职位列表
	PullToRefreshListView jobListView;
	// 筛选标题
	private TextView sortFilterText;
	/* 筛选触发锚view */
	private View filterAnchor;
	// 选择城市
	TextView cityFilterText;
	// 二级部门
	TextView subDeptFilterText;
	// 部门
	TextView deptFilterText;

	// 分页职位数据
	CompanyList jobPage;
	// 筛选对话框
	DropDownPopup sortPopup, cityPopup, subDeptPopup, deptPopup;
	// 下拉筛选选项
	private TextView sortOption0Text;
	private TextView sortOption1Text;
	private TextView sortOption2Text;
	// 当前页号
	int pageNo = 1;
	// 分页职位数据
	ArrayList<JobApplication> jobs;
	// 城市布局
	private LinearLayout cityPopupLayout;
	// 部门布局
	private LinearLayout deptPopupLayout;
	// 排序弹窗布局
	private LinearLayout sortPopupLayout;
	/* 下拉箭头 */
	Drawable arrowDrawable;
	private ListView cityListView;
	ListView cityChildListView;
	private ListView deptListView;
	private ListView subDeptListView;
	/* 二级部门布局 */
	private LinearLayout subDeptPopupLayout;

	TextView labelOne, labelTwo, labelThree, labelFour;

	/**
	 * cityAdapter, deptAdapter and subDeptAdapter wrap cities, depts and subDepts from
	 * initFilterViews, and jobAdapter wraps jobs. The tasks change these lists in place and then
	 * notify the adapter, so swapping a list object would detach it from its adapter.
	 */
	SelectAdapter cityAdapter;
	CategoryAdapter deptAdapter, subDeptAdapter, spareAdapter;
	RecruitAdapter jobAdapter;
	ArrayList<ProvinceCities> cities;
	ArrayList<JobFilterItem> depts, subDepts, deptTypeList;

	/**
	 * sortType is "0" for the all-jobs view, "1" after ShowOpenJobsListener and "2" as the start
	 * value for users who are not employees. The four filters start null, and initData passes
	 * empty strings in their place for the first load.
	 */
	String sortType, filterCity, filterDept, filterSalary, filterExperience;

	// 职位列表接口返回的文本
	public static String pageTitle;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_recruit_list;
	}

	@Override
	protected void initViews() {
		cityFilter = (LinearLayout) findViewById(R.id.jobnav_left);
		deptFilter = (LinearLayout) findViewById(R.id.jobnav_center);
		subDeptFilter = (LinearLayout) findViewById(R.id.jobnav_right);
		jobListView = (PullToRefreshListView) findViewById(R.id.lcl_content_recycle);
		sortFilterText = (TextView) findViewById(R.id.jobnav_adTitle);
		cityFilterText = (TextView) findViewById(R.id.jobnav_left_text);
		deptFilterText = (TextView) findViewById(R.id.jobnav_center_text);
		subDeptFilterText = (TextView) findViewById(R.id.jobnav_right_text);
		filterAnchor = (View) findViewById(R.id.jobnav_popanchor);
	}

	@Override
	protected void initData() {
		// The && keeps getCurrentUser from being called for a logged-out user. Employees (flag
		// "1") start on sort "0" with the all-jobs title and others on "2" with the open-jobs
		// title; both load page 1 of 10 with no filters.
		if (UserSession.isLoggedIn() && "1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
			titleView.setTitle(R.string.jobs_title_all);
			sortType = "0";
			loadJobs(sortType, "", "", "", "", 10, pageNo, true);
		} else {
			titleView.setTitle(R.string.jobs_title_open);
			sortType = "2";
			loadJobs(sortType, "", "", "", "", 10, pageNo, true);
		}

		// 加载筛选视图
		initFilterViews();
		// 设置职位列表
		jobs = new ArrayList<JobApplication>();
		jobAdapter = new RecruitAdapter(this.context, jobs);
		jobListView.getRefreshableView().setAdapter(jobAdapter);
		// The adapter is told the current sort type; ShowAllJobsListener and ShowOpenJobsListener
		// update it when the sort changes.
		jobAdapter.setKeyword(sortType);
		// initFilterViews above created depts, subDepts, cities and their adapters, which
		// FindDeptTypeTask and FindCityTask fill, so both tasks start only after it.
		setupStatusBar();
		/* 查询城市 */
		loadCities();
	}

	// 加载城市数据
	private void loadCities() {
		FindCityTask task = new FindCityTask(this);
		PoolExecutor.execute(task);
	}

	// 初始化筛选视图
	private void initFilterViews() {
		View sortPopupView = View.inflate(this, R.layout.dialog_top_left, null);
		sortPopupLayout = (LinearLayout) sortPopupView.findViewById(R.id.sort_popup_layout);
		sortOption0Text = (TextView) sortPopupView.findViewById(R.id.dialog_opt0);
		sortOption1Text = (TextView) sortPopupView.findViewById(R.id.dialog_opt1);
		sortOption2Text = (TextView) sortPopupView.findViewById(R.id.dialog_opt2);
		sortPopup = new DropDownPopup(context, sortPopupView);
		// 按我的人脉推荐列表
		if (UserSession.isLoggedIn() && "1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
			// Only a logged-in employee gets the first sort option made visible here; for anyone
			// else it keeps the visibility from the layout.
			sortOption0Text.setVisibility(View.VISIBLE);
		}

		/* 查找城市 */
		View cityPopupView = View.inflate(this, R.layout.dialog_top_center, null);
		cityPopupLayout = (LinearLayout) cityPopupView.findViewById(R.id.dialog_salary_close);
		cityListView = (ListView) cityPopupView.findViewById(R.id.dialog_lvw_parent);
		cityChildListView = (ListView) cityPopupView.findViewById(R.id.dialog_lvw_child);
		cities = new ArrayList<ProvinceCities>();
		cityAdapter = new SelectAdapter(context, cities);
		cityListView.setAdapter(cityAdapter);
		cityPopup = new DropDownPopup(context, cityPopupView);

		// 查找部门
		View deptPopupView = View.inflate(this, R.layout.dialog_top_noclose, null);
		deptPopupLayout = (LinearLayout) deptPopupView.findViewById(R.id.dialog_dept_close);
		deptListView = (ListView) deptPopupView.findViewById(R.id.dialog_lvw_dept);
		depts = new ArrayList<JobFilterItem>();
		deptAdapter = new CategoryAdapter(context, depts);
		deptListView.setAdapter(deptAdapter);
		deptPopup = new DropDownPopup(context, deptPopupView);

		// 查找二级部门
		View subDeptPopupView = View.inflate(this, R.layout.dialog_top_nocover, null);
		subDeptPopupLayout = (LinearLayout) subDeptPopupView.findViewById(R.id.dialog_experience_close);
		// 获取二级部门List
		subDepts = new ArrayList<JobFilterItem>();
		subDeptAdapter = new CategoryAdapter(context, subDepts);
		subDeptListView = (ListView) subDeptPopupView.findViewById(R.id.dialog_lvw_experience);
		subDeptListView.setAdapter(subDeptAdapter);
		subDeptPopup = new DropDownPopup(context, subDeptPopupView);
		/* 设置默认角标朝下 */
		arrowDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
		// Runs last because it attaches listeners to every layout, list and popup created above.
		bindFilterListeners();
	}

	// 绑定筛选条件切换事件
	private void bindFilterListeners() {
		sortPopupLayout.setOnClickListener(new SortPopupCloseListener(this));
		sortOption0Text.setOnClickListener(new ShowAllJobsListener(this));
		sortOption1Text.setOnClickListener(new ShowOpenJobsListener(this));
		sortOption2Text.setOnClickListener(new RecruitSortClickListener(this));

		// 查找城市
		cityPopupLayout.setOnClickListener(new CloseFilterClickListener(this));
		cityListView.setOnItemClickListener(new SelectJobCategoryListener(this));
		cityChildListView.setOnItemClickListener(new SelectSalaryItemListener(this));

		// 查找部门
		deptPopupLayout.setOnClickListener(new CloseSalaryDialogClickListener(this));
		deptListView.setOnItemClickListener(new SelectAreaItemListener(this));

		// 查找二级部门
		subDeptPopupLayout.setOnClickListener(new CloseAreaDialogClickListener(this));
		subDeptListView.setOnItemClickListener(new SelectEducationItemListener(this));
		// Each dismiss listener puts an indicator back when its popup closes, however it is
		// closed. RecruitDeptDismissListener restores arrow_down on subDeptFilterText, and
		// RecruitTitleDismissListener resets the title to arrow_expand.
		cityPopup.setOnDismissListener(new ResetCityDrawableOnDismissListener(this));
		deptPopup.setOnDismissListener(new ResetDeptDrawableOnDismissListener(this));
		subDeptPopup.setOnDismissListener(new RecruitDeptDismissListener(this));
		sortPopup.setOnDismissListener(new RecruitTitleDismissListener(this));
	}

	/**
	 * 查询部门及职位分类
	 */
	private void setupStatusBar() {
		PoolExecutor.execute(new FindDeptTypeTask(this));
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
		titleView.setRightButton(getString(R.string.jobs_title_company), new OpenCompanyIntroListener(this));
		titleView.setOnTitleListener(new ToggleFilterPopupClickListener(this));
		// Both gestures keep the current sort and filters; load-more increments pageNo and appends
		// the next page without clearing.
		jobListView.setOnRefreshListener(new RecruitRefreshListener(this));
		cityFilter.setOnClickListener(this);
		deptFilter.setOnClickListener(this);
		subDeptFilter.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// This local hides the arrowDrawable field, which onClick never uses.
		Drawable arrowDrawable;
		switch (v.getId()) {
		case R.id.jobnav_left:
			// The arrow is chosen from the state before toggle. A showing popup is about to close,
			// so it gets the down arrow; a hidden one is about to open, so it gets the up arrow.
			if (cityPopup.isShowing()) {
				arrowDrawable = getResources().getDrawable(R.drawable.arrow_down);
			} else {
				arrowDrawable = getResources().getDrawable(R.drawable.arrow_up);
			}
			// setCompoundDrawables draws a drawable only within the bounds it already has, so its
			// minimum size is set first; without this the arrow would not appear.
			arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
			cityFilterText.setCompoundDrawables(null, null, arrowDrawable, null);
			// All three popups drop from the same filterAnchor view.
			cityPopup.toggle(filterAnchor);
			break;

		case R.id.jobnav_center:
			if (deptPopup.isShowing()) {
				arrowDrawable = getResources().getDrawable(R.drawable.arrow_down);
			} else {
				arrowDrawable = getResources().getDrawable(R.drawable.arrow_up);
			}
			arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
			deptFilterText.setCompoundDrawables(null, null, arrowDrawable, null);
			deptPopup.toggle(filterAnchor);
			break;

		case R.id.jobnav_right:
			if (subDeptPopup.isShowing()) {
				arrowDrawable = getResources().getDrawable(R.drawable.arrow_down);
			} else {
				arrowDrawable = getResources().getDrawable(R.drawable.arrow_up);
			}
			arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
			subDeptFilterText.setCompoundDrawables(null, null, arrowDrawable, null);
			subDeptPopup.toggle(filterAnchor);
			break;

		default:
			break;
		}
	}

	/**
	 * 加载招聘数据
	 * @param sort 排序方式
	 * @param cityCode 地址
	 * @param deptCode 部门 或 职位分类
	 * @param salary 月薪范围
	 * @param experience 工作经验
	 * @param pageSize 页条目数
	 * @param pageNo 页号
	 * @param showDialog 加载成功后是否先清空已有列表
	 */
	final void loadJobs(String sort, String cityCode, String deptCode, String salary, String experience, int pageSize, int pageNo, boolean showDialog) {
		// The hint text and cancelable flag go to PrefetchTask's constructor. showDialog becomes
		// clearBeforeLoad, which also decides whether the cached first page is read.
		FindJobListTask task = new FindJobListTask(this, this.context, getString(R.string.jobs_data_loadtip), true, sort, cityCode, deptCode, salary, experience, pageSize, pageNo,
				showDialog);
		PoolExecutor.execute(task);
	}
	
}
