/*
 * Passes desktop share start and stop events on to its observers. It is itself a
 * DesktopStreamObserver, and each callback wraps the call in a Function that it hands to
 * BaseObservable.notifyObservers to apply to the registered observers.
 */
package com.cydelix.tangmeeting.meeting.pool.desktop;

import android.arch.core.util.Function;

import com.cydelix.client.bean.StreamShareInfo;
import com.cydelix.tangmeeting.BaseObservable;

public class DesktopStreamObservable extends BaseObservable<DesktopStreamObserver>
        implements DesktopStreamObserver
{

    @Override
    public void onDesktopShareStarted(final StreamShareInfo streamShareInfo) {
        // The share info parameter is final so the anonymous Function can capture it. apply
        // returns null because only the call on the observer matters.
        notifyObservers(new Function<DesktopStreamObserver, Void>() {
            @Override
            public Void apply(DesktopStreamObserver observer) {
                observer.onDesktopShareStarted(streamShareInfo);
                return null;
            }
        });
    }

    @Override
    public void onDesktopShareStopped(final StreamShareInfo streamShareInfo) {
        notifyObservers(new Function<DesktopStreamObserver, Void>() {
            @Override
            public Void apply(DesktopStreamObserver observer) {
                observer.onDesktopShareStopped(streamShareInfo);
                return null;
            }
        });
    }
}
