/*
 * Builds a group from JSON. It takes the group id from "name", parses the member list, stamps each
 * member with that id, and marks whether the signed-in user manages the group. It then sorts the
 * members with ChineseTitleComparator. TApplication.currentUser is read, so a current user must be
 * set before parsing.
 */
package com.cybedor.konka.bean;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.sort.ChineseTitleComparator;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupBean extends BaseBean {
    String managerFlag;
    private String groupId;
    ArrayList<GroupMemberBean> groupMembers;

    public ArrayList<GroupMemberBean> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupMembers(ArrayList<GroupMemberBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    @Override
    protected void fromJson(JSONObject json) throws JSONException {
        this.setGroupId(json.optString("name"));

        this.setGroupMembers((ArrayList) parseList(json.optString("group_member_datalist"), GroupMemberBean.class));

        // The flag is reset to "0" first so it reflects only this parse. It becomes "1" when a
        // member has affiliation "1" (which GroupMemberBean derives from a raw "10") and a
        // username equal to the current user's id.
        this.setManagerFlag("0");

        for (int i = 0; i < groupMembers.size(); i++) {
            groupMembers.get(i).setGroupId(groupId);

            if (groupMembers.get(i).getAffiliation().equals("1") && TApplication.currentUser.getUserId().equals(groupMembers.get(i).getUserName())) {
                this.setManagerFlag("1");
            }
        }

        // Sorting runs after the loop, so every member already carries the group id; the list is
        // sorted in place.
        ChineseTitleComparator sChineseTitleComparator = new ChineseTitleComparator();
        Collections.sort(groupMembers, sChineseTitleComparator);// 排序
    }


    public String getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(String managerFlag) {
        this.managerFlag = managerFlag;
    }


}
