/*
 * Shows a one- or two-button message dialog whose title, message, button labels and request code
 * travel in the fragment's argument bundle, written by Builder or passed to newIntance and read
 * back in onActivityCreated and onCreateView. A click on either button first dismisses the dialog
 * and then reports the stored request code to a MultiTipsDialogListener. That listener is set
 * directly or taken from a parent fragment or activity that implements
 * MultiTipsDialogListenerProvider. A static field holds one shared instance for getInstance and
 * newIntance, and dismiss and onDestroy clear it. Several lifecycle and click methods also forward
 * to the SensorsData auto-track helper.
 */
package com.sellelor.sdk.control.components;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.util.FragmentUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <pre>
 *
 *     desc   : 通用对话框，适用于 1 - 2 个按钮的场景
 *
 * </pre>
 */
public class MultiTipsDialogFragment extends DialogFragment {

    /**
     * Bundle keys written by Builder.build; onActivityCreated and onCreateView read the request
     * code, title, message and button texts back under them, so a bundle given to newIntance must
     * use the same keys.
     */
    private static final String     ARGUMENT_CANCELABLE             = "cancelable";

    private static final String     ARGUMENT_MESSAGE                = "message";

    private static final String     ARGUMENT_NEGATIVE_BUTTON_TEXT   = "negative_button_text";

    private static final String     ARGUMENT_POSITIVE_BUTTON_TEXT   = "positive_button_text";

    private static final String     ARGUMENT_REQUEST_CODE           = "request_code";

    private static final String     ARGUMENT_TITLE                  = "title";



    /**
     * May stay null, in which case a click only dismisses and tracks. setListener fills it, and
     * onActivityCreated replaces it when the host implements MultiTipsDialogListenerProvider.
     */
    private MultiTipsDialogListener mListener;

    /**
     * Copied from the arguments in onActivityCreated (0 when the key is absent) and passed
     * unchanged to each callback, so one listener can tell several dialogs apart.
     */
    private int                     mRequestCode;

    /**
     * Shared by all instances: getInstance reuses it, newIntance overwrites it, dismiss clears it,
     * and onDestroy clears it only while it still points at the instance being destroyed.
     */
    private static MultiTipsDialogFragment mFragmentDialog;

    /**
     * 创建TipsDialog工具类
     * @return fragmnetDialog
     */
    public static MultiTipsDialogFragment getInstance() {
        // The cached instance is returned until dismiss() or onDestroy clears it. It has no arguments of its
        // own, so they must be set before it is shown: onActivityCreated and onCreateView read
        // them without a null check.
        if (mFragmentDialog == null) {
            mFragmentDialog = new MultiTipsDialogFragment();
        }
        return mFragmentDialog;
    }

    /**
     * 提供只有一个退出按钮的对话框
     *
     * @param requestCode
     *            请求标识
     * @param msgTitle
     *            标题
     * @param msgContent
     *            内容
     * @param context
     *            上下文
     * @param cancelable
     *            是否可取消
     * @param negativeButtonTextResId
     *            退出按钮标题
     * @return tipsDialog
     */
    public static MultiTipsDialogFragment makeClose(int requestCode, String msgTitle, String msgContent,
                                 Context context, boolean cancelable, int negativeButtonTextResId) {
        // No positive text is set, so onCreateView hides the confirm button and its split line and
        // shows only the cancel button. The label id goes straight to Context.getText, so it must
        // name a real string resource.
        return new Builder(context).setRequestCode(requestCode)
                .setTitle(msgTitle)
                .setMessage(msgContent)
                .setNegativeButtonText(negativeButtonTextResId)
                .setCancelable(cancelable)
                .build();
    }

