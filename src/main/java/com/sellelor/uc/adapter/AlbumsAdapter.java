/*
 * Supplies album rows to a list or grid, with one extra header record at position 0 ahead of the
 * album records. Row views are inflated once and reused through a holder kept in the view tag.
 * Each bind passes the cover id and path to the shared image loader along with a default icon. The
 * header record is kept apart from the list and is set through setHeaderItem, which refreshes the
 * view.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.media.AlbumImageLoader;
import com.sellelor.uc.base.media.AlbumsMediaInfo;

import java.util.List;

public class AlbumsAdapter extends BaseAdapter
{
    /**
     * Row n maps to index n - 1 here. It is null after clear(), which makes getCount report no
     * rows at all.
     */
    private List<AlbumsMediaInfo> albums;

    private AlbumImageLoader imageLoader;

    private Context context;

    private boolean showHeader = true;

    private AlbumsMediaInfo headerItem;

    public AlbumsAdapter(Context context, List<AlbumsMediaInfo> albums, AlbumImageLoader imageLoader)
    {
        this.context = context;
        this.albums = albums;
        this.imageLoader = imageLoader;
    }

    /**
     * Stores the reference without copying. It refreshes only once a header record exists;
     * otherwise the albums appear on the next refresh.
     */
    public void setAlbums(List<AlbumsMediaInfo> albums)
    {
        this.albums = albums;
        if (headerItem != null) notifyDataSetChanged();
    }

    public boolean isShowHeader()
    {
        return showHeader;
    }

    @Override
    public int getCount()
    {
        int count = 0;
        if (albums != null)
        {
            // Adds the header slot, e.g. 4 albums give 5 rows.
            count = albums.size() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        if (position == 0) return headerItem;

        return albums.get(position - 1);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup)
    {
        AlbumHolder holder;
        View albumView;
        AlbumsMediaInfo info;
        if (convertView == null)
        {
            holder = new AlbumHolder();
            albumView = LayoutInflater.from(context).inflate(R.layout.photo_album_item, null);
            holder.coverView = (ImageView) albumView.findViewById(R.id.albums_item_img);
            holder.videoMaskView = (ImageView) albumView.findViewById(R.id.albums_video_mask);
            holder.nameView = (TextView) albumView.findViewById(R.id.name);
            holder.countView = (TextView) albumView.findViewById(R.id.count);

            albumView.setTag(holder);
        } else
        {
            albumView = convertView;
            holder = (AlbumHolder) albumView.getTag();
        }

        if (position == 0)
        {
            info = headerItem;
        } else
        {
            info = albums.get(position - 1);
        }
        // Tags the cover view with the path bound last, so a reused view carries its current row's
        // path.
        holder.coverView.setTag(info.coverPath);
        holder.nameView.setText(info.bucketName);
        holder.countView.setText(String.valueOf(info.count));
        imageLoader.loadImage(info.coverId, info.coverPath, holder.coverView, R.drawable.albums_default_icon);

        return albumView;
    }

    public void setHeaderItem(AlbumsMediaInfo headerItem)
    {
        this.headerItem = headerItem;
        this.notifyDataSetChanged();
    }

    private void releaseResources()
    {
    }

    public void setShowHeader(boolean showHeader)
    {
        this.showHeader = showHeader;
    }

    /**
     * Empties the list object itself, which is the one passed to the constructor or setAlbums,
     * then drops it so getCount returns 0.
     */
    public void clear()
    {
        if(albums != null)
        {
            releaseResources();
            albums.clear();
            albums = null;
        }
    }

    private class AlbumHolder
    {
        ImageView coverView;
        ImageView videoMaskView;
        TextView nameView;
        TextView countView;
    }

}
