package external.touchgallery.TouchView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sellelor.uc.base.file.FSDownloader;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.FileNameUtil;

/**
 * One page of the gallery: the picture loaded from its address with a progress bar while it loads, and a play button
 * over a video. A page whose picture is cached shows the cached copy; otherwise the picture is fetched with the
 * downloader given, and the listener told the address once it is on the device.
 */
public class UrlTouchImageView extends RelativeLayout {

    protected static final String TAG = "UrlTouchImageView";

    protected final ImageView mImageView;
    protected final ProgressBar mProgressBar;
    protected final Button mPlayButton;
    protected int mediaType;
    protected String url;
    private FSDownloader downloader;
    private PairEventListener downLoadOverListener;

    public UrlTouchImageView(Context ctx) {
        this(ctx, null);
    }

    public UrlTouchImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        mImageView = new ImageView(ctx);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        LayoutParams progressParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        progressParams.addRule(CENTER_IN_PARENT);
        addView(mProgressBar, progressParams);
        mPlayButton = new Button(ctx);
        mPlayButton.setText("Play");
        mPlayButton.setVisibility(GONE);
        LayoutParams playParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        playParams.addRule(CENTER_IN_PARENT);
        addView(mPlayButton, playParams);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setOnPlayBtnClickListener(View.OnClickListener listener) {
        mPlayButton.setOnClickListener(listener);
    }

    public void setDownloader(FSDownloader downloader) {
        this.downloader = downloader;
    }

    public void setDownLoadOverListener(PairEventListener listener) {
        this.downLoadOverListener = listener;
    }

    /** Shows the picture (or a video's frame) at a local path or an address. */
    public void setUrl(String url, int mediaType) {
        setUrl(url, mediaType, false);
    }

    public void setUrl(String url, int mediaType, boolean cached) {
        this.url = url;
        this.mediaType = mediaType;
        mPlayButton.setVisibility(mediaType == 3 ? VISIBLE : GONE);
        // posted: the pager adapter hands the page its downloader and listeners after the address
        post(() -> new UrlLoadTask().execute(url));
    }

    /** Loads the picture in the background, showing its progress, and puts it in the page. */
    public class UrlLoadTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... args) {
            String address = args[0];
            Bitmap cached = BitmapUtil.loadBitmap(address);
            if (cached != null || address == null || address.startsWith("/") || downloader == null) {
                return cached;
            }
            byte[] bytes = downloader.download(address);
            if (bytes == null) {
                return null;
            }
            if (downLoadOverListener != null) {
                downLoadOverListener.onPair(FileNameUtil.getFileName(address), address);
            }
            return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        /** Shows how far the load has come, 0-100. */
        public void publishProgress(int percent) {
            super.publishProgress(percent);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            mProgressBar.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            mProgressBar.setVisibility(GONE);
            if (bitmap != null) {
                mImageView.setImageBitmap(bitmap);
            }
        }
    }
}
