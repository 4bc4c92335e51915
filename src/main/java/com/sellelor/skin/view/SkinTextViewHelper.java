/*
 * Gates text skinning on SkinManager's per-context check. The class extends SkinCompatTextHelper,
 * but every overridden call is forwarded to a separate inner helper chosen by API level, and only
 * when the view's context is supportable. Instances come from create, and the same TextView is
 * handed to both super and the inner helper.
 */
package com.sellelor.skin.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sellelor.skin.SkinManager;
import com.sellelor.skin.SkinSupportable;

import skin.support.widget.SkinCompatTextHelper;
import skin.support.widget.SkinCompatTextHelperV17;

/**
 * @Description textview 帮助类
 */
public class SkinTextViewHelper extends SkinCompatTextHelper implements SkinSupportable {

    private final Context context;
    /**
     * The overridden methods below call this helper, not the superclass implementation built by
     * super(textView).
     */
    private final SkinCompatTextHelper helper;

    public static SkinTextViewHelper create(TextView textView) {
        return new SkinTextViewHelper(textView);
    }

    private SkinTextViewHelper(TextView textView) {
        super(textView);
        this.context = textView.getContext();
        // API 17 (JELLY_BEAN_MR1) is where relative start/end compound drawables appear, so the
        // V17 helper is chosen from that level up and the base helper below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.helper = new SkinCompatTextHelperV17(textView);
        }else {
            this.helper = new SkinCompatTextHelper(textView);
        }
    }

    @Override
    public boolean isSkinSupportable() {
        return SkinManager.INSTANCE.isSupportable(context);
    }

    @Override
    public void applySkin() {
        if (isSkinSupportable()) {
            helper.applySkin();
        }
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        if (isSkinSupportable()) {
            helper.loadFromAttributes(attrs, defStyleAttr);
        }
    }

    @Override
    public void onSetCompoundDrawablesWithIntrinsicBounds(int leftId, int topId, int rightId, int bottomId) {
        if (isSkinSupportable()) {
            helper.onSetCompoundDrawablesWithIntrinsicBounds(leftId, topId, rightId, bottomId);
        }
    }

    /**
     * The context parameter shadows the field. The support check in isSkinSupportable still uses
     * the field, while the parameter is passed on to the helper.
     */
    @Override
    public void onSetTextAppearance(Context context, int resId) {
        if (isSkinSupportable()) {
            helper.onSetTextAppearance(context, resId);
        }
    }

    @Override
    public void onSetCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        // Relative drawables are forwarded the same way. Below API 17 the base helper receives
        // them.
        if (isSkinSupportable()) {
            helper.onSetCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        }
    }
}
