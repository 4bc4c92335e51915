/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and
 * contains text, and empties the field when that icon is tapped. Focus and text-change callbacks,
 * registered on itself in init, toggle the icon. onTouchEvent checks whether an ACTION_UP lands
 * over the right drawable area.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sellelor.uc.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
  private Drawable clearDrawable;
  private boolean hasFocus;

  public ClearEditText(Context context) {
    this(context, null);
  }

  public ClearEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    // Uses a right drawable given in XML if there is one, otherwise a default. Bounds must be set
    // because setCompoundDrawables draws with each drawable's own bounds.
    clearDrawable = getCompoundDrawables()[2];
    if (clearDrawable == null) {
      clearDrawable = getResources().getDrawable(R.drawable.edittext_delete_selector);
    }
    clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
        clearDrawable.getIntrinsicHeight());
    setClearIconVisible(false);
    // Registering itself as the focus listener means an outside call to setOnFocusChangeListener
    // would replace it and stop the focus-based toggling.
    setOnFocusChangeListener(this);
    addTextChangedListener(this);
  }

  public void onFocusChange(View view, boolean hasFocus) {
    this.hasFocus = hasFocus;
    if (hasFocus) {
      setClearIconVisible(getText().length() > 0);
    } else {
      setClearIconVisible(false);
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before,
      int count) {
    if (hasFocus) {
      setClearIconVisible(s.length() > 0);
    }
  }

  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
  }

  public void afterTextChanged(Editable s) {
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP
        && getCompoundDrawables()[2] != null) {
      // The tap counts when x lies between the start of the total right padding, which includes
      // the icon, and the plain right padding. For example, width 300, total right padding 60 and
      // right padding 10 give 240 < x < 290.
      boolean touchable = (event.getX() > (getWidth() - getTotalPaddingRight()))
          && (event.getX() < (getWidth() - getPaddingRight()));
      if (touchable) {
        this.setText("");
      }
    }
    return super.onTouchEvent(event);
  }

  public void setClearIconVisible(boolean visible) {
    Drawable right = visible ? clearDrawable : null;
    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
        right, getCompoundDrawables()[3]);
  }
}
