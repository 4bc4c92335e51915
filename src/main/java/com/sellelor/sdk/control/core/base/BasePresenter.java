/*
 * Presents conference and meeting-box state to a UI layer, and drives the model that joins and
 * controls the conference. Each query and command goes to one IRemoteControllerModel fetched once
 * in the constructor; when that model is null, each method returns a fixed default instead.
 * enterConference builds login details from the LoginInfoData singleton, and reConnect either
 * binds to the stored box or re-enters the conference. start and stop add and remove this object
 * as a sink on MainHttpBusiness. The HTTP callback methods are empty defaults for subclasses to
 * override, except onCbMeetingInfo, which logs.
 */
package com.sellelor.sdk.control.core.base;

import android.text.TextUtils;
import android.util.SparseArray;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.CModelCreator;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModel;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.util.StringUtils;
import com.cydelix.tangnetwork.broadcast.IHttpsBroadcastListener;
import com.cydelix.tangnetwork.callbackBean.CbApplyNew;
import com.cydelix.tangnetwork.callbackBean.CbBoxAccountStatus;
import com.cydelix.tangnetwork.callbackBean.CbBoxConferences;
import com.cydelix.tangnetwork.callbackBean.CbCancelReservConf;
import com.cydelix.tangnetwork.callbackBean.CbCheckPcode;
import com.cydelix.tangnetwork.callbackBean.CbCheckUserInConference;
import com.cydelix.tangnetwork.callbackBean.CbConfLink;
import com.cydelix.tangnetwork.callbackBean.CbFeedback;
import com.cydelix.tangnetwork.callbackBean.CbGetBoxVersion;
import com.cydelix.tangnetwork.callbackBean.CbGetConfCallstring;
import com.cydelix.tangnetwork.callbackBean.CbGetConfInviteeInfo;
import com.cydelix.tangnetwork.callbackBean.CbGetConfList;
import com.cydelix.tangnetwork.callbackBean.CbGetConfSummaryList;
import com.cydelix.tangnetwork.callbackBean.CbGetConferenceList;
import com.cydelix.tangnetwork.callbackBean.CbGetContactsList;
import com.cydelix.tangnetwork.callbackBean.CbGetDomainIp;
import com.cydelix.tangnetwork.callbackBean.CbGetEnterpriseContacts;
import com.cydelix.tangnetwork.callbackBean.CbGetInviteeInfo;
import com.cydelix.tangnetwork.callbackBean.CbGetMobileVersion;
import com.cydelix.tangnetwork.callbackBean.CbGetSearchContacts;
import com.cydelix.tangnetwork.callbackBean.CbGetSiteConfig;
import com.cydelix.tangnetwork.callbackBean.CbGetSpaceList;
import com.cydelix.tangnetwork.callbackBean.CbGetStartArrange;
import com.cydelix.tangnetwork.callbackBean.CbGetUploadAddressBook;
import com.cydelix.tangnetwork.callbackBean.CbGetUserIcon;
import com.cydelix.tangnetwork.callbackBean.CbGetUserInfo;
import com.cydelix.tangnetwork.callbackBean.CbLogin;
import com.cydelix.tangnetwork.callbackBean.CbLogout;
import com.cydelix.tangnetwork.callbackBean.CbMeetingInfo;
import com.cydelix.tangnetwork.callbackBean.CbModifyByPhone;
import com.cydelix.tangnetwork.callbackBean.CbModifyUserInfo;
import com.cydelix.tangnetwork.callbackBean.CbMonitorServer;
import com.cydelix.tangnetwork.callbackBean.CbPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbPhoneCodeNew;
import com.cydelix.tangnetwork.callbackBean.CbRemoteServerList;
import com.cydelix.tangnetwork.callbackBean.CbResetByEmail;
import com.cydelix.tangnetwork.callbackBean.CbResetByPhone;
import com.cydelix.tangnetwork.callbackBean.CbResetPassword;
import com.cydelix.tangnetwork.callbackBean.CbResetPasswordNew;
import com.cydelix.tangnetwork.callbackBean.CbResetRequestNew;
import com.cydelix.tangnetwork.callbackBean.CbSiteLogin;
import com.cydelix.tangnetwork.callbackBean.CbUploadlog;
import com.cydelix.tangnetwork.callbackBean.CbValidActiveCodeNew;
import com.cydelix.tangnetwork.callbackBean.CbVerifyCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyModifyPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyPhoneCode;
import com.cydelix.tangnetwork.callbackBean.CbVerifyPhoneCodeNew;
import com.cydelix.tangnetwork.callbackBean.CbVerifyResetPhoneCode;
import com.cydelix.tangnetwork.httpwrapper.MainHttpBusiness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Serves as a base class: subclasses reach the shared model through mModel and override
 * tipsAllMute and whichever onCb callbacks they need.
 */
