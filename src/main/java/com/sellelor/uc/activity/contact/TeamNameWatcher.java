/*
 * Keeps the team creation form in step with the typed name. Any text, even just spaces, shows the
 * clear button. The complete button is enabled only when the name is not empty and the activity
 * already has members.
 */
package com.sellelor.uc.activity.contact;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sellelor.uc.base.util.CollectionUtil;

import org.apache.commons.lang.StringUtils;

class TeamNameWatcher implements TextWatcher
{
    final CreateProjectTeamActivity activity;
    /**
     * Set in onTextChanged and read in afterTextChanged; Android calls them in that order for each
     * edit.
     */
    String lastText;
    
    TeamNameWatcher(CreateProjectTeamActivity activity)
    {
        this.activity = activity;
        this.lastText = null;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        lastText = String.valueOf(s);
        // Empty means zero characters, so text made only of whitespace counts as non-empty and
        // shows the clear button.
        if (StringUtils.isEmpty(lastText))
        {
            activity.clearButton.setVisibility(View.GONE);
        }
        else
        {
            if (StringUtils.isBlank(lastText))
            {
                activity.clearButton.setVisibility(View.VISIBLE);
            }
            else
            {
                activity.clearButton.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
        if (TextUtils.isEmpty(lastText))
        {
            activity.completeButton.setEnabled(false);
        }
        else
        {
            // The member list is read at each edit; a blank name such as "   " still enables the
            // button when members exist.
            activity.completeButton.setEnabled(!CollectionUtil.isEmpty(activity.members));
        }
    }
    
}
