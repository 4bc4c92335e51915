package com.sellelor.common.popup.impl;

import android.content.Context;

import com.sellelor.common.R;
import com.sellelor.common.popup.core.AttachPopupView;
import com.sellelor.common.popup.interfaces.OnSelectListener;

/**
 * A list to pick from (see ListPopupHelper); layouts given as 0 take the defaults.
 */
public class AttachListPopupView extends AttachPopupView {
    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private final ListPopupHelper list = new ListPopupHelper();

    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout.gnet_attach_impl_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        list.bind(this, bindItemLayoutId);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        list.data = data != null ? data : new String[0];
        list.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        list.selectListener = selectListener;
        return this;
    }
}
