package com.sellelor.uc.base.media;

/**
 * One album (a media bucket) of the device's pictures and videos: its name, how many items it holds, and the item
 * shown as its cover.
 */
public class AlbumsMediaInfo {

    public int bucketId;

    public String bucketName;

    public int mediaType;

    public int count;

    public int coverId;

    public String coverPath;
}
