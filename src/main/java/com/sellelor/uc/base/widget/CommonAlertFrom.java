/*
 * Carries the title, message, button texts and cancel-button flag for CommonAlertDialog. It is
 * Serializable so it can ride in an intent extra. Subclasses must supply onConfirm; onCancel does
 * nothing unless overridden.
 */
package com.sellelor.uc.base.widget;

import java.io.Serializable;

/**
 * 通用提示
 */
public abstract class CommonAlertFrom implements Serializable{
	
	/**
	 * A fixed value keeps stored or passed instances matching this class across builds.
	 */
	private static final long	serialVersionUID	= -567568661101067802L;
	protected String			title;			// 标题
	protected String			message;		// 提示消息
	protected String			confirmText;	// 确定按钮文本
	protected String			cancelText;		// 取消按钮文本
	protected boolean			showCancelButton;// 是否显示取消按钮

	public CommonAlertFrom(String title, String message, String confirmText,
			String cancelText, boolean showCancelButton) {
		this.title = title;
		this.message = message;
		this.confirmText = confirmText;
		this.cancelText = cancelText;
		this.showCancelButton = showCancelButton;
	}
	
	/**
	 * 确定事件
	 */
	public abstract void onConfirm();
	
	/**
	 * 取消事件
	 */
	public void onCancel(){};

}
