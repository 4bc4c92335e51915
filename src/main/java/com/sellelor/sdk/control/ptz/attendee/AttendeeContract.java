package com.sellelor.sdk.control.ptz.attendee;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

import java.util.ArrayList;

/**
 * 代理题材契约接口
 * <br> manages the relationship between view and presenter.
 */
public interface AttendeeContract {
	
	/**
	 * Layer of MVP patterns, which is responsible 
	 * for display UI and interaction with user.
	 * <br> MVP模式中view层，主要负责UI展示和用户的交互
	 *
	 */
	interface View extends BaseView<Presenter> {
		
		/**
		 * 预览拼屏切换通知
		 *
		 */
		void boxPreviewInfoNotify();

		/**
		 * Receives only the result code of a preview adjust request. The adjusted layout is not
		 * passed, so the view must read it through previewInfo().
		 */
		void adjustBoxPreviewInfoNotify(long lResult);

		void userInfoUpdate(CConfUserInfo userInfo,boolean bMediaChange);

		void newJoinConf(ArrayList<CConfUserInfo> list);

		void showPreviewInfo();
	}
	
	/**
	 * Layer of MVP patterns, which is responsible 
	 * for communication between view and model.
	 * <br> MVP模式中，presenter层，负责view层与model层之间信息交互
	 *
	 */
	interface Presenter extends IPresenter {
	    
		/**
		 * 本地用户是否主持人
		 * @return true:主持人，false:不是主持人
		 */
		boolean isLocalUserRoleMaster();

		/**
		 * Without a model, nothing is sent and true is returned.
		 */
		boolean adjustBoxPreviewInfo(CBoxPreviewInfo boxPreviewInfo);

		boolean getPreviewInfo();

		/**
		 * Returns null when no model is attached.
		 */
		CBoxPreviewInfo previewInfo();
		/**
		 * 是否为需要拼屏
		 * @return true:拼屏，false:非拼屏
		 */
		@Override
		boolean isPacketDisplay();

		/**
		 * Returns 1 when the role cannot be read.
		 */
		long getSelfRole();
	}

}
