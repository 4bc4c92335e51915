package com.cydelix.common.permission.rom;

/**
 * The overlay permission on Huawei phones: fits when the phone's maker is Huawei's; granted through the
 * same screen as on plain Android.
 */
public class HuaweiFloatPermissionAdapter extends CommonFloatPermissionAdapter {

    @Override
    public boolean isValid() {
        return madeBy("huawei", "honor");
    }
}
