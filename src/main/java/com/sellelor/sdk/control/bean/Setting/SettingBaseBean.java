/*
 * Plain holder for one settings row: icon, id, title, detail text, group, arrow flag and
 * error-image fields; only detailTitle starts as null.
 */
package com.sellelor.sdk.control.bean.Setting;

public class SettingBaseBean {
	public int iconResourceId = 0;
	public int id = 0;
	public String title = "";
	public String detailTitle;
	public int groudId = 0;
	public boolean isRighArrow = true;
	public int rightDetailTitleErrorImageResource = 0;
	public boolean isDetailTitleHaveError = false;

}
