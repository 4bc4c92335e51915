/*
 * Orders display modes from lowest to highest refresh rate.
 */
package com.cydelix.meeting.ui

import android.view.Display

class RefreshRateComparator : Comparator<Display.Mode> {

    override fun compare(o1: Display.Mode, o2: Display.Mode): Int {
        return compareValues(o1.refreshRate, o2.refreshRate)
    }
}
