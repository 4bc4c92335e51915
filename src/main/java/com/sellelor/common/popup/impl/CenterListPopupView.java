package com.sellelor.common.popup.impl;

import android.content.Context;

import com.sellelor.common.R;
import com.sellelor.common.popup.core.CenterPopupView;
import com.sellelor.common.popup.interfaces.OnSelectListener;

/**
 * A list to pick from (see ListPopupHelper); layouts given as 0 take the defaults.
 */
public class CenterListPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private final ListPopupHelper list = new ListPopupHelper();

    public CenterListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout.gnet_center_impl_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        list.bind(this, bindItemLayoutId);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        list.title = title;
        list.data = data != null ? data : new String[0];
        list.iconIds = iconIds;
        return this;
    }

    public CenterListPopupView setCheckedPosition(int position) {
        list.checkedPosition = position;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        list.selectListener = selectListener;
        return this;
    }
}
