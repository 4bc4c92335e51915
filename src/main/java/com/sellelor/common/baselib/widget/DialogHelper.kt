/*
 * Builds the app's standard dialogs (a confirm alert, a text input box, a vertical item list and a
 * loading spinner) and shows them as dialog fragments. Each public show method wraps a Dialog
 * factory in an OnCallDialog. It hands that factory to BaseDialogFragment.newInstance, or to
 * BaseV4DialogFragment for an androidx FragmentManager, together with a cancelable flag and
 * usually a cancel listener, and then calls showAllowingStateLoss with a fixed tag. Each factory
 * inflates a layout, fills or hides views from the captured arguments and creates a themed
 * AlertDialog. Button and item clicks dismiss that dialog before calling the listener. Tags are
 * TAG_HEAD plus a suffix, and dismissLoadingDialog uses the loading tag to find the spinner again.
 */
package com.sellelor.common.baselib.widget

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
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.sellelor.common.baselib.R
import com.sellelor.common.baselib.util.NameLengthFilter
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 弹窗帮助类
 */
object DialogHelper {

    /**
     * Object properties initialize in declaration order, so this must stay above every tag
     * property that concatenates it; declared below them, the tags would be built from null and
     * read "null:userconfirm" and so on.
     */
    private val TAG_HEAD = DialogHelper::class.java.simpleName

    /**
     * 自定义统一样式
     */
    class Styles(val text: String? = null, @ColorRes val color: Int? = R.color.bl_clear_blue)

    /**
     * 自定义 item
     */
    class Item(@ColorRes val icon: Int = 0, val text: String, @ColorRes val color: Int = R.color.bl_black_88)

    /**
     * 弹窗取消回调函数
     */
    interface OnDialogCancelListener {
        /**
         * 点击取消按钮
         */
        fun onCancel()
    }

    /**
     * 弹窗确认回调函数
     */
    interface OnDialogConfirmListener {
        /**
         * 点击确认按钮
         */
        fun onConfirm()
    }

    /**
     * 输入弹窗确认回调函数
     */
    interface OnInputTextConfirmListener {
        /**
         * 点击确认按钮
         */
        fun onConfirm(text: String)
    }

    /**
     * items 弹窗确认回调函数
     */
    interface OnItemConfirmListener {
        /**
         * 点击确认按钮
         */
        fun onConfirm(pos: Int, text: String)
    }

