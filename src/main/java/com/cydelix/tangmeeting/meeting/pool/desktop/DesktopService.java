/*
 * Relays desktop sharing between the SDK wrapper and the UI. View and annotation events are passed
 * to a plain list of DesktopEventsObserver, and share start and stop events go through a
 * DesktopStreamObservable. View and annotation commands are forwarded to the MainBusiness
 * singleton. release empties both observer sets, so observers must register again after it.
 */
package com.cydelix.tangmeeting.meeting.pool.desktop;

import android.widget.ImageView;

import com.cydelix.client.bean.StreamShareInfo;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.tang.gnettangsdk.TangGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

public class DesktopService implements IDesktopService {

    /**
     * Observers are called in registration order. Duplicates are kept, so an observer added twice
     * is called twice per event.
     */
    private List<DesktopEventsObserver>  observers = new ArrayList<>();

    private DesktopStreamObservable desktopStreamObservable = new DesktopStreamObservable();


    @Override
    public void onDesktopViewStart() {
        for (DesktopEventsObserver observer : observers) {
            observer.onDesktopViewStart();
        }
    }

    @Override
    public void onAnnotationStarted() {
        for (DesktopEventsObserver observer : observers) {
            observer.onAnnotationStarted();
        }
    }

    @Override
    public void onAnnotationStopped() {
        for (DesktopEventsObserver observer : observers) {
            observer.onAnnotationStopped();
        }
    }

    @Override
    public void onDesktopShareStarted(StreamShareInfo streamShareInfo) {
        // Share events are passed on unchanged to the stream observable, which notifies its own
        // observers.
        desktopStreamObservable.onDesktopShareStarted(streamShareInfo);
    }

    @Override
    public void onDesktopShareStopped(StreamShareInfo streamShareInfo) {
        desktopStreamObservable.onDesktopShareStopped(streamShareInfo);
    }

    @Override
    public void startDesktopView(TangGLSurfaceView desktopView) {
        // Desktop view commands go straight to the MainBusiness singleton; this class keeps no
        // view state of its own.
        MainBusiness.getInstance().startDesktopView(desktopView);
    }

    @Override
    public void stopDesktopView() {
        MainBusiness.getInstance().stopDesktopView();
    }

    @Override
    public void registerDesktopEvents(DesktopEventsObserver observer) {
        // Duplicates are not filtered, and each unregister call removes only the first matching
        // entry.
        observers.add(observer);
    }

    @Override
    public void unregisterDesktopEvents(DesktopEventsObserver observer) {
        if(observers != null) {
            observers.remove(observer);
        }
    }

    @Override
    public void observerDesktopStreamEvent(DesktopStreamObserver observer) {
        desktopStreamObservable.addObserver(observer);
    }

    @Override
    public void unObserverDesktopStreamEvent(DesktopStreamObserver observer) {
        if(desktopStreamObservable != null) {
            desktopStreamObservable.deleteObserver(observer);
        }
    }

    @Override
    public void setAnnotationView(ImageView annotationView) {
        MainBusiness.getInstance().setAnnotationImageView(annotationView);
    }

    @Override
    public void release() {
        // Clears both observer sets; the service itself stays usable and new observers can
        // register afterwards.
        observers.clear();

        desktopStreamObservable.deleteObservers();
    }
}
