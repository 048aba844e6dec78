/*
 * Contacts screen with two pager pages: a friends list and, only when the current user's employee
 * flag is "1", a department staff list, each matched to a radio tab. The fragment owns the shared
 * lists, and package-level listener and task classes read and rewrite them directly before
 * notifying the adapters. Views bound in initViews are used by setListeners and loadData, and
 * loadData creates the lists before any task can fill them. Broadcasts and activity results about
 * invitations, deletions, verifications and department choices trigger reloads that rebuild those
 * lists.
 */
package com.cybedor.konka.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.NewFriendsActivity;
import com.cybedor.konka.adapter.AdapterRefreshListener;
import com.cybedor.konka.adapter.BlackListAdapter;
import com.cybedor.konka.adapter.ContactsPagerAdapter;
import com.cybedor.konka.adapter.EmployeeAdapter;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.bean.DepartmentBean;
import com.cybedor.konka.bean.StaffBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.sort.GroupOrderComparator;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.DialogUtil;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.LetterIndexView;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 联系人
 *
 */
public class ContactsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Also used by BackClickListener, which deactivates it before the activity closes.
     */
    TitleView titleView;
    EditText searchEdit;
    private LetterIndexView letterIndexView;
    TextView letterHint;
    RadioGroup tabGroup;
    private View departmentEntry;
    private ImageButton addButton;

    /**
     * Page 0 is friends and page 1 is staff; the current item decides which list the search box
     * and letter index act on.
     */
    ViewPager viewPager;
    ListView friendsListView;
    ListView employeeListView;

    private ContactsPagerAdapter pagerAdapter;
    private ArrayList<View> pageViews;

    /**
     * Adapter over displayFriends; its letter index must be rebuilt whenever that list changes, or
     * letter jumps land on stale rows.
     */
    BlackListAdapter friendsAdapter;
    EmployeeAdapter employeeAdapter;
    /**
     * Synthetic first row of the staff list standing for a department; its head char is the key
     * DepartmentItemClickListener tests to open the department picker instead of a profile.
     */
    StaffBean selfItem;
    /**
     * Fixed rows, new friends first and then audience, prepended to displayFriends after every
     * rebuild.
     */
    ArrayList<ContactBean3> headerItems = null;
    /**
     * Whole server roster in every state; this is what SaveFriendsRunnable writes to the local
     * store.
     */
    ArrayList<ContactBean3> allFriends = null;
    /**
     * Friends in state "1" or "3", sorted with GroupOrderComparator; it is the source for search
     * filtering and for selectedIndex.
     */
    ArrayList<ContactBean3> friendList = null;
    /**
     * Rows the friends adapter shows: headers and then friends, or only the matching friends while
     * a search key is set.
     */
    ArrayList<ContactBean3> displayFriends = null;
    /**
     * Staff of the chosen department with selfItem first; displayEmployees is the copy the staff
     * adapter shows and search filters.
     */
    ArrayList<StaffBean> employees = null;
    ArrayList<StaffBean> displayEmployees = null;
    /**
     * Last page reported by PageChangeListener, used to skip re-checking a tab that is already
     * showing.
     */
    int currentPage = 0;

    /**
     * Index into friendList used by updateFriendRemark, set when a friend's profile is opened.
     */
    int selectedIndex;

    @Override
    protected View createView() {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.contacts_fragment_layout, null);
        return rootView;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) rootView.findViewById(R.id.title_view);
        searchEdit = (EditText) rootView.findViewById(R.id.con_search_edit);
        letterIndexView = (LetterIndexView) rootView.findViewById(R.id.con_letter_index);
        letterHint = (TextView) rootView.findViewById(R.id.con_letter_hint);
        tabGroup = (RadioGroup) rootView.findViewById(R.id.con_tab_group);
        departmentEntry = rootView.findViewById(R.id.con_entry_layout);
        tabGroup.check(R.id.con_tab_friends);
        addButton = (ImageButton) rootView.findViewById(R.id.con_add_button);

        initViewPager();

    }

    private void initViewPager() {
        viewPager = (ViewPager) rootView.findViewById(R.id.con_contacts_pager);
        // Both lists come from the same layout, inflated without a parent, and become the pager's
        // page views.
        friendsListView = (ListView) LayoutInflater.from(getActivity()).inflate(R.layout.com_listview_item_layout, null);
        employeeListView = (ListView) LayoutInflater.from(getActivity()).inflate(R.layout.com_listview_item_layout, null);

        pageViews = new ArrayList<View>();
        pageViews.add(friendsListView);
        // Non-employees get only the friends page, though the staff list still receives its
        // adapter and listeners.
        if("1".equals(TApplication.getCurrentUser().getEmployeeFlag())){
            pageViews.add(employeeListView);
        }

        pagerAdapter = new ContactsPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void setListeners() {
        titleView.setLeftButton(R.drawable.ic_title_back, new BackClickListener(this));
        // The department entry follows the same employee flag as the staff page.
        if ("1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            departmentEntry.setVisibility(View.VISIBLE);
        } else {
            departmentEntry.setVisibility(View.GONE);
        }
        titleView.setRightButton(R.drawable.ic_title_add, new ContactAddClickListener(this));
        friendsListView.setOnItemClickListener(new FriendItemClickListener(this));

        // Staff taps either open the department picker or a member profile.
        employeeListView.setOnItemClickListener(new DepartmentItemClickListener(this));

        friendsListView.setOnItemLongClickListener(new FriendItemLongClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher2(this));

        setupLetterIndex();

        // The add button opens the department picker with request code 34, handled in
        // onActivityResult.
        addButton.setOnClickListener(new SelectDepartmentClickListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
    }

    @Override
    protected void loadData() {
        titleView.setTitle(R.string.common_text_contacts);
        allFriends = new ArrayList<ContactBean3>();
        friendList = new ArrayList<ContactBean3>();
        displayFriends = new ArrayList<ContactBean3>();
        headerItems = new ArrayList<ContactBean3>();
        employees = new ArrayList<StaffBean>();
        displayEmployees = new ArrayList<StaffBean>();
        initHeaderItems();
        friendsAdapter = new BlackListAdapter(getActivity(), displayFriends);
        friendsListView.setAdapter(friendsAdapter);

        employeeAdapter = new EmployeeAdapter(getActivity(), displayEmployees);
        employeeListView.setAdapter(employeeAdapter);
        employeeAdapter.setRefreshListener(employeeRefreshListener);

        // Each load runs through an executor and updates the shared lists in its callbacks; the
        // staff load starts from the user's own department id.
        loadFriends();
        loadNewFriendCount();
        if ("1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            loadEmployees(TApplication.getCurrentUser().getDepartmentsId());
        }
    }

    /**
     * Passed to the staff adapter so its action view resets the staff page to the user's own
     * department.
     */
    private AdapterRefreshListener employeeRefreshListener = new OnRefreshListener(this);

    /**
     * Sets the badge count on one row and redraws; callers pass 0, where the new-friends header
     * sits while the headers are in the list.
     */
    void setUnreadCount(int position, int count) {
        displayFriends.get(position).setCounts(count);
        friendsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the two friend header rows, marked by user ids "-100" and "-120" that
     * FriendItemClickListener tests, and the staff list's department row. New friends must be
     * added first, because row 0 is the one whose unread count is updated.
     */
    private void initHeaderItems() {
        ContactBean3 newFriend = new ContactBean3();
        newFriend.setUserId("-100");
        newFriend.setHeadChar("!");
        newFriend.setNickName(getString(R.string.contact_text_new_friends));
        newFriend.setPortraitId(R.drawable.new_friends);
        headerItems.add(newFriend);

        selfItem = new StaffBean();
        selfItem.setNickName(TApplication.getCurrentUser().getDepartments());
        selfItem.setPinyin("");
        selfItem.setHeadPinyin("");
        selfItem.setDepartmentId(TApplication.getCurrentUser().getDepartmentsId());
        selfItem.setName(TApplication.getCurrentUser().getDepartments());
        selfItem.setHeadChar(getString(R.string.contact_department_self_key));
        selfItem.setAccount("deparment");
        selfItem.setSignature(getString(R.string.common_text_signature));

        ContactBean3 audi = new ContactBean3();
        audi.setUserId("-120");
        audi.setHeadChar(getString(R.string.audiance_head_char));
        audi.setNickName(getString(R.string.contact_text_audiance_title));
        audi.setPortraitId(R.drawable.common_around);
        headerItems.add(audi);
        // Shown at once, before any friend data arrives.
        displayFriends.addAll(0, headerItems);
    }

    /**
     * A delete result closes the progress that DeleteFriendConfirmListener opened and reloads only
     * when the result extra is true, defaulting to failure if it is missing. Verification and
     * deletion notices reload the roster. The superclass handler runs after every action.
     */
    @Override
    protected void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.cybedor.konka.contanttab.getnewfriend")) {//好友邀请消息
            CrashLogger.trace("dev", "=========好友邀请========");
            loadNewFriendCount();
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.deletefriendresult")) {
            // The progress is closed whether the deletion succeeded or failed.
            DialogUtil.dismissProgress();
            boolean result = intent.getBooleanExtra(getString(R.string.intent_send_response), false);
            if (result) {
                ToastUtil.show(getActivity(), getString(R.string.common_text_delete_success));
                loadFriends();
            } else {
                ToastUtil.show(getActivity(), getString(R.string.common_text_fail_delete));
            }
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.sendverifysuccess")) {
            loadFriends();
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.deletenotice")) {
            loadFriends();
        }
        super.onReceive(context, intent);
    }

    /**
     * The listener shows the touched letter and scrolls the current page's list to it.
     */
    public void setupLetterIndex() {
        letterIndexView.setVisibility(View.VISIBLE);
        letterIndexView.setupLetters(new LetterIndexListener(this));
    }

    /**
     * The confirm button sends the delete request for userId; the cancel button only closes the
     * dialog.
     */
    final void showDeleteDialog(final String userId) {
        ConfirmDialog cDialog = new ConfirmDialog(getActivity());
        cDialog.setTitle(getString(R.string.common_dialog_title));
        cDialog.setMessage(getString(R.string.common_confirm_delete));
        cDialog.setConfirmListener(new DeleteFriendConfirmListener(this, userId));
        cDialog.setCancelListener(new CancelDialogListener(this));
        cDialog.show();
    }

    /**
     * 读取单位员工
     */
    final void loadEmployees(String departmentId) {
        PoolExecutor.execute(new EmployeeListTask(this, departmentId));
    }

    /**
     * Writes allFriends to the local store through TaskExecutor and then broadcasts a home
     * refresh.
     */
    final void saveFriends() {
        TaskExecutor.execute(new SaveFriendsRunnable(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (9 == requestCode && Activity.RESULT_OK == resultCode) {
            String remark = data.getStringExtra(getString(R.string.intent_key_note_name));
            updateFriendRemark(remark);
        } else if (34 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            // Request 34 is the department picker: the staff list is cut to selfItem renamed to
            // the chosen department and shown at once, then refilled by loading that department.
            DepartmentBean departmentBean = (DepartmentBean) data.getSerializableExtra(getString(R.string.extra_contacts));
            employees.clear();
            displayEmployees.clear();
            selfItem.setDepartmentId(departmentBean.getDepartmentId());
            selfItem.setName(departmentBean.getDepartmentName());
            selfItem.setNickName(departmentBean.getDepartmentName());
            employees.add(selfItem);
            displayEmployees.add(selfItem);
            employeeAdapter.notifyDataSetChanged();
            loadEmployees(departmentBean.getDepartmentId());
        } else if (9 == requestCode && 10 == resultCode) {
            loadFriends();
        }
        // Checked outside the chain above, so request 2 reloads only when the returned add flag is
        // true; a null intent is ignored.
        if (2 == requestCode) {
            if(data!=null){
                boolean add = data.getBooleanExtra(getString(R.string.bundle_key_add), false);
                if(add){
                    loadFriends();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * selectedIndex must point into friendList, as FriendItemClickListener sets it before opening
     * a profile. The list is re-sorted with GroupOrderComparator and the adapter index is rebuilt
     * so letter jumps match the new order.
     */
    public void updateFriendRemark(String remark) {
        friendList.get(selectedIndex).setNoteName(remark);
        GroupOrderComparator comp = new GroupOrderComparator();
        Collections.sort(friendList, comp);
        friendsAdapter.rebuildIndex();
        friendsAdapter.notifyDataSetChanged();
    }

    public void loadFriends() {
        // FriendsListTask reads both the local store and the server roster and rebuilds the friend
        // lists from each.
        PoolExecutor.execute(new FriendsListTask(this));
    }

    public void markNewFriendsRead() {
        // Persists the read state for invitations so the count reloads as zero.
        TaskExecutor.execute(new FriendsReadRunnable(this));
    }

    public void loadNewFriendCount() {
        // The count is shown on the new-friends row and broadcast to the messages tab.
        TaskExecutor.execute(new NewFriendCountTask(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_new_friend_area: {
                Intent i = new Intent();
                i.putExtra(getString(R.string.bundle_key_count), 0);
                i.setAction("com.cybedor.konka.messagetab.newfriendtips");
                getActivity().sendBroadcast(i);
                setUnreadCount(0,0);
                markNewFriendsRead();
                IntentUtil.startActivity(getActivity(), NewFriendsActivity.class);
                break;
            }
        }
    }
}
