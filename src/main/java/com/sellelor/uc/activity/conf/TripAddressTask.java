package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;
import android.widget.PopupWindow;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.conf.LocationCache;
import com.sellelor.uc.biz.conf.LocationInfo;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

/**
 * Fetches the trip reminder stored for a conference (origin, destination, travel time) and caches
 * it in the form the address row reads: address = origin, name = destination, altitude/accuracy =
 * the destination's latitude/longitude, timestamp = travel time.
 */
class TripAddressTask extends AsyncTask<Long, Void, ReturnMessage> {
    final ConferenceMsgActivity activity;
    final PopupWindow popupWindow;
    private long eventId;

    TripAddressTask(ConferenceMsgActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    protected ReturnMessage doInBackground(Long... params) {
        eventId = params[0];
        return ConferenceApiClient.getInstance().getTripRemindDetail(eventId);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        activity.addressCheckDone = true;
        if (result != null && result.isSuccess() && result.body instanceof LocationInfo) {
            LocationInfo route = (LocationInfo) result.body;
            LocationInfo cached = new LocationInfo();
            cached.address = route.originDesc;
            cached.name = route.destDesc;
            cached.altitude = route.destLat;
            cached.accuracy = route.destLng;
            cached.timestamp = route.duration;
            LocationCache.getInstance().put(eventId, cached);
        }
        activity.refreshAddressInfo();
    }
}
