/*
 * Wraps a remote-controller component in a model that callers drive through one interface and
 * observe through registered listeners. Every command and query is handed straight to the
 * component held in m_clRCCom. When that field is null, a neutral default comes back instead:
 * false, 0, null, or 1 for getIdentity. Events flow the other way once init has registered this
 * object as the component's own listener. Each callback is then turned into a named event and
 * passed to the inner broadcaster, whose overrides walk the listener list inherited from
 * CListenerWrapper. Apart from those two references, the only state kept here is the cached PTZ
 * position list, filled from PTZ notifications.
 */
package com.FenteFen.RemoteControllerModel;

import android.content.Context;
import android.util.SparseArray;

import com.FenteFen.QSShareDefinition.CommonBase.CListenerWrapper;
import com.FenteFen.QSShareDefinition.CommonBase.CMainThreadBroadcast;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPtzPositionInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CRoleTypeSettingJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.RCComponents.CRCComBase;
import com.FenteFen.RemoteControllerModel.RCComponents.CSteadyRCCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the public model (IRemoteControllerModel) and as the listener the component reports
 * to (IRemoteControllerModelListener). The listeners it stores for callers have the same interface
 * type as the callbacks it receives, so one object sits on both ends of the event path.
 */
public class CRemoteControllerModel extends CListenerWrapper<IRemoteControllerModelListener>
implements IRemoteControllerModel, IRemoteControllerModelListener
{
	/**
	 * Component that does the actual work. The constructor sets it to a CSteadyRCCom and no method
	 * here reassigns it, yet every method still checks it for null.
	 */
	protected CRCComBase m_clRCCom;
	/**
	 * Inner, non-static broadcaster bound to this instance; every callback method routes through
	 * it to reach the registered listeners.
	 */
	protected CRCModelBroadcastor m_clBroadcastor;
	/**
	 * Last position list seen in a PTZ notification of type 1 or 2. It is null until the first
	 * such notification, and getPtzPositionList hands out this same reference.
	 */
	protected List<CPtzPositionInfo> m_ptzPositionList;
	
	/**
	 * Only builds the collaborators; nothing is connected or registered until init is called.
	 */
	public CRemoteControllerModel() 
	{
		m_clRCCom = new CSteadyRCCom();
		m_clBroadcastor = new CRCModelBroadcastor();
		m_ptzPositionList = null;
	}
	
	/**
	 * Returns false if the component is missing or its own init fails. In both cases this model is
	 * not registered with the component, so no callbacks will be forwarded to listeners.
	 */
	public boolean init(Context pContext, String pServerAddress)
	{
		boolean isInitSucceed = false;
		
		if ( (null != m_clRCCom) && m_clRCCom.init(pContext, pServerAddress) )
		{
			// Registration happens only after a successful init, so a failed init leaves no
			// registration behind; from here on the component's callbacks reach this model.
			m_clRCCom.registerListener(this);
			isInitSucceed = true;
		}
		
		return isInitSucceed;
	}
	
	/**
	 * Callers' listeners are removed first, then this model detaches from the component, then the
	 * component shuts down. When the component field is null none of these steps run, so
	 * registered listeners stay in place.
	 */
	public void unInit()
	{
		if (null != m_clRCCom)
		{
			// The explicit super call targets the CListenerWrapper registry, which is the same
			// list the broadcaster traverses.
			super.unRegisterAllListener();
			m_clRCCom.unRegisterListener(this);
			// The field is not cleared afterwards, so later calls on this model still reach the
			// component after it has been uninitialised.
			m_clRCCom.unInit();
		}
	}
	
	/**
	 * Each start overload only forwards the address lists. The result is false when no component
	 * exists, otherwise whatever the component reports.
	 */
	@Override
	public boolean startModel(ArrayList<String> pAddressList) 
	{
		boolean isStartSucceed = false;
		
		if (null != m_clRCCom)
		{
			isStartSucceed = m_clRCCom.startModel(pAddressList);
		}
		
		return isStartSucceed;
	}
	
    /**
     * The two-list variant passes the primary and secondary lists through unchanged and in that
     * order.
     */
    @Override
    public boolean startModel(ArrayList<String> pPrimaryAddressList, ArrayList<String> pSecondaryAddressList) 
    {
        boolean isStartSucceed = false;
        
        if (null != m_clRCCom)
        {
            isStartSucceed = m_clRCCom.startModel(pPrimaryAddressList, pSecondaryAddressList);
        }
        
        return isStartSucceed;
    }
	
	@Override
    public boolean isStarted()
    {
        boolean isStarted = false;
        
        if (null != m_clRCCom)
        {
            isStarted = m_clRCCom.isStarted();
        }
        
        return isStarted;
    }
	
	@Override
	public void stopModel() 
	{
		// Unregisters nothing: listeners stay attached and callbacks can still arrive after
		// stopping. unInit is the call that removes them.
		if (null != m_clRCCom)
		{
			m_clRCCom.stopModel();
		}
	}
	
	@Override
	public boolean isBindedToBox() 
	{
		boolean bIsBinded = false;
		
		if ( (null != m_clRCCom) )
		{
			bIsBinded = m_clRCCom.isBindedToBox();
		}
		
		return bIsBinded;
	}
	
	/**
	 * The boolean is the component's answer. A missing component also yields false, so callers
	 * can't tell the two cases apart here.
	 */
	@Override
	public boolean bindToBox(String pSerialCode) 
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.bindToBox(pSerialCode);
		}
		
		return isSentSucceed;
	}

	/**
	 * Void passthrough: with no component the request is silently dropped.
	 */
	@Override
	public void unBindFromBox(long pBoxSerial) 
	{
		if (null != m_clRCCom)
		{
			m_clRCCom.unBindFromBox(pBoxSerial);
		}
	}

	@Override
	public boolean enterConference(CUserLoginJSON pUserInfo) 
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.enterConference(pUserInfo);
		}
		
		return isSentSucceed;
	}

	@Override
	public boolean quitConference() 
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.quitConference();
		}
		
		return isSentSucceed;
	}
	
	/**
	 * The command string goes through without any parsing in this layer; any validation belongs to
	 * the component.
	 */
	@Override
	public boolean controlPTZ(String pCommand)
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.controlPTZ(pCommand);
		}
		
		return isSentSucceed;
	}
	
	@Override
	public boolean setRoleType(CRoleTypeSettingJSON pRoleTypeSetting) 
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.setRoleType(pRoleTypeSetting);
		}
		
		return isSentSucceed;
	}

	@Override
	public boolean adjustBoxPreviewInfo(CBoxPreviewInfo pBoxPreviewInfo) 
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.adjustBoxPreviewInfo(pBoxPreviewInfo);
		}
		
		return isSentSucceed;
	}

	@Override
	public boolean selectAudio(CAudioSelectorJSON pAudioSelector) 
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.selectAudio(pAudioSelector);
		}
		
		return isSentSucceed;
	}

    @Override
    public boolean transFromPreview(long pPreviewID)
    {
        boolean isSentSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSentSucceed = m_clRCCom.transFromPreview(pPreviewID);
        }
        
        return isSentSucceed;
    }
    
	@Override
	public boolean startPlayRecord() 
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.startPlayRecord();
		}
		
		return isSentSucceed;
	}

	@Override
	public boolean stopPlayRecord() 
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.stopPlayRecord();
		}
		
		return isSentSucceed;
	}

	@Override
	public boolean startConfSync() 
	{
		boolean isSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSucceed = m_clRCCom.startConfSync();
		}
		
		return isSucceed;
	}

	@Override
	public boolean stopConfSync() 
	{
		boolean isSentSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSentSucceed = m_clRCCom.stopConfSync();
		}
		
		return isSentSucceed;
	}

	/**
	 * Counts, IDs and modes fall back to 0 with no component, so a 0 from these getters can mean
	 * either a real zero or no component at all.
	 */
	@Override
	public long getUserCount() 
	{
		long lUserCount = 0;
		
		if (null != m_clRCCom)
		{
			lUserCount = m_clRCCom.getUserCount();
		}
		
		return lUserCount;
	}
	
	@Override
	public boolean selfIsConfMaster()
	{
		boolean isConfMaster = false;
		
		if (null != m_clRCCom)
		{
			isConfMaster = m_clRCCom.selfIsConfMaster();
		}
		
		return isConfMaster;
	}
	
	@Override
	public boolean selfIsConfSpeaker()
	{
		boolean isConfSpeaker = false;
		
		if (null != m_clRCCom)
		{
			isConfSpeaker = m_clRCCom.selfIsConfSpeaker();
		}
		
		return isConfSpeaker;
	}

	/**
	 * Unlike the other numeric getters, the fallback here is 1 rather than 0.
	 */
	@Override
	public int getIdentity()
	{
		int nIdentity = 1;
		
		if (null != m_clRCCom)
		{
			nIdentity = m_clRCCom.getIdentity();
		}
		
		return nIdentity;
	}

    @Override
    public long getAllowUserVideo()
    {
        long lAllowUserVideo = 0;
        
        if (null != m_clRCCom)
        {
            lAllowUserVideo = m_clRCCom.getAllowUserVideo();
        }
        
        return lAllowUserVideo;
    }

    @Override
    public boolean muteAllAudio()
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.muteAllAudio();
        }
        
        return isSucceed;
    }

    @Override
    public boolean unMuteAllAudio()
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.unMuteAllAudio();
        }
        
        return isSucceed;
    }

    @Override
    public boolean kickoutConfUser(long pUserId)
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.kickoutConfUser(pUserId);
        }
        
        return isSucceed;
    }
    
    @Override
    public boolean muteAudio(long pUserId)
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.muteAudio(pUserId);
        }
        
        return isSucceed;
    }

    @Override
    public boolean closeAudio(long pUserId) 
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.closeAudio(pUserId);
        }
        
        return isSucceed;
    }

    @Override
    public boolean unMuteAudio(long pUserId)
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.unMuteAudio(pUserId);
        }
        
        return isSucceed;
    }

	/**
	 * targetConfMode is forwarded as a raw long with no range check in this layer.
	 */
	@Override
	public boolean switchConfMode(long targetConfMode) 
	{
		boolean isSucceed = false;
		
		if (null != m_clRCCom)
		{
			isSucceed = m_clRCCom.switchConfMode(targetConfMode);
		}
		
		return isSucceed;
	}

	@Override
	public long getConfMode() 
	{
		long lConfMode = 0;
		
		if (null != m_clRCCom)
		{
			lConfMode = m_clRCCom.getConfMode();
		}
		
		return lConfMode;
	}

    @Override
    public boolean switchResolution(int pResolution)
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.switchResolution(pResolution);
        }
        
        return isSucceed;
    }
	
	@Override
	public long getSelfUserID()
	{
		long lSelfUserId = 0;
		
		if (null != m_clRCCom)
		{
			lSelfUserId = m_clRCCom.getSelfUserID();
		}
		
		return lSelfUserId;
	}

    @Override
    public boolean isConferenceEntered()
    {
        boolean isConferenceEntered = false;
        
        if (null != m_clRCCom)
        {
            isConferenceEntered = m_clRCCom.isConferenceEntered();
        }
        
        return isConferenceEntered;
    }
    
    @Override
    public boolean playTestTone()
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.playTestTone();
        }
        
        return isSucceed;
    }

    /**
     * pVolume is passed as given; no clamping or range check happens here.
     */
    @Override
    public boolean setLoudspeakerVolume(int pVolume)
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.setLoudspeakerVolume(pVolume);
        }
        
        return isSucceed;
    }

    @Override
    public int getLoudSpeakerVolume()
    {
        int nLoudSpeakerVolume = 0;
        
        if (null != m_clRCCom)
        {
            nLoudSpeakerVolume = m_clRCCom.getLoudSpeakerVolume();
        }
        
        return nLoudSpeakerVolume;
    }
    
    /**
     * Object getters return null when there is no component, on top of any null the component
     * itself returns, so callers must null-check.
     */
    @Override
    public CConfUserInfo getConferenceUserInfo(long pUserId)
    {
        CConfUserInfo cCurUserInfo = null;
        
        if (null != m_clRCCom)
        {
            cCurUserInfo = m_clRCCom.getConferenceUserInfo(pUserId);
        }
        
        return cCurUserInfo;
    }

    /**
     * The map comes back exactly as the component returns it; this method makes no copy.
     */
    @Override
    public HashMap<Long, CConfUserInfo> getConferenceUserInfos()
    {
        HashMap<Long, CConfUserInfo> hpUserInfoList = null;
        
        if (null != m_clRCCom)
        {
            hpUserInfoList = m_clRCCom.getConferenceUserInfos();
        }
        
        return hpUserInfoList;
    }

    @Override
    public long getConfMonitor()
    {
    	long lMonitor = 0;
    	
    	if (null != m_clRCCom)
    	{
    		lMonitor = m_clRCCom.getConfMonitor();
    	}
    	
    	return lMonitor;
    }
    
    @Override
    public CConfRoomInfo getConfRoomInfo()
    {
    	CConfRoomInfo cCurRoomInfo = null;
    	
    	if (null != m_clRCCom)
    	{
    		cCurRoomInfo = m_clRCCom.getConfRoomInfo();
    	}
    	
    	return cCurRoomInfo;
    }
    
    @Override
    public long getPTZZoomRatio()
    {
        long lPTZZoomRatio = 0;
        
        if (null != m_clRCCom)
        {
            lPTZZoomRatio = m_clRCCom.getPTZZoomRatio();
        }
        
        return lPTZZoomRatio;
    }

    @Override
    public boolean isExistMasterMultiGroup()
    {
        boolean isExistMasterMultiGroup = false;
        
        if (null != m_clRCCom)
        {
            isExistMasterMultiGroup = m_clRCCom.isExistMasterMultiGroup();
        }
        
        return isExistMasterMultiGroup;
    }

    @Override
    public boolean isExistSpeakerMultiGroup()
    {
        boolean isExistSpeakerMultiGroup = false;
        
        if (null != m_clRCCom)
        {
            isExistSpeakerMultiGroup = m_clRCCom.isExistSpeakerMultiGroup();
        }
        
        return isExistSpeakerMultiGroup;
    }

    @Override
    public boolean isExistSelfMultiGroup()
    {
        boolean isExistSelfMultiGroup = false;
        
        if (null != m_clRCCom)
        {
            isExistSelfMultiGroup = m_clRCCom.isExistSelfMultiGroup();
        }
        
        return isExistSelfMultiGroup;
    }

    @Override
    public HashMap<Long, Long> getSpecialMultiGroup(long pSpecialMultiGroupID)
    {
        HashMap<Long, Long> trGroup = null;
        
        if (null != m_clRCCom)
        {
            trGroup = m_clRCCom.getSpecialMultiGroup(pSpecialMultiGroupID);
        }
        
        return trGroup;
    }
    
    @Override
    public CConfUserInfo getSpecialUserInfos(long pSpecialGroupID, long pUserID)
    {
        CConfUserInfo userInfo = null;
        
        if (null != m_clRCCom)
        {
            userInfo = m_clRCCom.getSpecialUserInfos(pSpecialGroupID, pUserID);
        }
        
        return userInfo;
    }

    /**
     * The index array and the grouped maps returned by the next two getters are passed back
     * untouched, and are null when no component exists.
     */
    @Override
    public Character[] getConferenceUserGroupIndex()
    {
        Character[] trCharacterGroup = null;
        
        if (null != m_clRCCom)
        {
            trCharacterGroup = m_clRCCom.getConferenceUserGroupIndex();
        }
        
        return trCharacterGroup;
    }

    @Override
    public HashMap<Character, SparseArray<Long>> getConferenceUserGroup()
    {
        HashMap<Character, SparseArray<Long>> trGroup = null;
        
        if (null != m_clRCCom)
        {
            trGroup = m_clRCCom.getConferenceUserGroup();
        }
        
        return trGroup;
    }

    /**
     * pChar is a boxed Character, so a null key reaches the component unchanged.
     */
    @Override
    public SparseArray<Long> getConferenceUserSubGroup(Character pChar)
    {
        SparseArray<Long> trSubGroup = null;
        
        if (null != m_clRCCom)
        {
            trSubGroup = m_clRCCom.getConferenceUserSubGroup(pChar);
        }
        
        return trSubGroup;
    }

    @Override
    public long getMasterUserID()
    {
        long lMasterUserId = 0;
        
        if (null != m_clRCCom)
        {
            lMasterUserId = m_clRCCom.getMasterUserID();
        }
        
        return lMasterUserId;
    }

    @Override
    public long getSpeakerUserID()
    {
        long lSpeakerUserId = 0;
        
        if (null != m_clRCCom)
        {
            lSpeakerUserId = m_clRCCom.getSpeakerUserID();
        }
        
        return lSpeakerUserId;
    }

    @Override
    public boolean endConference()
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.endConference();
        }
        
        return isSucceed;
    }

    @Override
    public boolean isLargeMeeting()
    {
        boolean isLargeMeeting = false;
        
        if (null != m_clRCCom)
        {
            isLargeMeeting = m_clRCCom.isLargeMeeting();
        }
        
        return isLargeMeeting;
    }

    @Override
    public boolean queryBoxPreviewInfo()
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.queryBoxPreviewInfo();
        }
        
        return isSucceed;
    }

    @Override
    public long getCurConferenceID() 
    {
        long lCurConferenceID = 0;
        
        if (null != m_clRCCom)
        {
            lCurConferenceID = m_clRCCom.getCurConferenceID();
        }
        
        return lCurConferenceID;
    }

    /**
     * Whether the result is a copy is decided by the component; this method only forwards it, just
     * as getBoxPreviewInfoRef does.
     */
    @Override
    public CBoxPreviewInfo getBoxPreviewInfoClone() 
    {
        CBoxPreviewInfo cClonePreviewInfo = null;
        
        if (null != m_clRCCom)
        {
            cClonePreviewInfo = m_clRCCom.getBoxPreviewInfoClone();
        }
        
        return cClonePreviewInfo;
    }

    @Override
    public CBoxPreviewInfo getBoxPreviewInfoRef() 
    {
        CBoxPreviewInfo cBoxPreviewInfo = null;
        
        if (null != m_clRCCom)
        {
            cBoxPreviewInfo = m_clRCCom.getBoxPreviewInfoRef();
        }
        
        return cBoxPreviewInfo;
    }

    @Override
    public boolean isRCServerConnected() 
    {
        boolean isRCServerConnected = false;
        
        if (null != m_clRCCom)
        {
            isRCServerConnected = m_clRCCom.isRCServerConnected();
        }
        
        return isRCServerConnected;
    }

    @Override
    public boolean isPTZEnable() 
    {
        boolean isPTZEnable = false;
        
        if (null != m_clRCCom)
        {
            isPTZEnable = m_clRCCom.isPTZEnable();
        }
        
        return isPTZEnable;
    }

    @Override
    public boolean isConfUserOverruned() 
    {
        boolean isUserOverruned = false;
        
        if (null != m_clRCCom)
        {
            isUserOverruned = m_clRCCom.isConfUserOverruned();
        }
        
        return isUserOverruned;
    }

    @Override
    public boolean isConferenceRoomMute() 
    {
        boolean isConferenceRoomMute = false;
        
        if (null != m_clRCCom)
        {
            isConferenceRoomMute = m_clRCCom.isConferenceRoomMute();
        }
        
        return isConferenceRoomMute;
    }

    @Override
    public boolean isConferenceRoomMonitor()
    {
        boolean isConferenceRoomMonitor = false;
        
        if (null != m_clRCCom)
        {
            isConferenceRoomMonitor = m_clRCCom.isConferenceRoomMonitor();
        }
        
        return isConferenceRoomMonitor;
    }

    /**
     * These overrides only forward to the inherited CListenerWrapper registry. That registry is
     * the same list the broadcaster traverses and unInit clears.
     */
    @Override
    public void registerListener(IRemoteControllerModelListener pListener) 
    {
        super.registerListener(pListener);
    }

    @Override
    public void unRegisterListener(IRemoteControllerModelListener pListener) 
    {
        super.unRegisterListener(pListener);
    }

    @Override
    public long getLastLeaveConfReason() 
    {
        long lLastLeaveConfReason = 0;
        
        if (null != m_clRCCom)
        {
            lLastLeaveConfReason = m_clRCCom.getLastLeaveConfReason();
        }
        
        return lLastLeaveConfReason;
    }

    @Override
    public boolean isConferenceDataReady() 
    {
        boolean isConferenceDataReady = false;
        
        if (null != m_clRCCom)
        {
            isConferenceDataReady = m_clRCCom.isConferenceDataReady();
        }
        
        return isConferenceDataReady;
    }

    @Override
    public boolean isConferenceRoomSync() 
    {
        boolean isConferenceRoomSync = false;
        
        if (null != m_clRCCom)
        {
            isConferenceRoomSync = m_clRCCom.isConferenceRoomSync();
        }
        
        return isConferenceRoomSync;
    }

    @Override
    public boolean syncLanguage(String pLanguage) 
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.syncLanguage(pLanguage);
        }
        
        return isSucceed;
    }

    @Override
    public boolean isMultiAudioOpen() 
    {
        boolean isMultiAudioOpen = false;
        
        if (null != m_clRCCom)
        {
            isMultiAudioOpen = m_clRCCom.isMultiAudioOpen();
        }
        
        return isMultiAudioOpen;
    }

    /**
     * Reads the local cache instead of asking the component. The list is returned by reference, so
     * a change made by one caller is seen by later callers until the next type 1 or 2 PTZ
     * notification replaces it.
     */
    @Override
    public List<CPtzPositionInfo> getPtzPositionList() 
    {
        return m_ptzPositionList;
    }

    @Override
    public boolean queryRecentUploadBoxLog() 
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.queryRecentUploadBoxLog();
        }
        
        return isSucceed;
    }

    @Override
    public boolean queryBoxConfigInfo() 
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.queryBoxConfigInfo();
        }
        
        return isSucceed;
    }

    @Override
    public boolean uploadBoxLog() 
    {
        boolean isSucceed = false;
        
        if (null != m_clRCCom)
        {
            isSucceed = m_clRCCom.uploadBoxLog();
        }
        
        return isSucceed;
    }

    @Override
    public boolean isAllowShareVideo() 
    {
        boolean isAllowShareVideo = false;
        
        if (null != m_clRCCom)
        {
            isAllowShareVideo = m_clRCCom.isAllowShareVideo();
        }
        
        return isAllowShareVideo;
    }

    @Override
    public boolean isReconnectingToBox() 
    {
        boolean isReconnectingToBox = false;
        
        if (null != m_clRCCom)
        {
            isReconnectingToBox = m_clRCCom.isReconnectingToBox();
        }
        
        return isReconnectingToBox;
    }

    /**
     * Each callback method from here down runs when the component calls it, after init has
     * registered this model. Each forwards an event whose name string equals the method's own
     * name. Primitive arguments are autoboxed into the generic parameter, while long.class or
     * int.class records the primitive type alongside the value.
     */
    @Override
    public void onConnectStatusNotify(long pConnectBoxRlt) 
    {
        if (null != m_clBroadcastor)
        {
            // The result code is passed on as is; this model doesn't interpret it.
            m_clBroadcastor.onEvent("onConnectStatusNotify", pConnectBoxRlt, long.class);
        }
    }

    /**
     * Two-argument events pass value and class-token pairs in the same order as the callback's
     * parameters.
     */
    @Override
    public void onEnterConferenceCommandRlt(long pEnterConferenceRlt,
            CUserLoginJSON pEnterConfInfo) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onEnterConferenceCommandRlt", pEnterConferenceRlt, long.class,
                    pEnterConfInfo, CUserLoginJSON.class);
        }
    }

    @Override
    public void onQuitConferenceNotify(CUserLoginJSON pExitConfInfo) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onQuitConferenceNotify", pExitConfInfo, CUserLoginJSON.class);
        }
    }

    @Override
    public void onChangeToSpeakerNotify(CConfUserInfo pSpeakerUserInfo) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onChangeToSpeakerNotify", pSpeakerUserInfo, CConfUserInfo.class);
        }
    }

    @Override
    public void onSelectAudioCommandRlt(long pSelectAudioRlt, CAudioSelectorJSON pSelectAudioInfo) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onSelectAudioCommandRlt", pSelectAudioRlt, long.class,
                    pSelectAudioInfo, CAudioSelectorJSON.class);
        }
    }

    /**
     * The class token is the raw ArrayList.class, so the CConfUserInfo element type is not carried
     * with the event.
     */
    @Override
    public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> pvEnterConfUserInfos) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onUserEnterConferenceNotify", pvEnterConfUserInfos, ArrayList.class);
        }
    }
    
    @Override
    public void onConfUserQuitNotify(long pQuitUserID)
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onConfUserQuitNotify", pQuitUserID, long.class);
        }
    }
    
    @Override
    public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo pBoxPreviewInfoSync)
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onBoxPreviewInfoSyncNotify", pBoxPreviewInfoSync, CBoxPreviewInfo.class);
        }
    }
    
    @Override
    public void onConfUserInfoUpdateNotify(CConfUserInfo pConfUserInfo) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onConfUserInfoUpdateNotify", pConfUserInfo, CConfUserInfo.class);
        }
    }

    @Override
    public void onQueryBoxPreviewInfoCommandRlt(long pGetBoxPreviewInfoRlt, CBoxPreviewInfo pBoxPreviewInfoRsp) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onQueryBoxPreviewInfoCommandRlt", pGetBoxPreviewInfoRlt, long.class,
                    pBoxPreviewInfoRsp, CBoxPreviewInfo.class);
        }
    }
    
    @Override
    public void onAdjustBoxPreviewInfoCommandRlt(long pAdjustBoxPreviewInfoRlt, CBoxPreviewInfo pBoxPreviewInfoRsp)
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onAdjustBoxPreviewInfoCommandRlt", pAdjustBoxPreviewInfoRlt, long.class,
                    pBoxPreviewInfoRsp, CBoxPreviewInfo.class);
        }
    }

    @Override
    public void onBoxSMEventNotify(CBoxSMEvent pBoxSMEventInfo) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onBoxSMEventNotify", pBoxSMEventInfo, CBoxSMEvent.class);
        }
    }

    /**
     * Only types 1 and 2 replace the cached list; any other type keeps the previous list but is
     * still broadcast. For example, a type 2 notification followed by a type 3 one leaves the type
     * 2 list in getPtzPositionList.
     */
    @Override
    public void onPTZInfoNotify(CPTZInfo pPTZInfo) 
    {
        // Types 1 and 2 carry a position list
        if (    (pPTZInfo.getType() == 1) 
             || (pPTZInfo.getType() == 2) )
        {
            // Stored before broadcasting, so a listener that reacts to this event by calling
            // getPtzPositionList gets the new list. If the notification carries a null list, the
            // cache becomes null.
            m_ptzPositionList = pPTZInfo.getPositionList();
        }
        
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onPTZInfoNotify", pPTZInfo, CPTZInfo.class);
        }
    }

    @Override
    public void onConferenceRoomInfoNotify(CConfRoomInfo pConferenceRoomInfo) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onConferenceRoomInfoNotify", pConferenceRoomInfo, CConfRoomInfo.class);
        }
    }

    /**
     * Carries no payload, so it uses the name-only onEvent overload.
     */
    @Override
    public void onConferenceDataReadyNotify() 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onConferenceDataReadyNotify");
        }
    }

    @Override
    public void onTransformPreviewRlt(long pTransformPreviewRlt, long pPreviewID)
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onTransformPreviewRlt", pTransformPreviewRlt, long.class, pPreviewID, long.class);
        }
    }

    /**
     * The value is an int, so the token is int.class rather than the long.class used by the other
     * numeric events.
     */
    @Override
    public void onLoudSpeakerVolumeNotify(int pLoudSpeaderVolume)
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onLoudSpeakerVolumeNotify", pLoudSpeaderVolume, int.class);
        }
    }

    @Override
    public void onBoxConfigInfoSyncNotify(CBoxConfigInfo pBoxConfigInfoSync) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onBoxConfigInfoSyncNotify", pBoxConfigInfoSync, CBoxConfigInfo.class);
        }
    }

    @Override
    public void onQueryBoxConfigInfoCommandRlt(long pQueryBoxRltConfigInfoRlt, CBoxConfigInfo pBoxConfigInfoRsp) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onQueryBoxConfigInfoCommandRlt", pQueryBoxRltConfigInfoRlt, long.class,
                    pBoxConfigInfoRsp, CBoxConfigInfo.class);
        }
    }

    @Override
    public void onQueryRecentUploadBoxLogCommandRlt(long pQueryRecentUploadBoxLogRlt) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onQueryRecentUploadBoxLogCommandRlt", pQueryRecentUploadBoxLogRlt, long.class);
        }
    }

    @Override
    public void onUploadBoxLogCommandRlt(long pUploadBoxLogRlt) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onUploadBoxLogCommandRlt", pUploadBoxLogRlt, long.class);
        }
    }

    @Override
    public void onLanguageSyncRlt(long pLanguageSyncRlt) 
    {
        if (null != m_clBroadcastor)
        {
            m_clBroadcastor.onEvent("onLanguageSyncRlt", pLanguageSyncRlt, long.class);
        }
    }

	/**
	 * Non-static, so each broadcaster is tied to its model instance. Each onEvent override matches
	 * one argument count used by the callbacks above and hands the name and arguments to the
	 * model's inherited traverseListeners.
	 */
	public class CRCModelBroadcastor extends CMainThreadBroadcast
	{
		@Override
		protected void onEvent(String pEventName) 
		{
			// The qualified CRemoteControllerModel.super call reaches the CListenerWrapper
			// implementation directly, skipping any override a subclass of the model may declare.
			CRemoteControllerModel.super.traverseListeners(pEventName);
		}

		/**
		 * Untyped overload: passes the value without a class token.
		 */
		@Override
		protected void onEvent(String pEventName, Object pEventParam) 
		{
			CRemoteControllerModel.super.traverseListeners(pEventName, pEventParam);
		}

		@Override
		protected <ParamType> void onEvent(String pEventName,
				ParamType pEventParam, Class<ParamType> pParamType) 
		{
			// The generic signature ties each class token to its value's static type; for example,
			// a long argument arrives as a Long paired with long.class.
			CRemoteControllerModel.super.traverseListeners(pEventName, pEventParam, pParamType);
		}

		@Override
		protected <Param1Type, Param2Type> void onEvent(String pEventName,
				Param1Type pEventParam1, Class<Param1Type> pParam1ClassType,
				Param2Type pEventParam2, Class<Param2Type> pParam2ClassType) 
		{
			// Both value and class-token pairs are passed in order, so traverseListeners receives
			// the arguments in the same order the callback had them.
			CRemoteControllerModel.super.traverseListeners(pEventName, pEventParam1, pParam1ClassType, pEventParam2, pParam2ClassType);
		}
	}
}
