/*
 * Builds and shows four kinds of modal dialog: a confirm prompt, a text input, an item list and a
 * spinning loading indicator. Each one inflates a layout, wires its views and wraps an AlertDialog
 * in a BaseDialogFragment, or a BaseV4DialogFragment for the androidx manager, through an
 * OnCallDialog callback that creates the dialog once it is given a Context. Every show call goes
 * through showAllowingStateLoss with a fixed tag for its dialog kind. Button handlers dismiss the
 * dialog before calling the caller's listener. dismissLoadingDialog reuses the loading tag to find
 * the shown loading fragment again.
 */
package com.sellelor.common.baselib_tmp.widget

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.sellelor.common.baselib_tmp.R
import com.sellelor.common.baselib_tmp.util.NameLengthFilter

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

object DialogHelper {



    /**
     * 确认
     */
    class Styles(val text: String? = null, val color: Int? = R.color.bl_clear_blue) {

    }
    fun interface OnDialogConfirmListener {
        fun onConfirm()
    }

    fun interface OnDialogCancelListener {
        fun onCancel()
    }

    /**
     * Prefix for every fragment tag, so the confirm tag becomes "DialogHelper:userconfirm". Each
     * dialog kind therefore shares one tag however many times it is shown.
     */
    private val TAG_HEAD = DialogHelper::class.java.simpleName

    private val USERCONFIRM_THEME = R.style.BL_Base_AlertDialog
    private val USERCONFIRM_TAG = TAG_HEAD + ":userconfirm"

    /**
     * Convenience overload that turns a Boolean into the listener-based cancelable form used
     * below.
     */
    fun alert(fragmentManager: FragmentManager
              , title: String? = null, message: String? = null
              , isCancelable: Boolean = true
              , cancelBtnStyles: Styles? = null, confirmBtnStyles: Styles? = null
              , cancelListener: OnDialogCancelListener? = null
                , confirmListener: OnDialogConfirmListener? = null
              ) {
        // When isCancelable is true, a no-op listener is passed so the other overload sees a
        // non-null cancelableListener and marks the dialog cancelable. False passes null, making
        // it not cancelable.
        alert(fragmentManager, title, message, if(isCancelable) object :OnDialogCancelListener{
            override fun onCancel() {}
        } else null, cancelBtnStyles, confirmBtnStyles, cancelListener, confirmListener)
    }

