/*
 * Shows a questionnaire or examination page in a QuestionnaireWebview beneath a title bar.
 * Companion functions open, reload or close the screen through the instance recorded in activity,
 * which onStart sets and onDestroy or release clear. The page reaches native code through
 * NativeApi and decides back navigation through its onBackPressed handler. It also gets the custom
 * messages that RealInteraction passes to onReceive between initView and onDestroy.
 */
package com.sellelor.interaction.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.LogUtils
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.baselib.extension.setOnThrottledClickListener
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.api.JSApi
import com.sellelor.interaction.api.NativeApi
import com.sellelor.interaction.ui.view.QuestionnaireWebview

class QuestionnaireActivity : BaseSkinCompactActivity(), RealInteraction.OnMessageReceiver {

    companion object {
        const val QUESTIONNAIRE_TITLE = "QUESTIONNAIRE_TITLE"
        /**
         * The started instance; while it is set, both start functions do nothing, and reload and
         * release act on it.
         */
        private var activity: QuestionnaireActivity? = null

        /**
         * Launches from the top activity with the questionnaire title; startExamination differs
         * only in the title string.
         */
        fun startQuestionnaire() {
            if (activity == null) {
                val topActivity = ActivityManager.getTopActivity()
                val intent = Intent(topActivity, QuestionnaireActivity::class.java)
                intent.putExtra(QUESTIONNAIRE_TITLE, topActivity?.getString(R.string.questoinnaire_title))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                topActivity?.startActivity(intent)
            }
        }

        fun startExamination() {
            if (activity == null) {
                val topActivity = ActivityManager.getTopActivity()
                val intent = Intent(topActivity, QuestionnaireActivity::class.java)
                intent.putExtra(QUESTIONNAIRE_TITLE, topActivity?.getString(R.string.examination_title))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                topActivity?.startActivity(intent)
            }
        }

        fun reload() {
            activity?.let { it.reload() }
        }

        /**
         * Finishes and forgets the instance on its UI thread; with no recorded instance nothing
         * runs.
         */
        fun release() {
            activity?.runOnUiThread {
                activity?.finish()
                activity = null
            }
        }
    }

    private val TAG = "QuestionnaireActivity"
    /**
     * Built on first use in initView, with NativeApi registered as its JavaScript object under a
     * null namespace.
     */
    private val webView: QuestionnaireWebview by lazy {
        QuestionnaireWebview(this@QuestionnaireActivity).apply {
            addJavascriptObject(NativeApi(this@QuestionnaireActivity), null)
        }
    }
    private val questionnaireLayout: ConstraintLayout by lazy {
        findViewById(R.id.questionnaire_layout)
    }
    private var title: String? = null
    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_questionnaire
    }

    /**
     * A missing title key gives an empty title, and a missing bundle a null one.
     */
    override fun initArgs(bundle: Bundle?): Boolean {
        super.initArgs(bundle)
        title = bundle?.getString(QUESTIONNAIRE_TITLE, "")
        return true
    }

    override fun initView() {
        super.initView()
        webView.id = View.generateViewId()
        questionnaireLayout.addView(webView)
        // The set is cloned after addView, so the layout's existing constraints survive applyTo;
        // the generated id ties these constraints to the web view, placing it below
        // navigation_title with a 10 margin.
        val mViewConstraintSet = ConstraintSet()
        mViewConstraintSet.clone(questionnaireLayout)
        mViewConstraintSet.connect(webView.id, 6, 0, 6)
        mViewConstraintSet.connect(webView.id, 7, 0, 7)
        mViewConstraintSet.connect(webView.id, 3, R.id.navigation_title, 4, 10)
        mViewConstraintSet.connect(webView.id, 4, 0, 4)
        mViewConstraintSet.constrainWidth(webView.id, 0)
        mViewConstraintSet.constrainHeight(webView.id, 0)
        mViewConstraintSet.applyTo(questionnaireLayout)
        findViewById<TextView>(R.id.navigation_title).text = title
        findViewById<ImageView>(R.id.navigation_img).setOnThrottledClickListener {
            onBackPressed()
        }
        // Registers this screen as a message receiver; onDestroy removes it again.
        RealInteraction.addCustomMessageReceiver(this)
    }

    override fun onBackPressed() {
        // The page decides whether the activity may close
        webView.callHandler(JSApi.onBackPressed.name, object : com.sellelor.dsbridge.OnReturnValue<Boolean> {
            override fun onValue(retValue: Boolean?) {
                LogUtils.i(JSApi.onBackPressed.name, retValue)
                // Only a true reply finishes; false or null leaves the screen open, and
                // super.onBackPressed is never called, so every back press waits on the page.
                retValue?.let {
                    if (retValue) {
                        finish()
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        activity = null
        RealInteraction.removeCustomMessageReceiver(this)
    }

    override fun onHostChanged(isChanged: Boolean) {
        if (isChanged) {
            finish()
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.i(TAG, "onNewIntent -----------------------")
        // A re-delivered intent only refreshes the title; the loaded page stays as it is.
        title = intent?.extras?.getString(QUESTIONNAIRE_TITLE, "")
        findViewById<TextView>(R.id.navigation_title).text = title
    }

    override fun onStart() {
        super.onStart()
        // Recorded from onStart onward, so the companion functions see the instance only once it
        // has started.
        activity = this
    }

    fun reload() {
        webView.reload()
    }

    /**
     * The code is ignored; the call moves to the UI thread because WebView methods must run there,
     * and the message is the page's only argument.
     */
    override fun onReceive(code: Int, message: String) {
        runOnUiThread { webView.callHandler(JSApi.onCustomMessageReceive.name, arrayOf(message)) }
    }

}
