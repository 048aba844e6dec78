/*
 * Shows the user's groups in a list with a letter index and a search box. allGroups holds the full
 * set and filteredGroups the subset on screen. Each onResume queues a GroupLoadTask on
 * PoolExecutor, which shows the locally stored groups and then the server's. After the server
 * answers, loadGroups writes allGroups back to local storage on TaskExecutor's thread. The
 * package-private fields are shared with the listener and task classes of this package.
 */
package com.cybedor.konka.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.IndexedListAdapter;
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.view.LetterIndexView;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

public class GroupListFragment extends BaseFragment {
	ListView listView;
	ArrayList<GroupBean2> allGroups;
	/**
	 * The adapter is built over this exact list object, so every change must clear and refill it
	 * in place and then rebuild the adapter index; reassigning the field would leave the adapter
	 * on the old list.
	 */
	ArrayList<GroupBean2> filteredGroups;
	private LetterIndexView letterIndex;
	IndexedListAdapter adapter;
	TitleView titleView;
	EditText searchInput;
	TextView emptyView;
	
	@Override
	protected View createView() {
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_address_book_group, null);
		return rootView;
	}

	@Override
	protected void initViews() {
		this.titleView = (TitleView) this.rootView.findViewById(R.id.titleview);
		this.listView = (ListView) this.rootView.findViewById(R.id.list);
		this.letterIndex = (LetterIndexView) this.rootView.findViewById(R.id.index);
		this.emptyView = (TextView) this.rootView.findViewById(R.id.list_empty);
		this.searchInput = (EditText)this.rootView.findViewById(R.id.et_input);
	}
	

	@Override
	protected void setListeners() {
		this.titleView.setLeftButton(R.drawable.c_icon_title_close, new CloseClickListener(this));
		this.titleView.setRightButton(R.drawable.c_icon_title_more, new AddMoreClickListener(this));
		
		this.listView.setOnItemClickListener(new GroupItemClickListener(this));
		this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
		setupLetterIndex();
	}

	@Override
	protected void loadData() {
		this.titleView.setTitle(R.string.my_group_list);

		this.allGroups = new ArrayList<GroupBean2>();
		this.filteredGroups = new ArrayList<GroupBean2>();
		// Both lists start empty here; data arrives only from refreshGroups, which onResume calls.
		this.adapter = new IndexedListAdapter(getActivity(), this.filteredGroups, this.listView);
		this.listView.setAdapter(adapter);
	}
	
	public void setupLetterIndex() {
		this.letterIndex.setVisibility(View.VISIBLE);
		this.letterIndex.setupLetters(new LetterSelectListener(this));
	}
	

	public void refreshGroups() {
		PoolExecutor.execute(new GroupLoadTask(this));
	}
	
	@Override
	public void onResume() {
		refreshGroups();
		super.onResume();
	}
	
	final void loadGroups() {
		TaskExecutor.execute(new GroupSaveTask(this));
	}
}
