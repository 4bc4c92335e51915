/*
 * Loads a local file into the touch image view in the background, using a video-frame task for
 * media type 3 and a bitmap-decoding task for every other type. The image task wraps the file in a
 * ProgressInputStream whose listener reports percent progress through the task, decodes with
 * options from BitmapUtil, then passes the bitmap through BitmapUtil.adjustBitmap. Both tasks
 * return their bitmap, or null on failure, as the inherited UrlLoadTask result.
 */
package external.touchgallery.TouchView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.Log;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;

import java.io.File;
import java.io.FileInputStream;

public class FileTouchImageView extends UrlTouchImageView
{
	public FileTouchImageView(Context ctx)
	{
		super(ctx);
	}

	public FileTouchImageView(Context ctx, AttributeSet attrs)
	{
		super(ctx, attrs);
	}

	@Override
	public void setUrl(String url, int mediaType)
	{
		// media type 3 is a video: show a frame of it instead of decoding the file as an image
		if (mediaType == 3) {
			new VideoFrameTask().execute(url);
		} else {
			new ImageFileLoadTask().execute(url);
		}
		this.mediaType = mediaType;
	}

	public class ImageFileLoadTask extends UrlLoadTask
	{

		@Override
		protected Bitmap doInBackground(String... arg)
		{
			String path = arg[0];
			LogUtil.debug(TAG, "doInBackground->loadImage: " + path);
			Bitmap bm = null;
			try (FileInputStream fileIs = new FileInputStream(path)) {
				File file = new File(path);
				// The file length is the expected total, so progress is the share of the file read
				// so far, read through an 8192-byte buffer.
				ProgressInputStream progressIs = new ProgressInputStream(fileIs, 8192, file.length());
				progressIs.setProgressListener(new FileProgressAdapter(this));
				BitmapFactory.Options opts = BitmapUtil.getDecodeOptions(path, 2073600);
				// When the options report an unknown width or height (-1) for an existing file,
				// decoding samples every fourth pixel per side, keeping one sixteenth of the
				// pixels.
				if (file.exists() && (opts.outWidth == -1 || opts.outHeight == -1)) {
					opts.inSampleSize = 4;
				}
				bm = BitmapFactory.decodeStream(progressIs, null, opts);
				bm = BitmapUtil.adjustBitmap(path, bm);
				if (bm != null) {
					LogUtil.debug(TAG, "loading bitmap, bm.length = " + bm.getByteCount() + ", bm.width = "
							+ bm.getWidth() + ", bm.heigth = " + bm.getHeight());
				}
				progressIs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bm;
		}
	}

	public class VideoFrameTask extends UrlLoadTask
	{
		@Override
		protected Bitmap doInBackground(String... path)
		{
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				retriever.setDataSource(path[0]);
				// No time is requested, so the retriever chooses which frame to return.
				return retriever.getFrameAtTime();
			} catch (Exception ex) {
				Log.e("FileTouchImageView", "exception", ex);
			} finally {
				// Release errors are swallowed so they cannot replace the returned frame or null.
				try {
					retriever.release();
				} catch (Exception ex) {
				}
			}

			return null;
		}
	}

}
