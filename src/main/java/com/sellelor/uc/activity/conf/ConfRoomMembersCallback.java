package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.List;

/**
 * Binds the returned contacters into managerText. When a feedback contacter exists and is not the
 * current user, optionText is shown and given the activity as click listener.
 */
class ConfRoomMembersCallback implements ItemCallback
{
    final ConfRoomDetailActivty activity;

    ConfRoomMembersCallback(ConfRoomDetailActivty activty)
    {
        this.activity = activty;
    }

    @Override
    public void onItem(Object item)
    {
        Contacter currentUser = SessionManager3.getInstance().getUser();
        activity.bindContacterSpans(activity.managerText, (List<Contacter>) item, 1);
        if (activity.feedbackContacter != null && currentUser != null
                && currentUser.userID != activity.feedbackContacter.userID)
        {
            activity.optionText.setVisibility(View.VISIBLE);
            activity.optionText.setOnClickListener(activity);
        }
    }
}
