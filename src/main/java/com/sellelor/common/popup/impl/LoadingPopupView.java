package com.sellelor.common.popup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.sellelor.common.R;
import com.sellelor.common.popup.core.CenterPopupView;

/**
 * Loading popup: a spinner and a title; setTitle also changes it while shown.
 */
public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout.gnet_layout_loading;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        showTitle();
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        showTitle();
        return this;
    }

    private void showTitle() {
        TextView titleTv = findViewById(R.id.tv_title);
        if (titleTv == null) return;
        titleTv.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        titleTv.setText(title);
    }
}
