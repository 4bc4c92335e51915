/*
 * Fans each UserVideoObserver callback out to the observers registered with this object. Every
 * method wraps the same call in a Function and hands it to the inherited notifyObservers. Because
 * this class implements UserVideoObserver itself, VideoService forwards its user video events to
 * this single object, and listeners subscribe here through observerUserVideoEvents instead of
 * being called by the service one by one.
 */
package com.cydelix.tangmeeting.meeting.pool.video;

import android.arch.core.util.Function;

import com.cydelix.client.bean.CbTangUser;
import com.cydelix.tangmeeting.BaseObservable;

public final class UserVideoObservable extends BaseObservable<UserVideoObserver> implements UserVideoObserver {

    @Override
    public void startView(final CbTangUser user, final long instanceId) {
        // The arguments are final so the anonymous Function can capture them; the three methods
        // below repeat this pattern.
        notifyObservers(new Function<UserVideoObserver, Void>() {

            @Override
            public Void apply(UserVideoObserver observer) {
                observer.startView(user, instanceId);
                // Function needs a return value, and the Void result carries nothing.
                return null;
            }

        });
    }

    @Override
    public void stopView(final CbTangUser user, final long instanceId) {
        notifyObservers(new Function<UserVideoObserver, Void>() {

            @Override
            public Void apply(UserVideoObserver observer) {
                observer.stopView(user, instanceId);
                return null;
            }

        });
    }

    @Override
    public void onVideoInstanceAdded(final CbTangUser user, final long instanceId) {
        notifyObservers(new Function<UserVideoObserver, Void>() {

            @Override
            public Void apply(UserVideoObserver observer) {
                observer.onVideoInstanceAdded(user, instanceId);
                return null;
            }

        });
    }

    @Override
    public void onVideoInstanceRemoved(final CbTangUser user, final long instanceId) {
        notifyObservers(new Function<UserVideoObserver, Void>() {

            @Override
            public Void apply(UserVideoObserver observer) {
                observer.onVideoInstanceRemoved(user, instanceId);
                return null;
            }

        });
    }

}
