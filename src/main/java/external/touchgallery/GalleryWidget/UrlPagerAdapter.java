/*
 * Pager adapter that shows each item as a UrlTouchImageView loaded from the subclass's getUrl,
 * getMediaType and isCached. Click, long-click and download-finished listeners, plus one bitmap
 * downloader shared by all pages, are attached only in instantiateItem. They therefore must be set
 * before pages are created in order to take effect. setPrimaryItem records the current page's
 * image view on the GalleryViewPager.
 */
package external.touchgallery.GalleryWidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellelor.uc.base.file.FSBitmapDownloader;
import com.sellelor.uc.base.file.FSDownloader;
import com.sellelor.uc.base.util.DeviceInfoUtil;

import external.touchgallery.TouchView.PairEventListener;
import external.touchgallery.TouchView.UrlTouchImageView;

import java.util.List;

public abstract class UrlPagerAdapter<T> extends GalleryPagerAdapter<T>
{

    private View.OnClickListener itemClickListener;
    private View.OnLongClickListener itemLongClickListener;
    private PairEventListener downloadOverListener;

    /**
     * One downloader is shared by every page this adapter creates.
     */
    private FSDownloader downloader = new FSBitmapDownloader();

    public UrlPagerAdapter(Context context, List<T> objs)
    {
        super(context,objs);
        // Caps the downloader's file size at a 0.125 fraction of the memory figure DeviceInfoUtil
        // reports for this context.
        downloader.updateMaxFileSize(DeviceInfoUtil.getMemoryFractionBytes(context, 0.125f));
    }

    public void setOnItemLongClickListener(View.OnLongClickListener listener)
    {
        this.itemLongClickListener = listener;
    }

    public void setOnItemClickListener(View.OnClickListener listener)
    {
        this.itemClickListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        UrlTouchImageView imageView = new UrlTouchImageView(context);
        T t = items.get(position);
        imageView.setUrl(getUrl(t), getMediaType(t), isCached(t));
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnPlayBtnClickListener(onPlayBtnClickListener);
        
        if (itemClickListener != null)
        {
            // Listeners go on the whole page view, not only on its inner image.
            imageView.setOnClickListener(itemClickListener);
        }
        
        if (itemLongClickListener != null)
        {
            imageView.setOnLongClickListener(itemLongClickListener);
        }
        
        if (downloadOverListener != null)
        {
        	imageView.setDownLoadOverListener(downloadOverListener);
        }
        
        if (downloader != null)
        {
            imageView.setDownloader(downloader);
        }
        
        // Index 0 places the new page first among the container's children.
        container.addView(imageView, 0);
        return imageView;
    }
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Unlike FilePagerAdapter, no click listener is attached here; page clicks come from the
        // itemClickListener set in instantiateItem.
        super.setPrimaryItem(container, position, object);
        ((GalleryViewPager)container).mCurrentView = ((UrlTouchImageView)object).getImageView();
    }

    /**
     * This applies only to pages instantiated after the call.
     */
    public void setDownloadOverListener(PairEventListener downloadOverListener)
    {
    	this.downloadOverListener = downloadOverListener;
    }
}
