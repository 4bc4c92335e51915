/*
 * Receives media list callbacks and exposes them as LiveData: the current page, plus two
 * MediaCountChange streams that each pair the previous count with the new one. Each LiveData is
 * created lazily by its getter. The page is posted, but the counts use setValue, which LiveData
 * only accepts on the main thread.
 */
package com.cydelix.tangmeeting.meeting.pool;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/**
 * 视频池媒体列表及数量变化的ViewModel
 */
public class PoolViewModel extends ViewModel implements MediaListChangeObserver {

    private MutableLiveData<ViewPage> mediaViewListLiveData;

    private MutableLiveData<MediaCountChange> poolMediaCountLiveData;

    private MutableLiveData<MediaCountChange> mediaCountLiveData;

    public MutableLiveData<ViewPage> getMediaViewListLiveData() {
        if (mediaViewListLiveData == null) {
            mediaViewListLiveData = new MutableLiveData<>();
        }
        return mediaViewListLiveData;
    }

    public MutableLiveData<MediaCountChange> getPoolMediaCountLiveData() {
        if (poolMediaCountLiveData == null) {
            poolMediaCountLiveData = new MutableLiveData<>();
        }
        return poolMediaCountLiveData;
    }

    public MutableLiveData<MediaCountChange> getMediaCountLiveData() {
        if (mediaCountLiveData == null) {
            mediaCountLiveData = new MutableLiveData<>();
        }
        return mediaCountLiveData;
    }

    /**
     * Both current-count getters return 0 before any update has arrived.
     */
    public int getCurrentPoolMediaCount() {
        MediaCountChange change = getPoolMediaCountLiveData().getValue();
        return change != null ? change.newSize : 0;
    }

    public int getCurrentMediaCount() {
        MediaCountChange change = getMediaCountLiveData().getValue();
        return change != null ? change.newSize : 0;
    }

    @Override
    public void onMediaListChanged(ViewPage viewPage, int poolMediaCount) {
        getMediaViewListLiveData().postValue(viewPage);
        MediaCountChange change = getMediaCountLiveData().getValue();
        MediaCountChange newChange = new MediaCountChange();
        if (change == null) {
            newChange.oldSize = 0;
        } else {
            newChange.oldSize = change.newSize;
        }
        newChange.newSize = poolMediaCount;
        getMediaCountLiveData().setValue(newChange);
    }

    @Override
    public void onMediaCountChanged(int newSize) {
        MediaCountChange change = getPoolMediaCountLiveData().getValue();
        MediaCountChange newChange = new MediaCountChange();
        if (change == null) {
            newChange.oldSize = 0;
        } else {
            newChange.oldSize = change.newSize;
        }
        newChange.newSize = newSize;
        getPoolMediaCountLiveData().setValue(newChange);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }
}
