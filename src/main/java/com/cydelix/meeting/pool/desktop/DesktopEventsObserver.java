/*
 * Receives desktop-view start events and annotation start and stop events.
 */
package com.cydelix.meeting.pool.desktop;

/**
 * 桌面事件
 */
public interface DesktopEventsObserver {

    void onDesktopViewStart();

    void onAnnotationStarted();

    void onAnnotationStopped();

}
