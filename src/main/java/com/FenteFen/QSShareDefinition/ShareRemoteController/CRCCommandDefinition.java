/*
 * Defines the numeric command IDs of the remote-control protocol and dispatches incoming JSON
 * commands to handler methods by name. Request commands start at 0, and a command with a reply is
 * followed by its reply ID, one higher; sync notifications start at 1000. CRCCmdIDToEvent stores
 * an ID-to-method-name table. Given a JSON text, it reads its CommandID, looks up the name and
 * calls that method through reflection on the owner object with the whole text.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import android.util.SparseArray;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CRCCommandDefinition
{
	/**
	 * Each ID ending in _RLT is the reply to the command whose ID is one lower, for example 0 and
	 * 1, or 5 and 6.
	 */
	public static final int		RCCMD_VERSION_DETECT = 0;
	public static final int		RCCMD_VERSION_DETECT_RLT = 1;
	public static final int		RCCMD_ENTER_CONFERENCE = 2;
	public static final int 	RCCMD_ENTER_CONFERENCE_RLT = 3;
	public static final int 	RCCMD_QUIT_CONFERENCE = 4;
	public static final int 		RCCMD_END_CONF = 31;
	public static final int  	RCCMD_QUERY_PREVIEWINFO = 5;
	public static final int  	RCCMD_QUERY_PREVIEWINFO_RLT = 6;
	public static final int  	RCCMD_ADJUST_PREVIEWINFO = 7;
	public static final int  	RCCMD_ADJUST_PREVIEWINFO_RLT = 8;
	public static final int  	RCCMD_SELECT_AUDIO = 9;
	public static final int  	RCCMD_SELECT_AUDIO_RLT = 10;
	public static final int  	RCCMD_CLOSE_AUDIO = 11;
	public static final int  	RCCMD_MUTE_AUDIO = 12;
	public static final int  	RCCMD_UNMUTE_AUDIO = 13;
	public static final int  	RCCMD_MUTE_ALL_AUDIO = 14;
	public static final int  	RCCMD_UNMUTE_ALL_AUDIO = 15;
	public static final int  	RCCMD_SET_LOUDSPEAKER_VOLUME = 16;
	public static final int  	RCCMD_SET_ROLETYPE = 17;
	public static final int  	RCCMD_KICKOUT_CONFUSER = 18;
	public static final int  	RCCMD_CONTROL_PTZ = 19;
	public static final int  	RCCMD_QUERY_BOX_CONFIGINFO = 20;
	public static final int  	RCCMD_QUERY_BOX_CONFIGINFO_RLT = 21;
	public static final int  	RCCMD_SWITCH_VIDEO_RESOLUTION = 22;
	public static final int  	RCCMD_UPLOAD_BOX_LOG = 23;
	public static final int  	RCCMD_UPLOAD_BOX_LOG_RLT = 24;
	public static final int  	RCCMD_PLAY_TEST_TONE = 25;
	public static final int  	RCCMD_START_PLAY_RECORD = 26;
	public static final int  	RCCMD_STOP_PLAY_RECORD = 27;
	public static final int	RCCMD_QUERY_RECENT_UPLOAD_INFO = 28;
	public static final int	RCCMD_QUERY_RECENT_UPLOAD_INFO_RLT = 29;
	
	public static final int  	RCCMD_SWITCH_CONF_MODE = 30;
	
	public static final String LANGUAGE_SYNC_ZH = "zh";
	public static final String LANGUAGE_SYNC_EN = "en";
	public static final int RCCMD_LANGUAGE_SYNC = 32;
	public static final int RCCMD_LANGUAGE_SYNC_RLT = 33;
	
	public static final int RCCMD_TRANFORM_PREVIEW = 34;
	public static final int RCCMD_TRANFORM_PREVIEW_RLT = 35;
	
	public static final int RCCMD_START_CONF_SYNC = 36;
	public static final int RCCMD_STOP_CONF_SYNC = 37;
	
	/**
	 * IDs from 1000 up are sync notifications and have no _RLT pair.
	 */
	public static final int		RCCMD_CONFERENCE_USERINFOS_SYNC = 1000;
	public static final int		RCCMD_CONFERENCE_USERINFO_SYNC	= 1001;
	public static final int	RCCMD_USER_QUIT_CONFERENCE_SYNC = 1002;		//	离开会议
	public static final int	RCCMD_SELF_QUIT_CONFERENCE_SYNC = 1003;	
	public static final int	RCCMD_LOUDSPEAKER_VOLUME_SYNC = 1004;
	public static final int   RCCMD_CONFERENCE_INFO_SYNC      = 1005;
	public static final int   RCCMD_PTZ_INFO_SYNC      			= 1006;
	public static final int   RCCMD_SIMPLE_EVENT_SYNC      = 1007;
	public static final int   RCCMD_BOX_CONFIG_INFO_SYNC      = 1008;
	public static final int   RCCMD_BOX_PREVIEW_INFO_SYNC      = 1009;
	public static final int   RCCMD_USER_ENTER_CONFERENCE_SYNC      = 1010;
	public static final int   RCCMD_USER_AUDIO_STATUS_SYNC      = 1011;
	public static final int   RCCMD_USER_MEDIA_STATUS_SYNC      = 1012;

	public static final String				RCCOMMAND_VERSION = "1.0";

	public static long compareCommandVersion(String strVersion)
	{
		long lResult = 0;
		
		return lResult;
	}

	/**
	 * Registry from command ID to handler method name; the handlers must be declared on the class
	 * of the object passed to invokeEventFucByJSONStr and take a single String.
	 */
	public static class CRCCmdIDToEvent
	{
		private static final String TAG = "CRCCmdIDToEvent";

		/**
		 * SparseArray keys the method names by int command ID without boxing the keys.
		 */
		protected SparseArray<String>	m_clCmdIDToEventMap = null;

		public CRCCmdIDToEvent(int iCapacity)
		{
			super();

			m_clCmdIDToEventMap = new SparseArray<String>( iCapacity );
			if( m_clCmdIDToEventMap == null )
			{
				throw new NullPointerException("CRCCmdIDToEvent : m_clCmdIDToEventMap is null.");
			}
		}

		/**
		 * A second call with the same ID replaces the earlier name; returns true whenever the map
		 * exists, which the constructor ensures.
		 */
		public boolean addCommandID(int iCmdID, String strEventFuc)
		{
			boolean bResult = false;

			do
			{
				if( m_clCmdIDToEventMap == null )
				{
					break;
				}

				m_clCmdIDToEventMap.put( iCmdID, strEventFuc );

				bResult = true;
			}
			while( false );

			return bResult;
		}

		public void clear()
		{
			do
			{
				if( m_clCmdIDToEventMap == null )
				{
					break;
				}

				m_clCmdIDToEventMap.clear();
			}
			while( false );

			return;
		}

		/**
		 * Returns null when no name is registered for the ID.
		 */
		public String getEventFuncBy(int iCmdID)
		{
			String strEventFuc = null;

			do
			{
				if( m_clCmdIDToEventMap == null )
				{
					break;
				}

				strEventFuc = m_clCmdIDToEventMap.get(iCmdID);
			}
			while( false );

			return strEventFuc;
		}

		/**
		 * Returns true only when a handler was found and ran to the end; every failure is logged
		 * and returns false. Example: if ID 19 was added with name N, the text
		 * {"CommandID":19,...} calls N(String) on obj with that same text.
		 */
		public <FuncOwnerType> boolean invokeEventFucByJSONStr(FuncOwnerType obj, String clJSONStr)
		{
			boolean bResult = false;

			do
			{
				if( (null == obj) ||
						(null == clJSONStr) ||
						(true == clJSONStr.isEmpty()) )
				{
					CLogCatAdapter.error(TAG, TAG + ".invokeEventFucByJSONStr: Param error!");
					break;
				}

				CLogCatAdapter.info( TAG, TAG + ".invokeEventFucByJSONStr: JSONStr = " + clJSONStr );

				JsonParser clJsonParser = new JsonParser();

				try
				{
					// Parse errors, text that is not a JSON object and a non-numeric CommandID all
					// throw and are caught by the handlers below.
					JsonElement clJsonElement = clJsonParser.parse(clJSONStr);
					// A break inside the try leaves the whole do-while, so bResult stays false.
					if(null == clJsonElement)
						break;

					JsonObject clJsonObject = clJsonElement.getAsJsonObject();
					if(null == clJsonObject)
						break;

					JsonElement clJsonEleCmdID = clJsonObject.get("CommandID");
					if(null == clJsonEleCmdID)
						break;

					int iCmdID = clJsonEleCmdID.getAsInt();

					String clEventFuc = getEventFuncBy(iCmdID);
					if( clEventFuc == null )
					{
						CLogCatAdapter.error( TAG, TAG + ".invokeEventFucByJSONStr: Event not find!" );
						break;
					}

					// getDeclaredMethod searches only the runtime class of obj itself, not its
					// superclasses, and needs exactly one String parameter; otherwise
					// NoSuchMethodException is thrown and logged.
					Method method = obj.getClass().getDeclaredMethod( clEventFuc, String.class );
					if( method == null )
					{
						break;
					}

					// The handler receives the complete JSON text, not only its data part, so it
					// parses the fields it needs itself.
					method.invoke(obj, clJSONStr);

					bResult = true;
				}
				catch(NoSuchMethodException e)
				{
					CLogCatAdapter.error( TAG, "CRCCommandDefinition.invokeEventFucByJSONStr: JSONStr = " + clJSONStr +
									" NoSuchMethodException = " + e.getMessage());
				}
				catch (InvocationTargetException e) 
				{
					CLogCatAdapter.error( TAG, "CRCCommandDefinition.invokeEventFucByJSONStr: JSONStr = " + clJSONStr  + 
							" InvocationTargetException = " + e.getMessage());
				}
				catch (IllegalAccessException e) 
				{
					CLogCatAdapter.error( TAG, "CRCCommandDefinition.invokeEventFucByJSONStr: JSONStr = " + clJSONStr  + 
							" IllegalAccessException = " + e.getMessage());
				}
				catch(UnsupportedOperationException e)
				{
					CLogCatAdapter.error( TAG, "CRCCommandDefinition.invokeEventFucByJSONStr: JSONStr = " + clJSONStr  + 
							" UnsupportedOperationException = " + e.getMessage());
				}
				catch(Exception e)
				{
					CLogCatAdapter.error( TAG, "CRCCommandDefinition.invokeEventFucByJSONStr: JSONStr = " + clJSONStr  + 
							" Exception = " + e.getMessage());
				}
			}
			while( false );

			return bResult;
		}

		/**
		 * Removing an ID that was never added has no effect.
		 */
		public void removeCommandID(int iCmdID)
		{
			do
			{
				if( m_clCmdIDToEventMap == null )
				{
					break;
				}

				m_clCmdIDToEventMap.remove( iCmdID );
			}
			while( false );

			return;
		}
	}
}
