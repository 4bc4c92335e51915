/*
 * Wraps the skin library's background helper so each background skinning step runs only when
 * SkinManager reports the view's context as supportable. Otherwise the calls do nothing.
 */
package com.sellelor.skin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sellelor.skin.SkinManager;
import com.sellelor.skin.SkinSupportable;

import skin.support.widget.SkinCompatBackgroundHelper;

/**
 * @Description background修改帮助类
 */
public class SkinBackgroundHelper extends SkinCompatBackgroundHelper implements SkinSupportable {

    private final Context context;

    public SkinBackgroundHelper(View view) {
        super(view);
        // The context is kept once so every later support check uses the wrapped view's own
        // context.
        this.context = view.getContext();
    }

    @Override
    public boolean isSkinSupportable() {
        return SkinManager.INSTANCE.isSupportable(context);
    }

    @Override
    public void applySkin() {
        if (isSkinSupportable()) {
            super.applySkin();
        }
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        if (isSkinSupportable()) {
            // The gate also covers construction-time attribute loading, so an unsupported context
            // skips reading the skin background attributes.
            super.loadFromAttributes(attrs, defStyleAttr);
        }
    }

    @Override
    public void onSetBackgroundResource(int resourceId) {
        if (isSkinSupportable()) {
            super.onSetBackgroundResource(resourceId);
        }
    }
}
