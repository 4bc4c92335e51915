package com.sellelor.common.popup.impl;

import android.content.Context;

import com.sellelor.common.R;
import com.sellelor.common.popup.core.BottomPopupView;
import com.sellelor.common.popup.interfaces.OnSelectListener;

/**
 * A list to pick from (see ListPopupHelper); layouts given as 0 take the defaults.
 */
public class BottomListPopupView extends BottomPopupView {
    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private final ListPopupHelper list = new ListPopupHelper();

    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout.gnet_bottom_impl_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        list.bind(this, bindItemLayoutId);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        list.title = title;
        list.data = data != null ? data : new String[0];
        list.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        list.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        list.selectListener = selectListener;
        return this;
    }
}
