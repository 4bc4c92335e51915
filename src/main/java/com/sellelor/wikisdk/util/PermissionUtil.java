/*
 * Checks runtime permissions against the application context and shows a hint toast when a request
 * is denied. The context is taken once, when the class loads, and every check uses it.
 */
package com.sellelor.wikisdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sellelor.wikisdk.R;

public class PermissionUtil {
	private static final Context context = ContextHolderKt.getAppContext();

	/**
	 * Request codes that callers pass when asking for permissions and later to showDeniedToast.
	 */
	public static class REQ_CODE {
		public final static int CALENDAR = 0x01;
		public final static int LOCATION = 0x02;
		public final static int RECORD_AUDIO = 0x03;
		public final static int CONTACTS = 0x04;
		public final static int PHONE = 0x05;
		public final static int CAMERA = 0x06;
		public final static int STORAGE = 0x07;
	}

	/**
	 * 检测录音权限
	 */
	public static boolean checkRecordAudio() {
		int recordAudioPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
		return recordAudioPermission == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 检测存储权限
	 */
	public static boolean checkStorage() {
		int readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
		int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// True only when both read and write are granted.
		return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Only RECORD_AUDIO and STORAGE have hint messages. Any other code leaves msgRes at 0, and
	 * nothing is shown.
	 */
	public static void showDeniedToast(int requestCode) {
		@StringRes int msgRes = 0;
		switch (requestCode) {
			case REQ_CODE.RECORD_AUDIO:
				msgRes = R.string.wk_permission_audio_record_not_granted_hint;
				break;
			case REQ_CODE.STORAGE:
				msgRes = R.string.wk_permission_sd_not_granted_hint;
				break;
		}
		if (msgRes != 0) {
			ViewUtil.toast(msgRes);
		}
	}
}
