/*
 * Extends the two-child ellipsis row with a third child, the prize_layout ConstraintLayout, placed
 * to the right of the toggle. Measuring caches its margins alongside the others. Layout either
 * chains text, toggle and prize from the left or, when the three do not fit, pins the prize and
 * then the toggle to the right edge and clips the text to what remains. setupPrize shows or hides
 * the prize and fills its icon and count.
 */
package com.cydelix.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydelix.tangmeeting.R;

public class PrizeEllipsisTextView extends EllipsisTextView {

    private ViewGroup.MarginLayoutParams mPrizeLayoutParams;
    protected ConstraintLayout mPrizeView;

    public PrizeEllipsisTextView(Context context) {
        super(context);
    }

    public PrizeEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrizeEllipsisTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void findViews() {
        super.findViews();
        mPrizeView = (ConstraintLayout) findViewById(R.id.prize_layout);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The parent layout runs first with the two-child rule, which may already clip the text;
        // the positions computed below then replace all three children's bounds.
        super.onLayout(changed, l, t, r, b);
        l = getPaddingLeft()+mContentLayoutParams.leftMargin;
        t = (getPaddingTop() -getPaddingBottom())/2+ ((getMeasuredHeight()-mContextTv.getMeasuredHeight())/2) ;
        b = t+mContextTv.getMeasuredHeight();

        int l2 = (getPaddingTop() - getPaddingBottom())/2+ ((getMeasuredHeight()-mToggleView.getMeasuredHeight())/2);
        int t2 = l2 +mToggleView.getMeasuredHeight() ;

        int l4 = (getPaddingTop() - getPaddingBottom())/2+ ((getMeasuredHeight()-mPrizeView.getMeasuredHeight())/2);
        int t4 = l4 +mPrizeView.getMeasuredHeight() ;


        // The fit test adds the prize width and margins to the parent's sum. In the overflow
        // branch, clipText gets the space from the text's left edge up to the toggle, less both
        // adjoining margins.
        if((mContextTv.getMeasuredWidth()+mContentLayoutParams.leftMargin+mContentLayoutParams.rightMargin+mToggleView.getMeasuredWidth()+
                mToggleLayoutParams.leftMargin+mToggleLayoutParams.rightMargin+mPrizeView.getMeasuredWidth()+mPrizeLayoutParams.leftMargin
                +mPrizeLayoutParams.rightMargin) > (getMeasuredWidth()- getPaddingLeft() -getPaddingRight()) ){
            // Not enough room: pin prize and toggle to the right edge and clip the text
            int r4 = getMeasuredWidth() - getPaddingRight()-mPrizeLayoutParams.rightMargin;
            int l4_1 = r4 - mPrizeView.getMeasuredWidth();
            // Example: width 400, no right padding or prize right margin, prize width 50 give
            // r4=400 and l4_1=350. r3_1 is then 350 minus the prize's left margin.
            int r3_1 = l4_1-mPrizeLayoutParams.leftMargin-mToggleLayoutParams.rightMargin;
            // The toggle sits right-aligned against the prize's left margin, and r3 is where the
            // text must end.
            int l3_1 = r3_1 - mToggleView.getMeasuredWidth();
            int r3 = l3_1-mToggleLayoutParams.leftMargin-mContentLayoutParams.rightMargin;
            clipText(r3-l);
            mContextTv.layout(l,t,r3,b);
            mToggleView.layout(l3_1,l2,r3_1,t2);
            mPrizeView.layout(l4_1,l4,r4,t4);
        }else {
            r = l + mContextTv.getMeasuredWidth();
            int l3 = r+mContentLayoutParams.rightMargin+mToggleLayoutParams.leftMargin;
            int r2 =  l3+mToggleView.getMeasuredWidth();
            // Each child starts after the previous child's right margin plus its own left margin.
            int l5 =  r2+mToggleLayoutParams.rightMargin+mPrizeLayoutParams.leftMargin;
            int r4 = l5+mPrizeView.getMeasuredWidth();
            mContextTv.layout(l,t,r,b);
            mToggleView.layout(l3,l2,r2,t2);
            mPrizeView.layout(l5,l4,r4,t4);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < this.getChildCount(); ++i) {
            final View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if(child == mContextTv){
                mContentLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            }else if(child == mToggleView){
                mToggleLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            }else if (child == mPrizeView){
                // Cached only when the prize child exists; onLayout reads these margins, so the
                // layout must contain prize_layout.
                mPrizeLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setupPrize(int type, int num) {
        // A count of 0 hides the prize and leaves its icon and text untouched.
        if (num == 0) {
            mPrizeView.setVisibility(View.GONE);
            return;
        }
        mPrizeView.setVisibility(View.VISIBLE);
        ImageView ivStar = mPrizeView.findViewById(R.id.prize_img);
        TextView tvStarNum = mPrizeView.findViewById(R.id.prize_text);
        // If either inner view is missing, the prize stays visible but unfilled.
        if (ivStar == null || tvStarNum == null) return;
        // Concatenation yields a string; passing the int directly would call setText(int), which
        // treats it as a string resource id.
        tvStarNum.setText("" + num);
        // Only type 1 sets a background; any other type keeps whatever background the icon already
        // had.
        if (type == 1) {
            ivStar.setBackgroundResource(R.drawable.gnet_prize_star);
        }
    }
}
