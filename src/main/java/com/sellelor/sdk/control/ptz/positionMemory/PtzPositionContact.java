/*
 * Pairs the view and presenter contracts for the PTZ position screen. The view shows a list of
 * positions, and the presenter supplies that list and recalls, deletes or adds a position by
 * integer id.
 */
package com.sellelor.sdk.control.ptz.positionMemory;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CPtzPositionInfo;
import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

import java.util.List;

public interface PtzPositionContact {
	interface View extends BaseView<Presenter> {
		void updateView(List<CPtzPositionInfo> positionLst);
	}

	interface Presenter extends IPresenter {
		List<CPtzPositionInfo> getPtzPositionList();

		void callPtzPosition(int id);

		void delPtzPosition(int id);

		void addPtzPosition(int id, String name);

		@Override
		boolean isBindedToBox();
	}
}
