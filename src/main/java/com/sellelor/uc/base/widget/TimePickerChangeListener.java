/*
 * Keeps a TimePicker's hour, minute and AM/PM fields in step with its three spinners, then
 * refreshes the picker after each change.
 */
package com.sellelor.uc.base.widget;

class TimePickerChangeListener implements NumberPicker.OnValueChangeListener {
    final TimePicker picker;

    TimePickerChangeListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.picker.updateInputState();
        if (picker == this.picker.mHourSpinner) {
            this.picker.mHour = newVal;
        } else if (picker == this.picker.mMinuteSpinner) {
            // Wrapping minutes carry into the hour: going from 59 to 0 turns 10:59 into 11:00, and
            // going from 0 to 59 turns 11:00 into 10:59, unless the hour is already 0.
            boolean minValue = oldVal == 59 && newVal == 0;
            boolean maxValue = oldVal == 0 && newVal == 59 && this.picker.mHour > 0;
            if (minValue) {
                this.picker.mHour++;
            } else if (maxValue) {
                this.picker.mHour--;
            }
            this.picker.mMinute = newVal;
        } else if (picker == this.picker.mAmpmSpinner) {
            this.picker.mAmpm = newVal;
        } else {
            // Any spinner other than the picker's own three is rejected.
            throw new IllegalArgumentException();
        }

        this.picker.setTime(this.picker.mHour, this.picker.mMinute, this.picker.mAmpm);
        this.picker.updateSpinners();
        this.picker.notifyDateChanged();
    }
}