    /**
     * 提示弹窗
     * @param fragmentManager FragmentManager
     * @param title           标题
     * @param message         内容
     * @param dismissListener 外部点击弹窗 dismiss 回调函数。为 null 表示不允许点击弹窗之外 dismiss
     * @param cancelBtnStyles
     * @param confirmBtnStyles
     * @param cancelListener  取消按钮回调函数。为 null 表示不显示取消按钮
     * @param confirmListener 确认按钮回调函数
     */
    fun alert(fragmentManager: FragmentManager,
              title: String? = null,
              message: String? = null,
              dismissListener: OnDialogCancelListener? = null,
              cancelBtnStyles: Styles? = null,
              confirmBtnStyles: Styles? = null,
              cancelListener: OnDialogCancelListener? = null,
              confirmListener: OnDialogConfirmListener? = null) {
        // The flag passed after the factory is true only when dismissListener is non-null, and
        // that same listener becomes the fragment's cancel callback. So one argument decides both
        // whether the dialog can be cancelled and who hears about it.
        BaseDialogFragment
                .newInstance(object : BaseDialogFragment.OnCallDialog {
                    // The dialog is rebuilt from the captured arguments each time the fragment
                    // asks for one, so no view state is kept between calls.
                    override fun getDialog(context: Context): Dialog {
                        val contentView = LayoutInflater.from(context).inflate(R.layout.bl_widget_dialog_confirm, null)
                        // The safe casts turn a missing or differently typed view into null, and
                        // every later use goes through ?. so that view is skipped instead of
                        // throwing.
                        val tvTitle = contentView.findViewById<View>(R.id.tv_userconfirm_title) as? TextView
                        val tvMessage = contentView.findViewById<View>(R.id.tv_userconfirm_message) as? TextView
                        val btnConfirm = contentView.findViewById<View>(R.id.btn_userconfirm_confirm) as? TextView
                        val btnCancel = contentView.findViewById<View>(R.id.btn_userconfirm_cancel) as? TextView
                        // Both null and "" hide the title. The message below follows the same
                        // rule.
                        if (title.isNullOrEmpty()) {
                            tvTitle?.visibility = View.GONE
                        } else {
                            tvTitle?.text = title
                        }
                        if (message.isNullOrEmpty()) {
                            tvMessage?.visibility = View.GONE
                        } else {
                            tvMessage?.text = message
                        }
                        // With no title shown, the message switches to bl_black_88. If the title
                        // view itself is missing (null), the message keeps the layout's colour.
                        if (tvTitle!= null && tvTitle.visibility == View.GONE) {
                            tvMessage?.setTextColor(context.getResources().getColor(R.color.bl_black_88))
                        }
                        // The cancel button's visibility depends only on cancelListener. A Styles
                        // for it still applies but has no visible effect while the button is gone.
                        if (cancelListener == null) {
                            btnCancel?.visibility = View.GONE
                        }
                        // A Styles with no text keeps the layout's label.
                        if (cancelBtnStyles != null) {
                            // Styles defaults color to bl_clear_blue, so Styles("OK") still
                            // recolours the button. Only an explicit color = null keeps the
                            // layout's colour.
                            val color = cancelBtnStyles.color
                            if (color != null) {
                                btnCancel?.setTextColor(context.getResources().getColor(color))
                            }
                            val text = cancelBtnStyles.text
                            if (text != null) {
                                btnCancel?.text = text
                            }
                        }
                        if (confirmBtnStyles != null) {
                            val color = confirmBtnStyles.color
                            if (color != null) {
                                btnConfirm?.setTextColor(context.getResources().getColor(color))
                            }
                            val text = confirmBtnStyles.text
                            if (text != null) {
                                btnConfirm?.text = text
                            }
                        }
                        // The dialog is created before the click handlers are set so the lambdas
                        // can capture it and dismiss it.
                        val dialog = AlertDialog.Builder(context, USERCONFIRM_THEME).setView(contentView).create()
                        // Dismissal happens first, so a null confirmListener still closes the
                        // dialog.
                        btnConfirm?.setOnClickListener {
                            dialog.dismiss()
                            confirmListener?.onConfirm()
                        }
                        btnCancel?.setOnClickListener {
                            dialog.dismiss()
                            cancelListener?.onCancel()
                        }
                        return dialog
                    }
                }, dismissListener != null, dismissListener)
                .showAllowingStateLoss(fragmentManager, USERCONFIRM_TAG)
    }

    /**
     * Overload that turns withCancel into a no-op dismiss listener. That listener only makes the
     * dialog cancelable from outside; it does not show the cancel button, which still needs
     * cancelListener. For example, alert(fm, "T", withCancel = true) with no cancelListener gives
     * a dialog with no cancel button that still closes on an outside tap.
     */
    fun alert(fragmentManager: FragmentManager,
              title: String? = null,
              message: String? = null,
              withCancel: Boolean = true,
              cancelBtnStyles: Styles? = null,
              confirmBtnStyles: Styles? = null,
              cancelListener: OnDialogCancelListener? = null,
              confirmListener: OnDialogConfirmListener? = null) {
        // withCancel = false passes null, which makes the dialog non-cancelable in the main
        // overload.
        alert(fragmentManager, title, message, if (withCancel) object : OnDialogCancelListener {
            override fun onCancel() {

            }
        } else null, cancelBtnStyles, confirmBtnStyles, cancelListener, confirmListener)
    }

