/*
 * ViewPager that keeps the current page's image view in mCurrentView, which the gallery adapters
 * set, and contains errors thrown during touch interception.
 */
package external.touchgallery.GalleryWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.base.log.LogUtil;

public class GalleryViewPager extends ViewPager
{
    public View mCurrentView;
    
    private static final String TAG = "GalleryViewPager";
    
    public GalleryViewPager(Context context)
    {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        try
        {
            return super.onInterceptTouchEvent(ev);
        }
        catch (Exception e)
        {
            // Any exception from the pager's interception is logged, and returning false leaves
            // the event to the child.
            LogUtil.d(TAG, "onInterceptTouchEvent", e);
       }
        return false;
    }
}
