/*
 * Singleton microphone manager that answers the inherited device queries with fixed values: one
 * device with id "1", a fixed Android microphone name, volume 0 and never occupied, while
 * FindDevice, the setters and StartVolumeReport report success without touching hardware. init
 * hands native code this object's C pointer, and SetEvent and SetVoeBase discard their arguments.
 */
package com.cydelix.sdk.device;

import com.tang.meetingsdk.IMicrophoneDeviceMgr;
import com.tang.meetingsdk.IMicrophoneDeviceMgrEvent;
import com.tang.meetingsdk.SWIGTYPE_p_VoEBase;

public class MicrophoneDeviceManager extends IMicrophoneDeviceMgr {

    private final static MicrophoneDeviceManager instance = new MicrophoneDeviceManager();
    private MicrophoneDeviceManager(){
    }

    public static MicrophoneDeviceManager getInstance(){
        return instance;
    }

    public void init(){
        // getCPtr gives this proxy's C pointer, which swigPointer passes to native code.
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

    /**
     * Returns "1" for any index, consistent with Count reporting a single device.
     */
    public String GetDeviceID(long uIndex) {
        return "1";
    }

    public String GetDeviceName(String pDeviceID) {
        return "Android麦克风";
    }

    public String GetSysCurrentDevice() {
        return "1";
    }

    public String GetTopologyId(String pDeviceID) {
        return "0";
    }

    public int GetVolume(String pDeviceID) {
        return 0;
    }

    public boolean IsOccupied(String pDeviceID) {
        return false;
    }

    public boolean IsStereoMix(String pDeviceID) {
        return true;
    }

    public boolean ResetDefaultDevice() {
        return true;
    }

    public boolean SetDefaultDevice(String pDeviceID) {
        return true;
    }

    public void SetEvent(IMicrophoneDeviceMgrEvent pVideoDeviceMgrEvent) {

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
