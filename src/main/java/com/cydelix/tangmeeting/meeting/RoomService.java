/*
 * Keeps one shared set of meeting media services, each built on first request: a pool plus video,
 * desktop and document services. Building the pool also builds the video service and registers the
 * pool's user-video observer on it. Building the desktop or document service first makes sure the
 * pool exists, then registers the pool's matching stream observer, so the pool gets events from
 * every service that exists. release() tears all of it down and clears the shared instance.
 */
package com.cydelix.tangmeeting.meeting;

import com.cydelix.tangmeeting.meeting.pool.PoolService;
import com.cydelix.tangmeeting.meeting.pool.desktop.DesktopService;
import com.cydelix.tangmeeting.meeting.pool.desktop.IDesktopService;
import com.cydelix.tangmeeting.meeting.pool.document.DocumentService;
import com.cydelix.tangmeeting.meeting.pool.document.IDocumentService;
import com.cydelix.tangmeeting.meeting.pool.video.IVideoService;
import com.cydelix.tangmeeting.meeting.pool.video.VideoService;

public class RoomService {
    private static RoomService instance;
    private PoolService poolService;
    private IDesktopService desktopService;
    private IDocumentService documentService;
    private IVideoService videoService;

    /**
     * The second null check inside the class lock stops a thread that waited for the lock from
     * replacing the instance another thread just created.
     */
    public static RoomService getService() {
        if (instance == null) {
            synchronized (RoomService.class) {
                if (instance == null) {
                    instance = new RoomService();
                }
            }
        }
        return instance;
    }

    private RoomService() {
    }

    /**
     * Releases each service that exists, then drops every reference, including the shared
     * instance, so the next getService() returns a new RoomService with no services.
     */
    public void release() {
        if (videoService != null)
            videoService.release();
        if (desktopService != null)
            desktopService.release();
        if (documentService != null)
            documentService.release();
        if (poolService != null)
            poolService.release();
        videoService = null;
        poolService = null;
        desktopService = null;
        documentService = null;
        instance = null;
    }

    public PoolService getPoolService() {
        if (poolService == null) {
            poolService = new PoolService();
            getVideoService().observerUserVideoEvents(poolService.getUserVideoObserver());
        }
        return poolService;
    }

    /**
     * Touches no other service, which lets getPoolService call it without looping back.
     */
    public IVideoService getVideoService() {
        if (videoService == null) {
            videoService = new VideoService();
        }
        return videoService;
    }

    /**
     * A first desktop request can build three services: this one, the pool and, through the pool,
     * the video service.
     */
    public IDesktopService getDesktopService() {
        if (desktopService == null) {
            desktopService = new DesktopService();
            desktopService.observerDesktopStreamEvent(getPoolService().getDesktopStreamObserver());
        }
        return desktopService;
    }

    public IDocumentService getDocumentService() {
        if (documentService == null) {
            documentService = new DocumentService();
            documentService.observerStreamEvent(getPoolService().getDocumentStreamObserver());
        }
        return documentService;
    }
}
