package com.cydelix.common.permission.rom;

/**
 * The overlay permission on Meizu phones: fits when the phone's maker is Meizu's; granted through the
 * same screen as on plain Android.
 */
public class MeizuFloatPermissionAdapter extends CommonFloatPermissionAdapter {

    @Override
    public boolean isValid() {
        return madeBy("meizu");
    }
}
