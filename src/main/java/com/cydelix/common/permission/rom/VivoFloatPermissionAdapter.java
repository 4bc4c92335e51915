package com.cydelix.common.permission.rom;

/**
 * The overlay permission on Vivo phones: fits when the phone's maker is Vivo's; granted through the
 * same screen as on plain Android.
 */
public class VivoFloatPermissionAdapter extends CommonFloatPermissionAdapter {

    @Override
    public boolean isValid() {
        return madeBy("vivo");
    }
}