public class BasePresenter implements IPresenter, IHttpsBroadcastListener {

	/**
	 * Built from BasePresenter.class rather than getClass(), so subclasses log under this same
	 * tag.
	 */
	private final String TAG = BasePresenter.class.getSimpleName();
	
	/**
	 * May be null if the creator returns none, which is why nearly every method checks it before
	 * use.
	 */
	protected IRemoteControllerModel mModel;

	public BasePresenter() {
		// Fetched once at construction; the presenter never replaces it later.
		mModel = CModelCreator.getRCModel();
	}

	@Override
	public void stop() {
		// Undoes start by removing this sink; call it when the presenter is done so the HTTP layer
		// stops holding a reference to it.
		MainHttpBusiness.getInstance().removeSink(this);
	}

	@Override
	public void start() {
		// Registers this object with the HTTP business singleton as a listener, so the onCb
		// methods below can receive results; pair it with stop.
		MainHttpBusiness.getInstance().addSink(this);
	}

	@Override
	public boolean isBindedToBox() {
		if (mModel != null) {
			return mModel.isBindedToBox();
		}
		return false;
	}

	@Override
	public boolean isConferenceDataReady() {
		if (mModel != null) {
			return mModel.isConferenceDataReady();
		}
		return false;
	}

	@Override
	public long getLastLeaveConfReason() {
		if(mModel != null){
			return mModel.getLastLeaveConfReason();
		}
		return 0;
	}

	@Override
	public boolean enterConference() {
		CUserLoginJSON loginInfo = new CUserLoginJSON();
		// The immediate login uses only the pcode. It is chosen when free joining is set or when
		// no positive user id is stored; for example, a user id of 0 takes this branch even if
		// free joining is off.
		if (LoginInfoData.getInstance().isFreeJoinConference() || LoginInfoData.getInstance().getUserId() <= 0) {
			CLogCatAdapter.info(TAG, ",ImmediatelyLogin ConferenceID:" + LoginInfoData.getInstance().getPcode()
					+ ",setJoinType:" + LoginInfoData.getInstance().getJoinType());
			loginInfo.setImmediatelyLoginInfo(LoginInfoData.getInstance().getPcode());
		} else {
			CLogCatAdapter.info(TAG, "UMSUserID:" + LoginInfoData.getInstance().getUserId()
					+ ",UMSUser ConferenceID:" + LoginInfoData.getInstance().getPcode()
					+ ",setJoinType:" + LoginInfoData.getInstance().getJoinType());
			// A signed-in user with a positive id joins by id, join type and pcode together.
			loginInfo.setUMSUserIDExLoginInfo(LoginInfoData.getInstance().getUserId(),
					LoginInfoData.getInstance().getJoinType(), LoginInfoData.getInstance().getPcode());
		}

		// These fields are set on both login paths, after the path-specific setter has run.
		loginInfo.setEnterType(LoginInfoData.getInstance().getEnterType());
		loginInfo.setNickName(LoginInfoData.getInstance().getNickName());
		loginInfo.setFrom(LoginInfoData.getFrom());
		loginInfo.setUCDomain(LoginInfoData.getUcDomain());
		loginInfo.setConferenceID(LoginInfoData.getInstance().getConferenceId());
		// The analytics event begins before the null check, so it also starts when there is no
		// model and the method returns false.
		CUmengAnalyticsModel.onEventValueBegin();

		if(mModel != null){
			return mModel.enterConference(loginInfo);
		}
		return false;
	}

