/*
 * Builds a privacy consent dialog whose message holds two tappable blue phrases, one opening the
 * terms page and one opening the privacy page in CommonWebActivity; both page openers can also be
 * called on their own. show wraps a BaseV4DialogFragment whose getDialog callback inflates the
 * layout, wraps it in an AlertDialog, fills the title, message and two buttons, and returns that
 * AlertDialog. Each button dismisses the dialog and then runs the callback its caller supplied.
 * The terms address is chosen from the app language each time it is requested.
 */
package com.sellelor.uc.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.sellelor.common.baselib_tmp.util.BaseContextHolder
import com.sellelor.common.baselib_tmp.util.LanguageUtil
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.common.baselib_tmp.widget.BaseV4DialogFragment
import com.sellelor.uc.R
import com.sellelor.uc.activity.common.CommonWebActivity

object PrivacyApproveDialog {
    private const val TAG = "PrivacyApproveDialog"
    /**
     * Fragment tag passed to showAllowingStateLoss, built from TAG.
     */
    private const val TAG_CONFIRM_DIALOG = "$TAG:alert_dialog"
    //获取隐私政策 URL
    private fun getPrivacyUrl() = "https://www.vendor.example/privacy/workspace"
    /**
     * Returns the English page when LanguageUtil.isEn reports English for the app context and the
     * default page otherwise; because it is evaluated on every call, a language change applies the
     * next time the page is opened.
     */
    private fun getTermsUrl() =
        if (LanguageUtil.isEn(BaseContextHolder.getContext())) "https://www.vendor.example/terms/en/"//英文
        else "https://www.vendor.example/terms/"//中文

    //确保富文本不会异常报错
    fun SpannableStringBuilder.setSpanSafely(what: Any, start: Int, end: Int, flags: Int) {
        // setSpan throws for an invalid range, such as a start of -1 when a highlight phrase is
        // missing from the translated content; the error is logged as a warning and only that span
        // is skipped, so the message still shows as plain text.
        try {
            setSpan(what, start, end, flags)
        } catch (t: Throwable) {
            LogUtil.w(TAG, "setSpanSafely -> $t")
        }
    }
    //打开隐私政策
    fun openPrivacy(context: Context) {
        LogUtil.i(TAG, "openLinkByBrowser -> privacyUrl = ${getPrivacyUrl()}")
        CommonWebActivity.start(context, getPrivacyUrl())
    }
    //打开用户协议
    fun openTerms(context: Context) {
        LogUtil.i(TAG, "openLinkByBrowser -> termsUrl = ${getTermsUrl()}")
        CommonWebActivity.start(context, getTermsUrl())
    }



    fun show(
        fragmentManager: FragmentManager,
        cancelCallback: () -> Unit,
        confirmCallback: () -> Unit
    ) = BaseV4DialogFragment.newInstance( object : BaseV4DialogFragment.OnCallDialog {
        // Called by the fragment to build its dialog; the views are looked up on the inflated
        // layout before it is placed in the AlertDialog, and the button listeners below capture
        // rootView so they can dismiss it.
        override fun getDialog(context: Context): Dialog {
            val view = LayoutInflater.from(context).inflate(
                R.layout.ws_dialog_approve_privacy, null
            )
            val tvTitle = view.findViewById<View>(R.id.tv_title) as TextView
            val tvContent = view.findViewById<View>(R.id.tv_content) as TextView
            val tvActionLeft = view.findViewById<View>(R.id.tv_action_left) as TextView
            val tvActionRight = view.findViewById<View>(R.id.tv_action_right) as TextView

            val rootView = AlertDialog.Builder(
                context,
                com.sellelor.common.baselib_tmp.R.style.BL_Base_AlertDialog
            ).setView(view).create()

            //title
            tvTitle.visibility = View.VISIBLE
            tvTitle.setText(R.string.ws_privacy_dialog_title)
            //content
            tvContent.visibility = View.VISIBLE
            tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            val content = context.getString(R.string.ws_privacy_dialog_content)
            val termsHighlight = context.getString(R.string.ws_terms_highlight)
            val privacyHighlight = context.getString(R.string.ws_privacy_highlight)
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(content)
            // indexOf returns the first match or -1. If termsHighlight does not occur in content,
            // the terms range becomes -1 to length-1, both terms spans fail inside setSpanSafely,
            // and that phrase stays plain while the privacy phrase is still linked.
            val indexOfTerm = content.indexOf(termsHighlight)
            val indexOfPrivacy = content.indexOf(privacyHighlight)
            spannableBuilder.setSpanSafely(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openTerms(context)
                    }

                    // super is not called, so neither the default link color nor the underline is
                    // applied; the blue comes from the ForegroundColorSpan set over the same
                    // range.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                indexOfTerm,
                indexOfTerm + termsHighlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Uses the same start and end as the clickable span above, so the tappable text and
            // the blue text always match.
            spannableBuilder.setSpanSafely(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.bl_clear_blue
                    )
                ),
                indexOfTerm,
                indexOfTerm + termsHighlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.setSpanSafely(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openPrivacy(context)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                indexOfPrivacy,
                indexOfPrivacy + privacyHighlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.setSpanSafely(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.bl_clear_blue)),
                indexOfPrivacy,
                indexOfPrivacy + privacyHighlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Needed for taps inside ClickableSpan ranges to reach onClick; LinkMovementMethod
            // extends ScrollingMovementMethod, so long content still scrolls.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.text = spannableBuilder
            //actionLeft
            tvActionLeft.visibility = View.VISIBLE
            tvActionLeft.setText(R.string.gnet_cancel)
            //actionRight
            tvActionRight.visibility = View.VISIBLE
            tvActionRight.setText(R.string.ws_approve_and_continue)
            // On both buttons, dismiss is requested before the callback runs.
            tvActionLeft.setOnClickListener {
                rootView.dismiss()
                cancelCallback()
            }
            tvActionRight.setOnClickListener {
                rootView.dismiss()
                confirmCallback()
            }
            return rootView
        }
    }
    , false).also {
        // Shows the new fragment under TAG_CONFIRM_DIALOG; also makes show return that same
        // fragment to its caller.
        it.showAllowingStateLoss(fragmentManager, TAG_CONFIRM_DIALOG)
    }
}
