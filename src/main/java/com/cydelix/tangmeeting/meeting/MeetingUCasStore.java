/*
 * Fans incoming ucas messages out to registered listeners and supplies one built-in listener for
 * market messages. init() builds that listener and registers it; onReceiveUcasMsg then passes
 * every message to each registered listener in order. For type 24, the built-in listener parses
 * the JSON text as a MarketMessage and either shows a mute-all dialog or stores an in-meeting chat
 * message in MeetingContext.
 */
package com.cydelix.tangmeeting.meeting;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.UcasListener;
import com.cydelix.tangmeeting.market.MarketMessage;
import com.cydelix.tangmeeting.market.MuteAllDialog;
import com.cydelix.tangmeeting.util.ActivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ucas 相关处理
 *
 */
public class MeetingUCasStore {

    private static final String TAG = "MeetingUCasStore";
    private static final MeetingUCasStore instance = new MeetingUCasStore();
    /**
     * Static and copy-on-write, so dispatch walks a snapshot even if a listener registers
     * meanwhile. There is no duplicate check, so calling init twice handles each message twice.
     */
    private static List<UcasListener> ucasListeners = new CopyOnWriteArrayList<>();
    private UcasListener ucasListener;

    public void init() {
        initUCasListener();
        registUcasListener(ucasListener);
    }

    public static MeetingUCasStore getInstance(){
        return instance;
    }

    private void initUCasListener() {
        ucasListener = new UcasListener() {
            @Override
            public void onReceiveMsg(int typeCode, @Nullable String msg) {
                LogUtil.i(TAG, "receive ucas msg, type = " + typeCode + ", content: " + msg);
                if (typeCode == 24) {
                    // Empty or null text is logged and dropped before parsing.
                    if (TextUtils.isEmpty(msg)) {
                        LogUtil.i(TAG, "receive ucas msg is empty");
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        MarketMessage ucas = gson.fromJson(msg, MarketMessage.class);
                        // A null parse result is ignored.
                        if (ucas == null) {
                            return;
                        }
                        if ("1".equals(ucas.getType())) { // 全体静音
                            // The dialog is skipped when no activity is tracked.
                            if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                MuteAllDialog muteAllDialog = new MuteAllDialog(ActivityManager.getInstance().getCurrentActivity());
                                muteAllDialog.show();
                            }
                        } else if ("18".equals(ucas.getType()) && "chat".equals(ucas.getPosition())) {  // 会中消息
                            MeetingContext.context().setMarketMessage(ucas);
                        }
                    } catch (Exception e) {
                        // Malformed JSON and any error from the handlers are logged rather than
                        // passed back to the dispatcher.
                        LogUtil.e(TAG, e.getMessage(), e);
                    }
                }
            }
        };
    }

    public void onReceiveUcasMsg(int type, @Nullable String msg) {
        if (ucasListeners.size() > 0) {
            for (UcasListener listener : ucasListeners) {
                listener.onReceiveMsg(type, msg);
            }
        }
    }

    public void registUcasListener(UcasListener ucasListener) {
        ucasListeners.add(ucasListener);
    }

    public void unregistUcasListener() {
        // Removes every listener, including the built-in one; init must run again before messages
        // are handled.
        ucasListeners.clear();
    }

}
