/*
 * Relays platform value changes to the owning CycleNumberPicker's listener, skipping the call
 * while none is set; the inner platform picker, not the wrapper, is passed on.
 */
package com.sellelor.uc.base.widget;

class CycleNumberValueListener implements android.widget.NumberPicker.OnValueChangeListener {

    final CycleNumberPicker picker;

	CycleNumberValueListener(CycleNumberPicker picker)
	{
		this.picker = picker;
	}

    @Override
    public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
            if (this.picker.onCycleNumberChangeListener != null){
            	this.picker.onCycleNumberChangeListener.
                onCycleNumberChanged(picker, oldVal, newVal);
            }
    }
}
