/*
 * Keeps the meeting's central-control state on one process-wide object. It reads the master user
 * id, the settings and the sync description from customized data keys 85, 84 and 86, parses the
 * last two as JSON, and falls back to secondary data when no settings are stored. The change
 * handlers re-read those keys and rebuild the derived state. Sync-mode lists are filtered and
 * sorted on a background AsyncTask whose results are copied back on the main thread, while
 * speech-mode lists are built inline. Results reach registered ControlServiceCallback objects and
 * java.util.Observer instances (which receive the new sync type); nothing is loaded until init
 * runs, and with master control disabled init and the handlers return early.
 */
package com.cydelix.tangmeeting.meeting.control;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.http.biz.resp.SecondaryDataResp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.meeting.MeetingContext;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlService extends Observable {
    private static final String TAG = "ControlService";

    /**
     * A copy-on-write list lets a callback register or unregister during a notification loop
     * without a ConcurrentModificationException, because each loop iterates over a snapshot.
     */
    public List<ControlServiceCallback> callbacks = new CopyOnWriteArrayList<>();
    private SyncModel currentSyncInfo;
    private SettingModel currentSetting;
    private boolean isMasterEnabled;
    /**
     * -1 means no master user id has been parsed yet; every check treats any value <= 0 as "master
     * not in".
     */
    private long masterUserId = -1;
    private long mainSpeakerId = 0;

    /**
     * Taken from secondary data; when true, control counts as started even with no master user id.
     */
    private boolean isMasterSet;
    private int masterSetLayout;
    private int masterSetType;

    private boolean hasDesktopSharing = false;
    private boolean hasDocumentSharing = false;
    private boolean hasMediaSharing = false;
    private boolean hasWhiteboardSharing = false;
    /**
     * Holds the last computed list. It is cleared and refilled in place rather than replaced, so
     * it is the same list object that is handed to callbacks.
     */
    private List<SyncModel.MediaModel> syncList = new ArrayList<>();
    private int mediaCount = 0;
    private SyncModel.MediaModel currentMediaModel;
    private int currentLayout = 1;
    /**
     * Stored by setForceRefresh and onSyncChanged(true). It is copied into each SyncModeTask and
     * written back when the task finishes.
     */
    private boolean forceRefresh = false;
    /**
     * Kept so a later speech-mode rebuild can cancel a sync-mode task that is still pending.
     */
    private SyncModeTask syncModeTask;

    private Gson gson = new Gson();
    /**
     * Volatile so the double-checked locking in getService never hands out a reference to a
     * half-built instance.
     */
    private static volatile ControlService instance;

    private ControlService() {
        // Read once per instance, so a changed platform flag only takes effect after release() and
        // a new getService().
        isMasterEnabled = TangInterface.isEnableMeetingMaster();
        isMasterSet = false;
        masterSetLayout = 1;
        masterSetType = 1;
    }

    public static ControlService getService() {
        if (instance == null) {
            synchronized (ControlService.class) {
                if (instance == null) {
                    instance = new ControlService();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before the query methods give meaningful answers. Until it does, the sync and
     * setting fields stay null and those methods return their null-case defaults.
     */
    public void init() {
        if (!isMasterEnabled) {
            LogUtil.i(TAG, "master control not enabled");
            return;
        }
        String masterUser = MainBusiness.getInstance().getCustomizedData(85L);
        String setting = MainBusiness.getInstance().getCustomizedData(84L);
        String sync = MainBusiness.getInstance().getCustomizedData(86L);
        LogUtil.i(TAG, "msaterUserId: " + masterUser);
        LogUtil.i(TAG, "seetings: " + setting);
        LogUtil.i(TAG, "sync: " + sync);

        // Only a plain digit string replaces the id, so an empty or non-numeric value keeps the
        // previous id (initially -1).
        if (!TextUtils.isEmpty(masterUser) && TextUtils.isDigitsOnly(masterUser)) {
            masterUserId = Long.parseLong(masterUser);
        }
        currentSyncInfo = parseSyncModel(sync);
        currentSetting = parseSettingModel(setting);
        // Settings come from secondary data only when key 84 is empty; that fallback can also set
        // masterSetType and masterSetLayout.
        if (currentSetting == null) {
            getSettingFromSecondaryData();
        }
        SecondaryDataResp response = MeetingContext.context().getSecondaryData();
        if (response != null) {
            isMasterSet = response.isConfMasterSet();
        }
    }

    /**
     * Clearing the static reference makes the next getService() build a fresh instance and re-read
     * the master-enabled flag. Callbacks are dropped here.
     */
    public void release() {
        instance = null;
        callbacks.clear();
    }

    /**
     * Re-reads every key through init, then rebuilds the list from the freshly loaded sync info
     * without re-reading key 86 a second time.
     */
    public void refreshSyncList() {
        init();
        onSyncChanged(true);
    }

    public void setForceRefresh() {
        forceRefresh = true;
    }

    /**
     * Builds settings from the secondary data response. It returns without changing currentSetting
     * when that response is null.
     */
    private void getSettingFromSecondaryData() {
        SecondaryDataResp resp = MeetingContext.context().getSecondaryData();
        if (resp != null) {
            SettingModel settingModel = new SettingModel();
            settingModel.setAutoVideo(resp.getAutoVideo());
            settingModel.setAutoRecord(resp.getAutoRecord());
            settingModel.setShareVideo(resp.getShareVideo());
            settingModel.setDefaultAllMute(resp.getDefaultAllMute());
            settingModel.setConfLevelMute(resp.getConfLevelMute());
            settingModel.setVideoStandardSet(resp.getVideoStandard());
            // The master layout is derived only while no master user id is known and the
            // conference reports a master set.
            if (masterUserId <= 0 && resp.isConfMasterSet()) {
                masterSetType = resp.getConfModel();
                // master set
                if (resp.getLayoutSet() != null && resp.getLayoutSet().getScreenList() != null && resp.getLayoutSet().getScreenList().size() > 0) {
                    masterSetLayout = ((SecondaryDataResp.ScreenInfo) resp.getLayoutSet().getScreenList().get(0)).getLayout();
                    // Only the first screen's layout is used. For example, 10 maps to 2, while 3
                    // or 16 map to 1.
                    if (masterSetLayout <= 15 && masterSetLayout >= 8) {
                        masterSetLayout = 2;
                    } else {
                        masterSetLayout = 1;
                    }
                }
            }
            currentSetting = settingModel;
        }
    }

    /**
     * Gives the same result as isMasterControl.
     */
    public boolean isControlStarted() {
        if (!isMasterEnabled)
            return false;
        return masterUserId > 0 || isMasterSet;
    }

    public boolean isMaterNotIn() {
        return isMasterEnabled && masterUserId <= 0;
    }

    public boolean isMasterIn() {
        return isMasterEnabled && masterUserId > 0;
    }

    /**
     * 集控是否开始
     */
    public boolean isMasterControl() {
        if (!isMasterEnabled)
            return false;
        return masterUserId > 0 || isMasterSet;
    }

    /**
     * 是否在主会场
     */
    public boolean isMainRoom() {
        // Returns false before init loads sync info or while the local user is unknown. Otherwise
        // it compares the sync owner uid with the local user id.
        if (MainBusiness.getInstance().getconfMyUser() == null
                || currentSyncInfo == null) {
            return false;
        }

        return currentSyncInfo.getUid() == MainBusiness.getInstance().getconfMyUserId();
    }

    public boolean isMainRoom(long userId) {
        if (MainBusiness.getInstance().getconfMyUser() == null
                || currentSyncInfo == null) {
            return false;
        }

        return currentSyncInfo.getUid() == userId;
    }

    /**
     * Returns -1 when no sync info has been loaded.
     */
    public long getMainRoomUser() {
        if (currentSyncInfo == null) {
            return -1;
        }
        return currentSyncInfo.getUid();
    }

    /**
     * True only for a local user who holds the master role, lacks the main-speaker role and is not
     * the main room's uid.
     */
    public boolean isMySelfNotSpeakerAndMainRoom() {
        CbTangUser user = MainBusiness.getInstance().getconfMyUser();
        if (user != null && user.isRoleMaster() && !user.isRoleMainSpeaker() && !getService().isMainRoom()) {
            return true;
        }

        return false;
    }

    public long getMasterUserId() {
        return masterUserId;
    }

    /**
     * 是否是发言模式
     */
    public boolean isSpeechMode() {
        // Without sync info the type comes from secondary data, but only when a master set is
        // reported; sync info, once loaded, always takes precedence.
        if (currentSyncInfo == null) {
            if (isMasterSet) {
                return masterSetType == 1;
            } else {
                return false;
            }
        } else {
            return currentSyncInfo.getType() == 1;
        }
    }

    /**
     * 是否是同步模式
     */
    public boolean isSyncMode() {
        if (currentSyncInfo == null) {
            if (isMasterSet) {
                return masterSetType == 2;
            } else {
                return false;
            }
        } else {
            return currentSyncInfo.getType() == 2;
        }
    }

    /**
     * 是否静音加入, 没有会场设置时返回false
     */
    public boolean isAutoMuteAll() {
        if (currentSetting == null) {
            return false;
        } else {
            return currentSetting.getDefaultAllMute() == 1;
        }
    }

    /**
     * 是否视频开启, 没有会场设置时返回false
     */
    public boolean isAutoStartVideo() {
        if (currentSetting == null) {
            return false;
        } else {
            return currentSetting.getAutoVideo() == 1;
        }
    }

    /**
     * 是否自动录制, 没有会场设置时返回false
     */
    public boolean isAutoRecord() {
        if (currentSetting == null) {
            return false;
        } else {
            return currentSetting.getAutoRecord() == 1;
        }
    }

    /**
     * 视频类型控制
     *
     * @return -1：没有会场设置
     */
    public int getVideoControl() {
        if (currentSetting == null) {
            return -1;
        } else {
            return currentSetting.getShareVideo();
        }
    }

    /**
     * 是否可以设置解除静音
     */
    public boolean unMuteEnabled() {
        if (currentSetting == null) {
            return false;
        } else {
            return currentSetting.getConfLevelMute() == 1;
        }
    }

    /**
     * An empty string gives null so callers can fall back. Malformed JSON is not caught here, so
     * the Gson exception reaches the caller.
     */
    private SettingModel parseSettingModel(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        } else {
            return gson.fromJson(raw, SettingModel.class);
        }
    }

    private SyncModel parseSyncModel(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        } else {
            return gson.fromJson(raw, SyncModel.class);
        }
    }

    /**
     * A video-sign session suppresses all sync handling, including forced refreshes.
     */
    public void onSyncChanged(boolean forceRefresh) {
        if (!isMasterEnabled) {
            return;
        }
        if (VideoSignManager.getManager().isStatusOn()) {
            LogUtil.i(TAG, "video sign is on, sync change ignore");
            return;
        }
        // A forced refresh reuses the sync info already held, without re-reading key 86, and skips
        // the mode-change notification.
        if (forceRefresh) {
            this.forceRefresh = true;
            updateSyncList();
            return;
        }
        // A null parse keeps the previous sync info and list unchanged.
        String raw = MainBusiness.getInstance().getCustomizedData(86L);
        SyncModel syncModel = parseSyncModel(raw);
        if (syncModel == null) {
            Log.i(TAG, "onSettingChanged, null");
            return;
        }
        // -1 never matches a parsed type, so the first sync info received always notifies
        // observers.
        int preType = -1;
        if (currentSyncInfo != null) {
            preType = currentSyncInfo.getType();
        }
        currentSyncInfo = syncModel;

        if (preType != syncModel.getType()) {
            notifySyncModeChanged(syncModel.getType());
        }
        Log.i(TAG, "onSettingChanged: " + currentSyncInfo);
        updateSyncList();
    }

    /**
     * 根据当前模式重新计算同步列表
     */
    private void updateSyncList() {
        // With a master set but no master user, the list is rebuilt as empty using
        // masterSetLayout. This clears the shown media while keeping the configured layout.
        if (isMaterNotIn() && isMasterSet) {
            if (isSpeechMode()) {
                parseSyncListWithSpeechMode(new ArrayList<SyncModel.MediaModel>(), masterSetLayout);
            } else if (isSyncMode()) {
                parseSyncList(new ArrayList<SyncModel.MediaModel>(), masterSetLayout);
            }
            return;
        }
        if (currentSyncInfo == null) {
            return;
        }
        if (isSpeechMode()) {
            // The main room takes its list from getMain, and every other room from getNormal; in
            // each case only the first list is used.
            if (isMainRoom()) {
                if (currentSyncInfo.getMain().size() > 0) {
                    SyncModel.MediaList list = currentSyncInfo.getMain().get(0);
                    parseSyncListWithSpeechMode(list.getList(), list.getLayout());
                }
            } else {
                if (currentSyncInfo.getNormal().size() > 0) {
                    SyncModel.MediaList list = currentSyncInfo.getNormal().get(0);
                    parseSyncListWithSpeechMode(list.getList(), list.getLayout());
                }
            }
        } else if (isSyncMode()) {
            List<SyncModel.MediaList> mediaLists = currentSyncInfo.getNormal();
            if (mediaLists.size() > 0) {
                // Several normal lists are merged, and the layout is chosen from the merged size.
                // For example, two lists with one entry each give 2 entries and layout 1; if the
                // lists hold a single entry in total, the layout is 2.
                if (mediaLists.size() > 1) {
                    List<SyncModel.MediaModel> mediaModelList = new ArrayList<>();
                    for (SyncModel.MediaList mediaList : mediaLists) {
                        mediaModelList.addAll(mediaList.getList());
                    }
                    if (mediaModelList.size() > 1) {
                        parseSyncList(mediaModelList, 1);
                    } else {
                        parseSyncList(mediaModelList, 2);
                    }
                } else {
                    SyncModel.MediaList list = currentSyncInfo.getNormal().get(0);
                    parseSyncList(list.getList(), list.getLayout());
                }
            } else {
                // With no normal lists, the sync-mode list is emptied using masterSetLayout.
                parseSyncList(new ArrayList<SyncModel.MediaModel>(), masterSetLayout);
            }
        }
    }

    /**
     * Runs synchronously on the calling thread. Entries keep their incoming order, and every type
     * that passes the filters is added.
     */
    private void parseSyncListWithSpeechMode(List<SyncModel.MediaModel> models, int layout) {
        // cancel(false) does not interrupt the task, but a cancelled AsyncTask skips
        // onPostExecute, so its stale result cannot overwrite this one.
        if (syncModeTask != null) {
            syncModeTask.cancel(false);
        }
        resetFlags();
        List<SyncModel.MediaModel> modelList = new ArrayList<>();
        resetFlags();
        // An entry is skipped if its mobile index is negative, its group id is not positive, or it
        // is type 1 with a user id that is not positive.
        for (SyncModel.MediaModel model : models) {
            if (model.getMobileIndex() < 0) {
                continue;
            }
            if (model.getType() == 1 && model.getUserId() <= 0) {
                continue;
            }
            if (model.getGroupId() <= 0) {
                continue;
            }

            // This sets the sharing flags and counts types 2 and 3 (type 2 only when the local
            // user is not desktop sharing). The type 1 branch below does its own counting.
            updateFlags(model);
            if (model.getType() == 1) {
                modelList.add(model);
                mediaCount++;
            } else {
                modelList.add(model);
            }
        }

        // With layout 2 the first entry becomes current. A single entry forces layout 2, for
        // example 1 entry with layout 1 gives layout 2. With more entries and another layout, the
        // previous current model is kept.
        if (modelList.size() > 0) {
            if (layout == 2) {
                currentMediaModel = modelList.get(0);
            } else if (modelList.size() == 1) {
                currentMediaModel = modelList.get(0);
                layout = 2;
            }
        } else {
            currentMediaModel = null;
        }

        syncList.clear();
        syncList.addAll(modelList);
        currentLayout = layout;
        onSyncListChanged(syncList);
    }

    /**
     * Each call starts a new task. The filtering and sorting happen off the main thread, so the
     * service fields change only later, in onPostExecute.
     */
    private void parseSyncList(List<SyncModel.MediaModel> models, int layout) {
        syncModeTask = new SyncModeTask(models, layout, forceRefresh, this);
        syncModeTask.execute();
    }

    /**
     * Computes into its own fields rather than the service's, so the service state stays unchanged
     * until onPostExecute publishes everything together.
     */
    static class SyncModeTask extends AsyncTask {
        private List<SyncModel.MediaModel> syncList = new ArrayList<>();
        private SyncModel.MediaModel currentMediaModel;
        private int currentLayout;
        private int mediaCount = 0;
        private boolean forceRefresh;
        /**
         * The weak reference keeps the task from holding the service alive; if the service has
         * been collected, the results are dropped.
         */
        private WeakReference<ControlService> reference;
        private List<SyncModel.MediaModel> models;
        private int layout;
        private long mainSpeakerId = 0;
        List<Long> videoIds = new ArrayList<>();

        private boolean hasDesktopSharing = false;
        private boolean hasDocumentSharing = false;
        private boolean hasWhiteboardSharing = false;

        public SyncModeTask(List<SyncModel.MediaModel> models, int layout, boolean forceRefresh, ControlService service) {
            this.models = models;
            this.layout = layout;
            this.reference = new WeakReference<>(service);
            this.forceRefresh = forceRefresh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work. It clears the service's sharing
            // flags and count, and picks up its current forceRefresh in place of the constructor
            // value.
            if (this.reference.get() != null) {
                this.reference.get().resetFlags();
                this.currentLayout = reference.get().currentLayout;
                this.forceRefresh = reference.get().forceRefresh;
                this.mainSpeakerId = reference.get().mainSpeakerId;
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            List<SyncModel.MediaModel> modelList = new ArrayList<>();
            for (SyncModel.MediaModel model : models) {
                if (model.getMobileIndex() < 0) {
                    continue;
                }
                if (model.getType() == 1 && model.getUserId() <= 0) {
                    continue;
                }
                if (model.getGroupId() <= 0) {
                    continue;
                }

                // Types 2 and 3 are put at the front, type 4 only sets a flag and is never listed,
                // and type 1 is appended. Type 2 is dropped when the local user is desktop
                // sharing.
                if (model.getType() == 2) {
                    if (!MainBusiness.getInstance().isMyDesktopSharing()) {
                        hasDesktopSharing = true;
                        modelList.add(0, model);
                        mediaCount++;
                    }
                } else if (model.getType() == 3) {
                    hasDocumentSharing = true;
                    modelList.add(0, model);
                    mediaCount++;
                } else if (model.getType() == 4) {
                    hasWhiteboardSharing = true;
                } else if (model.getType() == 1) {
                    modelList.add(model);
                    mediaCount++;
                }
            }

            if (modelList.size() > 0) {
                // Collections.sort is stable, so entries with equal mobile indexes keep the order
                // built above, with the shared items first.
                Collections.sort(modelList, new Comparator<SyncModel.MediaModel>() {
                    @Override
                    public int compare(SyncModel.MediaModel lhs, SyncModel.MediaModel rhs) {
                        // Sorts ascending by mobile index. The difference is cast to int.
                        return (int) (lhs.getMobileIndex() - rhs.getMobileIndex());
                    }
                });
            }

            // The task's currentMediaModel starts null, so with several entries and a layout other
            // than 2, the service's current model becomes null.
            if (modelList.size() > 0) {
                if (layout == 2) {
                    currentMediaModel = modelList.get(0);
                } else if (modelList.size() == 1) {
                    layout = 2;
                    currentMediaModel = modelList.get(0);
                }
            } else {
                currentMediaModel = null;
            }
            // Replaces the running count with the final list size.
            mediaCount = modelList.size();

            syncList.addAll(modelList);
            currentLayout = layout;
            return null;
        }

        /**
         * Runs on the main thread, so the service fields and callbacks are updated there. The
         * adjusted layout is published, for example 2 when only one entry survived.
         */
        @Override
        protected void onPostExecute(Object o) {
            if (this.reference.get() != null) {
                ControlService service = this.reference.get();
                service.hasDesktopSharing = hasDesktopSharing;
                service.hasDocumentSharing = hasDocumentSharing;
                service.hasWhiteboardSharing = hasWhiteboardSharing;
                service.mediaCount = mediaCount;
                service.currentLayout = layout;
                service.currentMediaModel = currentMediaModel;
                service.syncList.clear();
                service.syncList.addAll(syncList);
                service.forceRefresh = forceRefresh;
                service.onSyncListChanged(syncList);
            }
        }
    }

    /**
     * Used only in speech mode. Type 4 sets its flag without being counted, and any other type
     * changes nothing here.
     */
    private void updateFlags(SyncModel.MediaModel model) {
        switch (model.getType()) {
            case 2:
                if (!MainBusiness.getInstance().isMyDesktopSharing()) {
                    hasDesktopSharing = true;
                    mediaCount++;
                }
                break;

            case 3:
                hasDocumentSharing = true;
                mediaCount++;
                break;

            case 4:
                hasWhiteboardSharing = true;
                break;

            default:
                break;
        }
    }

    public SyncModel.MediaModel getCurrentMediaModel() {
        return currentMediaModel;
    }

    public int getCurrentLayout() {
        return currentLayout;
    }

    public boolean hasDesktopSharing() {
        return hasDesktopSharing;
    }

    public boolean hasDocumentSharing() {
        return hasDocumentSharing;
    }

    /**
     * Returns the field's initial false.
     */
    public boolean hasMediaSharing() {
        return hasMediaSharing;
    }

    public boolean hasWhiteboardSharing() {
        return hasWhiteboardSharing;
    }

    /**
     * 会场设置改变刷新
     */
    public void onSettingChanged() {
        if (!isMasterEnabled) {
            return;
        }
        String raw = MainBusiness.getInstance().getCustomizedData(84L);
        currentSetting = parseSettingModel(raw);
        if (currentSetting == null) {
            getSettingFromSecondaryData();
        }
        notifySettingChanged();
        Log.i(TAG, "onSettingChanged: " + currentSetting);
    }

    /**
     * 集控主持人ID改变时刷新，集控开启时通知回调
     */
    public void onMasterUserIdChanged() {
        if (!isMasterEnabled) {
            return;
        }
        // The old id is captured first so the callback can fire only on the transition from "no
        // master" to a positive id.
        long oldId = masterUserId;
        String masterUserId = MainBusiness.getInstance().getCustomizedData(85L);
        // An empty or non-digit value keeps the current id, so a master id is never reset to
        // "none" here.
        if (!TextUtils.isEmpty(masterUserId) && TextUtils.isDigitsOnly(masterUserId)) {
            this.masterUserId = Long.parseLong(masterUserId);
        }

        // Fires only on that transition. A change from one positive id to another updates the id
        // silently, and no callback ever gets false from here.
        if (oldId <= 0 && this.masterUserId > 0) {
            onControlChanged(true);
        }
        Log.i(TAG, "onMasterUserIdChanged: " + this.masterUserId);
    }

    /**
     * Observers receive the new sync type as an Integer argument.
     */
    public void observeSyncModeChanged(Observer observer) {
        addObserver(observer);
    }

    public void unObserveSyncModeChange(Observer observer) {
        if (observer != null) {
            deleteObserver(observer);
        }
    }

    private void notifySyncModeChanged(int type) {
        // setChanged is required; without it, Observable.notifyObservers does nothing.
        setChanged();
        notifyObservers(type);
    }

    /**
     * Null is ignored. Adding the same callback twice stores it twice, so it is notified twice.
     */
    public void registerCallback(ControlServiceCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(ControlServiceCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    private void onControlChanged(boolean isMasterControl) {
        for (ControlServiceCallback callback : callbacks) {
            if (callback != null) {
                callback.onControlChanged(isMasterControl);
            }
        }
    }

    /**
     * Callbacks receive the service's own syncList (or, from speech mode, that same object). It is
     * cleared and refilled on the next rebuild.
     */
    private void onSyncListChanged(List<SyncModel.MediaModel> syncList) {
        for (ControlServiceCallback callback : callbacks) {
            if (callback != null) {
                callback.onSyncListChanged(syncList);
            }
        }
    }

    private void notifySettingChanged() {
        for (ControlServiceCallback callback : callbacks) {
            if (callback != null) {
                callback.onSettingChanged();
            }
        }
    }

    /**
     * The sharing flags and count are cleared before every rebuild so entries left over from a
     * previous list are not counted again.
     */
    private void resetFlags() {
        hasDesktopSharing = false;
        hasDocumentSharing = false;
        hasWhiteboardSharing = false;
        mediaCount = 0;
    }

    /**
     * Only stored here; SyncModeTask copies the value in onPreExecute.
     */
    public void setMainSpeakerId(long mainSpeakerId) {
        this.mainSpeakerId = mainSpeakerId;
    }
}
