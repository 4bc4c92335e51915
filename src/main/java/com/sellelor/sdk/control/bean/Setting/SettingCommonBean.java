/*
 * Minimal settings choice holding an id and a title; SettingCommonAdapter displays the title.
 */
package com.sellelor.sdk.control.bean.Setting;

public class SettingCommonBean {
	public int id = 0;
	public String title = "";
}
