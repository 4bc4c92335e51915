package com.ZalneTia.LogCatAdapter.backend;

import android.content.ContextWrapper;

import com.ZalneTia.LogCatAdapter.LogCatBackend;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.j;

/**
 * 将数据写入日志文件的类
 */
public class Log4jAdapter implements LogCatBackend {
	
	/**
	 * Both fields null means the adapter is not started, and every log call needs both set.
	 */
	private j logger = null;
	private c.a.a.a.a.b_2 fileAppender = null;

	/**
	 * Returns false for a null context, and resets the adapter whenever startup fails.
	 */
	@Override
	public boolean init(ContextWrapper context, String dir) {
		boolean bReturn = false;
		if (context != null)
		{
			bReturn = startFileLogging(dir);
			if (bReturn == false) {
				resetLogger();
			}
		}
		
		return bReturn;
	}

	/**
	 * Messages are dropped silently when the adapter is not started or when tag or text is null or
	 * empty.
	 */
	@Override
	public void d(String tag, String text) {
		// After a caught configuration error fileAppender stays null, so these calls write nothing
		// even though init returned true.
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
                && text != null && !text.isEmpty()) {
			logger.a(tag+"-"+tag+":"+text);
		}
	}

	@Override
	public void e(String tag, String text) {
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
            	&& text != null && !text.isEmpty()) {
			logger.b((Object)(tag+"-"+tag+":"+text));
		}
	}

	@Override
	public void i(String tag, String text) {
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
                && text != null && !text.isEmpty()) {
			logger.c(tag+"-"+tag+":"+text);
		}
	}

	@Override
	public void v(String tag, String text) {
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
                && text != null && !text.isEmpty()) {
			logger.d(tag+"-"+tag+":"+text);
		}
	}

	@Override
	public void w(String tag, String text) {
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
                && text != null && !text.isEmpty()) {
			logger.d(tag+"-"+tag+":"+text);
		}
	}
	
	/**
	 * 将logger复位到默认状态(未初始化)
	 */
	public void resetLogger() {
		logger = null;
		fileAppender = null;
	}

	/**
	 * 初始化Logger参数，并设置和创建文件输出对象
	 */
	private boolean startFileLogging(String dir) {
		boolean bReturn = false;
		
		// Succeeds only from the reset state; a null or empty dir, or a start with either field
		// already set, returns false.
		if (dir != null && !dir.isEmpty() 
                && fileAppender == null && logger == null){
			
			logger = j.b("QSAppLogs");
			if (logger != null){
				fileAppender = new c.a.a.a.a.b_2();
				if (fileAppender != null) {
					try {
						// The log file is dir + separator + "Log.log", so dir must name a
						// directory.
						fileAppender.a(dir + File.separator + "Log.log");
						fileAppender.a(Level.p);
						fileAppender.a("QSAppLogs", Level.p);
						fileAppender.b("%d %-5p [%c{2}]-[%L] %m%n");
						fileAppender.a(25);
						// 2 * 1024 * 1024 = 2097152 bytes, i.e. 2 MiB.
						fileAppender.a((long) (2 * 1024 * 1024));
						fileAppender.a(true);

						fileAppender.a();

						bReturn = true;
					} catch (Exception e) {
						// 配置失败时不再写文件，但仍返回true
						fileAppender = null;
						bReturn = true;
					}
				}
			}
		}

		return bReturn;
	}
}
