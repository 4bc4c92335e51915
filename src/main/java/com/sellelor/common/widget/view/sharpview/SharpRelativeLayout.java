/*
 * A relative layout that holds one SharpViewRenderProxy built from this view and its construction
 * arguments, and returns it from getRenderProxy. Each constructor calls super first and then init,
 * so the proxy is set before the view is used.
 */
package com.sellelor.common.widget.view.sharpview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SharpRelativeLayout extends RelativeLayout implements SharpView {

    private SharpViewRenderProxy mSharpViewRenderProxy;

    public SharpRelativeLayout(Context context) {
        super(context);
        // Code-only construction passes null attributes and a style of 0.
        init(context, null, 0);
    }

    public SharpRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SharpRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only init assigns this field, so getRenderProxy always returns the same instance.
        mSharpViewRenderProxy = new SharpViewRenderProxy(this, context, attrs, defStyleAttr);
    }

    @Override
    public SharpViewRenderProxy getRenderProxy() {
        return mSharpViewRenderProxy;
    }
}
