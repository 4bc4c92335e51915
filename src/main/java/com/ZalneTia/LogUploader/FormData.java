/*
 * Holds form fields as names and values in two parallel lists. add skips any pair whose name or
 * value is null or empty, so both lists always keep the same length and matching indexes.
 */
package com.ZalneTia.LogUploader;

import android.text.TextUtils;

import java.util.ArrayList;

public class FormData {
	private ArrayList<String> names;
	private ArrayList<String> values;
	
	/**
	 * 初始化名称和值列表
	 **/
	public FormData() {
		names = new ArrayList<String>();
		values = new ArrayList<String>();
	}

	/**
	 * 添加名称值对
	 */
	public void add(String name, String value) {
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)){
			return;
		}
		
		names.add(name);
		values.add(value);
	}
	
	/**
	 * 清空所有数据
	 */
	public void clear(){
		names.clear();
		values.clear();
	}
	
}
