/*
 * Observable fixed to MediaListChangeObserver listeners, adding nothing to BaseObservable beyond
 * that type.
 */
package com.cydelix.meeting.pool;

public class MediaListChangeObservable extends BaseObservable<MediaListChangeObserver> {
}
