/*
 * Shows a two-button confirmation dialog whose texts, request code and image id travel in the
 * fragment's argument bundle. The Builder, or makeConfirmCancel on top of it, writes those values
 * under the ARGUMENT_ keys. onActivityCreated then reads the request code back and takes a
 * listener from the parent fragment or the activity, and onCreateView fills the title, message and
 * buttons from the same bundle. Each button dismisses the dialog and then reports the request code
 * to the listener. A static field also holds one shared instance for getInstance and newIntance,
 * which dismiss and onDestroyView clear.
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

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.util.FragmentUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoMuteDialogFragment extends DialogFragment {

    private AutoMuteDialogListener mListener;

    /**
     * Read from the arguments in onActivityCreated and passed to every listener callback, so one
     * listener can tell several dialogs apart.
     */
    private int mRequestCode;

    private static final String ARGUMENT_REQUEST_CODE = "request_code";

    private static final String ARGUMENT_TITLE = "title";

    private static final String ARGUMENT_MESSAGE = "message";

    private static final String ARGUMENT_POSITIVE_BUTTON_TEXT = "positive_button_text";

    private static final String ARGUMENT_NEGATIVE_BUTTON_TEXT = "negative_button_text";

    private static final String ARGUMENT_CANCELABLE = "cancelable";

    private static final String ARGUMENT_IMAGE_ID = "image_id";

    /**
     * Collects dialog values and copies them into a new fragment's arguments in build; nothing
     * appears until the caller shows that fragment.
     */
    public static class Builder {

        private Context mContext;

        private int mRequestCode;

        private CharSequence mTitle;

        private CharSequence mMessage;

        private CharSequence mPositiveButtonText;

        private CharSequence mNegativeButtonText;

        private boolean mCancelable;

        private int mImageId;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setRequestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            // A non-positive id skips the resource lookup and stores an empty title, e.g.
            // setTitle(0) stores "".
            if (titleId <= 0) {
                return setTitle("");
            }
            return setTitle(mContext.getText(titleId));
        }

        public Builder setTitle(@StringRes Integer titleId) {
            // A null Integer leaves any title set earlier unchanged.
            if (titleId != null) {
                return setTitle(titleId.intValue());
            }
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            // There is no guard here: the id goes straight to getText, which throws
            // Resources.NotFoundException for an id that does not exist.
            return setMessage(mContext.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButtonText(@StringRes int positiveButtonTextId) {
            // Zero or a negative id falls back to the library's confirm label, so
            // makeConfirmCancel with pt 0 still gets a confirm text.
            if (positiveButtonTextId <= 0) {
                return setPositiveButtonText(mContext.getText(R.string.gsdk_control_common_confirm_btn_title));
            }
            return setPositiveButtonText(mContext.getText(positiveButtonTextId));
        }

        public Builder setPositiveButtonText(CharSequence positiveButtonText) {
            mPositiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(@StringRes int negativeButtonTextId) {
            // Unlike the positive variant there is no fallback; makeConfirmCancel passes nt here,
            // so nt must name an existing string resource.
            return setNegativeButtonText(mContext.getText(negativeButtonTextId));
        }

        public Builder setNegativeButtonText(CharSequence negativeButtonText) {
            mNegativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
       }

        public Builder setImageId(int imageId) {
            mImageId = imageId;
            return this;
        }

        public AutoMuteDialogFragment build() {
            AutoMuteDialogFragment fragment = new AutoMuteDialogFragment();
            // Every builder value is written, including unset ones such as null texts, 0 ids and
            // false, so each key the fragment later reads is present.
            Bundle arguments = FragmentUtils.ensureArguments(fragment);
            arguments.putInt(ARGUMENT_REQUEST_CODE, mRequestCode);
            arguments.putCharSequence(ARGUMENT_TITLE, mTitle);
            arguments.putCharSequence(ARGUMENT_MESSAGE, mMessage);
            arguments.putCharSequence(ARGUMENT_POSITIVE_BUTTON_TEXT, mPositiveButtonText);
            arguments.putCharSequence(ARGUMENT_NEGATIVE_BUTTON_TEXT, mNegativeButtonText);
            arguments.putBoolean(ARGUMENT_CANCELABLE, mCancelable);
            arguments.putInt(ARGUMENT_IMAGE_ID, mImageId);
            return fragment;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public static class AutoMuteDialogListener {

        public void onPositiveButtonClicked(int requestCode) {
        }

        public void onNegativeButtonClicked(int requestCode) {

        }

        public void onNeutralButtonClicked(int requestCode) {

        }

        public void onDismiss(int requestCode) {

        }

        public void onCancel(int requestCode) {

        }
    }

    public static interface AutoMuteDialogListenerProvider {

        AutoMuteDialogListener getDialogListener();

    }

    /**
     * Shared instance behind getInstance and newIntance; dismiss and onDestroyView reset it so the
     * next getInstance creates a fresh fragment.
     */
    private static AutoMuteDialogFragment mFragmentDialog;

    public static AutoMuteDialogFragment getInstance(){
      // Created on the first call; later calls return the same fragment until it is dismissed or
      // its view is destroyed.
      if(mFragmentDialog == null){
          mFragmentDialog = new AutoMuteDialogFragment();
          FragmentUtils.ensureArguments(mFragmentDialog);
      }
      return mFragmentDialog;
    }

    /**
     * Title and description go through the CharSequence setters; pt and nt are resource ids, and
     * pt falls back to the confirm label when it is not positive.
     */
    public static AutoMuteDialogFragment makeConfirmCancel(int requestCode, String title, String des, Context context, boolean cancelable, int pt, int nt) {
        return new AutoMuteDialogFragment.Builder(context)
                .setRequestCode(requestCode)
                .setTitle(title)
                .setMessage(des)
                .setCancelable(cancelable)
                .setPositiveButtonText(pt)
                .setNegativeButtonText(nt)
                .build();
    }

    public static AutoMuteDialogFragment newIntance(Bundle bundle){
        // Replaces the shared instance on every call; the bundle becomes the arguments read in
        // onActivityCreated and onCreateView, so it must not be null.
        mFragmentDialog = new AutoMuteDialogFragment();
        mFragmentDialog.setArguments(bundle);
        return mFragmentDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void dismiss() {
        // The field is cleared before super.dismiss, so any getInstance call after a dismiss
        // builds a new fragment.
        mFragmentDialog = null;
        super.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A parent fragment takes precedence: when one exists, the activity is not consulted even
        // if the parent provides no listener. If a provider is found, its listener replaces one
        // passed earlier through setListener; otherwise the earlier one stays.
        Fragment parent = getParentFragment();
        if (parent == null) {
            Activity activity = getActivity();
            if (activity instanceof AutoMuteDialogListenerProvider) {
                mListener = ((AutoMuteDialogListenerProvider) activity).getDialogListener();
            }
        } else if (parent instanceof AutoMuteDialogListenerProvider) {
            mListener = ((AutoMuteDialogListenerProvider) parent).getDialogListener();
        }
        Bundle bundle = getArguments();
        mRequestCode = bundle.getInt(ARGUMENT_REQUEST_CODE);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.UpgradeDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With the dialog not cancelable, back presses and outside taps do not close it, so only
        // the two buttons do.
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gsdk_control_auto_mute_dialog_laouyt, container);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; the cancel button reports
                // through onNeutralButtonClicked with the stored request code.
                AutoMuteDialogFragment.this.dismiss();
                if (mListener != null) {
                    mListener.onNeutralButtonClicked(mRequestCode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Button confirm = (Button) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AutoMuteDialogFragment.this.dismiss();
                if (mListener != null) {
                    mListener.onPositiveButtonClicked(mRequestCode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView titleTest = (TextView) view.findViewById(R.id.title);
        TextView titleDetail = (TextView) view.findViewById(R.id.title_detail);

        Bundle bundle = getArguments();
        CharSequence title = bundle.getCharSequence(ARGUMENT_TITLE);
        // An empty or missing title or message is shown as blank text rather than the layout's own
        // text.
        if(!TextUtils.isEmpty(title)){
            titleTest.setText(title);
        }else {
            titleTest.setText("");
        }
        CharSequence message = bundle.getCharSequence(ARGUMENT_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            titleDetail.setText(message);
        }else {
            titleDetail.setText("");
        }
        // The negative text drives the cancel button and the positive text drives the confirm
        // button; a button whose text is empty is hidden.
        CharSequence textPt = bundle.getCharSequence(ARGUMENT_NEGATIVE_BUTTON_TEXT);
        if (!TextUtils.isEmpty(textPt)) {
            cancel.setText(textPt);
            cancel.setVisibility(View.VISIBLE);
        }else {
            cancel.setVisibility(View.GONE);
        }
        CharSequence textNt = bundle.getCharSequence(ARGUMENT_POSITIVE_BUTTON_TEXT);
        if(!TextUtils.isEmpty(textNt)){
            confirm.setText(textNt);
            confirm.setVisibility(View.VISIBLE);
        }else {
            // Without a confirm button the split line view is hidden as well, while hiding only
            // the cancel button leaves it visible.
            confirm.setVisibility(View.GONE);
            view.findViewById(R.id.btn_split_line).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared field is cleared only while it still points at this fragment, so destroying
        // an older instance keeps a newer one registered.
        if (mFragmentDialog == this) {
            mFragmentDialog = null;
        }
    }

    public void setListener(AutoMuteDialogListener listener) {
        mListener = listener;
    }

    public void show(Fragment fragment) {
        show(fragment.getFragmentManager());
    }

    @Deprecated
    public void show(FragmentManager fragmentManager) {
        // Shows with a null tag, so the dialog cannot later be looked up by tag.
        show(fragmentManager, null);
    }

    /**
     * Analytics override: forwards the visibility hint to the tracking helper after the framework
     * handles it, like the onHiddenChanged, onResume and onViewCreated overrides.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
