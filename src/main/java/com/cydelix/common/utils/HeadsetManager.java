/*
 * Tracks whether any headset, wired or Bluetooth, is connected, and tells registered listeners
 * when that combined state flips. The constructor seeds the Bluetooth flag from the adapter's
 * current headset-profile state and then registers a receiver for noisy-audio, wired-plug, headset
 * and A2DP connection, and adapter state broadcasts. The receiver sets the wired or Bluetooth flag
 * through the two notify methods, which call notifyListener only when their flag changes.
 * notifyListener then fires callbacks only when the OR of both flags differs from the value last
 * reported. Bluetooth counts as off once the list of connected device addresses is empty, and
 * release() unregisters the receiver.
 */
package com.cydelix.common.utils;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.sellelor.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Headset manager, to manage the state of a headset
 */
public class HeadsetManager {

    private static final String TAG = "HeadsetManager";
    public static final String TAGIN = "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    public static final String TAGOUT = "android.hardware.usb.action.USB_DEVICE_DETACHED";
    private static final String TAGUSB = "android.hardware.usb.action.USB_STATE";

    /**
     * Combined value last reported to listeners; notifyListener compares against it so callbacks
     * fire only on a real transition, and isHeadsetOn() also overwrites it.
     */
    private boolean isHeadsetOn = false;
    private boolean isBluetoothOn = false;
    private boolean isHeadsetPlugOn = false;
    /**
     * Name handed to listeners: a fixed label on wired plug-in, or the device name on a
     * headset-profile connect; nothing clears it, so a disconnect callback carries the last name
     * set.
     */
    private String deviceName;

    private List<OnHeadsetStateChangedListener> listeners;

    private Context context;

    private AudioManager audioManager;

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Addresses of Bluetooth devices seen connected through headset or A2DP intents or the startup
     * proxy query; the Bluetooth flag is reported off once this list empties.
     */
    private List<String> connectedDevices = new ArrayList<>();

    private boolean BOOLEAN = false;

    /**
     * checkBluetoothState runs before registerBroadcast and sets the Bluetooth flag directly, so
     * the starting state never produces a callback.
     */
    public HeadsetManager(Context context) {
        this.context = context;
        listeners = new ArrayList<>();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        checkBluetoothState();

        registerBroadcast();
    }

    /**
     * The compare-and-set happens under the instance lock, and notifyListener runs inside it, so
     * listener callbacks execute while that lock is held.
     */
    private void notifyBlueToothStateChanged(boolean isOn) {
        synchronized (this) {
            if (this.isBluetoothOn != isOn) {
                this.isBluetoothOn = isOn;
                notifyListener();
            }
        }
    }

    private void notifyHeadsetPlugStateChanged(boolean isOn) {
        synchronized (this) {
            if (this.isHeadsetPlugOn != isOn) {
                this.isHeadsetPlugOn = isOn;
                notifyListener();
            }
        }
    }

    /**
     * Example: wired flag true and Bluetooth going false gives OR true, which equals the stored
     * value, so no callback fires. A null deviceName is sent as an empty string.
     */
    private void notifyListener() {
        LogUtil.i(TAG, "notifyListener ==> isHeadsetPlugOn: " + isHeadsetPlugOn
                + " , isBluetoothOn: " + isBluetoothOn);
        if (this.isHeadsetOn == (isHeadsetPlugOn || isBluetoothOn)) {
            return;
        }

        this.isHeadsetOn = (isHeadsetPlugOn || isBluetoothOn);

        for (OnHeadsetStateChangedListener listener : listeners) {
            listener.onHeadsetStateChanged(isHeadsetOn, deviceName == null ? "" : deviceName);
        }
    }

    /**
     * The receiver stays registered with the given context until release() is called.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(headsetReceiver, filter);
    }

    /**
     * As an instance field initializer this runs before the constructor body, so the receiver
     * already exists when registerBroadcast uses it.
     */
    private BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            LogUtil.i(TAG, action);

