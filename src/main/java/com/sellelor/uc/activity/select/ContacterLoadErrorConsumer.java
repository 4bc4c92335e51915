/*
 * Error handler for the picker's contact load; it only logs the throwable as a warning and leaves
 * the page unchanged.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.base.log.LogUtil;

import io.reactivex.functions.Consumer;

/**
 * 选择联系人页面，联系人加载出错时的回调，对象持有外部类引用
 */
class ContacterLoadErrorConsumer implements Consumer<Throwable> {
    final SelectContacterActivity activity;

    ContacterLoadErrorConsumer(SelectContacterActivity activity) {
        this.activity = activity;

    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The tag and text name the activity and its share-wiki load path.
        LogUtil.warn("SelectContacterActivity", "loadContacterForShareWiki -> throwable = " + throwable);
    }
}
