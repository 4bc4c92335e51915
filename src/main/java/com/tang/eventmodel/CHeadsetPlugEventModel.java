/*
 * Watches wired-headset plug and audio-becoming-noisy broadcasts, reroutes audio in response and
 * tells registered listeners by event name. init must run first: it stores the context, fetches
 * the AudioManager once and registers the receiver. Plug-in turns the speakerphone off and stops
 * Bluetooth SCO, while plug-out or noisy starts SCO. Event names such as "onHeadsetPlugin" or
 * "onSpeakerOn" go through the inner broadcaster into the inherited reflective traversal, which
 * calls the listener method with that name.
 */
package com.tang.eventmodel;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

public class CHeadsetPlugEventModel extends CListenerWrapper<IHeadsetPlugEventListener> implements IHeadsetPlugEventModel{

	private static final String TAG = "CHeadsetPlugEventModel";
	private Context mContext = null;
	private CModelBroadcastor mBroadcastor = new CModelBroadcastor();
	private AudioManager mAudioManager = null;
	private boolean mOpenSpeakerManually = false;
	
	/**
	 * Both registered actions arrive here, and each one ends in headsetConnected or
	 * headsetDisconnected, which notify listeners and change routing.
	 */
	@SuppressLint({ "NewApi", "NewApi" })
	private BroadcastReceiver _headsetEventReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "Receive headset event :" + action);
            if (Intent.ACTION_HEADSET_PLUG.equalsIgnoreCase(action)) {
				int state = intent.getIntExtra("state", 0);
				Log.d(TAG, "Receive headset event state:" + state);
				// Only state 1 counts as plugged in. A value of 0, a missing extra (which reads as
				// 0) or any other value such as 2 takes the unplug path.
				if (1 == state) {
					Log.d(TAG, "headset plug in...");
					headsetConnected();
				} else {
					Log.d(TAG, "headset plug out...");
					headsetDisconnected();
				}
            } else if(AudioManager.ACTION_AUDIO_BECOMING_NOISY.equalsIgnoreCase(action)) {
            	headsetDisconnected();
            }
        }
    };	
	
	/**
	 * The .super qualifier calls CListenerWrapper's traverseListeners on the enclosing model.
	 * These onEvent methods run on the caller's thread; only the inherited broadcastEvent methods
	 * move delivery to the main thread.
	 */
	protected class CModelBroadcastor extends CMainThreadBroadcast{

		@Override
		protected void onEvent(String clEventName) {
			CHeadsetPlugEventModel.super.traverseListeners(clEventName);
		}

		@Override
		protected void onEvent(String clEventName, Object clParam) {
			CHeadsetPlugEventModel.super.traverseListeners(clEventName, clParam);
		}

		protected <ParamType> void onEvent(String clEventName,
				ParamType objParam, Class<ParamType> clazzParam) {
			CHeadsetPlugEventModel.super.traverseListeners(clEventName, objParam, clazzParam);
		}

		protected <Param1Type, Param2Type> void onEvent(String clEventName,
				Param1Type objParam1, Class<Param1Type> clazzParam1,
				Param2Type objParam2, Class<Param2Type> clasParam2) {
			CHeadsetPlugEventModel.super.traverseListeners(clEventName, objParam1, clazzParam1, objParam2, clasParam2);
		}		
	};
		
	/**
	 * Each call replaces the stored context and registers the receiver again, but keeps an
	 * AudioManager fetched by an earlier call.
	 */
	public void init(Context clContext) {
		mContext = clContext;
		Log.v(TAG, "CHeadsetPlugEventModel init ->");
        if (null == mAudioManager) {
        	if (null != mContext){
        		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        	}        	
        }
		this.registerHeadsetPlugEvent();
	}

	/**
	 * Precondition: mAudioManager must already be set by init, because it is dereferenced
	 * directly. Turning the speaker off also sets communication mode, or in-call mode below API 11
	 * where MODE_IN_COMMUNICATION does not exist. Turning it on leaves the mode unchanged. Returns
	 * 0 in every case.
	 */
	private int SetPlayoutSpeaker(boolean loudspeakerOn) {
		mAudioManager.setSpeakerphoneOn(loudspeakerOn);
    	if (!loudspeakerOn){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                mAudioManager.setMode(AudioManager.MODE_IN_CALL);
            }
    	}
    	// Listeners are told only after the speaker change has been applied.
    	String eventName = loudspeakerOn ? "onSpeakerOn" : "onSpeakerOff";
    	mBroadcastor.onEvent(eventName);	    	
    	return 0;
    }

	private void headsetConnected() {
		Log.d(TAG, "headset connected.....");
		// Listeners run synchronously here, so they see "onHeadsetPlugin" while the speaker is
		// still in its old state, and then also get "onSpeakerOff" from the call below.
		this.mBroadcastor.onEvent("onHeadsetPlugin");

		// close the loudspeaker
		Log.d(TAG, "close playou" + "AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);t speaker.....");
		SetPlayoutSpeaker(false);
		if (null != mAudioManager) {
			mAudioManager.setBluetoothScoOn(false);
			mAudioManager.stopBluetoothSco();
		}
	}

	/**
	 * The speakerphone is left as it is; this only notifies listeners and then starts Bluetooth
	 * SCO.
	 */
	private void headsetDisconnected() {
		Log.d(TAG, "headset disconnected.....");      
		this.mBroadcastor.onEvent("onHeadsetPlugout");
		Log.d(TAG, "playout speaker open status :" + (null != mAudioManager && mAudioManager.isSpeakerphoneOn()));
		if (null != mAudioManager) {
			mAudioManager.startBluetoothSco();
			mAudioManager.setBluetoothScoOn(true);
		}
	}

	private void registerHeadsetPlugEvent() {
		// Without a context only an error is logged, so headset changes go unnoticed.
		if (null != mContext) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_HEADSET_PLUG);	    	
			filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);	    	
		    mContext.registerReceiver(_headsetEventReceiver, filter);
		} else {
			Log.e(TAG, "NULL Context, cannot register headset event monitor!");
		}
	}

	@Override
	public boolean isHeadsetConnected() {
		 // Reports false until init has obtained an AudioManager, whatever the real headset state
		 // is.
		 if (null != mAudioManager) {
			 return mAudioManager.isWiredHeadsetOn();
		 }
		 return false;
	}

	@Override
	public int toggleLoudSpeaker(boolean enable) {
		// The requested state is stored and then applied; the result comes from SetPlayoutSpeaker
		// and is always 0.
		mOpenSpeakerManually = enable;
    	Log.d(TAG, "ToggleLoudSpeaker->, enable = " + enable);
    	int ret = SetPlayoutSpeaker(enable);    	    	
    	return ret;
	}

	@Override
	public void registerListener(IHeadsetPlugEventListener Myinterface) {
		super.registerListener(Myinterface);
	}

	@Override
	public void unRegisterListener(IHeadsetPlugEventListener Myinterface) {
		super.unRegisterListener(Myinterface);
	}
	
    

}
