/*
 * Tracks whether a wired headset or a Bluetooth headset is connected and tells registered
 * listeners when the combined state flips. The constructor reads the current Bluetooth headset
 * connection and registers a broadcast receiver, which maps plug, noisy-audio and Bluetooth events
 * onto two flags; notifyListener derives isHeadsetOn as their OR and calls listeners only when
 * that OR changes, not when a single flag does. release unregisters the receiver and drops the
 * listeners.
 */
package com.cydelix.tangmeeting.meeting.audio;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import androidx.annotation.NonNull;

import com.sellelor.uc.base.file.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理蓝牙或耳机的插拔状态的管理类
 */

public class HeadsetManager {

    private static final String TAG = "headsetManager";

    public static final String TAGIN = "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    public static final String TAGOUT = "android.hardware.usb.action.USB_DEVICE_DETACHED";
    private static final String TAGUSB = "android.hardware.usb.action.USB_STATE";

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private AudioManager audioManager;

    /**
     * Cached OR of the two flags below; notifyListener compares against it to detect a flip, so it
     * must stay in step with them.
     */
    private boolean isHeadsetOn = false;    // 有线扬声器或蓝牙耳机是否插入
    private boolean isBluetoothOn = false;  // 蓝牙耳机是否插入
    private boolean isHeadsetPlugOn = false;    // 有线扬声器是否插入
    private boolean BOOLEAN = false;

    private List<OnHeadsetStateChangedListener> listeners;

    public HeadsetManager(@NonNull Context context) {
        this.context = context;
        this.listeners = new ArrayList<>();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // getDefaultAdapter returns null on devices without Bluetooth; the paths that use the
        // adapter check for that.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Bluetooth state is read before the receiver is registered, so a headset already
        // connected counts from the start; the wired flag starts false until a plug broadcast
        // arrives.
        checkBluetoothState();
        registBroadcast();
    }

    /**
     * Sets isBluetoothOn directly, without notifying listeners or updating isHeadsetOn;
     * isHeadsetOn() recomputes from the flags when asked.
     */
    public void checkBluetoothState() {
        if (bluetoothAdapter != null) {
            isBluetoothOn = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                    == BluetoothProfile.STATE_CONNECTED;
        }
    }

    private void registBroadcast() {
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // 插入有线耳机事件
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // 蓝牙耳机连接变化事件
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // 蓝牙音频 a2dp连接变化事件
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        // 蓝牙状态改变事件
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(headsetReceiver, intentFilter);
    }

