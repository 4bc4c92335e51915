/*
 * Hosts the contact search screen: it reuses or adds a SearchFragment in content_frame, connects a
 * SearchPresenter to it, and passes the optional isInvite extra to both the presenter and the
 * fragment's arguments.
 */
package com.cydelix.tangmeeting.invitation.Search;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.util.ActivityUtils;

public class SearchActivity extends BaseToolbarActivity {
    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_activity_invitation_search;
    }

    @Override
    protected void initViewsAndEvents() {
        Fragment searchFragment =
                getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // The instanceof test also rejects null, so any case other than an existing SearchFragment
        // adds a new one, which keeps the cast below valid.
        if (searchFragment==null||!(searchFragment instanceof SearchFragment)){
            searchFragment = SearchFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    searchFragment, R.id.content_frame);
        }

        // Create the presenter
        SearchPresenter searchPresenter = new SearchPresenter((SearchFragment) searchFragment, this);

        // Without this extra the fragment keeps the empty Bundle from newInstance and later reads
        // isInvite as false.
        if (getIntent().hasExtra("isInvite")) {
            boolean isInvite = getIntent().getBooleanExtra("isInvite",false);
            searchPresenter.setInvite(isInvite);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isInvite",isInvite);
            searchFragment.setArguments(bundle);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        hideInputMethodPanel();
    }

}
