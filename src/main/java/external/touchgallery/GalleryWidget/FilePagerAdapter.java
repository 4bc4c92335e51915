/*
 * Pager adapter that shows each item as a FileTouchImageView built from the subclass's getUrl and
 * getMediaType. notifyDataSetChanged and getItemPosition work together to rebuild every page after
 * a data change. setPrimaryItem hands the current page's image view to the GalleryViewPager.
 */
package external.touchgallery.GalleryWidget;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import external.touchgallery.TouchView.FileTouchImageView;

import java.util.List;

public abstract class FilePagerAdapter<T> extends GalleryPagerAdapter<T>
{
    /**
     * Counts how many upcoming getItemPosition calls must still report POSITION_NONE.
     */
    int pendingInvalidations = 0;

    public FilePagerAdapter(Context context, List<T> objs)
    {
        super(context,objs);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Log.d("FilePagerAdapter", "position = " + position);
        FileTouchImageView imageView = new FileTouchImageView(context);
        T t = items.get(position);
        imageView.setUrl(getUrl(t), getMediaType(t));
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnPlayBtnClickListener(onPlayBtnClickListener);
        container.addView(imageView, 0);
        return imageView;
    }
    
    // Forces existing pages to be recreated after notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
       // With 5 items, notifyDataSetChanged sets the counter to 5. The next 5 calls then return
       // POSITION_NONE, and the pager destroys and re-instantiates those pages.
       if (pendingInvalidations > 0) {
          pendingInvalidations--;
          return POSITION_NONE;
       } else {
          return super.getItemPosition(object);
       }
    }

    @Override
    public void notifyDataSetChanged() {
       // The counter is set before calling super because the pager queries getItemPosition during
       // that call.
       pendingInvalidations = getCount();
       super.notifyDataSetChanged();
    }
    
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        ((GalleryViewPager)container).mCurrentView = ((FileTouchImageView)object).getImageView();
        // The click listener is attached again each time a page becomes primary. The container
        // must be a GalleryViewPager and the page a FileTouchImageView.
        if (onImageClickListener != null && ((GalleryViewPager)container).mCurrentView != null) {
            ((GalleryViewPager)container).mCurrentView.setOnClickListener(onImageClickListener);
        }
    }
}
