/*
 * Lets a screen turn voice input mode on or off and exposes its voice mode bar.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.widget.VoiceModeBar;

public interface VoiceModeController {
    /**
     * 设置语音输入模式功能是否可用
     *
     * @param enabled true可用，false禁用
     */
    void setVoiceModeEnabled(boolean enabled);

    VoiceModeBar getVoiceModeBar();
}