    // 注册状态监听
    public void registerStateChangeListener(OnHeadsetStateChangedListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    // 解绑状态监听
    public void unregisterStateChangeListener(OnHeadsetStateChangedListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    /**
     * 是否使用扬声器
     */
    public boolean isSpeakerPhoneOn() {
        // Falls back to false when no AudioManager was obtained.
        return audioManager != null ? audioManager.isSpeakerphoneOn() : false;
    }

    /**
     * Both notify methods update one flag under the instance lock and call notifyListener only on
     * a real change, so repeated broadcasts with the same state are ignored; listeners are then
     * called while the lock is held.
     */
    private void notifyHeadsetPlugStateChanged(boolean isOn) {
        synchronized (this) {
            if (isHeadsetPlugOn != isOn) {
                this.isHeadsetPlugOn = isOn;
                notifyListener();
            }
        }
    }

    private void notifyBlueToothStateChanged(boolean isOn) {
        synchronized (this) {
            if (isBluetoothOn != isOn) {
                this.isBluetoothOn = isOn;
                notifyListener();
            }
        }
    }

    private void notifyListener() {
        LogUtil.i(TAG, "notifyListener ==> isHeadsetPlugOn: " + isHeadsetPlugOn + " , isBluetoothOn: " + isBluetoothOn);

        // Example: wired headset plugged (plug true, isHeadsetOn true), then Bluetooth connects:
        // the OR is still true, so no listener is called; unplugging the wire afterwards also
        // leaves it true.
        if (isHeadsetOn != (isHeadsetPlugOn || isBluetoothOn)) {
            isHeadsetOn = (isHeadsetPlugOn || isBluetoothOn);

            for (OnHeadsetStateChangedListener listener : listeners) {
                listener.onHeadsetStateChanged(isHeadsetOn);
            }
        }
    }

    // 清空状态监听
    public void release() {
        // Pairs with the registration in the constructor; Android throws if the same receiver is
        // unregistered twice, so call this once and stop using the manager afterwards.
        context.unregisterReceiver(headsetReceiver);
        listeners.clear();
        listeners = null;
    }

    /**
     * 获取的状态值不具有实时性
     *
     * @return 蓝牙或耳机是否连接
     */
    public boolean isHeadsetOn() {
        LogUtil.i(TAG, "isHeadsetPlugOn: " + isHeadsetPlugOn + " , isBluetoothOn: " + isBluetoothOn);
        // Recomputes from the flags and also refreshes the cached isHeadsetOn field, so it
        // reflects a checkBluetoothState call that notified nobody.
        return isHeadsetOn = isHeadsetPlugOn || isBluetoothOn;
    }

    private BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil.i(TAG, action);

            //有线耳机拔出
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                notifyHeadsetPlugStateChanged(false);
                LogUtil.i(TAG, "====> 耳机拔出");
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // The plug broadcast is sticky, so one arrives right after registration with the
                // current state; state 1 means plugged, any other value unplugged, and a broadcast
                // without the extra is ignored.
                if (intent.hasExtra("state")) {
                    int headset_state = intent.getIntExtra("state", 0);
                    if (headset_state == 1) {
                        LogUtil.i(TAG, "====> 耳机插入");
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
                // -1 is the fallback when an extra is missing, and it matches no case below.
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
                int preState = intent.getIntExtra(BluetoothHeadset.EXTRA_PREVIOUS_STATE, -1);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // BluetoothDevice.getType exists from API 18, hence the version check around the
                // log line.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    if (device != null)
                        LogUtil.i(TAG, "--> device: " + device.getType() + ", name: " + device.getName() + ", class:" + device.getBluetoothClass());
                }

                LogUtil.i(TAG, "--> preState : " + preState + ", state : " + state);

                // Only the final CONNECTED and DISCONNECTED states change the flag; the two
                // transitional states are just logged.
                switch (state) {
                    case BluetoothHeadset.STATE_CONNECTING:
                        LogUtil.i(TAG, "bluetooth headset is connecting");
                        break;
                    case BluetoothHeadset.STATE_CONNECTED:
                        LogUtil.i(TAG, "bluetooth headset is connected");
                        notifyBlueToothStateChanged(true);
                        break;
                    case BluetoothHeadset.STATE_DISCONNECTED:
                        LogUtil.i(TAG, "bluetooth headset is disconnected");
                        notifyBlueToothStateChanged(false);
                        break;
                    case BluetoothHeadset.STATE_DISCONNECTING:
                        LogUtil.i(TAG, "bluetooth headset is disconnecting");
                        break;
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // Turning the adapter off or starting to turn it off clears the Bluetooth flag;
                // turning it on does not set it, which waits for a headset CONNECTED event. A2DP
                // connection broadcasts match no branch and are only logged.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        LogUtil.i(TAG, "BluetoothAdapter is off.");
                        notifyBlueToothStateChanged(false);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        LogUtil.i(TAG, "BluetoothAdapter is turning on.");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        LogUtil.i(TAG, "BluetoothAdapter is on.");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        LogUtil.i(TAG, "BluetoothAdapter is turning off.");
                        notifyBlueToothStateChanged(false);
                        break;
                }
            }
        }
    };


    /**
     * 耳机状态改变监听
     */
    public interface OnHeadsetStateChangedListener {
        /**
         * @param isOn 是否使用的是耳机通话，true：使用；false：不使用
         */
        void onHeadsetStateChanged(boolean isOn);
    }

}
