/*
 * A ScrollView that calls a registered listener whenever a scroll change leaves the view at the
 * bottom of its content.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollBottomScrollView extends ScrollView {
    public interface ScrollBottomListener {
    	void onScrolledToBottom();
    }

    private ScrollBottomListener scrollBottomListener;

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollBottomScrollView(Context context) {
        super(context);
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bottom is reached when the top offset t plus the visible height meets the content
        // range. For example, with a range of 1000 and a height of 400, any t of 600 or more
        // fires. The check runs on every scroll change, so the listener can be called several
        // times while the view stays at the bottom.
        if (t + getHeight() >= computeVerticalScrollRange()) {
            if(scrollBottomListener != null) {
                scrollBottomListener.onScrolledToBottom();
            }
        }
    }
    
    /**
     * Passing null stops the notifications.
     */
    public void setScrollBottomListener(ScrollBottomListener scrollBottomListener) {
        this.scrollBottomListener = scrollBottomListener;
    }

}
