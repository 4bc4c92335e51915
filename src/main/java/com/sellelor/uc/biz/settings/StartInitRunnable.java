/*
 * Runnable that calls InitTask.startInit(null) only when ImServiceFacade reports connection state
 * 0; any other state is just logged.
 */
package com.sellelor.uc.biz.settings;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ImServiceFacade;

final class StartInitRunnable implements Runnable {
	@Override
	public void run() {
		if (ImServiceFacade.getConnectionState() == 0) {
			LogUtil.info(AppBootstrap.TAG, "startInitTask -> ucas is not connected, start to init.");
			InitTask.startInit(null);
		} else {
			LogUtil.info(AppBootstrap.TAG, "startInitTask -> ucas is connecting or connected, no need to init.");
		}
	}
}
