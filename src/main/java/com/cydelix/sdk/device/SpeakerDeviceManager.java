/*
 * Singleton speaker manager mirroring the microphone one: it reports one device with id "1", a
 * fixed Android speaker name, volume 0 and not occupied, while FindDevice and the setters report
 * success and change nothing. init hands native code this object's C pointer, and SetEvent and
 * SetVoeBase discard their arguments.
 */
package com.cydelix.sdk.device;

import com.tang.meetingsdk.ISpeakerDeviceMgr;
import com.tang.meetingsdk.ISpeakerDeviceMgrEvent;
import com.tang.meetingsdk.SWIGTYPE_p_VoEBase;

public class SpeakerDeviceManager extends ISpeakerDeviceMgr {
    private final static SpeakerDeviceManager instance = new SpeakerDeviceManager();
    private SpeakerDeviceManager(){
    }

    public static SpeakerDeviceManager getInstance(){
        return instance;
    }

    public void init(){
        // The pointer from getCPtr identifies this proxy object to the native swigPointer call.
        swigPointer(getCPtr(this));
    }

    public long Count() {
        return 1;
    }

    public void Destory() {
    }

    public boolean FindDevice(String pDeviceID) {
        return true;
    }

    public String GetCurrentDevice() {
        return "1";
    }

    public String GetDeviceID(long uIndex) {
        return "1";
    }

    public String GetDeviceName(String pDeviceID) {
        return "Android扬声器";
    }

    public String GetSysCurrentDevice() {
        return "1";
    }

    public String GetTopologyId(String pDeviceID) {
        // Unlike the microphone manager, which returns "0", the topology id here is "1".
        return "1";
    }

    public int GetVolume(String pDeviceID) {
        return 0;
    }

    public boolean IsOccupied(String pDeviceID) {
        return false;
    }

    public boolean ResetDefaultDevice() {
        return true;
    }

    public boolean SetDefaultDevice(String pDeviceID) {
        return true;
    }

    public void SetEvent(ISpeakerDeviceMgrEvent pVideoDeviceMgrEvent) {

    }

    public void SetVoeBase(SWIGTYPE_p_VoEBase voeBase) {

    }

    public boolean SetVolume(String pDeviceID, long uVolume) {
        return true;
    }

    public boolean StartVolumeReport() {
        return true;
    }

    public void StopVolumeReport() {

    }

    native void notifyDefaultDeviceChanged();

    native void swigPointer(long l);
}
