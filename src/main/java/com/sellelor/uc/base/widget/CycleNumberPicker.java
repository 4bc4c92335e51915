/*
 * Wraps a platform NumberPicker and a unit label inflated from cycle_number_picker. A
 * CycleNumberValueListener attached in init relays each value change to the optional
 * OnCycleNumberChangeListener. setPickerData applies the range, sets the unit text and recolors
 * the divider in one call, and setValue is meant to follow it once the range is set.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sellelor.uc.R;

import java.lang.reflect.Field;

public class CycleNumberPicker extends FrameLayout
{
	/**
	 * Receives the inner platform picker rather than this wrapper, along with the old and new
	 * values.
	 */
	public interface OnCycleNumberChangeListener {
        public void onCycleNumberChanged(android.widget.NumberPicker picker, int oldVal, int newVal);
    }

    private android.widget.NumberPicker numberPicker;
    private TextView unitText;
    private Context context;
    /**
     * Package-private so CycleNumberValueListener can read it; while null, value changes are
     * dropped.
     */
    OnCycleNumberChangeListener onCycleNumberChangeListener;
	
	public CycleNumberPicker(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public CycleNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	public CycleNumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}
	
	private void init(){
		LayoutInflater.from(context).inflate(R.layout.cycle_number_picker, this,true);
		unitText = (TextView) findViewById(R.id.picker_defualt_text);
		numberPicker = (android.widget.NumberPicker) findViewById(R.id.number_picker);
		// Blocking descendant focus keeps the picker's inner text field from taking focus, so
		// tapping it does not open the keyboard.
		numberPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The listener keeps a reference to this wrapper so it can read the current callback each
        // time the value changes.
        android.widget.NumberPicker.OnValueChangeListener onValueChangeListener = new CycleNumberValueListener(this);  
        numberPicker.setOnValueChangedListener(onValueChangeListener);
	}

	// Recolors the picker's selection divider through its private field
	private void setNumberPickerDividerColor() {
        android.widget.NumberPicker picker = numberPicker;
        // The field is found by name. If no field matches, the loop ends without changing
        // anything, and errors while setting it are printed and ignored.
        Field[] pickerFields = android.widget.NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    Drawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.base_divider_bg_grey));
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
	
	public void setMaxValue(int value){
		numberPicker.setMaxValue(value);
	}
	
	public void setMinValue(int value){
		numberPicker.setMinValue(value);
	}
	
	public void setOnCycleNumberChangeListener(OnCycleNumberChangeListener listener){
		onCycleNumberChangeListener = listener;
	}
	
	public void setPickerData(int minVal, int maxVal, String unitText){
		// Both values go to the platform picker unchanged, which throws IllegalArgumentException
		// for a negative minimum or maximum.
		setMaxValue(maxVal);
		setMinValue(minVal);
		setUnitText(unitText);
		setNumberPickerDividerColor();
	}
	
	public void setValue(int val){
		numberPicker.setValue(val);
	}
	
	public void setUnitText(String text){
		// Null becomes an empty string, which clears the label instead of failing.
		text = text!=null? text:"";
		unitText.setText(text);
	}

}
