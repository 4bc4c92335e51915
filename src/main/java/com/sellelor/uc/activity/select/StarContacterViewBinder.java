/*
 * Fills one entry of the selection bar. A Contacter shows its avatar URL and real name, and a
 * Discussion shows its name and an avatar chosen by group type. Any other data leaves the views as
 * they are.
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

class StarContacterViewBinder implements SelectBarAdapter.ItemBinder<Object> {
    final SelectStarContacterActivity activity;

    StarContacterViewBinder(SelectStarContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(View convertView, TextView name, Object data) {
        // The item view must itself be an ImageView; any other view fails this cast.
        ImageView avatarView = (ImageView) convertView;
        if (data instanceof Contacter) {
            Contacter contacter = (Contacter) data;
            AvatarUtil.setAvatarByUrl(avatarView, (String) null, contacter.avatarUrl);
            name.setText(contacter.realName);
        } else {
            if (data instanceof Discussion) {
                Discussion discussion = (Discussion) data;
                name.setText(discussion.name);
                // Group-type discussions use the project default avatar with their URL; the rest
                // get the fixed group icon and are made visible.
                if (discussion.isGroupType()) {
                    AvatarUtil.setProjectDefaultAvatar(avatarView, discussion.avatarUrl);
                } else {
                    avatarView.setImageResource(R.drawable.group_default_icon);
                    avatarView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
