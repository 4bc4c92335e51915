package external.touchgallery.GalleryWidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Base of the gallery's page adapters: one page an item, the page shown reported to a listener, and for each item its
 * address, its kind (1 a picture, 3 a video) and whether it is already on the device.
 */
public abstract class GalleryPagerAdapter<T> extends PagerAdapter {

    /** Told the position of the page that came to the front. */
    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }

    protected final Context context;
    protected final List<T> items;
    protected int mCurrentPosition = -1;
    protected OnItemChangeListener mOnItemChangeListener;
    protected View.OnClickListener onPlayBtnClickListener;
    protected View.OnClickListener onImageClickListener;

    public GalleryPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /** The address (a URL or a local path) of the item's picture or video. */
    public abstract String getUrl(T item);

    /** 1 for a picture, 3 for a video. */
    public abstract int getMediaType(T item);

    /** True when the item's picture is already in the device's cache. */
    public boolean isCached(T item) {
        return false;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (mCurrentPosition != position) {
            mCurrentPosition = position;
            if (mOnItemChangeListener != null) {
                mOnItemChangeListener.onItemChange(position);
            }
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.mOnItemChangeListener = listener;
    }

    /** The play button a video's page shows. */
    public void setOnPlayBtnClickListener(View.OnClickListener listener) {
        this.onPlayBtnClickListener = listener;
    }

    /** A tap on the picture of the page shown. */
    public void setOnImageClickListener(View.OnClickListener listener) {
        this.onImageClickListener = listener;
    }
}
