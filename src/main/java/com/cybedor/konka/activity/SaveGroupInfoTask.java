/*
 * Copies the activity's loaded groupInfo into a GroupBean2 and saves it through LocalDao.
 * groupName takes the group id and naturalName the display name. officialFlag and affiliation are
 * fixed at "1" and "2" whatever the loaded group holds.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.GroupBean2;
import com.cybedor.konka.database.LocalDao;

class SaveGroupInfoTask implements Runnable {
    final GroupInfoActivity activity;

    SaveGroupInfoTask(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GroupBean2 group = new GroupBean2();
        group.setGroupName(activity.groupId);
        group.setDescription(activity.groupInfo.getDescriptionValue());
        group.setNaturalName(activity.groupInfo.getName());
        group.setGroupNumbers(activity.groupInfo.getMembers());
        group.setMaxUsers(activity.groupInfo.getMaxMembers());
        group.setNotice(activity.groupInfo.getNotice());
        group.setOfficialFlag("1");
        group.setAffiliation("2");
        group.setPortrait(activity.groupInfo.getImage());

        new LocalDao().saveGroup(group);
    }
}