            // Becoming-noisy only clears the wired flag, so the Bluetooth flag and the combined
            // result for Bluetooth are unaffected by it.
            if (android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                LogUtil.i(TAG, "====> 耳机拔出 3.5mm");
                notifyHeadsetPlugStateChanged(false);

            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // Plug intents without a "state" extra are ignored; a state of 1 means plugged in
                // and any other value means unplugged.
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 1) {
                        LogUtil.i(TAG, "====> 耳机插入");
                        deviceName = "有线";
                        notifyHeadsetPlugStateChanged(true);
                    } else {
                        LogUtil.i(TAG, "====> 耳机拔出");
                        notifyHeadsetPlugStateChanged(false);
                    }

                }

            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {

                if (bluetoothAdapter == null) {
                    LogUtil.i(TAG, "bluetooth adapter is null");
                    return;
                }
                // A missing extra yields -1, which reaches the default case and changes nothing.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                int preState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);

                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (null != device) {
                    // 蓝牙设备信息
                    BluetoothClass bluetoothClass = device.getBluetoothClass();
                    LogUtil.i(TAG, "--> device address: " + device.getAddress() + ", type: " + device.getType()
                            + ", name: " + device.getName() + ", class:" + bluetoothClass);
                    if (null != bluetoothClass) {
                        LogUtil.i(TAG, "device has audio class: " + bluetoothClass
                                .hasService(BluetoothClass.Service.AUDIO)
                                + ", has telephone class: " + bluetoothClass
                                .hasService(BluetoothClass.Service.TELEPHONY)
                                + ", device major class: " + bluetoothClass
                                .getMajorDeviceClass());
                    }
                }

                LogUtil.i(TAG, "--> preState : " + preState + ", state : " + state);
                switch (state) {
                    case BluetoothProfile.STATE_CONNECTED:
                        LogUtil.i(TAG, "bluetooth headset is connected");

                        // Set before notifying so the callback for this connection carries the new
                        // name.
                        deviceName = device != null ? device.getName() : "";

                        if (null != device) {
                            if (!connectedDevices.contains(device.getAddress())) {
                                connectedDevices.add(device.getAddress());
                            }

                            LogUtil.i(TAG, "connected devices: " + connectedDevices);
                        }

                        notifyBlueToothStateChanged(true);
                        break;

                    // With an empty list the flag is reported off at once; otherwise only this
                    // device's address is removed. Example: with A and B tracked, A disconnecting
                    // leaves [B] and the flag stays on. A null device with a non-empty list
                    // changes nothing.
                    case BluetoothHeadset.STATE_DISCONNECTED:
                        LogUtil.i(TAG, "bluetooth headset is disconnected");
                        if (connectedDevices.isEmpty()) {
                            notifyBlueToothStateChanged(false);
                        } else {
                            if (device != null) {
                                connectedDevices.remove(device.getAddress());
                                if (connectedDevices.isEmpty()) {
                                    notifyBlueToothStateChanged(false);
                                }
                            }
                        }
                        break;

                    // Transitional states only log; the flag moves only on connected or
                    // disconnected.
                    case BluetoothHeadset.STATE_CONNECTING:
                        LogUtil.i(TAG, "bluetooth headset is connecting");
                        break;

                    case BluetoothHeadset.STATE_DISCONNECTING:
                        LogUtil.i(TAG, "bluetooth headset is disconnecting");
                        break;

                    default:
                        break;
                }

            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

                switch (bluetoothState) {
                    case BluetoothAdapter.STATE_OFF:
                        LogUtil.i(TAG, "BluetoothAdapter is off.");

                        // Clearing every address means later connections start from an empty list;
                        // the turning-off case below reports off without clearing.
                        connectedDevices.clear();

                        notifyBlueToothStateChanged(false);
                        break;

                    case BluetoothAdapter.STATE_TURNING_OFF:
                        LogUtil.i(TAG, "BluetoothAdapter is turning off.");

                        notifyBlueToothStateChanged(false);
                        break;

                    // No flag change here; Bluetooth is reported on only by a later connection
                    // intent.
                    case BluetoothAdapter.STATE_ON:
                        LogUtil.i(TAG, "BluetoothAdapter is on.");
                        break;

                    case BluetoothAdapter.STATE_TURNING_ON:
                        LogUtil.i(TAG, "BluetoothAdapter is turning on.");
                        break;

                    default:
                        break;
                }

            } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // Same logic as the headset-profile branch, but without the adapter null check and
                // without updating deviceName, so callbacks from here carry the previously set
                // name.
                int state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, -1);
                int preState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);

                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (null != device) {
                    // 蓝牙设备信息
                    BluetoothClass bluetoothClass = device.getBluetoothClass();
                    LogUtil.i(TAG, "--> BluetoothA2dp device address: " + device.getAddress() + ", type: "
                            + device.getType() + ", name: " + device.getName() + ", class:" + bluetoothClass);
                    if (null != bluetoothClass) {
                        LogUtil.i(TAG, " BluetoothA2dp device has audio class: "
                                + bluetoothClass.hasService(BluetoothClass.Service.AUDIO)
                                + ", has telephone class: " + bluetoothClass.hasService(BluetoothClass.Service.TELEPHONY)
                                + ", device major class: " + bluetoothClass.getMajorDeviceClass());
                    }
                }

                LogUtil.i(TAG, "--> preState : " + preState + ", state : " + state);
                switch (state) {
                    case BluetoothA2dp.STATE_CONNECTING:
                        LogUtil.i(TAG, "BluetoothA2dp is connecting.");
                        break;

                    case BluetoothA2dp.STATE_CONNECTED:
                        LogUtil.i(TAG, "BluetoothA2dp connected.");

                        if (null != device) {
                            if (!connectedDevices.contains(device.getAddress())) {
                                connectedDevices.add(device.getAddress());
                            }

                            LogUtil.i(TAG, "connected devices: " + connectedDevices);
                        }

                        notifyBlueToothStateChanged(true);
                        break;

                    case BluetoothA2dp.STATE_DISCONNECTING:
                        LogUtil.i(TAG, "BluetoothA2dp is disconnecting.");
                        break;

                    case BluetoothA2dp.STATE_DISCONNECTED:
                        LogUtil.i(TAG, "BluetoothA2dp disconnected.");

                        // Same removal rule as the headset-profile branch: off is reported only
                        // when no tracked address remains.
                        if (connectedDevices.isEmpty()) {
                            notifyBlueToothStateChanged(false);
                        } else {
                            if (device != null) {
                                connectedDevices.remove(device.getAddress());
                                if (connectedDevices.isEmpty()) {
                                    notifyBlueToothStateChanged(false);
                                }
                            }
                        }

                        break;

                    default:
                        break;
                }
            }
        }
    };

    /**
     * Reads the headset-profile connection state synchronously, then, if connected, asks for a
     * headset proxy asynchronously. Until onServiceConnected runs, connectedDevices may still be
     * empty, and a disconnect intent arriving then takes the empty-list path and reports off.
     */
    public void checkBluetoothState() {
        if (null != bluetoothAdapter) {
            isBluetoothOn = (bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) ==
                    BluetoothHeadset.STATE_CONNECTED);
            if (isBluetoothOn) {
                BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                    @Override
                    public void onServiceConnected(int profile, BluetoothProfile proxy) {
                        for (BluetoothDevice device : proxy.getConnectedDevices()) {
                            LogUtil.i(TAG, "|" + device.getName() + " | " + device.getAddress() + " | "
                                    + proxy.getConnectionState(device) + "(connected = 2)");

                            BluetoothClass deviceClass = device.getBluetoothClass();
                            // Only devices whose class advertises the audio service are tracked;
                            // if none do, the list stays empty while the flag remains on.
                            if (deviceClass != null && deviceClass.hasService(BluetoothClass.Service.AUDIO)) {
                                connectedDevices.add(device.getAddress());
                            }
                        }
                        LogUtil.i(TAG, "connected devices: " + connectedDevices);

                        // The proxy is closed after this single read, so it supplies no later
                        // updates.
                        BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);
                    }

                    @Override
                    public void onServiceDisconnected(int profile) {

                    }
                }, BluetoothProfile.HEADSET);
            }
        }
    }

    /**
     * Recomputes from both flags and stores the result, so the next notifyListener compares
     * against it; reading never notifies listeners.
     */
    public boolean isHeadsetOn() {
        LogUtil.i(TAG, "isHeadsetPlugOn: " + isHeadsetPlugOn + " , isBluetoothOn: " + isBluetoothOn
                + ", current device: " + connectedDevices);
        isHeadsetOn = isHeadsetPlugOn || isBluetoothOn;
        return isHeadsetOn;
    }

    /**
     * Returns false when no audio manager was obtained.
     */
    public boolean isSpeakerPhoneOn() {
        if (null != audioManager) {
            return audioManager.isSpeakerphoneOn();
        }
        return false;
    }

    /**
     * Null is ignored; duplicates are not checked, so a listener added twice is called twice.
     */
    public void registerStateChangeListener(OnHeadsetStateChangedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * this must run only once.
     */
    public void release() {
        if (listeners != null) {
            listeners.clear();
        }
        listeners = null;
        context.unregisterReceiver(headsetReceiver);
    }

    public void unregisterStateChangeListener(OnHeadsetStateChangedListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Called from notifyListener on the thread that delivers the broadcast, with the combined
     * state and the current device name.
     */
    public interface OnHeadsetStateChangedListener {

        /**
         * 耳机的连接状态发生了变化.
         *
         * @param isHeadsetOn 耳机（包括有线、蓝牙）的状态.
         * @param deviceName  连接上的设备的名称.
         */
        void onHeadsetStateChanged(boolean isHeadsetOn, String deviceName);
    }
}
