/*
 * A linear layout that builds its SharpViewRenderProxy from itself and the constructor arguments,
 * and exposes it through getRenderProxy. init runs at the end of every constructor, so the proxy
 * is never null after construction.
 */
package com.sellelor.common.widget.view.sharpview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SharpLinearLayout extends LinearLayout implements SharpView {

    private SharpViewRenderProxy mSharpViewRenderProxy;

    public SharpLinearLayout(Context context) {
        super(context);
        // With no attributes, init receives null and a style of 0.
        init(context, null, 0);
    }

    public SharpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SharpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Created once per instance and never replaced afterwards.
        mSharpViewRenderProxy = new SharpViewRenderProxy(this, context, attrs, defStyleAttr);
    }

    @Override
    public SharpViewRenderProxy getRenderProxy() {
        return mSharpViewRenderProxy;
    }
}