    /**
     * Each dialog kind has its own tag, and all four themes point at the same BL_Base_AlertDialog
     * style.
     */
    private val USERCONFIRM_TAG = TAG_HEAD + ":userconfirm"
    internal val USERCONFIRM_THEME = R.style.BL_Base_AlertDialog
    private val INPUTTEXT_TAG = TAG_HEAD + ":inputtext"
    private val INPUTTEXT_THEME = R.style.BL_Base_AlertDialog


    /**
     * 包含（标题、输入框、取消按钮、确认按钮）的输入弹窗
     * @param fragmentManager        FragmentManager
     * @param title                  标题
     * @param hint                   hint
     * @param content                内容
     * @param length                 输入限制， <= 0 不限制
     * @param notCancelable         触摸外部弹窗消失，默认 false。若需要调用取消事件，则该值为 true
     * @param confirmListener        确认按钮回调函数，返回用户输入
     * @param cancelListener         cancel回调函数
     * @param isSupportChineseNumberLimit         是否支持中文限制(含中文一个占2个字)
     */
    fun showInputTextDialog(fragmentManager: FragmentManager,
                            title: String? = null,
                            hint: String? = null,
                            content: String? = null,
                            length: Int = 0,
                            notCancelable:Boolean? = false,
                            confirmListener: OnInputTextConfirmListener? = null,
                            cancelListener: OnDialogCancelListener? = null,
                            isSupportChineseNumberLimit: Boolean? = false) {
        // The fragment is built by showInputTextDialogBuild and shown on the framework
        // FragmentManager under INPUTTEXT_TAG.
        showInputTextDialogBuild(title,hint,content,length,notCancelable,confirmListener,cancelListener,isSupportChineseNumberLimit)
        .showAllowingStateLoss(fragmentManager, INPUTTEXT_TAG)
    }



