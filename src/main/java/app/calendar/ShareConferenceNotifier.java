/*
 * Process-wide singleton that keeps a list of ShareUiListener objects and passes each
 * notifyShareConference call to every one in registration order. A listener is stored once; a
 * repeat add, checked with equals, is ignored. A null argument to add or remove is only logged.
 */
package app.calendar;

import android.content.Context;

import com.sellelor.sdkalone.entity.ConferenceInfo;
import com.sellelor.uc.base.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareConferenceNotifier {
    private static final String TAG = "l";
    private static final ShareConferenceNotifier INSTANCE = new ShareConferenceNotifier();
    private List<ShareUiListener> listeners = new ArrayList<>(1);

    public static ShareConferenceNotifier getInstance() {
        return INSTANCE;
    }

    public void removeListener(ShareUiListener listener) {
        if (listener == null) {
            LogUtil.e(TAG, "invalid param of listener null");
        } else {
            this.listeners.remove(listener);
        }
    }

    public void addListener(ShareUiListener listener) {
        if (listener == null) {
            LogUtil.e(TAG, "invalid param of listener null");
        } else if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    public void notifyShareConference(Context context, ConferenceInfo confInfo) {
        // confInfo must be non-null, because its fields are read for this log line before any
        // listener runs.
        LogUtil.info(TAG, "showShareConferenceUI: %d, %d, %d, %d", new Object[]{confInfo.eventId, confInfo.confId, confInfo.shareType, confInfo.shareId});

        // A listener that adds or removes listeners during this loop makes the iterator throw
        // ConcurrentModificationException.
        for(ShareUiListener listener : listeners) {
            listener.showShareConferenceUI(context, confInfo);
        }
    }

    public interface ShareUiListener {
        void showShareConferenceUI(Context context, ConferenceInfo confInfo);
    }

}
