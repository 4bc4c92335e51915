package com.sellelor.uc.base.util;

import android.util.SparseArray;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.view.SessionGroupAvatar;

import java.util.List;

/**
 * The members of a group loaded: the group's avatar shows their avatars (URL and name by member id).
 */
class GroupMembersCallback implements ItemCallback<ReturnMessage> {
    final SessionGroupAvatar groupAvatar;

    GroupMembersCallback(SessionGroupAvatar groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItem(ReturnMessage result) {
        if (result == null || !result.isSuccess() || !(result.body instanceof List)) {
            return;
        }
        SparseArray<String[]> avatars = new SparseArray<>();
        for (Contacter contacter : (List<Contacter>) result.body) {
            avatars.put(contacter.userID, new String[]{contacter.avatarUrl, contacter.realName});
        }
        groupAvatar.load(avatars);
    }
}
