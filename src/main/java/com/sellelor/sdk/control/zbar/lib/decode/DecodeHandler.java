/*
 * Decodes camera frames on this handler's looper thread: a decode message carries the frame bytes,
 * with the width in arg1 and the height in arg2. The frame is rotated, passed to ZbarManager, and
 * success or failure is posted to the activity's handler. A quit message stops the looper.
 */
package com.sellelor.sdk.control.zbar.lib.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.scan.CaptureActivity;
import com.zbar.lib.ZbarManager;

final class DecodeHandler extends Handler {

	CaptureActivity activity = null;

	DecodeHandler(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == R.id.gsdk_control_decode){
			this.decode((byte[])msg.obj, msg.arg1, msg.arg2);
		}else if(msg.what == R.id.gsdk_control_quit){
			Looper.myLooper().quit();
		}
	}

	/**
	 * to decode byte[]
	 */
	private void decode(byte[] data, int width, int height) {
		
		// After the 90-degree turn the frame is height pixels wide and width pixels tall, so the
		// two values are swapped before decoding.
		data = rotateYUV420Degree90(data, width, height);
		int _width  = width;
		width  = height;
		height = _width;

		String result = new ZbarManager().decode(data, width, height, true, 0, 0,
				width, height);
		if (result != null) {
			// If the activity has no handler, the result is dropped.
			if (activity.getHandler() != null) {
				Message message = new Message();
				message.obj = result;
				message.what = R.id.gsdk_control_decode_succeeded;
				activity.getHandler().sendMessage(message);
			}
		} else {
			if (activity.getHandler() != null) {
				activity.getHandler().sendEmptyMessage(R.id.gsdk_control_decode_failed);
			}
		}

	}

	/**
	 * 旋转YUV格式的图片(90度)
	 */
	private byte[] rotateYUV420Degree90(byte[] data, int imageWidth,
			int imageHeight) {
		byte[] yuv = new byte[data.length];
		for (int y = 0; y < imageHeight; y++)
		{
			for (int x = 0; x < imageWidth; x++)
			{
				// Only the first width*height (luma) bytes are moved, and the rest of the copy
				// stays zero. For example, with width 4 and height 2, pixel (1, 0) lands at
				// 1*2+2-0-1 = 3.
				yuv[x * imageHeight + imageHeight - y - 1] = data[x + y * imageWidth];
			}
		}
		return yuv;
	}
}
