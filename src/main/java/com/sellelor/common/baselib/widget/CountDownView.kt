/*
 * A button-style text view for fetching a verification code, which counts down after a successful
 * request. A click in the DEFAULT or FINISHED state asks the listener set by setClickListener.
 * Only if it returns true does the timer start and the state switch to COUNTING. Ticks show the
 * remaining seconds, and onFinish moves the view to FINISHED. An optional bound EditText decides
 * whether the view is enabled outside the countdown.
 */
package com.sellelor.common.baselib.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellelor.common.baselib.R
import com.sellelor.common.baselib.extension.addTextChangedListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private var editText: EditText? = null
    /**
     * Must be set through setClickListener before the first click in the DEFAULT or FINISHED
     * state, or accessing it throws.
     */
    private lateinit var listener: () -> Boolean

    /**
     * Created on first use and reads millsInFuture only then, so changing millsInFuture afterwards
     * does not change the duration.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(millsInFuture, 1000) {
            override fun onFinish() {
                setState(STATE.FINISHED)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down: 119500 ms shows "119s".
                text = "${millisUntilFinished / 1000}s"
            }
        }
    }

    /**
     * Countdown length in milliseconds, 120000 by default; set it before the timer is first used.
     */
    var millsInFuture: Long = 2 * 60 * 1000

    enum class STATE {
        DEFAULT, COUNTING, FINISHED
    }

    private var state: STATE = STATE.DEFAULT

    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bl_widget_hollow_action_button_bg)
        setTextColor(ContextCompat.getColorStateList(context, R.color.bl_bg_widget_hollow_action_button_text))

        setOnClickListener(object : OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                when (state) {
                    // Clicks during COUNTING are ignored; otherwise the countdown starts only when
                    // the listener reports success.
                    STATE.DEFAULT, STATE.FINISHED -> if (listener()) {
                        countDownTimer.start()
                        setState(STATE.COUNTING)
                    }
                    STATE.COUNTING -> {
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        setState(STATE.DEFAULT)
    }

    fun bindEditText(v: EditText) {
        editText = v
        // Typing changes the enabled state only outside a countdown, so the view stays disabled
        // while counting; empty text disables it.
        editText?.addTextChangedListener {
            if (state != STATE.COUNTING) {
                isEnabled = it.isNullOrEmpty().not()
            }
        }
    }

    fun clearTimer() {
        // Only stops the timer: onFinish is not called, and the state and text stay as they are.
        countDownTimer.cancel()
    }

    fun setClickListener(listener: () -> Boolean) {
        this.listener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    fun setState(state: STATE) {
        when (state) {
            STATE.DEFAULT -> {
                text = context.resources.getString(R.string.bl_fetch_verify_code)
            }
            STATE.COUNTING -> {
                // The text is left unchanged here; the timer's ticks supply the seconds.
                isEnabled = false
            }
            STATE.FINISHED -> {
                text = context.resources.getString(R.string.bl_refetch_verify_code)
                // Re-enabled only if the bound field has text; with no field bound, the view ends
                // up enabled.
                isEnabled = editText?.text.toString().isNotEmpty()
            }
        }
        this.state = state
    }

    /**
     * Starts the countdown without consulting the click listener; it is ignored while already
     * counting.
     */
    fun startCount() {
        if (state == STATE.DEFAULT || state == STATE.FINISHED) {
            countDownTimer.start()
            setState(STATE.COUNTING)
        }
    }

}
