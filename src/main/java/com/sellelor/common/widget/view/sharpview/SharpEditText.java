/*
 * An editable text view that creates one SharpViewRenderProxy from itself plus its constructor
 * arguments, and returns it from getRenderProxy. Every constructor ends in init, so the proxy
 * exists before construction returns.
 */
package com.sellelor.common.widget.view.sharpview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SharpEditText extends AppCompatEditText implements SharpView {

    private SharpViewRenderProxy mSharpViewRenderProxy;

    public SharpEditText(Context context) {
        super(context);
        // Constructors without a style attribute pass 0 as defStyleAttr.
        init(context, null, 0);
    }

    public SharpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SharpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Runs after super, so the view is fully built when it is handed to the proxy.
        mSharpViewRenderProxy = new SharpViewRenderProxy(this, context, attrs, defStyleAttr);
    }

    @Override
    public SharpViewRenderProxy getRenderProxy() {
        return mSharpViewRenderProxy;
    }
}
