package external.swipe.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows can be swiped left to show a menu of buttons; the menu of each row comes from the
 * {@link SwipeMenuCreator} set on the list, and a click on a button reaches the {@link OnMenuItemClickListener}.
 */
public class SwipeMenuListView extends ListView {

    /** Told when a row's menu button is clicked; returns whether the menu stays open. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** Asked to bring a row's menu up to date each time the row is shown. */
    public interface OnMenuUpdateListener {
        void update(SwipeMenuView menuView, int position);
    }

    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    SwipeMenuCreator mMenuCreator;
    OnMenuUpdateListener updateMenu;
    OnMenuItemClickListener mOnMenuItemClickListener;
    /** The row touched last, whose menu may be open. */
    SwipeMenuLayout mTouchView;

    private final int maxX;
    private final int maxY;
    private float downX;
    private float downY;
    private int touchState;
    private int touchPosition;
    private Interpolator closeInterpolator;
    private Interpolator openInterpolator;
    /** Whether every row may be swiped open; when not, swipes are left to the list's scrolling. */
    private boolean defaultAllSwipeAble = true;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        maxX = (int) (3 * density);
        maxY = (int) (5 * density);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new ListViewMenuAdapter(this, getContext(), adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setUpdateMenu(OnMenuUpdateListener updateMenu) {
        this.updateMenu = updateMenu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        this.closeInterpolator = interpolator;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        this.openInterpolator = interpolator;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    public void setDefaultAllSwipeAble(boolean swipeAble) {
        this.defaultAllSwipeAble = swipeAble;
    }

    /** Closes the menu of the row at the position, if that row is shown with its menu open. */
    public void smoothCloseMenu(int position) {
        View view = getChildAt(position - getFirstVisiblePosition());
        if (view instanceof SwipeMenuLayout && ((SwipeMenuLayout) view).isOpen()) {
            ((SwipeMenuLayout) view).smoothCloseMenu();
        }
    }

    /** Opens the menu of the row at the position, if that row is shown and has one. */
    public void smoothOpenMenu(int position) {
        View view = getChildAt(position - getFirstVisiblePosition());
        if (view instanceof SwipeMenuLayout) {
            if (mTouchView != null && mTouchView != view && mTouchView.isOpen()) {
                mTouchView.smoothCloseMenu();
            }
            touchPosition = position;
            mTouchView = (SwipeMenuLayout) view;
            mTouchView.smoothOpenMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!defaultAllSwipeAble) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            touchState = TOUCH_STATE_NONE;
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View view = getChildAt(position - getFirstVisiblePosition());
            if (mTouchView != null && mTouchView.isOpen() && view != mTouchView) {
                mTouchView.smoothCloseMenu();
                return true;
            }
            touchPosition = position;
            if (view instanceof SwipeMenuLayout) {
                mTouchView = (SwipeMenuLayout) view;
                mTouchView.onSwipe(ev);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            if (dx > maxX && dx > dy) {
                touchState = TOUCH_STATE_X;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!defaultAllSwipeAble) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (touchState == TOUCH_STATE_X) {
                    if (mTouchView != null) {
                        mTouchView.onSwipe(ev);
                    }
                    return true;
                } else if (touchState == TOUCH_STATE_NONE) {
                    if (dy > maxY) {
                        touchState = TOUCH_STATE_Y;
                    } else if (dx > maxX) {
                        touchState = TOUCH_STATE_X;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_STATE_X) {
                    if (mTouchView != null) {
                        mTouchView.onSwipe(ev);
                    }
                    touchState = TOUCH_STATE_NONE;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
