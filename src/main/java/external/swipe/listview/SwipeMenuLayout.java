package external.swipe.listview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A list row that can be swiped left to show its menu: the row's content with the menu beside it, off the right
 * edge until the row is swiped or opened. A swipe past half the menu's width, or a quick fling, opens it; anything
 * less closes it again.
 */
public class SwipeMenuLayout extends FrameLayout {

    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;

    /** How far (px) a fling must travel and how fast (px/s) it may at most be to open the menu. */
    final int MIN_FLING;
    final int MAX_VELOCITYX;

    /** Set by the gesture listener when the current gesture is an opening fling. */
    boolean isFling;

    private final View contentView;
    private final SwipeMenuView menuView;
    private final GestureDetector gestureDetector;
    private final Scroller openScroller;
    private final Scroller closeScroller;
    private int state = STATE_CLOSE;
    private int downX;
    private int baseX;
    private int position;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView, Interpolator closeInterpolator,
            Interpolator openInterpolator) {
        super(contentView.getContext());
        Context context = contentView.getContext();
        this.contentView = contentView;
        this.menuView = menuView;
        float density = context.getResources().getDisplayMetrics().density;
        MIN_FLING = (int) (15 * density);
        MAX_VELOCITYX = -(int) (500 * density);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
        openScroller = openInterpolator != null ? new Scroller(context, openInterpolator) : new Scroller(context);
        closeScroller = closeInterpolator != null ? new Scroller(context, closeInterpolator) : new Scroller(context);
        setLayoutParams(new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        if (contentView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) contentView.getParent()).removeView(contentView);
        }
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuView getMenuView() {
        return menuView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        menuView.setPosition(position);
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    /** Follows a touch on the row; true while the row handles the gesture. */
    public boolean onSwipe(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                isFling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dis = (int) (downX - event.getX());
                if (state == STATE_OPEN) {
                    dis += menuView.getWidth();
                }
                swipe(dis);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isFling || (downX - event.getX()) > menuView.getWidth() / 2f) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void swipe(int dis) {
        dis = Math.max(0, Math.min(dis, menuView.getWidth()));
        contentView.setTranslationX(-dis);
        menuView.setTranslationX(-dis);
    }

    @Override
    public void computeScroll() {
        if (state == STATE_OPEN) {
            if (openScroller.computeScrollOffset()) {
                swipe(openScroller.getCurrX());
                postInvalidate();
            }
        } else if (closeScroller.computeScrollOffset()) {
            swipe(baseX - closeScroller.getCurrX());
            postInvalidate();
        }
    }

    public void smoothCloseMenu() {
        state = STATE_CLOSE;
        baseX = (int) -contentView.getTranslationX();
        closeScroller.startScroll(0, 0, baseX, 0, 350);
        postInvalidate();
    }

    public void smoothOpenMenu() {
        state = STATE_OPEN;
        int from = (int) -contentView.getTranslationX();
        openScroller.startScroll(from, 0, menuView.getWidth() - from, 0, 350);
        postInvalidate();
    }

    /** Closes the menu at once, without the animation. */
    public void closeMenu() {
        if (closeScroller.computeScrollOffset()) {
            closeScroller.abortAnimation();
        }
        if (state == STATE_OPEN) {
            state = STATE_CLOSE;
        }
        swipe(0);
    }

    public void openMenu() {
        state = STATE_OPEN;
        swipe(menuView.getWidth());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
}
