/*
 * Builds the swipe-action buttons shown behind list rows: a grey pin-to-top button and a red
 * delete button, each a fixed width and as tall as the row. addSwipeMenus adds the pin item first
 * and the delete item second, so they take menu positions 0 and 1; addTopMenu adds only the pin
 * item, at position 0.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;

import com.sellelor.uc.R;

import external.swipe.listview.SwipeMenu;
import external.swipe.listview.SwipeMenuItem;

public class SwipeMenuHelper {

	/**
	 * Converted from dp to pixels once, when the class loads, and shared by every item built here.
	 */
	private static int menuWidth = DensityUtil2.dpToPx(80);
	
	/** normal item swipe configuration */
	public static void addSwipeMenus(Context context, SwipeMenu menu) {
		SwipeMenuItem topItem = new SwipeMenuItem(context);
		topItem.setBackground(new ColorDrawable(Color.rgb(0xC3, 0xC3, 0xC3)));// 置顶背景色
		topItem.setWidth(menuWidth);
		topItem.setHeight(LayoutParams.MATCH_PARENT);
		topItem.setIcon(R.drawable.session_swipe_top);
		menu.addItem(topItem);

		SwipeMenuItem deleteItem = new SwipeMenuItem(context);
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x68, 0x68)));// 删除背景色
		deleteItem.setWidth(menuWidth);
		deleteItem.setHeight(LayoutParams.MATCH_PARENT);
		deleteItem.setIcon(R.drawable.listview_swipe_delete);
		menu.addItem(deleteItem);
	}
	public static void addTopMenu(Context context,SwipeMenu menu) {
		SwipeMenuItem topItem = new SwipeMenuItem(context);
		topItem.setBackground(new ColorDrawable(Color.rgb(0xC3, 0xC3, 0xC3)));// 置顶背景色
		topItem.setWidth(menuWidth);
		topItem.setHeight(LayoutParams.MATCH_PARENT);
		topItem.setIcon(R.drawable.session_swipe_top);
		menu.addItem(topItem);
	}
}
