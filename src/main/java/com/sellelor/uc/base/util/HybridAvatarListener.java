package com.sellelor.uc.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The end of an avatar load: a picture hides the name's letter; no picture shows the letter on its coloured
 * background instead, and remembers the key, so the next time the letter shows at once.
 */
class HybridAvatarListener implements RequestListener<Bitmap> {
    final String avatarKey;
    final Context context;
    final TextView nameView;
    final String name;
    final boolean defaultAvatar;
    final boolean isTwoDp;

    HybridAvatarListener(String avatarKey, Context context, TextView nameView, String name, boolean defaultAvatar,
                         boolean isTwoDp) {
        this.avatarKey = avatarKey;
        this.context = context;
        this.nameView = nameView;
        this.name = name;
        this.defaultAvatar = defaultAvatar;
        this.isTwoDp = isTwoDp;
    }

    /** True while the name view still shows this name (it is not reused for another row). */
    private boolean stillShowsName() {
        return nameView != null && name != null && name.equals(nameView.getTag());
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (avatarKey != null) {
            AvatarUtil.avatarKeys.add(avatarKey);
        }
        if (stillShowsName() && name.length() > 0) {
            nameView.setText(String.valueOf(name.charAt(0)).toUpperCase());
            nameView.setBackgroundResource(isTwoDp ? AvatarUtil.getAvatarBackground2dp(name)
                    : AvatarUtil.getAvatarBackground1dp(name));
            nameView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                   boolean isFirstResource) {
        if (avatarKey != null) {
            AvatarUtil.avatarKeys.remove(avatarKey);
        }
        if (stillShowsName()) {
            nameView.setVisibility(View.GONE);
        }
        return false;
    }
}
