/*
 * Serializable tip holding message text and an image flag that defaults to true.
 */
package com.sellelor.sdk.control.bean;

import java.io.Serializable;

public class TipsMessage implements Serializable {
	public String message = "";
	public boolean isShowImage = true;
}
