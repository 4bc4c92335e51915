/*
 * Builds the rsp_to_control event, turning the duration into text for the map next to result while
 * mDuration keeps the long.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengRspToControlEvent extends UMengBaseEvent
{

	public UMengRspToControlEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_RSP_TO_CONTROL;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