    /**
     * Shared factory for both the framework and androidx input dialogs. It returns an unshown
     * AlertDialog whose buttons hide the keyboard, dismiss, and then report the text or the
     * cancel.
     */
    internal fun get(context: Context, title: String? = null,
                     hint: String? = null,
                     content: String? = null,
                     length: Int = 0,
                     confirmListener: OnInputTextConfirmListener? = null,
                     cancelListener: OnDialogCancelListener? = null,
                     isSupportChineseNumberLimit: Boolean? = false
                     ):Dialog{
        val contentView = LayoutInflater.from(context).inflate(R.layout.bl_widget_inputtext, null)
        val tvTitle = contentView.findViewById<View>(R.id.title) as? TextView
        val etInput = contentView.findViewById<View>(R.id.input) as? EditText
        val btnConfirm = contentView.findViewById<View>(R.id.confirm) as? TextView
        val btnCancel = contentView.findViewById<View>(R.id.cancel) as? TextView
        // Unlike alert, the title is assigned even when null or empty and is never hidden here.
        tvTitle?.text = title
        etInput?.hint = hint
        // The cursor is placed after the prefilled text, so for content "abc" typing continues at
        // index 3.
        if (content != null && content.isNotEmpty()) {
            etInput?.setText(content)
            etInput?.setSelection(content.length)
        }
        // Assigning filters replaces the whole array, so any filters declared on the EditText in
        // the layout are dropped. With length 10 and the flag false, input stops at 10 characters.
        if (length > 0 && etInput != null) {
            //如果支持含有中文数字的长度限制, 则使用NameLengthFilter, 这样可以限制一个中文占两个长度
            if (isSupportChineseNumberLimit == true) {
                etInput.filters = arrayOf<InputFilter>(NameLengthFilter(length)) //NameLengthFilter可以使一个中文占2个长度
            } else {
                etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            }
        }
        // post defers the keyboard request to the view's message queue, so it runs after this
        // setup returns rather than while the view is still being built.
        etInput?.post {
            etInput.let {
                KeyboardUtils.showSoftInput(etInput)
            }
        }
        val dialog = AlertDialog.Builder(context, INPUTTEXT_THEME).setView(contentView).create()
        // The keyboard is hidden through the clicked view before dismissal. The text is read after
        // dismiss, which the listener receives as a String.
        btnConfirm?.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            dialog.dismiss()
            confirmListener?.onConfirm(etInput?.text.toString())
        }
        btnCancel?.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            dialog.dismiss()
            cancelListener?.onCancel()
        }
        return dialog
    }

    /**
     * The cancelable flag maps false to true, and both true and null to false. For example, the
     * default false gives a dialog that an outside tap can close, and cancelListener then serves
     * both that cancel and the cancel button.
     */
    private fun showInputTextDialogBuild(title: String? = null,
                            hint: String? = null,
                            content: String? = null,
                            length: Int = 0,
                            notCancelable:Boolean? = false,
                            confirmListener: OnInputTextConfirmListener? = null,
                            cancelListener: OnDialogCancelListener? = null,
                            isSupportChineseNumberLimit: Boolean? = false):BaseDialogFragment{
        return BaseDialogFragment
                .newInstance(object : BaseDialogFragment.OnCallDialog {
                    override fun getDialog(context: Context): Dialog {
                        return DialogHelper.get(context,title,hint,content,length,confirmListener,cancelListener,isSupportChineseNumberLimit)
                    }
                }, notCancelable != null && !notCancelable, cancelListener)
    }

    /**
     * Same input dialog as showInputTextDialog but for an androidx FragmentManager. It uses
     * BaseV4DialogFragment and the same INPUTTEXT_TAG.
     */
    fun showInputTextV4Dialog(fragmentManager: androidx.fragment.app.FragmentManager,
                            title: String? = null,
                            hint: String? = null,
                            content: String? = null,
                            length: Int = 0,
                            notCancelable:Boolean? = false,
                            confirmListener: OnInputTextConfirmListener? = null,
                            cancelListener: OnDialogCancelListener? = null,
                            isSupportChineseNumberLimit: Boolean? = false){
        showInputTextDialogV4Build(title,hint,content,length,notCancelable,confirmListener,cancelListener,isSupportChineseNumberLimit).showAllowingStateLoss(fragmentManager, INPUTTEXT_TAG)
    }


    /**
     * Mirrors showInputTextDialogBuild, with the same cancelable mapping, for the androidx
     * fragment type.
     */
    private fun showInputTextDialogV4Build(title: String? = null,
                                         hint: String? = null,
                                         content: String? = null,
                                         length: Int = 0,
                                         notCancelable:Boolean? = false,
                                         confirmListener: OnInputTextConfirmListener? = null,
                                         cancelListener: OnDialogCancelListener? = null,
                                         isSupportChineseNumberLimit: Boolean? = false):BaseV4DialogFragment{
        return BaseV4DialogFragment
                .newInstance(object : BaseV4DialogFragment.OnCallDialog {
                    override fun getDialog(context: Context): Dialog {
                        return DialogHelper.get(context,title,hint,content,length,confirmListener,cancelListener,isSupportChineseNumberLimit)
                    }
                }, notCancelable != null && !notCancelable, cancelListener)
    }

    private val ITEMS_TAG = TAG_HEAD + ":items"
    internal val ITEMS_THEME = R.style.BL_Base_AlertDialog
    /**
     * 从上到下排列的选项弹窗
     * @param fragmentManager FragmentManager
     * @param items           传入的数据
     * @param notCancelable  点击弹窗外部不可取消，默认为 false
     * @param confirmListener 点击回调函数
     */
    fun showItemsDialog(fragmentManager: FragmentManager,
                        items: List<Item>,title:String ="",
                        notCancelable: Boolean = false,
                        confirmListener: OnItemConfirmListener) {
        // The cancelable flag is just !notCancelable and no cancel listener is passed, so an
        // outside tap closes the list without any callback.
        BaseDialogFragment
                .newInstance(object : BaseDialogFragment.OnCallDialog {
                    override fun getDialog(context: Context): Dialog {
                        val contentView = LayoutInflater.from(context).inflate(R.layout.bl_widget_items, null)
                        // These are hard casts, so a missing rv or tv_title view throws here
                        // instead of being skipped as in the other dialogs.
                        val rv = contentView.findViewById<View>(R.id.rv) as RecyclerView
                        val tv_title = contentView.findViewById<View>(R.id.tv_title) as TextView
                        // An empty title leaves tv_title at whatever visibility the layout
                        // declares. Only a non-empty title forces it visible.
                        if(title.isNotEmpty()){
                            tv_title.visibility = View.VISIBLE
                            tv_title.text=title
                        }
                        // The adapter starts with an empty Items list. The caller's list is
                        // registered against ItemsViewBinder and then set, followed by a full
                        // refresh.
                        val adapter = MultiTypeAdapter(Items())
                        rv.layoutManager = LinearLayoutManager(context)
                        rv.adapter = adapter
                        val binder = ItemsViewBinder()
                        adapter.register(Item::class.java, binder)
                        adapter.setItems(items)
                        adapter.notifyDataSetChanged()
                        val dialog = AlertDialog.Builder(context, ITEMS_THEME)
                                .setView(contentView).create()
                        // The binder's listener receives the clicked Item. The dialog closes
                        // before the caller is told.
                        binder.setListener {
                            dialog.dismiss()
                            // Item is a plain class, so indexOf compares by identity and returns
                            // the clicked instance's position. If the same instance is listed
                            // twice, the first index is reported.
                            confirmListener.onConfirm(items.indexOf(it), it.text)
                        }
                        return dialog
                    }
                }, !notCancelable)
                .showAllowingStateLoss(fragmentManager, ITEMS_TAG)
    }

    private val LOADING_TAG = TAG_HEAD + ":loading"
    internal val LOADING_THEME = R.style.BL_Base_AlertDialog
    /**
     * 显示加载框
     * @param fragmentManager FragmentManager
     * @param text            提示文案
     * @param cancelable      点击弹窗外部可取消，默认为 false
     * @param listener        取消弹窗回调函数
     */
    fun showLoadingDialog(fragmentManager: FragmentManager,
                          text: String? = null,
                          cancelable: Boolean = false,
                          listener: OnDialogCancelListener? = null) {
        // cancelable goes straight through as the flag, and listener is the only callback, since
        // the dialog has no buttons.
        BaseDialogFragment
                .newInstance(object : BaseDialogFragment.OnCallDialog {
                    override fun getDialog(context: Context): Dialog {
                        val contentView = LayoutInflater.from(context).inflate(R.layout.bl_widget_dialog_loading, null)
                        val ivIc = contentView.findViewById<View>(R.id.iv_ic) as ImageView
                        val tvTip = contentView.findViewById<View>(R.id.tv_tip) as TextView
                        // A fresh animation is created per dialog build and started at once, so a
                        // rebuilt dialog spins again.
                        var animation = createAnimation()
                        ivIc.setAnimation(animation)
                        animation.startNow()
                        if (text != null) {
                            tvTip.text = text
                        }
                        // With no buttons, the spinner closes only by cancel (when allowed) or
                        // through dismissLoadingDialog.
                        return AlertDialog.Builder(context, LOADING_THEME).setView(contentView).create()
                    }
                }, cancelable, listener)
                .showAllowingStateLoss(fragmentManager, LOADING_TAG)
    }

    /**
     * Rotates the view about its own centre (0.5, 0.5 relative to itself) once every 1500 ms,
     * without end. The linear interpolator keeps a constant 240 degrees per second.
     */
    private fun createAnimation(): Animation {
        val lir = LinearInterpolator()
        val animation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 1500
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = lir
        return animation
    }

    /**
     * Looks up LOADING_TAG on the framework FragmentManager and dismisses that fragment's dialog.
     * If nothing is found, or the fragment is not an android.app DialogFragment, the call does
     * nothing.
     */
    fun dismissLoadingDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(LOADING_TAG) as? DialogFragment)?.dialog?.dismiss()
    }


}
