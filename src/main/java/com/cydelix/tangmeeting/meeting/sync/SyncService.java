/*
 * Holds the client's meeting synchronization and supervision state as a lazily created singleton
 * and turns incoming sync messages into that state. init reads the starting sync and monitor
 * switches from customized meeting data, and the start/end callbacks flip them afterwards.
 * onSyncChanged parses a JSON sync message, resets the sharing flags, and records the layout,
 * current media and media list, then reports the result and the video user ids through the
 * callback. updateFlags is its helper and shares the mediaCount counter with it. sendSyncMessage
 * goes the other way, writing a media list as Gson JSON into customized data.
 */
package com.cydelix.tangmeeting.meeting.sync;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.meeting.control.ControlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Synchronization Service
 */

public class SyncService {

    /** Layout. Equal split screen */
    public static final int LAYOUT_EQUAL = 1;
    /** Layout. List split screen */
    public static final int LAYOUT_LIST = 2;

    /**
     * Created in get() and dropped by release(), so the next get() builds a fresh instance with
     * default state.
     */
    private static SyncService instance;
    /** View Synchronized mode. 1:Equal split screen, 2:List split screen */
    private int currentLayout = LAYOUT_EQUAL;
    /** Current media in synchronization */
    private SyncMediaData currentSyncMedia;
    /** Synchronization media list */
    private List<SyncMediaData> syncMediaList = new ArrayList<>();
    /** Video white list */
    private List<Long> videoWhiteList = new ArrayList<>();
    /** True: desktop sharing is among the synchronized media and is active. */
    private boolean hasDesktopSharing = false;
    /** True: document sharing is among the synchronized media and is active. */
    private boolean hasDocumentSharing = false;
    /** True: media sharing is among the synchronized media. */
    private boolean hasMediaSharing = false;
    /** True: white board is among the synchronized media. */
    private boolean hasWhiteboardSharing = false;
    /** Video monitoring */
    private boolean isVideoMonitoring = false;
    /** Whether the host controls the video. */
    private boolean isHostControl;
    /** True: open all cameras. False: use original system policy. */
    private boolean isVideoForceOpen = false;
    /** Synchronization media counting */
    int mediaCount = 0;
    /** True: In synchronization mode, false: not */
    private boolean isSyncOn = false;
    /** True: In supervision mode, false: not */
    private boolean isMonitorOn = false;

    private SyncService() {
    }

    /**
     * Double-checked creation: the outer null test skips locking once an instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each building one.
     */
    public static SyncService get() {
        if (instance == null) {
            synchronized (SyncService.class) {
                if (instance == null) {
                    instance = new SyncService();
                }
            }
        }
        return instance;
    }

    /**
     * Only ever switches the two flags on; any value other than the exact strings leaves a flag as
     * it was, so it reflects stored meeting data only on a fresh instance.
     */
    public void init() {
        // 72 sync mode key
        if (TextUtils.equals("1", MainBusiness.getInstance().getCustomizedData(72l))) {
            isSyncOn = true;
        }

        // 31 monitor key
        if (TextUtils.equals("start", MainBusiness.getInstance().getCustomizedData(31l))) {
            isMonitorOn = true;
        }
    }

    public void setVideoForceOpen(boolean isOpen) {
        isVideoForceOpen = isOpen;
    }

    public boolean isVideoForceOpen() {
        return isVideoForceOpen;
    }

    public void onSyncStart() {
        isSyncOn = true;
    }

    public void onSyncEnd() {
        isSyncOn = false;
    }

    public void onMonitorStart() {
        isMonitorOn = true;
    }

    public void onMonitorEnd() {
        isMonitorOn = false;
    }

    public boolean isSyncOn() {
        return isSyncOn;
    }

    public boolean isMonitorOn() {
        return isMonitorOn;
    }

    public int getCurrentLayout() {
        return currentLayout;
    }

    public SyncMediaData getCurrentSyncMedia() {
        return currentSyncMedia;
    }

