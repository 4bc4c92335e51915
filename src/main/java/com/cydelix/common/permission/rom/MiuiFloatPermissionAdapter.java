package com.cydelix.common.permission.rom;

/**
 * The overlay permission on Xiaomi phones (MIUI): fits when the phone's maker is Xiaomi; granted through the
 * same screen as on plain Android.
 */
public class MiuiFloatPermissionAdapter extends CommonFloatPermissionAdapter {

    @Override
    public boolean isValid() {
        return madeBy("xiaomi", "redmi");
    }
}