	@Override
	public void reConnect() {
		String connectedBoxID = LoginInfoData.getInstance().getConnectedBoxID();
		CLogCatAdapter.info(TAG,"reConnect connectedBoxID ->" + connectedBoxID);
		// Does nothing when there is no model or no stored box id, so a reconnect before any box
		// was connected has no effect.
		if (null != mModel && !TextUtils.isEmpty(connectedBoxID)) {
			if (!mModel.isBindedToBox()) {
				// When not yet bound, this call only binds; it does not enter the conference, so a
				// later call is needed for that.
				mModel.bindToBox(connectedBoxID);
			}else{
				enterConference();
			}
		}
	}

	@Override
	public void unBindFromBox() {
		if(mModel != null){
			// Passes 0 as the unbind argument.
			mModel.unBindFromBox(0);
		}
	}

	@Override
	public boolean switchConfMode(long mode) {
		if(mModel != null){
			return mModel.switchConfMode(mode);
		}
		return false;
	}

	@Override
	public SparseArray<Long> getConferenceUserSubGroup(Character aChar) {
		if (mModel != null) {
			return mModel.getConferenceUserSubGroup(aChar);
		}
		// Null here means there is no model, not an empty group.
		return null;
	}

	@Override
	public HashMap<Character, SparseArray<Long>> getConferenceUserGroup() {
		if (mModel != null) {
			return mModel.getConferenceUserGroup();
		}
		return null;
	}

	@Override
	public HashMap<Long, CConfUserInfo> getAttendeeList() {
		if (null == mModel) {
			return null;
		}

		// Returns whatever map the model holds, which may itself be null; callers such as
		// checkAutoMute test for that.
		return mModel.getConferenceUserInfos();
	}

	@Override
	public long getAttendees() {
		// Returns 0 both when there is no model and when the model has no user map.
		if (null == mModel) {
			return 0;
		}
		if (mModel.getConferenceUserInfos() != null) {
			return mModel.getConferenceUserInfos().size();
		}
		return 0;
	}

	/*
	 * True when the local user is neither speaker nor master.
	 */
	@Override
	public boolean getSelfAttendee() {
		// False when there is no model as well, even though the user is then neither speaker nor
		// master.
		if (mModel != null && !mModel.selfIsConfSpeaker()
				&& !mModel.selfIsConfMaster())
			return true;
		return false;
	}

	@Override
	public boolean getSelfSpeaker() {
		if (mModel != null) return mModel.selfIsConfSpeaker();
		return false;
	}

	@Override
	public boolean getSelfMaster() {
		if (null != mModel) return mModel.selfIsConfMaster();
		return false;
	}

	@Override
	public long getLocalUserID() {
		// Returns 0 when there is no model; callers treat that value as "no local user".
		if (null != mModel)	return mModel.getSelfUserID();
		return 0;
	}

	@Override
	public int getLocalUserIndex() {
		if (null != mModel) {
			// The local user's entry is looked up by the model's own self id; if that id has no
			// entry in the conference user map, the result is 0.
			CConfUserInfo user = mModel.getConferenceUserInfo(mModel.getSelfUserID());
			if (null != user) return user.getIndex();
		}
		return 0;
	}

	@Override
	public boolean isAutoMonitor() {
		if (null != mModel) {
			long cStatus = mModel.getConfMonitor();
			// The raw monitor status number is decoded by CConferenceMonitorStatus rather than
			// compared here.
			return CConfRoomInfo.CConferenceMonitorStatus.isAutoMonitor(cStatus);
		}
		return false;
	}

	@Override
	public boolean isSelfMute() {
		if (null != mModel) {
			CConfUserInfo user = mModel.getConferenceUserInfo(mModel.getSelfUserID());
			// False when the model or the local user's entry is missing, the same value as an
			// unmuted user.
			if (null != user)	return user.isAudioMute();
		}
		return false;
	}

	@Override
	public boolean isAllMute() {
		if (null != mModel) {
			return mModel.isConferenceRoomMute();
		}
		return false;
	}