    /**
     * Returns the live list, the same object that onSyncChanged clears and refills.
     */
    public List<SyncMediaData> getSyncMediaList() {
        return syncMediaList;
    }

    public List<Long> getVideoWhiteList() {
        return videoWhiteList;
    }

    public boolean hasDesktopSharing() {
        return hasDesktopSharing;
    }

    public boolean hasDocumentSharing() {
        return hasDocumentSharing;
    }

    public boolean hasMediaSharing() {
        return hasMediaSharing;
    }

    public boolean hasWhiteboardSharing() {
        return hasWhiteboardSharing;
    }

    /**
     * Updates layout, current media, media list and sharing flags from a sync message, then calls
     * back with true and the video users' ids on success, or false when the message came from this
     * user as main speaker or failed to parse.
     */
    public void onSyncChanged(String msg, SyncCallback callback) {
        // Cleared before parsing, so an ignored or malformed message leaves all four flags false.
        hasDesktopSharing = false;
        hasDocumentSharing = false;
        hasMediaSharing = false;
        hasWhiteboardSharing = false;

        mediaCount = 0;
        List<Long> videoUserIdList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(msg);

            // filter out its own
            if (jsonObject.has("sender") && !jsonObject.isNull("sender")) {
                JSONObject senderJsonObject = jsonObject.getJSONObject("sender");
                long id = senderJsonObject.getLong("id");
                if (MainBusiness.getInstance().getconfMyUser() != null &&
                        id == MainBusiness.getInstance().getconfMyUserId() &&
                        MainBusiness.getInstance().getconfMyUser().isRoleMainSpeaker()) {
                    callback.callBack(false, videoUserIdList);
                    return;
                }
            }

            if (jsonObject.has("layout")) {
                int layoutType = jsonObject.getInt("layout");
                // Any layout other than LAYOUT_LIST falls back to equal split, e.g. 2 stays 2
                // while 0 or 5 becomes 1.
                currentLayout = layoutType == LAYOUT_LIST ? layoutType : LAYOUT_EQUAL;
            }

            // isNull is also true when the key is absent, so a message without current clears the
            // current media; a missing type, id or userid defaults to empty, 0 or -1.
            if (!jsonObject.isNull("current")) {
                JSONObject currentJsonObject = jsonObject.getJSONObject("current");
                String type = currentJsonObject.has("type") ? currentJsonObject.getString("type") : "";
                int id = currentJsonObject.has("id") ? currentJsonObject.getInt("id") : 0;
                long userId = currentJsonObject.has("userid") ? currentJsonObject.getLong("userid") : -1;
                currentSyncMedia = new SyncMediaData(type, userId, id);
            } else {
                currentSyncMedia = null;
            }

            // At most this many counted media may set sharing flags: two normally, one when the
            // current media is a video.
            int limitSyncMedia = 2;
            if (currentSyncMedia != null && currentSyncMedia.isVideo()) {
                limitSyncMedia = 1;
            }

            // Without a list, the previous media list is kept and the reported video id list stays
            // empty.
            if (jsonObject.has("list") && !jsonObject.isNull("list")) {
                syncMediaList.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                int firstVideoIndex = -1;
                for (int i = 0, size = jsonArray.length(); i < size; i++) {
                    JSONObject mediaObject = (JSONObject) jsonArray.get(i);
                    int id = mediaObject.getInt("id");
                    String type = mediaObject.getString("type");
                    // Only entries seen before the limit is reached set flags. With limit 1 and a
                    // list of doc then desktop, doc sets the document flag and raises the count to
                    // 1, so desktop is still stored but sets no flag.
                    if (mediaCount < limitSyncMedia) {
                        updateFlags(type);
                    }
                    long userId = mediaObject.has("userid") ? mediaObject.getLong("userid") : -1;

                    if (TextUtils.equals("video", type)) {
                        if (firstVideoIndex < 0) {
                            firstVideoIndex = i;
                        }
                        // A video entry without userid adds -1 to the reported ids.
                        videoUserIdList.add(userId);
                    }
                    SyncMediaData mediaData = new SyncMediaData(type, userId, id);
                    syncMediaList.add(mediaData);
                }
            }
            callback.callBack(true, videoUserIdList);
        } catch (JSONException e) {
            LogUtil.i("SyncService", "--> onSyncChanged() error:" + e.getCause() + "-->" + e.getMessage());
            callback.callBack(false, videoUserIdList);
        }

    }

    /**
     * Get in white list flag
     *
     * @param userId user id
     * @return true: in white list. false: not in white list
     */
    public boolean isInWhiteList(long userId) {

        // Entry 73 is read as a JSON array of objects that each carry a numeric userid; null or
        // empty data means nobody is listed.
        String whiteListUserStr = MainBusiness.getInstance().getCustomizedData(73l);
        if (TextUtils.isEmpty(whiteListUserStr)) {
            return false;
        }
        // Returns on the first matching id; a malformed array or entry makes the check false
        // instead of throwing.
        try {
            JSONArray whiteListJsonArray = new JSONArray(whiteListUserStr);
            for (int i = 0, size = whiteListJsonArray.length(); i < size; i++) {
                JSONObject jsonObject = whiteListJsonArray.getJSONObject(i);
                long id = jsonObject.getLong("userid");
                if (userId == id) {
                    return true;
                }
            }
        } catch (JSONException e) {
            LogUtil.i("SyncService", "--> parse white list failed. e:" + e.getCause());
            return false;
        }

        return false;
    }

    public boolean isVideoSynchronizing(long orderIndex) {
        return false;
    }

    /**
     * Desktop and document flags follow the SDK's live sharing state, while media and whiteboard
     * are set outright. Every listed type except whiteboard counts toward the limit in
     * onSyncChanged, and unknown types do nothing.
     */
    private void updateFlags(String type) {
        if (TextUtils.equals("desktop", type)) {
            hasDesktopSharing = MainBusiness.getInstance().isDesktopSharing() || MainBusiness.getInstance().isMyDesktopSharing();
            mediaCount++;
        } else if (TextUtils.equals("doc", type)) {
            hasDocumentSharing = MainBusiness.getInstance().hasDocSharing();
            mediaCount++;
        } else if (TextUtils.equals("media", type)) {
            hasMediaSharing = true;
            mediaCount++;
        } else if (TextUtils.equals("whiteboard", type)) {
            hasWhiteboardSharing = true;
        } else if (TextUtils.equals("video", type)) {
            mediaCount++;
        }
    }

    /**
     * The sender block carries this user's id and the role speaker; the SyncMedia built from the
     * arguments is serialized with Gson and written to customized data entry 71.
     */
    public void sendSyncMessage(List<SyncMediaData> mediaDataList, int type, SyncMediaData current) {
        Map<String, Object> sender = new HashMap<>();
        sender.put("id", MainBusiness.getInstance().getconfMyUserId());
        sender.put("role", "speaker");
        SyncMedia syncMedia = new SyncMedia(type, mediaDataList, current, sender);
        Gson gson = new Gson();
        String json = gson.toJson(syncMedia);
        MainBusiness.getInstance().setCustomizeData(71l, json);
    }

    /**
     * Only clears the singleton reference; code still holding the old instance keeps using its
     * state.
     */
    public void release() {
        instance = null;
    }

    public void setHostControl(boolean isHostControl) {
        this.isHostControl = isHostControl;
    }

    /**
     * Under master control, the value comes from ControlService and is true only when its video
     * control equals 1. Otherwise, the flag last passed to setHostControl is used, false by
     * default.
     */
    public boolean isHostControl() {
        if (ControlService.getService().isMasterControl()) {
            return ControlService.getService().getVideoControl() == 1;
        } else {
            return isHostControl;
        }
    }

    public void setVideoMonitoring(boolean videoMonitoring) {
        isVideoMonitoring = videoMonitoring;
    }

    public boolean isVideoMonitoring() {
        return isVideoMonitoring;
    }

}
