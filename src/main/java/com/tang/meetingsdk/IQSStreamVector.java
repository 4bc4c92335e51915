/*
 * Java handle over a native list of IQSStream entries, reached through meetingsdkJNI by the
 * address held in swigCPtr. Count and GetAt read the list. GetAt hands back wrappers that do not
 * own their element, while delete, finalize and the ownership methods decide whether this handle
 * frees the native list.
 */
package com.tang.meetingsdk;

/** * the wrapper class of com.tang.meetingsdk.IQSStreamVector */
public class IQSStreamVector {
    protected transient boolean swigCMemOwn;

    private transient long swigCPtr;

    protected IQSStreamVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Gives 0 for a null wrapper, so a null argument reaches native code as a null address rather
     * than raising a NullPointerException here.
     */
    protected static long getCPtr(IQSStreamVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public long Count() {
        return meetingsdkJNI.IQSStreamVector_Count(this.swigCPtr, this);
    }

    public void Destroy() {
        meetingsdkJNI.IQSStreamVector_Destroy(this.swigCPtr, this);
    }

    public IQSStream GetAt(long idx) {
        long cPtr = meetingsdkJNI.IQSStreamVector_GetAt(this.swigCPtr, this, idx);
        // The element wrapper is built with ownership false, so its delete never frees memory that
        // still belongs to this list.
        return (cPtr == 0) ? null : new IQSStream(cPtr, false);
    }

    /**
     * Ownership is cleared before the native free and the address is zeroed after it, so a second
     * call, for example finalize after an explicit delete, sees 0 and does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                meetingsdkJNI.delete_IQSStreamVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    protected void finalize() {
        delete();
    }

    protected void swigDirectorDisconnect() {
        this.swigCMemOwn = false;
        delete();
    }

    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        meetingsdkJNI.IQSStreamVector_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        meetingsdkJNI.IQSStreamVector_change_ownership(this, this.swigCPtr, true);
    }

    public IQSStreamVector() {
        // The list is created natively and owned by this wrapper, so delete or finalize frees it
        // unless ownership is released first.
        this(meetingsdkJNI.new_IQSStreamVector(), true);
        meetingsdkJNI.IQSStreamVector_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }
}
