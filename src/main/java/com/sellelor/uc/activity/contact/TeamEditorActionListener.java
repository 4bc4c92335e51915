/*
 * Treats the keyboard's Done action in the attached text field as a request to open the contacter
 * selector. Returning true consumes Done, and returning false leaves any other action to default
 * handling.
 */
package com.sellelor.uc.activity.contact;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sellelor.uc.base.log.LogUtil;

class TeamEditorActionListener implements TextView.OnEditorActionListener
{
    final CreateProjectTeamActivity activity;
    
    
    TeamEditorActionListener(CreateProjectTeamActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        LogUtil.debug(CreateProjectTeamActivity.TAG, "onEditorAction->v.id = %d, actionId = %d", v.getId(), actionId);
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            activity.openContacterSelector();
            return true;
        }
        return false;
    }
}
