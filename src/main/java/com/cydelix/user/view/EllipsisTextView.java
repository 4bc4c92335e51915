/*
 * Custom ViewGroup that lays out a text child and a toggle child on one row, each centred
 * vertically. Children are looked up by id after inflation, onMeasure caches their margin params,
 * and onLayout uses them. When both fit in the inner width, the toggle follows the text. Otherwise
 * the toggle is pinned to the right edge and the text is cut to the remaining space with a
 * trailing ellipsis.
 */
package com.cydelix.user.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelix.tangmeeting.R;

public class EllipsisTextView extends ViewGroup {


    protected ViewGroup.MarginLayoutParams mContentLayoutParams;
    protected ViewGroup.MarginLayoutParams mToggleLayoutParams;

    protected TextView mContextTv;
    protected TextView mToggleView;


    private int mExpandableTextId = R.id.expandable_text;
    private int mExpandCollapseToggleId = R.id.expand_collapse;

    public EllipsisTextView(Context context) {
        this(context, null);
    }

    public EllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public EllipsisTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    // Keeps the longest prefix that still fits in w together with the ellipsis
    protected void clipText(int w) {
        // Reads the view's current text and then overwrites it, so a later pass clips the already
        // clipped string. Prefixes grow one char at a time until one no longer fits: with w=100, a
        // 12 px ellipsis and 10 px per char, 8 chars fit (92) and 9 do not (102). If no char fits,
        // only the ellipsis is shown, and the ellipsis is added even when the whole string fits.
        String string = mContextTv.getText().toString();
        Paint paint = mContextTv.getPaint();
        final String ellipsis = "...";
        float ellipsisSize = paint.measureText(ellipsis);
        int next = 1;
        String text = "";
        while (next <= string.length()) {
            String sub = string.substring(0, next);
            if( paint.measureText(sub) + ellipsisSize  <= w){
                text = sub;
            }else{
                break;
            }
            next++;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text).append(ellipsis);
        mContextTv.setText(ssb);
    }

    protected void findViews() {
        mContextTv = (TextView) findViewById(mExpandableTextId);
        mToggleView = (TextView) findViewById(mExpandCollapseToggleId);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get MarginLayoutParams so that measureChildWithMargins works and the casts in
        // onMeasure succeed.
        return new MarginLayoutParams(getContext(), attrs);
    }

    protected void init(AttributeSet attrs) {
        // Both child ids can be set from XML attributes and fall back to the default ids; recycle
        // releases the TypedArray.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EllipsisTextView);
        mExpandableTextId = a.getResourceId(R.styleable.EllipsisTextView_expandableTextId,
                R.id.expandable_text);
        mExpandCollapseToggleId = a.getResourceId(
                R.styleable.EllipsisTextView_expandCollapseToggleId, R.id.expand_collapse);
        a.recycle();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation is done. Both ids must resolve to TextViews, since
        // onLayout uses them without null checks.
        findViews();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        l = getPaddingLeft()+mContentLayoutParams.leftMargin;
        // Centres the child within the padded height: height 100, top padding 10, bottom 0 and
        // child 40 give 5 + 30 = 35.
        t = (getPaddingTop() -getPaddingBottom())/2+ ((getMeasuredHeight()-mContextTv.getMeasuredHeight())/2) ;
        b = t+mContextTv.getMeasuredHeight();

        // Despite their names, l2 and t2 are the toggle's top and bottom.
        int l2 = (getPaddingTop() - getPaddingBottom())/2+ ((getMeasuredHeight()-mToggleView.getMeasuredHeight())/2);
        int t2 = l2 +mToggleView.getMeasuredHeight() ;



        if((mContextTv.getMeasuredWidth()+mContentLayoutParams.leftMargin+mContentLayoutParams.rightMargin+mToggleView.getMeasuredWidth()+mToggleLayoutParams.leftMargin+mToggleLayoutParams.rightMargin) >
                (getMeasuredWidth()- getPaddingLeft() -getPaddingRight())){
            // Not enough room: pin the toggle to the right edge and clip the text
            int r2 = getMeasuredWidth() - getPaddingRight()-mToggleLayoutParams.rightMargin;
            int l3 = r2 - mToggleView.getMeasuredWidth();
            int r3 = l3-mToggleLayoutParams.leftMargin-mContentLayoutParams.rightMargin;
            clipText(r3-l);
            mContextTv.layout(l,t,r3,b);
            mToggleView.layout(l3,l2,r2,t2);
        }else {
            r = l + mContextTv.getMeasuredWidth();
            int l3 = r+mContentLayoutParams.rightMargin+mToggleLayoutParams.leftMargin;
            int r2 =  l3+mToggleView.getMeasuredWidth();
            mContextTv.layout(l,t,r,b);
            mToggleView.layout(l3,l2,r2,t2);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base onMeasure sizes this view from the specs alone and ignores children. The loop
        // then measures each child and caches the margin params that onLayout reads; these stay
        // null if a child is absent.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < this.getChildCount(); ++i) {
            final View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if(child == mContextTv){
                mContentLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            }else if(child == mToggleView){
                mToggleLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Must be called after inflation. requestLayout reruns measure and layout, so the new text is
     * clipped to the current width.
     */
    public void setup(CharSequence sp,CharSequence br) {
        mContextTv.setText(sp);
        mToggleView.setText(br);
        requestLayout();
    }
}
