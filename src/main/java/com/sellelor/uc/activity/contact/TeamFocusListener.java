/*
 * Colors the project name field dark blue while it has focus and white once focus leaves, using
 * the activity's color resources.
 */
package com.sellelor.uc.activity.contact;

import android.view.View;

import com.sellelor.uc.R;

class TeamFocusListener implements View.OnFocusChangeListener
{
    final CreateProjectTeamActivity activity;
    
    TeamFocusListener(CreateProjectTeamActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Only projectNameEdit changes, whichever view reported the focus change.
        if (hasFocus)
        {
            activity.projectNameEdit.setBackgroundColor(activity.getResources()
                .getColor(R.color.base_bg_dark_blue));
        }
        else
        {
            activity.projectNameEdit.setBackgroundColor(activity.getResources()
                .getColor(R.color.base_bg_white));
        }
    }
}
