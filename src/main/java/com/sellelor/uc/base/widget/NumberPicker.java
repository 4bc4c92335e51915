package com.sellelor.uc.base.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sellelor.uc.R;

import java.util.Locale;

/**
 * A spinner of whole numbers between a minimum and a maximum, wrapping around at both ends: an increment button, the
 * value in an editable field, a decrement button. A press steps by one, a long press keeps stepping, a typed value is
 * taken when the field loses focus. Values may be shown formatted (two digits) or as given texts (AM/PM).
 */
public class NumberPicker extends LinearLayout {

    /** Told when the value changes. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /** Turns a value into the text shown. */
    public interface Formatter {
        String format(int value);
    }

    private static final Formatter TWO_DIGIT_FORMATTER = new Formatter() {
        @Override
        public String format(int value) {
            return String.format(Locale.US, "%02d", value);
        }
    };

    public static Formatter getTwoDigitFormatter() {
        return TWO_DIGIT_FORMATTER;
    }

    final EditText mInputText;
    private final Button incrementButton;
    private final Button decrementButton;
    private int minValue;
    private int maxValue;
    private int value;
    private Formatter formatter;
    private String[] displayedValues;
    private long longPressUpdateInterval = 300L;
    private OnValueChangeListener onValueChangeListener;
    private Runnable longPressStepper;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        incrementButton = new Button(context);
        incrementButton.setId(R.id.np__increment);
        incrementButton.setText("+");
        mInputText = new EditText(context);
        mInputText.setId(R.id.np__numberpicker_input);
        mInputText.setGravity(Gravity.CENTER);
        mInputText.setInputType(InputType.TYPE_CLASS_NUMBER);
        decrementButton = new Button(context);
        decrementButton.setText("-");
        addView(incrementButton);
        addView(mInputText);
        addView(decrementButton);

        OnClickListener clickListener = new NumberPickerClickListener(this);
        OnLongClickListener longClickListener = new NumberPickerLongClickListener(this);
        incrementButton.setOnClickListener(clickListener);
        incrementButton.setOnLongClickListener(longClickListener);
        decrementButton.setOnClickListener(clickListener);
        decrementButton.setOnLongClickListener(longClickListener);
        mInputText.setOnFocusChangeListener(new NumberPickerFocusListener(this));
        updateInputTextView();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) {
            value = minValue;
        }
        updateInputTextView();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        updateInputTextView();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        updateInputTextView();
    }

    public int getValue() {
        return value;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        updateInputTextView();
    }

    /** Texts shown for the values from the minimum on, one a value. */
    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        updateInputTextView();
    }

    public void setOnLongPressUpdateInterval(long intervalMillis) {
        this.longPressUpdateInterval = intervalMillis;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        incrementButton.setEnabled(enabled);
        decrementButton.setEnabled(enabled);
        mInputText.setEnabled(enabled);
    }

    /** Steps one up or down, wrapping from the maximum to the minimum and back. */
    void changeValueByOne(boolean increment) {
        int next;
        if (increment) {
            next = value >= maxValue ? minValue : value + 1;
        } else {
            next = value <= minValue ? maxValue : value - 1;
        }
        changeValue(next);
    }

    /** Starts stepping every long-press interval, after the delay, until the button is let go. */
    void postChangeCurrentByOneFromLongPress(final boolean increment, long delayMillis) {
        removeCallbacks(longPressStepper);
        final View button = increment ? incrementButton : decrementButton;
        longPressStepper = new Runnable() {
            @Override
            public void run() {
                if (!button.isPressed()) {
                    return;
                }
                changeValueByOne(increment);
                postDelayed(this, longPressUpdateInterval);
            }
        };
        postDelayed(longPressStepper, delayMillis);
    }

    void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive(mInputText)) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /** Takes the typed text as the value when it names one in range, else shows the value again. */
    void validateInputTextView(View view) {
        String text = String.valueOf(((EditText) view).getText()).trim();
        int typed = valueOf(text);
        if (typed >= minValue && typed <= maxValue) {
            changeValue(typed);
        } else {
            updateInputTextView();
        }
    }

    private int valueOf(String text) {
        if (displayedValues != null) {
            for (int i = 0; i < displayedValues.length; i++) {
                if (displayedValues[i].equalsIgnoreCase(text)) {
                    return minValue + i;
                }
            }
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    private void changeValue(int next) {
        if (next == value) {
            updateInputTextView();
            return;
        }
        int old = value;
        value = next;
        updateInputTextView();
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, old, next);
        }
    }

    private String textOf(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return formatter != null ? formatter.format(v) : String.valueOf(v);
    }

    private void updateInputTextView() {
        if (mInputText != null) {
            mInputText.setText(textOf(value));
        }
    }
}
