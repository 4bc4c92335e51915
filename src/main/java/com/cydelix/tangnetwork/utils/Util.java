package com.cydelix.tangnetwork.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

	public static final String TAG = "util";

	public static <T> T checkNotNull(T reference, Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		return reference;
	}

	/**
	 * Matches a literal backslash, the letter u and exactly four hex digits, capturing the digits.
	 */
	static final Pattern reUnicode = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
	/**
	 * decode unicode string,  where '\\uXXXX' will be replace as unicode character
	 */
	public static String decodeUnicode(String input) {
		// Null and empty input are returned as is, so null never reaches the matcher.
		if (input == null || input.length() == 0) return input;

		Matcher m = reUnicode.matcher(input);
		StringBuffer sb = new StringBuffer(input.length());
		while (m.find()) {
			m.appendReplacement(sb,
					Matcher.quoteReplacement(Character.toString((char) Integer.parseInt(m.group(1), 16))));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Sends jsonStr as the body and blocks up to 60 s to connect and again to read, so it must not
	 * run on the Android main thread. Only a 200 status returns the body; any other status, or any
	 * exception including one from a null jsonStr, yields an empty string.
	 */
	public static String httpRequest(String url, String jsonStr, String method) {

		HttpURLConnection urlcon = null;
		try {
			//创建链接对象
			URL urlobj = new URL(url);
			//创建httpurlconnection的链接对象
			urlcon = (HttpURLConnection)urlobj.openConnection();

			int url_respone_code = 0;
			//连接需要请求到方式和服务器一致
			urlcon.setRequestMethod(method);
			urlcon.setReadTimeout(60000);
			urlcon.setConnectTimeout(60000);
			urlcon.setRequestProperty("Connection", "keep-alive");
			urlcon.setRequestProperty("Content-Type", "application/json");
			urlcon.setRequestProperty("Accept",
					"application/json");
			// Content-Length and the written body both come from getBytes() with the platform
			// default charset, so the declared length matches the bytes sent. The response is
			// decoded with the same default charset.
			urlcon.setRequestProperty("Content-Length", String.valueOf(jsonStr.getBytes().length));
			urlcon.setDoOutput(true);
			urlcon.setDoInput(true);

			OutputStream dos = urlcon.getOutputStream();
			dos.write(jsonStr.getBytes());
			dos.flush();
			dos.close();
			url_respone_code = urlcon.getResponseCode();
			//连接返回的状态
			if(url_respone_code == 200)
			{
				//获取服务器的返回状态
				//创建一个输入流
				InputStream is = urlcon.getInputStream();
				//创建二进制输出流
				ByteArrayOutputStream bs = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = -1;
				while((len = is.read(buffer)) != -1 )
				{
					bs.write(buffer, 0 , len);
				}
				is.close();
				bs.close();
				String st =new String(bs.toByteArray());
				return st;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlcon != null) {
				urlcon.disconnect();
			}
		}
		return "";
	}


	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static void showNetworkAlartMessage(final Context context, final String message,final Runnable afterDialogCloseRunner) {
		// The runnable is called from both the button handler and the dismiss listener, and each
		// call is skipped when it is null. This must run on the UI thread with a context that can
		// host a dialog.
		new AlertDialog.Builder(context).setTitle("提示!").setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						if (afterDialogCloseRunner!=null) {
							afterDialogCloseRunner.run();
						}
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (afterDialogCloseRunner!=null) {
					afterDialogCloseRunner.run();
				}
			}
		}).show();
	}
}
