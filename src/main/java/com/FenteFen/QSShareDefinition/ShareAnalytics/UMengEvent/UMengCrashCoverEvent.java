/*
 * Builds the box_crashcover event, storing result and stringified duration as parameters; for
 * example, 250 becomes "250", and the long is kept as well.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengCrashCoverEvent extends UMengBaseEvent
{

	public UMengCrashCoverEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_BOX_CRASHCOVER;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
