/*
 * Fills one entry of the selection bar, choosing by the item's runtime type whether it is a
 * Contacter or a Discussion. Contacts show their avatar and real name. Discussions show their
 * name, with an avatar picked by discussion kind. Any other type leaves both views untouched.
 */
package com.sellelor.uc.activity.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.SelectBarAdapter;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;

class ContacterItemBinder implements SelectBarAdapter.ItemBinder<Object> {
    final SelectContacterActivity activity;

    ContacterItemBinder(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(View imageView, TextView textView, Object data) {
        // The adapter must pass an ImageView in this slot, or the cast fails.
        ImageView logo = (ImageView) imageView;
        if (data instanceof Contacter) {
            Contacter contacter = (Contacter) data;
            // Passes no local path, only the contact's avatarUrl.
            AvatarUtil.setAvatarByUrl(logo, (String) null, contacter.avatarUrl);
            textView.setText(contacter.realName);
        } else if (data instanceof Discussion) {
            Discussion discussion = (Discussion) data;
            textView.setText(discussion.name);
            if (discussion.isGroupType()) {
                AvatarUtil.setProjectDefaultAvatar(logo, discussion.avatarUrl);
            } else {
                logo.setImageResource(R.drawable.group_default_icon);
                logo.setVisibility(View.VISIBLE);
            }
        }
    }
}
