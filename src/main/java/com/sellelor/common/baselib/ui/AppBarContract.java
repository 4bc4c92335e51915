/*
 * Resource ids AppBar reads while it is built: layout, default back icon and default text colour.
 */
package com.sellelor.common.baselib.ui;

public interface AppBarContract {
    int getContentLayout();

    int getDefaultLeftIv();

    int getDefaultTextColor();
}
