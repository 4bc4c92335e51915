/*
 * Java handle to a native service that starts and stops subtitles and translation and reads or
 * changes the source language. Each call forwards swigCPtr to meetingsdkJNI and returns the native
 * boolean or string result unchanged. The handle frees the native service on delete or finalize
 * only while swigCMemOwn is true. The public constructor creates a service, owns it and connects
 * this Java object back to it.
 */
package com.tang.meetingsdk;

/** * the wrapper class of com.tang.meetingsdk.IQSSttService */
public class IQSSttService {
    /**
     * True while this wrapper is responsible for freeing the native service; read by delete and
     * changed by the ownership methods.
     */
    protected transient boolean swigCMemOwn;

    private transient long swigCPtr;

    protected IQSSttService(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IQSSttService obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public String GetSourceLang() {
        return meetingsdkJNI.IQSSttService_GetSourceLang(this.swigCPtr, this);
    }

    /**
     * Returns the native result as is; no Java-side check of isHost or of current subtitle state
     * is made.
     */
    public boolean StartSubtitle(boolean isHost) {
        return meetingsdkJNI.IQSSttService_StartSubtitle(this.swigCPtr, this, isHost);
    }

    public boolean StartTranslate(String destLang) {
        return meetingsdkJNI.IQSSttService_StartTranslate(this.swigCPtr, this, destLang);
    }

    public boolean StopSubtitle() {
        return meetingsdkJNI.IQSSttService_StopSubtitle(this.swigCPtr, this);
    }

    public boolean StopTranslate() {
        return meetingsdkJNI.IQSSttService_StopTranslate(this.swigCPtr, this);
    }

    public boolean UpdateSourceLang(String srcLang) {
        return meetingsdkJNI.IQSSttService_UpdateSourceLang(this.swigCPtr, this, srcLang);
    }

    /**
     * Clearing swigCMemOwn before the native free means a repeated call cannot free twice, and
     * zeroing swigCPtr makes later calls see an empty handle.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                meetingsdkJNI.delete_IQSSttService(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Ownership is dropped first, so the delete that follows only zeroes swigCPtr and leaves the
     * native service alive.
     */
    protected void swigDirectorDisconnect() {
        this.swigCMemOwn = false;
        delete();
    }

    /**
     * The Java flag and the native side are both told, so neither delete here nor finalize will
     * free the service afterwards.
     */
    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        meetingsdkJNI.IQSSttService_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        meetingsdkJNI.IQSSttService_change_ownership(this, this.swigCPtr, true);
    }

    public IQSSttService() {
        this(meetingsdkJNI.new_IQSSttService(), true);
        // Registers this Java object with the new native service, passing the ownership flag, so
        // native calls can reach methods a subclass overrides.
        meetingsdkJNI.IQSSttService_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }
}
