/*
 * Animates the activity's centre avatar each time the wave image view starts a new cycle, so the
 * avatar animates once per wave cycle.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.base.widget.ViewAnimUtil;
import com.sellelor.uc.base.widget.WaveImageView;

class ConfCalloutWaveListener implements WaveImageView.OnCycleListener
{
    final ConfCalloutJoinActivity activity;

    ConfCalloutWaveListener(ConfCalloutJoinActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onCycleStart()
    {
        ViewAnimUtil.animate(this.activity.centerAvatar);
    }
}
