/*
 * Builds the pstn_self event: the parameter map holds result and duration as text, and the numeric
 * duration is stored alongside.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengPstnSelfEvent extends UMengBaseEvent
{

	public UMengPstnSelfEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_PSTN_SELF;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
