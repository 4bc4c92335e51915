package com.cydelix.tangmeeting.components;

import java.util.Date;

/**
 * Told the moment picked in a DateTimePickerDialog when its confirm button is pressed.
 */
public interface OnDateTimeSelected {
    void selectedDateTime(Date dateTime);
}
