/*
 * Maps between a 0–255 system volume and a 0–10 app volume, clamping input outside either range to
 * the nearest end.
 */
package com.FenteFen.QSShareDefinition.ShareConference;

public class CShareUtils
{


    public static long SysVolumeToAppVolume(long lSysVolume)
    {
        if (lSysVolume <= 0)
        {
            return 0;
        } else if (lSysVolume >= 255)
        {
            return 10;
        } else
        {
            // Division rounds down, so 130 gives 5, which AppVolumeToSysVolume turns back into
            // 125.
            return  lSysVolume / 25;
        }

    }

    public static long AppVolumeToSysVolume(long lAppVolume)
    {
        if (lAppVolume <= 0)
        {
            return 0;
        } else if (lAppVolume >= 10)
        {
            return 255;
        } else
        {
            return lAppVolume * 25;
        }
    }
}
