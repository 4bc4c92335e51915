/*
 * Declares the operations a pool mode offers for organising ViewInstance media into ViewPage
 * results: building the list, checking and fetching previous or next pages, counting media,
 * adding, removing, hiding and reordering media, changing the layout type, handling conference VIP
 * ids, accepting MediaListUpdateHandler registrations, and release.
 */
package com.cydelix.tangmeeting.meeting.pool;

import androidx.annotation.NonNull;

import com.cydelix.client.bean.CbTangUser;

import java.util.List;

public interface IPoolMode {

    void initList();

    boolean canLoadPrevPage();

    void fetchPrevPage();

    boolean canLoadNextPage();

    void fetchNextPage();

    int getMediaCount();

    int getRealMediaCount();

    boolean containShareInstance();

    void hideVideo(ViewInstance viewInstance);

    ViewPage addMedia(@NonNull ViewInstance viewInstance);

    void addMedias(List<ViewInstance> instanceList);

    ViewPage removeMedia(@NonNull ViewInstance viewInstance);

    void updateViewConfig(CbTangUser user);

    ViewPage changeLayoutType(ViewInstance pausedInstance);

    void changeMediaPosition(ViewInstance srcInstance, ViewInstance desInstance);

    void addUpdateHandler(MediaListUpdateHandler updateHandler);

    int updateLayoutType(List<ViewInstance> list);

    void notifyConferenceVips(List<Long> vips);

    ViewPage addViewInstanceManual(ViewInstance viewInstance);

    void release();
}
