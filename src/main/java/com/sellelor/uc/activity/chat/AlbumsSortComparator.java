/*
 * Orders album folders by fixed priority. The camera folder comes first, then the media folder,
 * then the download folder, then folders whose mediaType is video, and all others come last.
 */
package com.sellelor.uc.activity.chat;

import android.provider.MediaStore;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.media.AlbumsMediaInfo;

import java.util.Comparator;

class AlbumsSortComparator implements Comparator<AlbumsMediaInfo> {

    final AlbumsActivity.AlbumLoadTask holder;

    AlbumsSortComparator(AlbumsActivity.AlbumLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public int compare(AlbumsMediaInfo lhs, AlbumsMediaInfo rhs) {
        // Each tier returns 0 when both sides fall in it, so order within a tier is left to the
        // sorting call.
        if (lhs.bucketId == Constants2.cameraDirHash) {
            return rhs.bucketId == Constants2.cameraDirHash ? 0 : -1;
        } else if (rhs.bucketId == Constants2.cameraDirHash) {
            return 1;
        }

        if (lhs.bucketId == Constants2.mediaDirHash) {
            return rhs.bucketId == Constants2.mediaDirHash ? 0 : -1;
        } else if (rhs.bucketId == Constants2.mediaDirHash) {
            return 1;
        }

        if (lhs.bucketId == Constants2.downloadDirHash) {
            return rhs.bucketId == Constants2.downloadDirHash ? 0 : -1;
        } else if (rhs.bucketId == Constants2.downloadDirHash) {
            return 1;
        }

        // Example: a video folder against a plain image folder gives -1, but against the camera
        // folder it gives 1, because the bucket tiers are checked first.
        if (lhs.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            return rhs.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? 0 : -1;
        } else if (rhs.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            return 1;
        }
        // Two folders outside every tier compare as equal.
        return 0;
    }
}
