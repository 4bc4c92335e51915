/*
 * Rx consumer for the file-receive screen's permission result. A grant loads the screen's data; a
 * denial logs a warning, shows the permission toast for code 7 and closes the screen.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import io.reactivex.functions.Consumer;

class PermissionResultConsumer implements Consumer<Boolean> {
    final FileReceiveActivity activity;

    PermissionResultConsumer(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        /**
         * 权限通过则加载数据，否则提示并关闭页面
         */
        if (granted) {
            activity.initData();
        } else {
            LogUtil.warn("FileReceiveActivity", "onCreate -> showDeniedToast(UCPermission.REQ_CODE.STORAGE)");
            PermissionUtil2.showPermissionToast(7);
            activity.finish();
        }
    }
}
