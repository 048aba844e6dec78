/*
 * Loads the current user's groups for GroupListFragment in two stages. fetchData reads the local
 * copy on a worker thread and onDataSuccess shows it. Then fetchResult asks the server through
 * RoomApi, and onSuccess replaces the lists with that answer. onFailure shows the server's info
 * text as a toast.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.PreloadTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;

class GroupLoadTask extends PreloadTask {
	final GroupListFragment fragment;
	
	GroupLoadTask(GroupListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public ResponseBean fetchResult() {
		return new RoomApi().findMyRooms(TApplication.currentUser.getUserName(), null, null, null, null);
	}

	@Override
	public void onSuccess(ResponseBean result) {
		fragment.allGroups.clear();
		fragment.filteredGroups.clear();
		// This is an unchecked cast: the server result's object is taken to be an ArrayList of
		// GroupBean2.
		fragment.allGroups.addAll((ArrayList<GroupBean2>)result.getObject());
		fragment.filteredGroups.addAll(fragment.allGroups);
		fragment.adapter.buildIndex();
		fragment.adapter.notifyDataSetChanged();
		// This runs only after a server success, so local storage is overwritten with the server's
		// list and never with the local copy.
		fragment.loadGroups();
	}

	@Override
	public void onDataSuccess(DataResponse result) {
		fragment.allGroups.clear();
		fragment.filteredGroups.clear();
		// The local copy comes first (PreloadTask); the server list then replaces it.
		fragment.allGroups.addAll((Collection<GroupBean2>) result.getData());
		fragment.filteredGroups.addAll(fragment.allGroups);
		fragment.adapter.buildIndex();
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public DataResponse fetchData() {
		return new DataResponse(true, "", new LocalDao().getGroups());
	}

	@Override
	public void onFailure(ResponseBean result) {
		ToastUtil.show(this.fragment.getActivity(), result.getInfo());
	}
}
