package com.sellelor.common.popup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellelor.common.R;
import com.sellelor.common.popup.core.CenterPopupView;
import com.sellelor.common.popup.interfaces.OnCancelListener;
import com.sellelor.common.popup.interfaces.OnConfirmListener;
import com.sellelor.common.popup.interfaces.OnMoreListener;

/**
 * Confirm dialog: title, content, and cancel / confirm (and an optional "more") buttons. A custom
 * layout needs the ids tv_title, tv_content, tv_cancel and tv_confirm.
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    protected final int bindLayoutId;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence hint;
    protected CharSequence cancelText;
    protected CharSequence confirmText;
    protected CharSequence moreText;
    protected OnConfirmListener confirmListener;
    protected OnMoreListener moreListener;
    private OnCancelListener cancelListener;
    public boolean isHideCancel = false;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout.gnet_center_impl_confirm;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView titleTv = findViewById(R.id.tv_title);
        TextView contentTv = findViewById(R.id.tv_content);
        TextView cancelTv = findViewById(R.id.tv_cancel);
        TextView confirmTv = findViewById(R.id.tv_confirm);
        TextView moreTv = findViewById(R.id.tv_more);
        if (titleTv != null) {
            if (TextUtils.isEmpty(title)) titleTv.setVisibility(GONE);
            else titleTv.setText(title);
        }
        if (contentTv != null) {
            if (TextUtils.isEmpty(content)) contentTv.setVisibility(GONE);
            else contentTv.setText(content);
        }
        if (cancelTv != null) {
            cancelTv.setOnClickListener(this);
            if (!TextUtils.isEmpty(cancelText)) cancelTv.setText(cancelText);
            if (isHideCancel) {
                cancelTv.setVisibility(GONE);
                View line = findViewById(R.id.gent_tv_line);
                if (line != null) line.setVisibility(GONE);
            }
        }
        if (confirmTv != null) {
            confirmTv.setOnClickListener(this);
            if (!TextUtils.isEmpty(confirmText)) confirmTv.setText(confirmText);
        }
        if (moreTv != null) {
            moreTv.setOnClickListener(this);
            if (TextUtils.isEmpty(moreText)) moreTv.setVisibility(GONE);
            else moreTv.setText(moreText);
        }
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    /** Changes the content text, also while shown. */
    public void setContentText(CharSequence content) {
        this.content = content;
        TextView contentTv = findViewById(R.id.tv_content);
        if (contentTv != null) {
            contentTv.setText(content);
            contentTv.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setMoreText(CharSequence moreText) {
        this.moreText = moreText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        return setListener(confirmListener, cancelListener, null);
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener, OnMoreListener moreListener) {
        this.confirmListener = confirmListener;
        setCancelListener(cancelListener);
        this.moreListener = moreListener;
        return this;
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        this.isHideCancel = hideCancel;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (getCancelListener() != null) getCancelListener().onCancel();
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
        } else if (id == R.id.tv_more) {
            if (moreListener != null) moreListener.onMore();
            dismiss();
        }
    }
}
