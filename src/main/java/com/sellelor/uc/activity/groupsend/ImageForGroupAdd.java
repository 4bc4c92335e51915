/*
 * Returns picked media by relaunching targetClass with CLEAR_TOP|SINGLE_TOP, so an existing
 * instance receives the list in onNewIntent under extra_media_content_list. It then finishes the
 * picker when the context is an Activity. When CollectionUtil reports the result empty, no extra
 * is attached.
 */
package com.sellelor.uc.activity.groupsend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.activity.chat.ImageForWhat;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageForGroupAdd extends ImageForWhat {
	Class targetClass;

	public ImageForGroupAdd(Class targetClass) {
		this.targetClass = targetClass;
	}

	@Override
	public <T> void launch(Context context, Bundle extras, List<T> resultData) {
		Intent intent = new Intent(context, targetClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (!CollectionUtil.isEmpty(resultData)) {
			intent.putExtra("extra_media_content_list", (ArrayList<T>) resultData);
		}
		context.startActivity(intent);
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