	/*
	 * True once more than three other attendees are unmuted.
	 */
	@Override
	public boolean checkAutoMute() {
		HashMap<Long, CConfUserInfo> users = getAttendeeList();
		if (null == users) return false;
		// Iterates over a copied list of the entries, so changes to the model's map while the loop
		// runs do not affect this pass.
		Iterator<Map.Entry<Long, CConfUserInfo>> iterator =new ArrayList<>(users.entrySet()).iterator();
		Map.Entry<Long, CConfUserInfo> userEntry = null;
		CConfUserInfo user = null;
		int nCount = 0;
		while (iterator.hasNext()) {
			userEntry = iterator.next();
			user = userEntry.getValue();
			// Skips null entries, muted users and the local user; the local id is fetched again on
			// each entry.
			if (user != null && !user.isAudioMute()
					&& user.getUserID() != getLocalUserID()) {
				nCount++;
				// Stops at the fourth unmuted other user: with five unmuted others the count
				// reaches 4 and the method returns true without checking the rest.
				if (nCount > 3) {
					int nTime = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(),
							"allMuteTipsTime");
					// The tip hook runs only while the stored preference "allMuteTipsTime" reads
					// 0; true is returned whether or not the tip is shown.
					if (nTime == 0) {
						tipsAllMute();
					}
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public boolean isConfUserOverruned() {
		if (mModel != null) {
			return mModel.isConfUserOverruned();
		}
		// Unlike the other checks, this one defaults to true when there is no model.
		return true;
	}

	@Override
	public boolean isStartModel() {
		if (null != mModel) {
			return mModel.isStarted();
		}
		return false;
	}

	@Override
	public boolean selfMute() {
		boolean result = false;
		if (mModel != null) {
			// Mutes the local user by passing the model's self id to the per-user mute call; false
			// without a model.
			result = mModel.muteAudio(mModel.getSelfUserID());
		}
		return result;
	}

	@Override
	public boolean isSelfAudioOpen() {
		boolean result = false;
		if (mModel != null) {
			CConfUserInfo user = mModel.getConferenceUserInfo(getLocalUserID());
			if (user != null) {
				// Returns the negation of the user's isAudioOpen flag; false when the model or the
				// local user entry is missing.
				result = !user.isAudioOpen();
			}
		}
		return result;
	}

	@Override
	public boolean allMute() {
		boolean result = false;
		if (mModel != null) {
			// Mutes the whole room through the model in one call; its success flag is returned as
			// is.
			result = mModel.muteAllAudio();
		}
		return result;
	}

	@Override
	public boolean isReconnectingToBox() {
		if (mModel != null) {
			return mModel.isReconnectingToBox();
		}

		return false;
	}

	@Override
	public CConfUserInfo getUserInfo(long userID) {
		// Ids of zero or below return null without asking the model.
		if (mModel != null && userID > 0) {
			return mModel.getConferenceUserInfo(userID);
		}
		return null;
	}

	@Override
	public boolean isPacketDisplay() {
		// Reads a static SDK flag and does not consult the model.
		return QSRemoteControllerSDK.isDoneAllMute();
	}

	/**
	 * Empty hook called by checkAutoMute when the tip should be shown; subclasses supply the
	 * actual prompt.
	 */
	protected void tipsAllMute(){

	}

	/**
	 * Empty default for the HTTP result callback; subclasses override only the results they
	 * handle, and this one and the remaining empty ones ignore their event.
	 */
	@Override
	public void onCbGetUserInfo(CbGetUserInfo cbGetUserInfo) {
		
	}

	@Override
	public void onCbModifyUserInfo(CbModifyUserInfo cbModifyUserInfo) {
		
	}

	@Override
	public void onCbGetUserIcon(CbGetUserIcon cbGetUserIcon) {
		
	}

	@Override
	public void onCbMeetingInfo(CbMeetingInfo event) {
		// Logs the result string at debug level and does nothing else; it dereferences
		// event.getData() without a null check.
		CLogCatAdapter.debug(TAG,event.getData().getResultString());
	}

	@Override
	public void onCbBoxConferences(CbBoxConferences event) {

	}

	@Override
	public void onCbGetConfList(CbGetConfList cbGetConfList) {

	}

	@Override
	public void onCbGetConfInviteeInfo(CbGetConfInviteeInfo cbGetConfInviteeInfo) {

	}

	@Override
	public void onCbGetConfSummaryList(CbGetConfSummaryList cbGetConfSummaryList) {

	}

	@Override
	public void onCbGetInviteeInfo(CbGetInviteeInfo cbGetInviteeInfo) {

	}

	@Override
	public void onCbSiteLogin(CbSiteLogin cbSiteLogin) {

	}

	@Override
	public void onCbGetUploadAddressBook(CbGetUploadAddressBook uploadAddressBook) {

	}

	@Override
	public void onCbGetContactsList(CbGetContactsList contactsList) {

	}

	@Override
	public void onCbGetSearchContacts(CbGetSearchContacts searchContacts) {

	}

	@Override
	public void onCbCheckPcode(CbCheckPcode checkPcode) {

	}

	@Override
	public void onCbModifyByPhone(CbModifyByPhone modifyByPhone) {

	}


	@Override
	public void onCbMonitorServer(CbMonitorServer event) {

	}

	@Override
	public void onCbLogin(CbLogin login) {

	}

	@Override
	public void onCbLogout(CbLogout cbLogout) {

	}

	@Override
	public void onCbUploadlog(CbUploadlog cbUploadlog) {

	}

	@Override
	public void onCbFeedback(CbFeedback cbFeedback) {

	}

	@Override
	public void onCbGetBoxVersion(CbGetBoxVersion cbGetBoxVersion) {

	}

	@Override
	public void onCbGetMobileVersion(CbGetMobileVersion cbGetMobileVersion) {

	}

	@Override
	public void onCbGetDomainIp(CbGetDomainIp cbGetDomainIp) {

	}

	@Override
	public void onCbGetConfCallstring(CbGetConfCallstring cbGetConfCallstring) {

	}

	@Override
	public void onCbPhoneCodeNew(CbPhoneCodeNew cbPhoneCodeNew) {

	}

	@Override
	public void onCbPhoneCode(CbPhoneCode cbPhoneCode) {

	}

	@Override
	public void onCbVerifyCode(CbVerifyCode cbVerifyCode) {

	}

	@Override
	public void onCbResetRequestNew(CbResetRequestNew cbResetRequestNew) {

	}

	@Override
	public void onCbVerifyPhoneCode(CbVerifyPhoneCode cbVerifyPhoneCode) {

	}

	@Override
	public void onCbResetPassword(CbResetPassword cbResetPassword) {

	}

	@Override
	public void onCbGetStartArrange(CbGetStartArrange cbGetStartArrange) {

	}

	@Override
	public void onCbGetConferenceList(CbGetConferenceList cbGetConferenceList) {

	}

	@Override
	public void onCbGetEnterpriseContacts(CbGetEnterpriseContacts cbGetEnterpriseContacts) {

	}

	@Override
	public void onCbValidActiveCodeNew(CbValidActiveCodeNew cbValidActiveCodeNew) {

	}

	@Override
	public void onCbVerifyPhoneCodeNew(CbVerifyPhoneCodeNew cbVerifyPhoneCodeNew) {

	}

	@Override
	public void onCbResetPasswordNew(CbResetPasswordNew cbResetPasswordNew) {

	}

	@Override
	public void onCbGetSiteConfig(CbGetSiteConfig cbSiteConfig) {

	}

	@Override
	public void onCbResetByEmail(CbResetByEmail cbResetByEmail) {

	}

	@Override
	public void onCbCheckUserInConference(CbCheckUserInConference cbCheckUserInConference) {

	}

	@Override
	public void onCbConfLink(CbConfLink cbConfLink) {

	}

	@Override
	public void onCbVerifyModifyPhoneCode(CbVerifyModifyPhoneCode cbVerifyModifyPhoneCode) {

	}

	@Override
	public void onCbResetByPhone(CbResetByPhone cbResetByPhone) {

	}

	@Override
	public void onCbVerifyResetPhoneCode(CbVerifyResetPhoneCode cbVerifyResetPhoneCode) {

	}

	@Override
	public void onCbApplyNew(CbApplyNew cbApplyNew) {

	}

	@Override
	public void onCbGetSpaceList(CbGetSpaceList cbGetSpaceList) {

	}

	@Override
	public void onCbRemoteServerList(CbRemoteServerList remoteServerList) {

	}

	@Override
	public void onCbBoxAccountStatus(CbBoxAccountStatus cbBoxAccountStatus) {

	}

	/**
	 * Another empty default, the last of the ignored HTTP callbacks.
	 */
	@Override
	public void onCbCancelReservConf(CbCancelReservConf cancelReservConf) {

	}

}
