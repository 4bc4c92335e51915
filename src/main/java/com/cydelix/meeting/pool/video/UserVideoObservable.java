/*
 * Broadcasts user-video events. Because it is itself a UserVideoObserver, an event source can call
 * it like a single observer. All four methods follow one pattern: the call is wrapped in a Kotlin
 * Function1 and handed to the base class's notifyObservers, which applies it to the registered
 * observers. The class is final, so that forwarding cannot be overridden.
 */
package com.cydelix.meeting.pool.video;

import com.cydelix.meeting.pool.BaseObservable;
import com.cydelix.service.bean.GNetUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserVideoObservable extends BaseObservable<UserVideoObserver> implements UserVideoObserver {

    @Override
    public void onVideoInstanceAdded(final GNetUser user, final long viewResult) {
        // The user and viewResult are final so the anonymous function can capture them, and every
        // invocation passes the same pair unchanged.
        notifyObservers(new Function1<UserVideoObserver, Unit>() {
            @Override
            public Unit invoke(UserVideoObserver userVideoObserver) {
                userVideoObserver.onVideoInstanceAdded(user, viewResult);
                // Null stands in for Unit, since this class never reads the function's result. The
                // other three methods return it the same way.
                return null;
            }
        });
    }

    @Override
    public void onVideoInstanceRemoved(final GNetUser user, final long viewResult) {
        notifyObservers(new Function1<UserVideoObserver, Unit>() {
            @Override
            public Unit invoke(UserVideoObserver userVideoObserver) {
                userVideoObserver.onVideoInstanceRemoved(user, viewResult);
                return null;
            }
        });
    }

    @Override
    public void startView(final GNetUser user, final long viewResult) {
        notifyObservers(new Function1<UserVideoObserver, Unit>() {
            @Override
            public Unit invoke(UserVideoObserver userVideoObserver) {
                userVideoObserver.startView(user, viewResult);
                return null;
            }
        });
    }

    @Override
    public void stopView(final GNetUser user, final long viewResult) {
        notifyObservers(new Function1<UserVideoObserver, Unit>() {
            @Override
            public Unit invoke(UserVideoObserver userVideoObserver) {
                userVideoObserver.stopView(user, viewResult);
                return null;
            }
        });
    }
}
