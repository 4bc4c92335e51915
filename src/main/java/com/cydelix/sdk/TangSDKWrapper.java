/*
 * Singleton that, on init, sets up audio diagnostics logging and then starts the native layer, the
 * headset plug model, AVEngineCore, AddressBook and the microphone, speaker and video device
 * managers. The diagnostics come from a volume-change broadcast receiver and from AudioManager
 * device, recording and playback callbacks, which are registered according to API level. Each of
 * these logs a short summary and then calls printAudioInfo for a full snapshot of audio mode,
 * routing flags and stream volumes. The context stored by init and the lazily fetched AudioManager
 * are shared by all these paths. initNetwork is a separate call that only works after init has
 * stored the context.
 */
package com.cydelix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.media.AudioRecordingConfiguration;
import android.os.Build;

import com.cydelix.sdk.device.MicrophoneDeviceManager;
import com.cydelix.sdk.device.SpeakerDeviceManager;
import com.cydelix.sdk.device.VideoDeviceManager;
import com.cydelix.tang.network.NetworkUtils;
import com.tang.addressbook.AddressBook;
import com.tang.eventmodel.CHeadsetPlugEventModel;
import com.tang.meetingsdk.net.AVEngineCore;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.List;
import java.util.Locale;

public class TangSDKWrapper extends SuperSDKWrapper {
    /**
     * Static, so one headset plug model is shared by every instance; init passes it the context
     * after the native init succeeds.
     */
    private static CHeadsetPlugEventModel mHeadsetPlugEventModel = new CHeadsetPlugEventModel();
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static TangSDKWrapper mInstance = null;
    /**
     * Looked up from the application context on first use by printAudioInfo or
     * registerAudioDeviceCallback, and null until then.
     */
    private AudioManager mAudioManager;
    /**
     * Stored by init; while it is null, printAudioInfo logs nothing and initNetwork does nothing.
     */
    private Context mContext;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TangSDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new TangSDKWrapper();
        }
        return mInstance;
    }

    /**
     * Joins each device as productName-type-isSource-isSink, separated by commas. For example, a
     * sink-only device X of type 2 and a source-only device Y of type 15 give
     * "X-2-false-true,Y-15-true-false". Returns null for a null or empty array and below API 23.
     */
    private String getAudioDeviceInfo(AudioDeviceInfo[] audioDeviceInfos) {
        // AudioDeviceInfo exists only from API 23 (M), so older versions take the null path before
        // any of its methods are called.
        if (audioDeviceInfos == null || audioDeviceInfos.length <= 0 || !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
            stringBuilder.append(audioDeviceInfo.getProductName()).append("-")
                    .append(audioDeviceInfo.getType()).append("-")
                    .append(audioDeviceInfo.isSource()).append("-")
                    .append(audioDeviceInfo.isSink()).append(",");
        }
        // Drops the trailing comma; the length check above guarantees at least one entry, so the
        // builder is never empty here.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Logs one line with the audio mode, the Bluetooth SCO and A2DP flags, the speakerphone and
     * wired-headset flags, and current/max volume for the ring, voice-call, music, alarm and
     * system streams, e.g. music=7/15. Any exception is caught and logged as an error, so callers
     * such as the callbacks' finally blocks never see it.
     */
    private void printAudioInfo() {
        if (mContext != null) {
            if (mAudioManager == null) {
                // During init the volume receiver's first snapshot runs before
                // registerAudioDeviceCallback, so this is where the manager is normally first
                // fetched.
                mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            }
            try {
                TangLogUtil.i(String.format(Locale.getDefault(), ":audio mode:%d sco=%s a2dp=%s speaker=%s wired=%s ring=%d/%d voice=%d/%d music=%d/%d alarm=%d/%d system=%d/%d",
                        mAudioManager.getMode(), mAudioManager.isBluetoothScoOn(), mAudioManager.isBluetoothA2dpOn(),
                        mAudioManager.isSpeakerphoneOn(), mAudioManager.isWiredHeadsetOn(),
                        mAudioManager.getStreamVolume(AudioManager.STREAM_RING), mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING),
                        mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC), mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM), mAudioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM),
                        mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM), mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)), true);
            } catch (Exception e) {
                TangLogUtil.e(String.format(Locale.getDefault(), ":audio :volume err %s.", e));
            }
        }
    }

    /**
     * Registers up to three AudioManager callbacks depending on API level: device add/remove from
     * 23, recording configuration from 24 and playback configuration from 26. Each builds a
     * one-line summary inside a try that swallows any Throwable, then calls printAudioInfo in
     * finally, so a snapshot is logged even when the summary fails. The manager is looked up from
     * mContext rather than from the argument, so init must set mContext first.
     */
    private void registerAudioDeviceCallback(Context context) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        // The system service lookup can still yield null; in that case no callback is registered.
        if (mAudioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With a null handler the platform delivers these callbacks on the main looper.
            // Registration also triggers onAudioDevicesAdded with the devices already connected,
            // so the first log lists them.
            mAudioManager.registerAudioDeviceCallback(new AudioDeviceCallback() {
                @Override
                public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                    try {
                        // getAudioDeviceInfo may return null, which String.format prints as
                        // "null".
                        TangLogUtil.i(String.format(Locale.getDefault(), ":audio onAudioDevicesAdded: %s", getAudioDeviceInfo(addedDevices)));
                    } catch (Throwable w) {
                        // ignore
                    } finally {
                        printAudioInfo();
                    }
                }

                @Override
                public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                    try {
                        TangLogUtil.i(String.format(Locale.getDefault(), ":audio onAudioDevicesRemoved: %s", getAudioDeviceInfo(removedDevices)));
                    } catch (Throwable w) {
                        // ignore
                    } finally {
                        printAudioInfo();
                    }
                }
            }, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mAudioManager.registerAudioRecordingCallback(new AudioManager.AudioRecordingCallback() {
                @Override
                public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
                    try {
                        // A null or empty list skips the summary, but finally still logs the
                        // snapshot.
                        if (configs != null && !configs.isEmpty()) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (AudioRecordingConfiguration audioRecordingConfiguration : configs) {
                                // Each entry is sessionId-source- followed by productName-type
                                // when a device is known. For example, session 12 with source 1
                                // and no device gives "12-1-", and two such entries give
                                // "12-1-,13-1-".
                                stringBuilder.append(audioRecordingConfiguration.getClientAudioSessionId()).append("-")
                                        .append(audioRecordingConfiguration.getClientAudioSource()).append("-");

                                // getAudioDevice can return null; then the device part is skipped
                                // and the entry ends with a dash.
                                if (audioRecordingConfiguration.getAudioDevice() != null) {
                                    stringBuilder.append(audioRecordingConfiguration.getAudioDevice().getProductName()).append("-")
                                            .append(audioRecordingConfiguration.getAudioDevice().getType());
                                }
                                stringBuilder.append(",");
                            }
                            // Removes the final comma; the list is non-empty here, so there is
                            // always one.
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            TangLogUtil.i(String.format(Locale.getDefault(), ":audio onRecordingConfigChanged: %s", stringBuilder.toString()));
                        }
                    } catch (Throwable w) {
                        // ignore
                    } finally {
                        printAudioInfo();
                    }
                }
            }, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAudioManager.registerAudioPlaybackCallback(new AudioManager.AudioPlaybackCallback() {
                @Override
                public void onPlaybackConfigChanged(List<AudioPlaybackConfiguration> configs) {
                    try {
                        if (configs != null && !configs.isEmpty()) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (AudioPlaybackConfiguration audioPlaybackConfiguration : configs) {
                                // Starts each entry with the attributes' toString ("null" when
                                // absent) and " -", then adds the volume-control stream and
                                // content type only when attributes exist.
                                stringBuilder.append(audioPlaybackConfiguration.getAudioAttributes()).append(" -");
                                if (audioPlaybackConfiguration.getAudioAttributes() != null) {
                                    stringBuilder.append(audioPlaybackConfiguration.getAudioAttributes().getVolumeControlStream()).append("-")
                                            .append(audioPlaybackConfiguration.getAudioAttributes().getContentType());
                                }
                                stringBuilder.append(",");
                            }
                            // Same trailing-comma removal as in the recording summary.
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            TangLogUtil.i(String.format(Locale.getDefault(), ":audio onPlaybackConfigChanged: %s", stringBuilder.toString()));
                        }
                    } catch (Throwable w) {
                        // ignore
                    } finally {
                        printAudioInfo();
                    }
                }
            }, null);
        }
    }

    /**
     * Registers a receiver for the volume-changed action string that logs a one-time notice on its
     * first broadcast and then a snapshot on every matching broadcast. It also logs one snapshot
     * right away as a baseline. Does nothing for a null context.
     */
    private void registerVolumeBroadcast(Context context) {
        if (context != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
            context.registerReceiver(new BroadcastReceiver() {
                // Per-receiver flag that stays true until the first broadcast arrives; it only
                // controls the one-time log line.
                private boolean firstReceived = true;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (firstReceived) {
                        TangLogUtil.i(":volume changing first received.", true);
                        firstReceived = false;
                    }

                    String action = intent.getAction();
                    if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                        printAudioInfo();
                    }
                }
            }, intentFilter);
            printAudioInfo();
        }
    }

    /**
     * Calls super.init, stores the context and sets up the audio logging, then starts the
     * remaining components. Each later group sits in its own try that prints an Exception to
     * stderr and lets the following groups run.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        // Must come before both register calls: printAudioInfo skips logging while mContext is
        // null, and registerAudioDeviceCallback reads mContext to find the AudioManager.
        this.mContext = context;
        registerVolumeBroadcast(context);
        registerAudioDeviceCallback(context);

        try {
            // Native init comes first in this try; if it throws an Exception, the headset model
            // init is skipped, but AVEngineCore, AddressBook and the device managers are still
            // attempted.
            initJNI();
            mHeadsetPlugEventModel.init(context);
        } catch (Exception e) {
            System.err.println("init failed:\n " + e.toString());
        }

        try {
            // Has its own try, so a failure here does not prevent AddressBook and the device
            // managers from starting.
            new AVEngineCore(context);
        } catch (Exception e) {
            System.err.println("Cannot init AVEgineCore:\n " + e.toString());
        }
        try {
            new AddressBook(context);
        } catch (Exception e) {
            System.err.println("Cannot init AddressBook:\n " + e.toString());
        }

        try {
            // The three device managers share one try, so an Exception from an earlier one skips
            // the ones after it.
            MicrophoneDeviceManager.getInstance().init();
            SpeakerDeviceManager.getInstance().init();
            VideoDeviceManager.getInstance().init();
        } catch (Exception e) {
            System.err.println("Cannot init Device Manager:\n " + e.toString());
        }
    }

    /**
     * Initializes NetworkUtils with the stored context. It does nothing until init has run, and
     * any Exception is printed to stderr rather than thrown.
     */
    public void initNetwork() {
        if (mContext != null) {
            try {
                NetworkUtils.getInstance().initialize(mContext);
            } catch (Exception e) {
                System.err.println("Cannot init NetworkUtils:\n " + e.toString());
            }
        }
    }

    /**
     * Native entry point, called from init before the headset model setup.
     */
    private static native int initJNI();
}
