/*
 * Broadcasts desktop-share start and stop events. Because it is itself a DesktopStreamObserver, an
 * event source can call it like any single observer. Each method wraps the matching call in a
 * Kotlin Function1 and hands it to the base class's notifyObservers.
 */
package com.cydelix.meeting.pool.desktop;

import com.cydelix.client.bean.StreamShareInfo;
import com.cydelix.meeting.pool.BaseObservable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DesktopStreamObservable extends BaseObservable<DesktopStreamObserver> implements DesktopStreamObserver {

    @Override
    public void onDesktopShareStarted(final StreamShareInfo streamShareInfo) {
        // The share info is final so the anonymous function can capture it, and each invocation
        // passes the same object on.
        notifyObservers(new Function1<DesktopStreamObserver, Unit>() {
            @Override
            public Unit invoke(DesktopStreamObserver desktopStreamObserver) {
                desktopStreamObserver.onDesktopShareStarted(streamShareInfo);
                // Null stands in for Unit here, because this class never reads the function's
                // result.
                return null;
            }
        });
    }

    @Override
    public void onDesktopShareStopped(final StreamShareInfo streamShareInfo) {
        notifyObservers(new Function1<DesktopStreamObserver, Unit>() {
            @Override
            public Unit invoke(DesktopStreamObserver desktopStreamObserver) {
                desktopStreamObserver.onDesktopShareStopped(streamShareInfo);
                return null;
            }
        });
    }
}
