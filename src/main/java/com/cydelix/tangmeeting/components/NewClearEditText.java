/*
 * An edit text whose right compound drawable acts as a clear button, shown only while the field
 * has focus and holds text. Focus and text-change callbacks toggle the drawable through
 * setClearIconVisible, and onTouchEvent empties the text when a finger lifts inside the drawable's
 * strip, which in turn hides the icon through onTextChanged. A static helper builds a horizontal
 * shake animation.
 */
package com.cydelix.tangmeeting.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.cydelix.tangmeeting.R;
import com.sellelor.sdk.control.util.CommonUtil;

public class NewClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {


    private Drawable mClearDrawable;
    private boolean hasFoucs;

    public NewClearEditText(Context context) {
        this(context, null);
    }

    public NewClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NewClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        // Index 2 is the right drawable; one set in layout XML is kept, otherwise the default
        // clear icon is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.gnet_ic_input_x);
        }
        // setCompoundDrawables draws with the bounds as given, so they are set here to a 28 dp
        // square.
        mClearDrawable.setBounds(0, 0, CommonUtil.getPixelFromDp(getContext(), 28), CommonUtil.getPixelFromDp(getContext(), 28));
        // Hidden until focus arrives with text present.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A null right drawable means the icon is hidden, so taps there do nothing.
            if (getCompoundDrawables()[2] != null) {
                // The hit area lies between where padding plus drawable begin and the plain right
                // padding; e.g. width 600, padding 20 and a 56 px icon with no drawable padding
                // give 524 < x < 580.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }

        // The event still reaches the base class, so normal text handling also sees the tap.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Left, top and bottom drawables are passed back unchanged so only the right slot is
        // swapped.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {
        // Text set while unfocused leaves the icon hidden; gaining focus then checks the length.
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setShakeAnimation(){
        this.setAnimation(shakeAnimation(5));
    }


    public static Animation shakeAnimation(int counts){
        // Moves along x with a 10 px span; the CycleInterpolator swings the offset back and forth
        // counts times over one second, so setShakeAnimation's 5 gives five shakes.
        Animation translateAnimation = new TranslateAnimation(0,10,0,0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
