/*
 * Package-visible fields back the interface getters, so each subclass fills in the name,
 * parameters and duration in its constructor; getmParam returns the live map itself.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import java.util.HashMap;

public class UMengBaseEvent implements IUMengBaseEvent
{
	String mEventName;
	HashMap<String, String> mParam=new HashMap<String, String>();
	long mDuration=0;
	
	@Override
	public long getmDuration()
	{
		return mDuration;
	}

	@Override
	public String getmEventName()
	{
		return mEventName;
	}

	@Override
	public HashMap<String, String> getmParam()
	{
		return mParam;
	}

}
