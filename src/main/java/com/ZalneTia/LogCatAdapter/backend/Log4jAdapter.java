/*
 * Routes tagged text into a log4j logger whose output goes to a rolling file in a caller-given
 * folder. init calls startFileLogging, which sets up the logger and its file output only while
 * both fields are null. Each write method drops the call unless both fields are set and the tag
 * and text are non-empty. resetLogger clears both fields so a later init can configure again.
 */
package com.ZalneTia.LogCatAdapter.backend;

import android.content.ContextWrapper;

import com.ZalneTia.LogCatAdapter.LogCatBackend;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import de.mindpipe.android.logging.log4j.LogConfigurator;

/**
 * 将数据写入日志文件的类
 */
public class Log4jAdapter implements LogCatBackend {
	
	/**
	 * Set and cleared together with fileAppender; every write method needs both to be non-null.
	 */
	private Logger logger = null;
	private LogConfigurator fileAppender = null;

	/**
	 * Returns false for a null context, and resets the adapter when startup fails unless it was
	 * already started.
	 */
	@Override
	public boolean init(ContextWrapper context, String dir) {
		boolean bReturn = false;
		if (context != null)
		{
			boolean wasStarted = logger != null && fileAppender != null;
			bReturn = startFileLogging(dir);
			// After a configure failure the logger stays set but fileAppender is null, so the next
			// init gets false here and resets both fields, letting a third call try again.
			if (bReturn == false && !wasStarted) {
				resetLogger();
			}
		}
		
		return bReturn;
	}

	@Override
	public void d(String tag, String text) {
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
                && text != null && !text.isEmpty()) {
			logger.debug(tag+"-"+tag+":"+text);
		}
	}

	@Override
	public void e(String tag, String text) {
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
            	&& text != null && !text.isEmpty()) {
			logger.error((Object)(tag+"-"+tag+":"+text));
		}
	}

	@Override
	public void i(String tag, String text) {
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
                && text != null && !text.isEmpty()) {
			logger.info(tag+"-"+tag+":"+text);
		}
	}

	@Override
	public void v(String tag, String text) {
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
                && text != null && !text.isEmpty()) {
			logger.warn(tag+"-"+tag+":"+text);
		}
	}

	@Override
	public void w(String tag, String text) {
		if (logger != null && fileAppender != null 
                && tag != null && !tag.isEmpty() 
                && text != null && !text.isEmpty()) {
			logger.warn(tag+"-"+tag+":"+text);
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
		
		// Configures only from the fully reset state, so calling init again after a success
		// returns false and leaves the existing setup alone.
		if (dir != null && !dir.isEmpty() 
                && fileAppender == null && logger == null){
			
			// log4j hands back the same named logger on every call, so the level set below for
			// this name applies to it.
			logger = Logger.getLogger("QSAppLogs");
			if (logger != null){
				fileAppender = new LogConfigurator();
				if (fileAppender != null) {
					try {
						// Output goes to a file named Log.log directly inside dir.
						fileAppender.setFileName(dir + File.separator + "Log.log");
						fileAppender.setRootLevel(Level.DEBUG);
						fileAppender.setLevel("QSAppLogs", Level.DEBUG);
						// Each line holds the date, the level padded to five characters, the last
						// two parts of the logger name, the source line number and the message.
						fileAppender.setFilePattern("%d %-5p [%c{2}]-[%L] %m%n");
						// Rolls over once the file reaches 2 * 1024 * 1024 = 2,097,152 bytes and
						// keeps at most 25 old files.
						fileAppender.setMaxBackupSize(25);
						fileAppender.setMaxFileSize((long) (2 * 1024 * 1024));
						// Writes each event to disk at once rather than buffering it.
						fileAppender.setImmediateFlush(true);

						fileAppender.configure();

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
