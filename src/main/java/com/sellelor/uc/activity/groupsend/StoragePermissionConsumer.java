/*
 * Receives the single combined storage-permission result from RxPermissions and closes the edit
 * screen when storage access is still missing.
 */
package com.sellelor.uc.activity.groupsend;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

class StoragePermissionConsumer implements io.reactivex.functions.Consumer<Boolean> {
	final GroupMsgEditActivity activity;

	StoragePermissionConsumer(GroupMsgEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Boolean granted) throws Exception {
		// Both checks must fail; a false result while PermissionUtil2 still finds storage
		// permission leaves the screen open.
		if (!granted && !PermissionUtil2.hasStoragePermission()) {
			LogUtil.e("GroupMsgEditActivity", "onCreate -> showDeniedToast(UCPermission.REQ_CODE.STORAGE)");
			PermissionUtil2.showPermissionToast(7);
			activity.finish();
		}
	}
}
