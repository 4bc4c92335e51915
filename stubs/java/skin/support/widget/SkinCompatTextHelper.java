package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

/** Stand-in for skin-support's SkinCompatTextHelper (see skin/support/README.txt). */
public class SkinCompatTextHelper extends SkinCompatHelper {
    protected final TextView mView;
    private int mTextColorResId = INVALID_ID;
    private int mTextColorHintResId = INVALID_ID;
    protected int mDrawableLeftResId = INVALID_ID;
    protected int mDrawableTopResId = INVALID_ID;
    protected int mDrawableRightResId = INVALID_ID;
    protected int mDrawableBottomResId = INVALID_ID;

    public SkinCompatTextHelper(TextView view) {
        super(view);
        mView = view;
    }

    public static SkinCompatTextHelper create(TextView textView) {
        return new SkinCompatTextHelperV17(textView);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textColor, android.R.attr.textColorHint}, defStyleAttr, 0);
        try {
            mTextColorResId = a.getResourceId(0, INVALID_ID);
            mTextColorHintResId = a.getResourceId(1, INVALID_ID);
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textColor, android.R.attr.textColorHint});
        try {
            int color = a.getResourceId(0, INVALID_ID);
            if (color != INVALID_ID) mTextColorResId = color;
            int hint = a.getResourceId(1, INVALID_ID);
            if (hint != INVALID_ID) mTextColorHintResId = hint;
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void onSetCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        mDrawableLeftResId = left;
        mDrawableTopResId = top;
        mDrawableRightResId = right;
        mDrawableBottomResId = bottom;
        applyCompoundDrawablesResource();
    }

    public void onSetCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        onSetCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
    }

    protected void applyCompoundDrawablesResource() {
        Context c = mView.getContext();
        if (mDrawableLeftResId == INVALID_ID && mDrawableTopResId == INVALID_ID
                && mDrawableRightResId == INVALID_ID && mDrawableBottomResId == INVALID_ID) return;
        mView.setCompoundDrawablesWithIntrinsicBounds(
                mDrawableLeftResId == INVALID_ID ? null : SkinCompatResources.getDrawable(c, mDrawableLeftResId),
                mDrawableTopResId == INVALID_ID ? null : SkinCompatResources.getDrawable(c, mDrawableTopResId),
                mDrawableRightResId == INVALID_ID ? null : SkinCompatResources.getDrawable(c, mDrawableRightResId),
                mDrawableBottomResId == INVALID_ID ? null : SkinCompatResources.getDrawable(c, mDrawableBottomResId));
    }

    @Override
    public void applySkin() {
        Context c = mView.getContext();
        if (mTextColorResId != INVALID_ID) mView.setTextColor(SkinCompatResources.getColorStateList(c, mTextColorResId));
        if (mTextColorHintResId != INVALID_ID) mView.setHintTextColor(SkinCompatResources.getColorStateList(c, mTextColorHintResId));
        applyCompoundDrawablesResource();
    }
}
