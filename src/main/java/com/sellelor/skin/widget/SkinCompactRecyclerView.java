/*
 * A RecyclerView that takes part in skin changes through a SkinBackgroundHelper. It loads
 * background attributes at construction, reapplies them in applySkin and reports each later
 * setBackgroundResource call to the helper. The helper skips each of these steps for contexts that
 * SkinManager reports as unsupported.
 */
package com.sellelor.skin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.skin.SkinManager;
import com.sellelor.skin.SkinSupportable;
import com.sellelor.skin.view.SkinBackgroundHelper;

/**
 * @Description RecyclerView 支持换肤
 */
public class SkinCompactRecyclerView extends RecyclerView implements SkinSupportable {

    private SkinBackgroundHelper mBackgroundTintHelper;

    public SkinCompactRecyclerView(Context context) {
        this(context, null);
    }

    public SkinCompactRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompactRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The helper is created only after the super constructor returns, so the field is null
        // during that constructor.
        mBackgroundTintHelper = new SkinBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        // The null check covers calls made before the constructor has assigned the helper.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }

    @Override
    public boolean isSkinSupportable() {
        return SkinManager.INSTANCE.isSupportable(getContext());
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The background is set on the view first, and then the helper is told the resource id so
        // later applySkin calls work from it.
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }
}
