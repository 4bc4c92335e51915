/*
 * Buffered stream that counts bytes delivered through the array read and reports the running total
 * and fraction of an expected size to one optional listener.
 */
package external.touchgallery.TouchView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends BufferedInputStream
{

	protected ProgressListener listener;
	protected long totalBytes;
	protected long bytesRead;

	public ProgressInputStream(InputStream source, int bufferSize, long totalBytes)
	{
		super(source, bufferSize);
		this.totalBytes = totalBytes;
		this.bytesRead = 0;
	}

	public void setProgressListener(ProgressListener listener)
	{
		this.listener = listener;
	}

	public interface ProgressListener
	{

		public void onProgress(float progress, long loaded, long total);
	}

	@Override
	public synchronized int read(byte[] buffer, int offset, int length) throws IOException
	{

		int count = super.read(buffer, offset, length);
		// End of stream (-1) leaves the count unchanged, but the listener is still called.
		if (count > 0) bytesRead += count;

		if (listener != null) {
			// The fraction is not capped: 4096 of 16384 gives 0.25, and reading past the total
			// gives more than 1.
			listener.onProgress(bytesRead * 1f / totalBytes, bytesRead, totalBytes);
		}

		return count;
	}

}