    /**
     * 提供两个按钮的对话框,取消按钮，确定按钮
     *
     * @param requestCode
     *            请求标识
     * @param msgTitle
     *            标题
     * @param msgContent
     *            内容
     * @param context
     *            上下文
     * @param cancelable
     *            是否可取消
     * @param positiveButtonText
     *            确定按钮标题
     * @param negativeButtonText
     *            取消按钮标题
     * @return tipsDialog
     */
    public static MultiTipsDialogFragment makeConfirmCancel(int requestCode, String msgTitle,
                                                            String msgContent,
                                          Context context, boolean cancelable,
                                          int positiveButtonText,
                                          int negativeButtonText) {
        // A positive label id of 0 or less falls back to the shared confirm string; the negative
        // id has no such fallback. For example, passing 0 and a valid id shows the default confirm
        // text beside the given cancel text.
        return new Builder(context).setRequestCode(requestCode).setTitle(msgTitle).setMessage(msgContent)
                .setCancelable(cancelable).setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText).build();
    }

    /**
     * Unlike Builder.build, this replaces the shared instance, so a later getInstance returns this
     * one. args must not be null, since onActivityCreated and onCreateView read from it directly.
     */
    public static MultiTipsDialogFragment newIntance(Bundle args) {
        mFragmentDialog = new MultiTipsDialogFragment();
        mFragmentDialog.setArguments(args);
        return mFragmentDialog;
    }

    @Override
    public void dismiss() {
        // Clearing the shared reference first means the next getInstance builds a fresh fragment
        // instead of returning one that is being removed.
        mFragmentDialog = null;
        super.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog shown from a child fragment manager asks its parent fragment for the listener;
        // one attached straight to an activity asks the activity. If that host does not implement
        // the provider, a listener set through setListener is kept.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            Activity activity = getActivity();
            if (activity instanceof MultiTipsDialogListenerProvider) {
                mListener = ((MultiTipsDialogListenerProvider) activity).getDialogListener();
            }
        } else {
            if (parentFragment instanceof MultiTipsDialogListenerProvider) {
                mListener = ((MultiTipsDialogListenerProvider) parentFragment).getDialogListener();
            }
        }
        Bundle arguments = getArguments();
        mRequestCode = arguments.getInt(ARGUMENT_REQUEST_CODE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.UpgradeDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This turns off back-key and outside-touch cancelling for every instance, whatever
        // cancelable value the Builder stored, so the dialog closes only through its buttons or a
        // call to dismiss.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gsdk_control_multi_tips_dialog_laouyt, container);
        Button negaiveBtn = (Button) view.findViewById(R.id.cancel);
        negaiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The cancel button reports onNeutralButtonClicked, not onNegativeButtonClicked.
                // Because dismiss runs first and clears the shared instance, a listener that opens
                // another dialog through getInstance gets a new fragment.
                dismiss();
                if (mListener != null) {
                    mListener.onNeutralButtonClicked(mRequestCode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Button positiveBtn = (Button) view.findViewById(R.id.confirm);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onPositiveButtonClicked(mRequestCode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView titleTv = (TextView) view.findViewById(R.id.title_detail);
        TextView msgContentTv = (TextView) view.findViewById(R.id.content_detail);
        Bundle arguments = getArguments();
        CharSequence title = arguments.getCharSequence(ARGUMENT_TITLE);
        // A null or empty title or message blanks its text view instead of leaving the layout's
        // own text.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setText("");
        }
        CharSequence msg = arguments.getCharSequence(ARGUMENT_MESSAGE);
        if (!TextUtils.isEmpty(msg)) {
            msgContentTv.setText(msg);
        } else {
            msgContentTv.setText("");
        }
        CharSequence negativeText = arguments.getCharSequence(ARGUMENT_NEGATIVE_BUTTON_TEXT);
        // An empty or missing label hides its button; with makeClose the positive label is null,
        // so only the cancel button shows.
        if (TextUtils.isEmpty(negativeText)) {
            negaiveBtn.setVisibility(View.GONE);
        } else {
            negaiveBtn.setText(negativeText);
            negaiveBtn.setVisibility(View.VISIBLE);
        }
        CharSequence positiveText = arguments.getCharSequence(ARGUMENT_POSITIVE_BUTTON_TEXT);
        if (TextUtils.isEmpty(positiveText)) {
            positiveBtn.setVisibility(View.GONE);
            // The divider goes only with the confirm button, so a cancel-only dialog has no stray
            // split line, while a confirm-only dialog keeps it.
            view.findViewById(R.id.btn_split_line).setVisibility(View.GONE);
        } else {
            positiveBtn.setText(positiveText);
            positiveBtn.setVisibility(View.VISIBLE);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The identity check stops an older fragment being destroyed from dropping a newer
        // instance that newIntance stored after it.
        if (mFragmentDialog == this) {
            mFragmentDialog = null;
        }
        super.onDestroy();
    }


    public void setListener(MultiTipsDialogListener listener) {
        mListener = listener;
    }

    public void show(Fragment fragment) {
        // Uses the manager that holds the given fragment, not its child manager, so the dialog
        // becomes that fragment's sibling and onActivityCreated looks for the provider on its
        // parent or on the activity, not on the fragment itself.
        show(fragment.getFragmentManager());
    }

    @Deprecated
    public void show(FragmentManager manager) {
        show(manager, null);
    }

    /**
     * Each build returns a fresh fragment and leaves the shared instance untouched. Setters that
     * take resource ids resolve the text through the Context when they are called.
     */
    public static class Builder {

        private boolean         mCancelable;

        private Context         mContext;

        private CharSequence    mMessage;

        private CharSequence    mNegativeButtonText;

        private CharSequence    mPositiveButtonText;

        private int             mRequestCode;

        private CharSequence    mTitle;

        public Builder(Context context) {
            mContext = context;
        }

        public MultiTipsDialogFragment build() {
            MultiTipsDialogFragment fragment = new MultiTipsDialogFragment();
            // Every key is written, nulls included; a null text reads back later as empty, which
            // hides the matching button or blanks the view.
            Bundle arguments = FragmentUtils.ensureArguments(fragment);
            arguments.putInt(ARGUMENT_REQUEST_CODE, mRequestCode);
            arguments.putCharSequence(ARGUMENT_TITLE, mTitle);
            arguments.putCharSequence(ARGUMENT_MESSAGE, mMessage);
            arguments.putCharSequence(ARGUMENT_POSITIVE_BUTTON_TEXT, mPositiveButtonText);
            arguments.putCharSequence(ARGUMENT_NEGATIVE_BUTTON_TEXT, mNegativeButtonText);
            arguments.putBoolean(ARGUMENT_CANCELABLE, mCancelable);
            return fragment;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setNegativeButtonText(CharSequence negativeButtonText) {
            mNegativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setPositiveButtonText(CharSequence positiveButtonText) {
            mPositiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        /**
         * No guard here or in the int negative-label setter: the id goes straight to
         * Context.getText and must name a real string resource.
         */
        public Builder setMessage(int messageResId) {
            return setMessage(mContext.getText(messageResId));
        }

        public Builder setNegativeButtonText(int negativeButtonTextResId) {
            return setNegativeButtonText(mContext.getText(negativeButtonTextResId));
        }

        public Builder setPositiveButtonText(int positiveButtonTextResId) {
            // An id of 0 or less picks the shared default confirm label.
            if (positiveButtonTextResId <= 0) {
                return setPositiveButtonText(mContext.getText(R.string.gsdk_control_common_confirm_btn_title));
            }
            return setPositiveButtonText(mContext.getText(positiveButtonTextResId));
        }

        public Builder setTitle(int titleResId) {
            if (titleResId <= 0) {
                return setTitle("");
            }
            return setTitle(mContext.getText(titleResId));
        }

        public Builder setTitle(Integer id) {
            // A null id leaves any earlier title as it was; a non-null one goes through the int
            // overload, where 0 or less gives an empty title.
            if (id != null) {
                setTitle(id.intValue());
            }
            return this;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each of these overrides runs the framework method first and then reports the same event
        // to SensorsDataAutoTrackHelper.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Every callback is an empty default, so a subclass overrides only what it needs. This
     * fragment calls onNeutralButtonClicked for the cancel button and onPositiveButtonClicked for
     * the confirm button, and never calls the other three.
     */
    public static class MultiTipsDialogListener {

        /**
         * 对话框被 取消 回调
         *
         * @param requestCode
         *            请求码
         */
        public void onCancel(int requestCode) {

        }

        /**
         * 对话框被消失 回调
         *
         * @param requestCode
         *            请求码
         */
        public void onDismiss(int requestCode) {

        }

        /**
         * 含有取消功能的按钮被点击回调
         *
         * @param requestCode
         *            请求码
         */
        public void onNegativeButtonClicked(int requestCode) {

        }

        /**
         * 含有中和功能的按钮被点击回调
         *
         * @param requestCode
         *            请求码
         */
        public void onNeutralButtonClicked(int requestCode) {

        }

        /**
         * 含有确认功能的按钮被点击回调
         *
         * @param requestCode
         *            请求码
         */
        public void onPositiveButtonClicked(int requestCode) {

        }
    }

    /**
     * Lets an activity or parent fragment supply the listener in onActivityCreated, so it is found
     * again after the system recreates the fragment, when a listener passed to setListener would
     * be gone.
     */
    public interface MultiTipsDialogListenerProvider {
        MultiTipsDialogListener getDialogListener();
    }

}
