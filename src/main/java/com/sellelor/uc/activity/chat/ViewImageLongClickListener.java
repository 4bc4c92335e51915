/*
 * Long-press handler for the image viewer: a showing menu is closed, missing media shows an error,
 * and otherwise the option menu opens.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;

import com.sellelor.uc.R;

class ViewImageLongClickListener implements View.OnLongClickListener{
    final ViewImageActivity activity;

    ViewImageLongClickListener(ViewImageActivity viewImageActivity) {
        this.activity = viewImageActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        if(activity.menuDialog != null && activity.menuDialog.isShowing()){
            activity.menuDialog.dismiss();
        } else if (activity.adapter == null || activity.mediaList == null) {
            activity.showErrorMsg(activity.getString(R.string.chat_mediaview_notfound_msg));
        } else {
            activity.showOptionMenu();
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
