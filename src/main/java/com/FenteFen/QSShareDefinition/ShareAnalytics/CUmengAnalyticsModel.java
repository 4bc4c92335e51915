/*
 * Static analytics helper that keeps a process-wide support flag and a start timestamp, and
 * defines the event names that each UMengBaseEvent subclass stores as its mEventName.
 * isAnalyticsSupport sets the flag, and onEventValueBegin checks that flag before it logs and
 * records the current time.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics;

import android.content.Context;

import com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent.UMengBaseEvent;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;

public class CUmengAnalyticsModel
{
	public static void initStatService(Context context, boolean isReportUncaughtExceptions, boolean isDebug)
	{

	}

	public static void onEventValue(Context context, UMengBaseEvent event)
	{
	}


	public static void onEventValueEnd(Context context, UMengBaseEvent event)
	{
	}

	public static void onPause(Context context)
	{
	}

	public static void onResume(Context context)
	{
	}
	public static void onEventValueBegin()
	{
		// The flag starts true, so a time is recorded on each call until isAnalyticsSupport(false)
		// is called.
		if (mIsAnalyticsSupport)
		{
			CLogCatAdapter.debug(TAG, "begin--");
			trackStartTime = System.currentTimeMillis();
		}
	}

	/**
	 * Despite its is-prefix this sets the flag; the new value applies to later onEventValueBegin
	 * calls.
	 */
	public static void isAnalyticsSupport(boolean isSurpport)
	{
		mIsAnalyticsSupport = isSurpport;
	}
	
	
	private static final String APP_KEY_CONTROL_DEBUG="YOUR_UMENG_APP_KEY_CONTROL";
	private static final String APP_KEY_BOX_DEBUG="YOUR_UMENG_APP_KEY_BOX";
	private static final String APP_KEY_CONTROL="YOUR_UMENG_APP_KEY_CONTROL";
	private static final String APP_KEY_BOX="YOUR_UMENG_APP_KEY_BOX";
	private static final String TAG = "CUmengAnalytics";
	
	/**
	 * Epoch milliseconds from the last recorded begin, or -1 until one has been recorded.
	 */
	private static long trackStartTime=-1;
	private static boolean mIsAnalyticsSupport=true;


	//公共事件
	/*登陆事件*/
	public static final String EVENT_LOGIN_RESULT = "login";
	
	/*功能事件*/
	public static final String EVENT_GET_USER_INF = "get_usr_inf";
	/**
	 * The event classes store these names; for example, UMengGetCmdLineEvent stores get_cmdline.
	 */
	public static final String EVENT_GET_CMDLINE = "get_cmdline";
	public static final String EVENT_ENTER_CONFERENCE = "enter_conf";
	public static final String EVENT_PSTN_SELF = "pstn_self";
	public static final String EVENT_CONTROLER_DOWNLOAD = "control_download";
	public static final String EVENT_RSP_TO_CONTROL = "rsp_to_control";
	public static final String EVENT_CONNECT_BOX = "connect_box";
	public static final String EVENT_SDK_ENTRY_CONFERENCE = "sdk_entry_conf";
	
	
	/*服务端使用*/

	public static final String EVENT_BOX_DOWNLOAD="box_download";
	public static final String EVENT_BOX_INSTALL="box_install";
	public static final String EVENT_BOX_CRASHCOVER="box_crashcover";
	
	
}