    // a non-null cancelableListener makes the dialog cancelable and is called when it is cancelled
    fun alert(fragmentManager: FragmentManager
              , title: String? = null, message: String? = null
              , cancelableListener: OnDialogCancelListener? = null
              , cancelBtnStyles: Styles? = null, confirmBtnStyles: Styles? = null
              , cancelListener: OnDialogCancelListener? = null
                , confirmListener: OnDialogConfirmListener? = null
              ) {
        BaseDialogFragment.newInstance(object : BaseDialogFragment.OnCallDialog {
            override fun getDialog(context: Context): Dialog {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.bl_widget_dialog_confirm, null)
                val tiv = dialogView.findViewById<View>(R.id.tv_userconfirm_title) as? TextView
                val miv = dialogView.findViewById<View>(R.id.tv_userconfirm_message) as? TextView
                val btn_yes = dialogView.findViewById<View>(R.id.btn_userconfirm_confirm) as? TextView
                val btn_no = dialogView.findViewById<View>(R.id.btn_userconfirm_cancel) as? TextView
                // A null or empty title hides the title view instead of showing a blank line; the
                // message below follows the same rule.
                if (title == null || title.isEmpty()) {
                    tiv?.visibility = View.GONE
                } else {
                    tiv?.text = title
                }
                if (message == null || message.isEmpty()) {
                    miv?.visibility = View.GONE
                } else {
                    miv?.text = message
                }
                // With no title shown, the message is recolored to bl_black_88. If the title view
                // is missing, its visibility reads as null rather than GONE, so no recolor
                // happens.
                if(tiv?.visibility == View.GONE) {
                    miv?.setTextColor(context.resources.getColor(R.color.bl_black_88))
                }
                // The cancel button appears only when a cancelListener is given. A style passed
                // for it is still applied to the hidden view.
                if (cancelListener == null) {
                    btn_no?.visibility = View.GONE
                }
                if(cancelBtnStyles != null) {
                    cancelBtnStyles.color?.let { btn_no?.setTextColor(context.resources.getColor(it)) }
                    cancelBtnStyles.text?.let { btn_no?.text = it }
                }
                if(confirmBtnStyles != null) {
                    confirmBtnStyles.color?.let { btn_yes?.setTextColor(context.resources.getColor(it)) }
                    confirmBtnStyles.text?.let { btn_yes?.text = it }
                }
                val dialog = AlertDialog.Builder(context, USERCONFIRM_THEME).setView(dialogView).create()
                // The dialog is dismissed before the listener runs, so the listener can open
                // another dialog without this one still on screen.
                btn_yes?.setOnClickListener { v ->
                    dialog.dismiss()
                    confirmListener?.onConfirm()
                }
                btn_no?.setOnClickListener { v ->
                    dialog.dismiss()
                    cancelListener?.onCancel()
                }
                return dialog
            }
        }, cancelableListener != null, cancelableListener).showAllowingStateLoss(fragmentManager, USERCONFIRM_TAG)
    }


    /**
     * 文本输入
     */
    private val INPUTTEXT_THEME = R.style.BL_Base_AlertDialog
    private val INPUTTEXT_TAG = TAG_HEAD + ":inputtext"

    fun interface OnInputTextConfirmListener {
        fun onConfirm(text: String)
    }

    fun showInputTextDialog(fragmentManager: FragmentManager,
                            title: String? = null, hint: String? = null, content: String? = null, length: Int = 0,
                            notCancelable: Boolean? = false,
                            confirmListener: OnInputTextConfirmListener? = null, cancelListener: OnDialogCancelListener? = null,
                            isSupportChineseNumberLimit: Boolean? = false) {
        // Same dialog as showInputTextV4Dialog; the two differ only in which FragmentManager type
        // and fragment wrapper they use.
        showInputTextDialogBuild(title, hint, content, length, notCancelable, confirmListener, cancelListener,isSupportChineseNumberLimit)
                .showAllowingStateLoss(fragmentManager, INPUTTEXT_TAG)
    }
    fun showInputTextV4Dialog(fragmentManager: androidx.fragment.app.FragmentManager,
                            title: String? = null, hint: String? = null, content: String? = null, length: Int = 0,
                            notCancelable: Boolean? = false,
                            confirmListener: OnInputTextConfirmListener? = null, cancelListener: OnDialogCancelListener? = null,
                            isSupportChineseNumberLimit: Boolean? = false) {
        showInputTextDialogV4Build(title, hint, content, length, notCancelable, confirmListener, cancelListener,isSupportChineseNumberLimit)
                .showAllowingStateLoss(fragmentManager, INPUTTEXT_TAG)
    }

    private fun showInputTextDialogBuild(title: String? = null, hint: String? = null, content: String? = null, length: Int = 0,
                            notCancelable: Boolean? = false,
                            confirmListener: OnInputTextConfirmListener? = null, cancelListener: OnDialogCancelListener? = null,
                                         isSupportChineseNumberLimit: Boolean? = false): BaseDialogFragment {
        // The cancelable flag is notCancelable == false, so a null notCancelable gives a
        // non-cancelable dialog, just as true does. cancelListener serves both the cancel button
        // and the cancel event.
        return   BaseDialogFragment.newInstance(object : BaseDialogFragment.OnCallDialog {
            override fun getDialog(context: Context): Dialog {
                return get(context, title, hint, content, length, confirmListener, cancelListener,isSupportChineseNumberLimit)
            }
        }, notCancelable == false, cancelListener)
    }
    private fun showInputTextDialogV4Build(title: String? = null, hint: String? = null, content: String? = null, length: Int = 0,
                                         notCancelable: Boolean? = false,
                                         confirmListener: OnInputTextConfirmListener? = null, cancelListener: OnDialogCancelListener? = null,
                                         isSupportChineseNumberLimit: Boolean? = false): BaseV4DialogFragment {
        return   BaseV4DialogFragment.newInstance(object : BaseV4DialogFragment.OnCallDialog {
            override fun getDialog(context: Context): Dialog {
                return get(context, title, hint, content, length, confirmListener, cancelListener,isSupportChineseNumberLimit)
            }
        }, notCancelable == false, cancelListener)
    }
    /**
     * Shared builder for both input-dialog variants. It returns an AlertDialog that is not yet
     * shown.
     */
    private fun get(context: Context, title: String? = null, hint: String? = null, content: String? = null, length: Int = 0,
                    confirmListener: OnInputTextConfirmListener? = null, cancelListener: OnDialogCancelListener? = null,
                    isSupportChineseNumberLimit: Boolean? = false): Dialog {

        val dialogView = LayoutInflater.from(context).inflate(R.layout.bl_widget_inputtext, null)
        val titleView = dialogView.findViewById<View>(R.id.title) as? TextView
        val editView = dialogView.findViewById<View>(R.id.input) as? EditText
        val tv_yes = dialogView.findViewById<View>(R.id.confirm) as? TextView
        val tv_no = dialogView.findViewById<View>(R.id.cancel) as? TextView

        titleView?.text = title
        editView?.hint = hint

        // Prefilled content places the cursor after the last character, so typing appends rather
        // than inserts at the start.
        if(!content.isNullOrEmpty()) {
            editView?.setText(content)
            editView?.setSelection(content.length)
        }

        // A length of 0 or less adds no limit. Any positive length replaces the whole filter
        // array, including filters set in the layout. A null or false isSupportChineseNumberLimit
        // picks the plain character-count LengthFilter.
        if(length > 0) {
            if(isSupportChineseNumberLimit == true) {
                editView?.filters = arrayOf(NameLengthFilter(length))
            } else {
                editView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            }
        }



        // The keyboard request is queued with post so it runs once the field is attached, not
        // while the dialog is still being built.
        editView?.post {
            KeyboardUtils.showSoftInput(editView)
        }

        val dialog = AlertDialog.Builder(context, INPUTTEXT_THEME).setView(dialogView).create()
        // The keyboard is hidden through the clicked view before dismissing. The text is read
        // after dismiss, which works because the view objects remain.
        tv_yes?.setOnClickListener { v ->
            KeyboardUtils.hideSoftInput(v)
            dialog.dismiss()
            val text = editView?.text.toString()
            confirmListener?.onConfirm(text)
        }
        tv_no?.setOnClickListener { v ->
            KeyboardUtils.hideSoftInput(v)
            dialog.dismiss()
            cancelListener?.onCancel()
        }
        return dialog
    }



    /**
     * 列表选择
     */
    private val ITEMS_THEME = R.style.BL_Base_AlertDialog
    private val ITEMS_TAG = TAG_HEAD + ":items"

    /**
     * Icon 0 and the default color apply when only text is given.
     */
    class Item(val icon: Int = 0, val text:String, val color: Int = R.color.bl_black_88)
    fun interface OnItemConfirmListener {
        fun onConfirm(index: Int, text: String)
    }

    /**
     * The listener is required here, unlike the other dialogs. An empty title leaves the title
     * view at whatever visibility the layout gives it.
     */
    fun showItemsDialog(fragmentManager: FragmentManager, items: List<Item>,
                        title: String = "", notCancelable: Boolean = false,
                        confirmListener: OnItemConfirmListener) {

        BaseDialogFragment.newInstance(object : BaseDialogFragment.OnCallDialog {
            override fun getDialog(context: Context): Dialog {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.bl_widget_items, null)
                // These lookups use hard casts, so a layout missing either view throws here
                // instead of skipping it.
                val rv = dialogView.findViewById<View>(R.id.rv) as RecyclerView
                val titleV = dialogView.findViewById<View>(R.id.tv_title) as TextView
                if (title.isNotEmpty()) {
                    titleV.visibility = View.VISIBLE
                    titleV.text = title
                }

                val adapter = MultiTypeAdapter(Items())
                rv.layoutManager = LinearLayoutManager(context)
                rv.adapter = adapter
                val binder = ItemsViewBinder()
                //并不是有多个你就需要对应多少个。
                adapter.register(Item::class.java, binder)
                // The caller's list is assigned directly as the adapter's items.
                adapter.items = items
                adapter.notifyDataSetChanged()


                val dialog = AlertDialog.Builder(context, ITEMS_THEME).setView(dialogView).create()
                // The binder reports the clicked Item. Its index comes from indexOf, which
                // compares by reference because Item is a plain class, so two items with equal
                // text still get distinct indices.
                binder.listener = {
                    dialog.dismiss()
                    confirmListener.onConfirm(items.indexOf(it), it.text)
                }
                return dialog
            }
        }, notCancelable == false).showAllowingStateLoss(fragmentManager, ITEMS_TAG)
    }
    /**
     * 加载
     */
    private val LOADING_THEME = R.style.BL_Base_AlertDialog
    private val LOADING_TAG = TAG_HEAD + ":loading"

    fun showLoadingDialog(fragmentManager: FragmentManager, text: String? = null
                          , isCancelable: Boolean = false, cancelListener: OnDialogCancelListener? = null) {
        // One full turn about the icon's center every 1500 ms, repeating without end. The linear
        // interpolator keeps the speed constant across each turn.
        fun createAnimation() : Animation {
            val lin = LinearInterpolator()
            val anim = RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
            anim.duration = 1500
            anim.repeatCount = RotateAnimation.INFINITE
            anim.interpolator = lin
            return anim
        }
        BaseDialogFragment.newInstance(object : BaseDialogFragment.OnCallDialog {
            override fun getDialog(context: Context): Dialog {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.bl_widget_dialog_loading, null)
                val icIV = dialogView.findViewById<View>(R.id.iv_ic) as ImageView
                val tipTV = dialogView.findViewById<View>(R.id.tv_tip) as TextView

                val anim = createAnimation()
                // The animation is attached to the icon and started immediately, before the dialog
                // is shown.
                icIV.setAnimation(anim)
                anim.startNow()

                // A null text keeps the tip text defined in the layout.
                if (text != null) tipTV.text = text
                val dialog = AlertDialog.Builder(context, LOADING_THEME).setView(dialogView).create()
                return dialog
            }
        }, isCancelable, cancelListener)
                .showAllowingStateLoss(fragmentManager, LOADING_TAG)
    }
    /**
     * Finds the loading fragment by its shared tag and dismisses its Dialog. Nothing happens if no
     * fragment has that tag or it has no dialog. If several loading dialogs were shown, each call
     * finds only one of them.
     */
    fun dismissLoadingDialog(fragmentManager: FragmentManager) {
        val frag = fragmentManager.findFragmentByTag(LOADING_TAG)
        (frag as? DialogFragment)?.dialog?.let {
            it.dismiss()
        }
    }
}
