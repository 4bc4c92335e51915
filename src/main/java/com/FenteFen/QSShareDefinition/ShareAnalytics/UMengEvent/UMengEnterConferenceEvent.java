/*
 * Builds the enter_conf event; result and duration go in as string parameters, and the duration is
 * also kept as a long for getmDuration.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengEnterConferenceEvent extends UMengBaseEvent
{

	public UMengEnterConferenceEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_ENTER_CONFERENCE;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
