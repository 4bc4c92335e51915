/*
 * Lays out app tiles in a three-column grid, sizing each tile from the screen width and drawing an
 * unread-count badge on it. Apps are kept sorted after bulk adds. notifyDataSetChanged reshapes
 * the list before refreshing: it drops certain empty entries and then pads the list with blank
 * AppInfo(0, 0) tiles until its size is a multiple of three. Rows are reused through an
 * AppItemHolder stored in each view's tag, and layoutId chooses the inflated tile layout.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.data.AppInfo;
import com.sellelor.uc.base.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AppGridAdapter extends BaseAdapter
{
    private List<AppInfo> apps;

    private Context context;

    /**
     * Display width in pixels, read once at construction; each tile is a third of it.
     */
    private int screenWidth;

    private int layoutId = 0;

    public AppGridAdapter(Context context, int layoutId)
    {
        this.context = context;
        this.layoutId = layoutId;
        apps = new ArrayList<AppInfo>();
        screenWidth = ((WindowManager)this.context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
    }

    /**
     * Appends, then sorts by AppInfo's natural order. Neither this nor setApps refreshes the view,
     * so both the redraw and the padding wait for notifyDataSetChanged.
     */
    public void addApps(List<AppInfo> apps)
    {
        getApps().addAll(apps);
        Collections.sort(getApps());
    }

    public void setApps(List<AppInfo> apps)
    {
        getApps().clear();
        addApps(apps);
        Collections.sort(getApps());
    }

    /**
     * Appends without sorting, so the new app stays at the end until a later bulk add sorts the
     * list.
     */
    public void addApp(AppInfo app)
    {
        getApps().add(app);
    }

    @Override
    public int getCount()
    {
        return getApps().size();
    }

    @Override
    public AppInfo getItem(int i)
    {
        if (i >= 0 && i < getCount())
        {
            return apps.get(i);
        } else
        {
            return null;
        }
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View converView, ViewGroup viewGroup)
    {
        AppItemHolder holder;
        TextView eventCountTV, dayTV;
        LinearLayout rootLayout;
        if (converView == null)
        {
            converView = LayoutInflater.from(context).inflate(layoutId, null);
            holder = new AppItemHolder();
            holder.iconView = (ImageView) converView
                    .findViewById(R.id.imageView);
            holder.nameView = (TextView) converView.findViewById(R.id.textView);
            holder.eventCountView = (TextView) converView
                    .findViewById(R.id.eventTv);
            holder.dayView = (TextView) converView.findViewById(R.id.tv_day);
            holder.rootLayout = (LinearLayout) converView.findViewById(R.id.rootView);
            converView.setTag(holder);
        } else
        {
            holder = (AppItemHolder) converView.getTag();
        }

        // Tile height is five sixths of a third of the screen, using integer division: a 1080 px
        // width gives 360, then 360 / 6 * 5 = 300.
        int width = screenWidth / 3;
        AppInfo appInfo = apps.get(i);

        rootLayout = holder.rootLayout;
        int height = width / 6 * 5;
        ViewGroup.LayoutParams linearParam = rootLayout.getLayoutParams();
        linearParam.height = height;

        eventCountTV = holder.eventCountView;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) eventCountTV.getLayoutParams();
        // Counts above 99 are capped in the text, e.g. 150 shows "99+".
        String text = appInfo.eventCount > 99 ? "99+" : String.valueOf(appInfo.eventCount);
        eventCountTV.setText(text);
        // 设置蓝色圆形背景高宽
        int px = (int) DeviceInfoUtil.dipToPixels(18.0F);
        // 设置固定高度，圆点的width设置为wrap_content时,背景色不生效
        if (appInfo.eventCount >= 10)
        {
            // From 10 up, including the capped "99+", the badge wraps its text on the wide
            // background while the height below stays 18 dp.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            eventCountTV.setBackgroundResource(R.drawable.unread_count_bg);
        } else if (appInfo.eventCount == -1)
        {
            // A count of -1 draws a blank 10 dp dot, fixed in both width and height.
            px = (int )DeviceInfoUtil.dipToPixels(10.0F);
            eventCountTV.setText(" ");
            // 设置固定高度，圆点的width设置为wrap_content时,背景色不生效
            params.width = px;
            eventCountTV.setBackgroundResource(R.drawable.new_msg_not_show_num_bg);
        }else if (appInfo.eventCount > 0 && appInfo.eventCount < 10)
        {
            // 设置固定高度，圆点的width设置为wrap_content时,背景色不生效
            params.width = px;
            // Single digits get an 18 dp square. A count of 0, or below -1, matches no branch and
            // keeps the width and background the reused view already had.
            eventCountTV.setBackgroundResource(R.drawable.unread_count_bg_small);
        }

        // 设置蓝色圆形背景高宽
        params.height = px;

        dayTV = holder.dayView;
        // A local app with both an image and a text resource shows its icon and name, with the day
        // label and badge hidden. A local entry lacking either hides every child. Non-local apps
        // leave visibility and content unchanged.
        if (appInfo.isLocal && appInfo.imgId != 0 && appInfo.txtId != 0)
        {
            dayTV.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.eventCountView.setVisibility(View.VISIBLE);
            holder.nameView.setText(appInfo.txtId);
            holder.iconView.setImageResource(appInfo.imgId);
            // The day label and badge end up hidden here, even though they were made visible just
            // above.
            holder.dayView.setVisibility(View.GONE);
            holder.eventCountView.setVisibility(View.GONE);
        } else
        {
            if (appInfo.isLocal)
            {
                dayTV.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.GONE);
                holder.eventCountView.setVisibility(View.GONE);
            }
        }
        return converView;
    }

    @Override
    public void notifyDataSetChanged()
    {
        // 对APP小于3多格子进行处理
        if (getCount() > 0)
        {
            for (Iterator<AppInfo> it = apps.iterator(); it.hasNext(); )
            {
                AppInfo appInfo = it.next();
                // Entries with no image, no text and status "-1" are removed before the remainder
                // is measured, so they neither show nor count toward the padding.
                if (appInfo != null && appInfo.imgId == 0 && appInfo.txtId == 0 && "-1".equals(appInfo.status))
                {
                    it.remove();
                }

            }
            // Pads to full rows of three, e.g. 7 apps give 7 % 3 = 1, so 2 blank tiles are added
            // for a total of 9.
            int filled = getCount() % 3;
            if (filled > 0)
            {
                for (int i = 0; i < 3 - filled; i++)
                {
                    AppInfo app = new AppInfo(0, 0);
                    apps.add(app);
                }
            }
        }
        super.notifyDataSetChanged();
    }

    public List<AppInfo> getApps()
    {
        if (apps == null) return new ArrayList<AppInfo>();
        else return apps;
    }

    public void removeApp(AppInfo appInfo)
    {
        getApps().remove(appInfo);
    }

    /**
     * Linear search that returns the first app with the given id, or null for an empty list or no
     * match.
     */
    public AppInfo findAppById(int appId)
    {
        if ((apps == null) || (apps.size() <= 0)) return null;
        for (AppInfo item : apps)
        {
            if (item.appId == appId) return item;
        }
        return null;
    }

    public static class AppItemHolder
    {
        public ImageView iconView;

        public TextView nameView;

        public TextView eventCountView;

        public LinearLayout rootLayout;

        public TextView dayView;

    }
}
