/*
 * Builds the box_download event, putting result and the text of duration into the parameter map
 * (1500 becomes "1500") and keeping the number.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengBoxDownloadEvent extends UMengBaseEvent
{

	public UMengBoxDownloadEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_BOX_DOWNLOAD;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
