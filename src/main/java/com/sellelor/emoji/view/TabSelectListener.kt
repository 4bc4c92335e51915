/*
 * Shows the emoji package keyed by the selected tab's tag, then reports the selection to the
 * Sensors Data auto-track helper; unselect and reselect do nothing.
 */
package com.sellelor.emoji.view

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * OnTabSelectedListener
 */
class TabSelectListener(private val panel: EmojiPanel) : TabLayout.OnTabSelectedListener {

    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or tag becomes the string "null" here, and that string is passed to
        // showPackage.
        val key = tab?.tag.toString()
        panel.showPackage(key)
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
