package com.cydelix.common.permission.rom;

/**
 * The overlay permission on Oppo phones: fits when the phone's maker is Oppo's; granted through the
 * same screen as on plain Android.
 */
public class OppoFloatPermissionAdapter extends CommonFloatPermissionAdapter {

    @Override
    public boolean isValid() {
        return madeBy("oppo", "realme");
    }
}
