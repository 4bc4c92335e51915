/*
 * Resource ids for a title bar's layout, text colour and back icon.
 */
package com.sellelor.common.widget.view;

public interface TitleBarContract {

    int getDefaultTextColor();

    int getDefaultLeftIv();

    int getContentLayout();

}
