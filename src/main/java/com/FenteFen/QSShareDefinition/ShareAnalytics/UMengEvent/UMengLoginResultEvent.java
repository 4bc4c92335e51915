/*
 * Builds the login event, with the result string and the decimal text of duration as parameters
 * and the raw duration kept.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengLoginResultEvent extends UMengBaseEvent
{

	public UMengLoginResultEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_LOGIN_RESULT;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
