/*
 * Builds the get_cmdline event, putting result and the text of duration into the map; a null
 * result is stored as a null value.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengGetCmdLineEvent extends UMengBaseEvent
{

	public UMengGetCmdLineEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_GET_CMDLINE;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
