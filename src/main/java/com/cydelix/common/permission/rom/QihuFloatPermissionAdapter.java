package com.cydelix.common.permission.rom;

/**
 * The overlay permission on 360 (Qiku) phones: fits when the phone's maker is 360; granted through the
 * same screen as on plain Android.
 */
public class QihuFloatPermissionAdapter extends CommonFloatPermissionAdapter {

    @Override
    public boolean isValid() {
        return madeBy("qiku", "360");
    }
}
