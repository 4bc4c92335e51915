/*
 * Plays each sound as soon as SoundPool finishes loading it, at a volume scaled to the device's
 * current ring volume.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sellelor.uc.base.log.LogUtil;

/**
 * 加载语音
 * 
 */
final class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
    final Context context;
    
    /**
     * @param context
     */
    SoundLoadListener(Context context)
    {
        this.context = context;
    }
    
    /**
     * 声音加载完成后按铃声音量播放
     * 
     * @param soundPool 声音池
     * @param sampleId 声音池中对应的音频id
     * @param status 加载状态
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
    {
        LogUtil.info(VoiceUtils.TAG, "onLoadComplete->sampleId = %d, status = %d", sampleId, status);
        
        // The volume is read at each load completion, so changes to the ring volume apply to
        // sounds loaded afterwards.
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_RING);
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_RING);
        // Ratio of current to maximum ring volume, from 0 to 1, computed in float; for example,
        // level 5 of 7 gives about 0.71, used for both left and right channels.
        float streamVolume = streamVolumeCurrent / streamVolumeMax;
        // 播放加载的声音
        soundPool.play(sampleId, streamVolume, streamVolume, 1, 0, 1.0f);
    }
}
