package com.cybedor.konka.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ContactAdapter2;
import com.cybedor.konka.api.InformationApi;
import com.cybedor.konka.bean.HotlineBean;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.LetterIndexView;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 
 * ClassName:KonkaHotLineActivity
 * @Description: 热线列表界面
 *
 */
public class KonkaHotLineActivity extends BaseActivity{
	   
	/**
	 * Title布局管理器
	 */
	TitleView titleView;
	
	/**
	 * 搜索框
	 */
	EditText searchEdit;
	
	private LetterIndexView letterIndexView;
		
	/**
	 * 联系人列表
	 */
	ListView listView;
	
	/**
	 * 当搜索框查找不到联系人可以显示文字
	 */
	TextView emptyTextView;
	
	/**
	 * 联系人集合
	 */
	ArrayList<HotlineBean> contacts;
	
	/**
	 * 过滤后的联系人集合
	 */
	ArrayList<HotlineBean> filteredContacts;
	
	/**
	 * 联系人适配器
	 */
	ContactAdapter2 adapter;
	
	/**
	 * 联系人服务接口
	 */
	InformationApi hotLineManager;
			   
    @Override
	protected int getLayoutResId() { return R.layout.activity_konka_hot_line; }

	@Override
    protected void initViews() {
	   titleView = (TitleView) findViewById(R.id.titleview);
	   letterIndexView = (LetterIndexView) findViewById(R.id.indexview);
	   listView = (ListView) findViewById(R.id.contactlist);
	   emptyTextView = (TextView) findViewById(R.id.empty_text);
	   searchEdit = (EditText) findViewById(R.id.search_konka_hot_line_edit);
	}
	
    @Override
	protected void initData() {
		titleView.setTitle(getString(R.string.konka_hotline));
		contacts = new ArrayList<HotlineBean>();
		filteredContacts = new ArrayList<HotlineBean>();
		// The adapter wraps the filtered list, which the request task and the search box refill.
		adapter = new ContactAdapter2(this, filteredContacts);
		listView.setAdapter(adapter);
		hotLineManager = new InformationApi();
		// Loading starts only after the list, adapter and hotLineManager exist. The request task
		// is handed this activity, which it can then update.
		loadHotLines();	
	}
	
    @Override
    protected void initListeners() {
    	titleView.showBackButton();
		listView.setOnItemClickListener(new KonkaHotLineItemClickListener(this));
		searchEdit.addTextChangedListener(new KonkaHotLineSearchWatcher(this));
		// The letter index is made visible and given its listener here. It is set up last, after
		// the list and search listeners.
		setupStatusBar();
    }
    
    /**
     * 显示字母索引并设置监听
     */
    public void setupStatusBar() {
		letterIndexView.setVisibility(View.VISIBLE);
		letterIndexView.setupLetters(new KonkaHotLineIndexListener(this));
    }
    
    /**
     * 加载所有联系人
     */
    private void loadHotLines() {
  		PoolExecutor.execute(new KonkaHotLineRequestTask(this, this, getString(R.string.pull_text), true));
    }
	
}
