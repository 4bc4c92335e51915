package com.sellelor.sdk.control.view;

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

/**
 * The prompt of the box-control screens (written from its callers): an optional title, a message and one button
 * (makeClose) or two (makeConfirmCancel), each text with an optional colour. The buttons report to the listener with
 * the request code; a parent fragment or activity that is a SimpleDialogListenerProvider gives the listener.
 */
public class SimpleDialogFragment extends DialogFragment {
    private static final String ARG_REQUEST_CODE = "request_code";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive_text";
    private static final String ARG_POSITIVE_COLOR = "positive_color";
    private static final String ARG_NEGATIVE = "negative_text";
    private static final String ARG_NEGATIVE_COLOR = "negative_color";
    private static final String ARG_CANCELABLE = "cancelable";

    private SimpleDialogListener mListener;
    private int mRequestCode;

    /** What the buttons report; each does nothing unless overridden. */
    public static class SimpleDialogListener {
        public void onPositiveButtonClicked(int requestCode) {
        }

        public void onNegativeButtonClicked(int requestCode) {
        }

        public void onNeutralButtonClicked(int requestCode) {
        }
    }

    /** A parent that hands the dialog its listener. */
    public interface SimpleDialogListenerProvider {
        SimpleDialogListener getDialogListener();
    }

    private static SimpleDialogFragment make(int requestCode, int titleResId, CharSequence message, Context context,
            boolean cancelable, int positiveResId, int positiveColor, int negativeResId, int negativeColor) {
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        if (titleResId > 0) {
            args.putCharSequence(ARG_TITLE, context.getText(titleResId));
        }
        args.putCharSequence(ARG_MESSAGE, message);
        if (positiveResId > 0) {
            args.putCharSequence(ARG_POSITIVE, context.getText(positiveResId));
            args.putInt(ARG_POSITIVE_COLOR, positiveColor);
        }
        if (negativeResId > 0) {
            args.putCharSequence(ARG_NEGATIVE, context.getText(negativeResId));
            args.putInt(ARG_NEGATIVE_COLOR, negativeColor);
        }
        args.putBoolean(ARG_CANCELABLE, cancelable);
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SimpleDialogFragment makeClose(int requestCode, int titleResId, int messageResId, Context context,
            boolean cancelable) {
        return make(requestCode, titleResId, context.getText(messageResId), context, cancelable, 0, 0,
                R.string.gsdk_control_i_know, 0);
    }

    public static SimpleDialogFragment makeClose(int requestCode, int titleResId, int messageResId, Context context,
            boolean cancelable, int closeResId) {
        return make(requestCode, titleResId, context.getText(messageResId), context, cancelable, 0, 0, closeResId, 0);
    }

    public static SimpleDialogFragment makeClose(int requestCode, int titleResId, String message, Context context,
            boolean cancelable, int closeResId) {
        return make(requestCode, titleResId, message, context, cancelable, 0, 0, closeResId, 0);
    }

    public static SimpleDialogFragment makeClose(int requestCode, int titleResId, int messageResId, Context context,
            boolean cancelable, int closeResId, int closeColor) {
        return make(requestCode, titleResId, context.getText(messageResId), context, cancelable, 0, 0, closeResId,
                closeColor);
    }

    public static SimpleDialogFragment makeConfirmCancel(int requestCode, int messageResId, Context context,
            boolean cancelable, int positiveResId, int negativeResId) {
        return make(requestCode, 0, context.getText(messageResId), context, cancelable, positiveResId, 0,
                negativeResId, 0);
    }

    public static SimpleDialogFragment makeConfirmCancel(int requestCode, String message, Context context,
            boolean cancelable, int positiveResId, int negativeResId) {
        return make(requestCode, 0, message, context, cancelable, positiveResId, 0, negativeResId, 0);
    }

    public static SimpleDialogFragment makeConfirmCancel(int requestCode, int titleResId, int messageResId,
            Context context, boolean cancelable, int positiveResId, int negativeResId) {
        return make(requestCode, titleResId, context.getText(messageResId), context, cancelable, positiveResId, 0,
                negativeResId, 0);
    }

    public static SimpleDialogFragment makeConfirmCancel(int requestCode, int titleResId, String message,
            Context context, boolean cancelable, int positiveResId, int negativeResId) {
        return make(requestCode, titleResId, message, context, cancelable, positiveResId, 0, negativeResId, 0);
    }

    public static SimpleDialogFragment makeConfirmCancel(int requestCode, int titleResId, int messageResId,
            Context context, boolean cancelable, int positiveResId, int positiveColor, int negativeResId,
            int negativeColor) {
        return make(requestCode, titleResId, context.getText(messageResId), context, cancelable, positiveResId,
                positiveColor, negativeResId, negativeColor);
    }

    public static SimpleDialogFragment makeConfirmCancel(int requestCode, int titleResId, String message,
            Context context, boolean cancelable, int positiveResId, int positiveColor, int negativeResId,
            int negativeColor) {
        return make(requestCode, titleResId, message, context, cancelable, positiveResId, positiveColor,
                negativeResId, negativeColor);
    }

    /** A provider found when the dialog is attached replaces this listener. */
    public void setListener(SimpleDialogListener listener) {
        mListener = listener;
    }

    /** Shows the dialog beside the given fragment. */
    public void show(Fragment fragment) {
        show(fragment.getFragmentManager(), null);
    }

    public void show(FragmentManager manager) {
        show(manager, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Fragment parent = getParentFragment();
        Object provider = parent != null ? parent : getActivity();
        if (provider instanceof SimpleDialogListenerProvider) {
            SimpleDialogListener listener = ((SimpleDialogListenerProvider) provider).getDialogListener();
            if (listener != null) {
                mListener = listener;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(getArguments().getBoolean(ARG_CANCELABLE));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        mRequestCode = args.getInt(ARG_REQUEST_CODE);
        View view = inflater.inflate(R.layout.gsdk_control_simple_dialog, container, false);
        TextView title = view.findViewById(R.id.dialog_title);
        CharSequence titleText = args.getCharSequence(ARG_TITLE);
        title.setText(titleText);
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(args.getCharSequence(ARG_MESSAGE));
        bind((Button) view.findViewById(R.id.dialog_positive), args.getCharSequence(ARG_POSITIVE),
                args.getInt(ARG_POSITIVE_COLOR), true);
        bind((Button) view.findViewById(R.id.dialog_negative), args.getCharSequence(ARG_NEGATIVE),
                args.getInt(ARG_NEGATIVE_COLOR), false);
        return view;
    }

    private void bind(Button button, CharSequence text, int color, final boolean positive) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        if (color > 0) {
            button.setTextColor(getResources().getColor(color));
        }
        button.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mListener != null) {
                if (positive) {
                    mListener.onPositiveButtonClicked(mRequestCode);
                } else {
                    mListener.onNegativeButtonClicked(mRequestCode);
                }
            }
        });
    }
}
