/*
 * Builds the box_install event: result and the decimal text of duration go into the parameter map,
 * and mDuration keeps the number.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengBoxInstallEvent extends UMengBaseEvent
{

	public UMengBoxInstallEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_BOX_INSTALL;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
