/*
 * Hides the big record icon, shows the audio bar, re-adjusts the to-conference bar margin and
 * scrolls to the top. When startRecord is true, the audio bar's recording is started from the
 * block passed to attemptAudioRecord.
 */
package com.sellelor.wikisdk.ui.note

import android.view.View
import android.widget.ImageView
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.ui.base.attemptAudioRecord
import com.sellelor.wikisdk.ui.view.AudioBar

internal class StartRecordViewAnimLambda(private val activity: NoteDetailActivity, private val startRecord: Boolean) : () -> Unit {

    override fun invoke() {
        activity.findViewById<ImageView>(R.id.iv_rec_big).visibility = View.GONE
        activity.findViewById<AudioBar>(R.id.audio_bar).visibility = View.VISIBLE
        activity.adjustToConfBarMargin()
        activity.scrollToTop()
        if (startRecord)
            activity.attemptAudioRecord {
                activity.findViewById<AudioBar>(R.id.audio_bar).startRec()
            }
    }
}
