/*
 * Binds a flat list of Contacter rows into list items that show a letter header, name, department,
 * email and avatar, and holds back avatar loading while the list flings. The adapter also serves
 * as the list's scroll listener. A fling turns loadImmediately off, and getView then queues a
 * PortraitLoadTask for each position whose avatar was never set instead of fetching it. The next
 * idle or touch-scroll state loads only the queued rows inside the visible range and clears the
 * queue. setContacters replaces the data and removes the signed-in user from it.
 */
package com.sellelor.uc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 联系人头像显示adapter
 */
public class ContacterListAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener {

    private static final String TAG = "a";

    private Context context;
    /**
     * Queue of avatar loads held back during a fling, keyed by adapter position; each task keeps
     * the ImageView and TextView of the row that was bound when it was queued. getView and
     * loadPendingPortraits both lock on this array itself before touching it.
     */
    private SparseArray<PortraitLoadTask> pendingPortraitLoads = new SparseArray<PortraitLoadTask>();
    /**
     * One bit per adapter position whose avatar has been set, either directly in getView or by
     * loadPendingPortraits; a set bit lets a fling-time bind load the avatar straight away.
     */
    private BitSet loadedPositions = new BitSet();

    /**
     * True while avatars may be fetched as rows are bound; a fling sets it false and an idle or
     * touch-scroll state sets it back to true.
     */
    private boolean loadImmediately = true;

    // 在线状态
    private Map<Integer, PresenceType> presenceMap = new ConcurrentHashMap<Integer, PresenceType>();

    /**
     * Backing list, created with the adapter and filled in place by setContacters, so it is never
     * null.
     */
    private List<Contacter> contacters = new ArrayList<Contacter>();

    public ContacterListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given collection and then removes the current user; a null argument leaves the
     * present list untouched. It does not call notifyDataSetChanged, so the caller has to do that
     * for the list to redraw.
     */
    public void setContacters(Collection<Contacter> contacters) {
        if (null != contacters) {
            this.contacters.clear();
            this.contacters.addAll(contacters);

            // 移除自己
            removeSelf();
        }
    }

    @Override
    public int getCount() {
        return contacters.size();
    }

    @Override
    public Contacter getItem(int pos) {
        return contacters.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    public int getPositionForSection(int section) {
        // Finds the first row whose sortKey, upper-cased, starts with the section char. An empty
        // sortKey counts as '#'. For example, section 'W' (87) matches a sortKey of "wang".
        // Returns -1 when no row matches.
        int count = (contacters != null) ? contacters.size() : 0;
        // Scans linearly from the top, so with rows sorted by sortKey the first hit is the start
        // of that letter's block; an empty list also gives -1.
        int position = -1;
        String findReult = null;
        for (int i = 0; i < count; i++) {
            findReult = contacters.get(i).sortKey;
            char first = (!TextUtils.isEmpty(findReult)) ? findReult.charAt(0) : '#';
            if (Character.toUpperCase(first) == section) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public int getSectionForPosition(int section) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The start time only feeds the timing debug line at the end of the method.
        long startTime = System.currentTimeMillis();
        View view = convertView;
        final Contacter staff = getItem(position);
        ContacterViewHolder holder = null;

        // A new row is inflated without a parent and its views are cached in a holder under the
        // tag key R.id.tag_add; a recycled row reads its holder back from the same key.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.addressbook_contacter_item, null);

            holder = new ContacterViewHolder();
            holder.sectionHeader = (TextView) view.findViewById(R.id.swipe_item_head_tv);
            holder.sectionHeaderLayout = (RelativeLayout) view.findViewById(R.id.swipe_item_head);
            holder.portrait = (ImageView) view.findViewById(R.id.common_portrait_iv);
            holder.portraitText = (TextView) view.findViewById(R.id.common_portrait_tv);
            holder.userStateIcon = (ImageView) view.findViewById(R.id.common_userstate_iv);
            holder.nameText = (TextView) view.findViewById(R.id.contact_add_item_name_tv);
            holder.deptText = (TextView) view.findViewById(R.id.contact_add_item_dep_tv);
            holder.postText = (TextView) view.findViewById(R.id.contact_add_item_post_tv);

            view.setTag(R.id.tag_add, holder);
        }
        else {
            holder = (ContacterViewHolder) convertView.getTag(R.id.tag_add);
        }

        if (staff != null) {
            // The header is the first sortKey character, upper-cased in the default display locale
            // (the plain default locale below API level O); a null or empty sortKey gives an empty
            // header.
            String header = "";
            String sortKey = staff.sortKey;
            if (sortKey != null && sortKey.length() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    header = sortKey.substring(0, 1).toUpperCase(Locale.getDefault(Locale.Category.DISPLAY));
                }
                else {
                    header = sortKey.substring(0, 1).toUpperCase(Locale.getDefault());
                }
            }
            // The header shows on the first row and after that only where the letter differs from
            // the row above. For sortKeys "li", "liu", "ma": row 0 shows L, row 1 compares L with
            // L and hides it, and row 2 compares M with L and shows M.
            if (position == 0) {
                holder.sectionHeaderLayout.setVisibility(View.VISIBLE);
                holder.sectionHeader.setVisibility(View.VISIBLE);
                holder.sectionHeader.setText(header);
            }
            else {
                Contacter preStaff = getItem(position - 1);
                String preHeader = "";
                sortKey = preStaff.sortKey;
                if (sortKey != null && sortKey.length() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        preHeader = preStaff.sortKey.substring(0, 1).toUpperCase(Locale.getDefault(Locale.Category.DISPLAY));
                    }
                    else {
                        preHeader = preStaff.sortKey.substring(0, 1).toUpperCase(Locale.getDefault());
                    }
                }

                if (header.equals(preHeader)) {
                    holder.sectionHeaderLayout.setVisibility(View.GONE);
                    holder.sectionHeader.setVisibility(View.GONE);
                }
                else {
                    holder.sectionHeaderLayout.setVisibility(View.VISIBLE);
                    holder.sectionHeader.setVisibility(View.VISIBLE);
                    holder.sectionHeader.setText(header);
                }
            }

            holder.nameText.setText(staff.realName);
            holder.deptText.setText(staff.deptName);
            holder.postText.setText(staff.email);
            // The email line collapses when it is empty, so the row keeps no blank line.
            if (TextUtils.isEmpty(staff.email)) {
                holder.postText.setVisibility(View.GONE);
            }
            else {
                holder.postText.setVisibility(View.VISIBLE);
            }

            // In immediate mode the avatar is set now and the position is recorded as loaded.
            if (loadImmediately) {
                AvatarUtil.setAvatarAndName(holder.portrait, staff.avatarUrl, holder.portraitText, staff.realName);
                loadedPositions.set(position);
            }
            else {
                // During a fling, a position that was loaded before is set again directly; any
                // other position gets the default portrait and a queued task.
                if (loadedPositions.get(position)) {
                    AvatarUtil.setAvatarAndName(holder.portrait, staff.avatarUrl, holder.portraitText, staff.realName);
                }
                else {
                    holder.portrait.setImageResource(R.drawable.im_contacter_card_default_portrait);
                    // 加入等待列表中
                    synchronized (pendingPortraitLoads) {
                        // Only the first task for a position is kept, so repeated binds of the
                        // same position during one fling don't pile up.
                        if (pendingPortraitLoads.get(position) == null) {
                            PortraitLoadTask loadTask = new PortraitLoadTask(position, staff.avatarUrl, staff.realName, holder.portrait, holder.portraitText);
                            pendingPortraitLoads.put(position, loadTask);
                        }
                    }
                }
            }

            holder.userStateIcon.setVisibility(View.GONE);

        }

        LogUtil.debug(TAG, "getView->position = %d, use time %d ms", position, (System.currentTimeMillis() - startTime));
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling holds loading back; the idle or touch-scroll state that follows loads the queued
        // rows that are visible.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                LogUtil.debug(TAG, "SCROLL_STATE_IDLE");
                // On idle after a fling, load the queued rows that are on screen and then return
                // to immediate mode.
                if (!loadImmediately) {
                    int[] range = getVisibleRange(view);
                    loadPendingPortraits(range[0], range[1]);
                    loadImmediately = true;
                }
                break;

            case SCROLL_STATE_TOUCH_SCROLL:
                LogUtil.debug(TAG, "SCROLL_STATE_TOUCH_SCROLL");
                // A touch scroll that follows a fling also empties the queue first, so rows bound
                // during the fling don't keep the default portrait.
                if (!loadImmediately) {
                    int[] range = getVisibleRange(view);
                    loadPendingPortraits(range[0], range[1]);
                }
                loadImmediately = true;
                break;

            case SCROLL_STATE_FLING:
                LogUtil.debug(TAG, "SCROLL_STATE_FLING");
                loadImmediately = false;
                break;

            default:
                LogUtil.info(TAG, "onScrollStateChanged->unknown scrollState: %d", scrollState);
                break;
        }

    }

    /**
     * 从列表中移除当前登录用户
     */
    private void removeSelf() {
        if (null == contacters) {
            return;
        }

        // Removes every contacter whose userID equals the session user id, duplicates included;
        // null entries are skipped and stay in the list.
        int userId = SessionManager3.getInstance().getUserId();
        Iterator<Contacter> iterator = contacters.iterator();
        Contacter contacter = null;
        while (iterator.hasNext()) {
            contacter = iterator.next();
            if (contacter != null && contacter.userID == userId) {
                iterator.remove();
            }
        }
    }

    /**
     * 获取当前显示范围
     * view
     */
    private int[] getVisibleRange(AbsListView view) {
        // Returns the first and last visible data positions, with header views subtracted and the
        // result clamped to 0..count-1. For example, first visible 5, 10 children and 1 header
        // give 4 and 14. The cast to ListView means the adapter must be the scroll listener of a
        // ListView.
        int length = 2;
        int[] result = new int[length];
        int sIndex = view.getFirstVisiblePosition();
        int eIndex = sIndex + view.getChildCount();

        int headerViewCount = ((ListView) view).getHeaderViewsCount();

        sIndex -= headerViewCount;
        eIndex -= headerViewCount;
        int count = view.getCount();
        sIndex = (sIndex < 0) ? 0 : sIndex;
        eIndex = (eIndex >= count) ? count - 1 : eIndex;
        result[0] = sIndex;
        result[1] = eIndex;

        return result;
    }

    /**
     * 开始加载可见范围内等待加载头像
     * startIndex
     * endIndex
     */
    private void loadPendingPortraits(int startIndex, int endIndex) {
        // Tasks whose position lies in [startIndex, endIndex] inclusive load their avatar into the
        // views they captured and are marked loaded. Then the whole queue is cleared, which drops
        // the off-screen tasks. Those rows are bound again by getView when they scroll back, and
        // by then the adapter is in immediate mode.
        synchronized (pendingPortraitLoads) {
            LogUtil.debug(TAG, "startImageLoad->sIndex = %d, endIndex = %d, count of loadingImage: %d", startIndex, endIndex,
                    pendingPortraitLoads.size());

            PortraitLoadTask loadTask = null;
            for (int index = 0; index < pendingPortraitLoads.size(); index++) {
                loadTask = pendingPortraitLoads.valueAt(index);
                if (loadTask.position >= startIndex && loadTask.position <= endIndex) {
                    AvatarUtil.setAvatarAndName(loadTask.portraitView, loadTask.portraitUrl, loadTask.portraitTextView,
                        loadTask.name);
                    loadedPositions.set(loadTask.position);
                }
            }
            pendingPortraitLoads.clear();
        }
    }

    /**
     * Views of one row, cached on the row view so that a recycled row skips findViewById.
     */
    public static class ContacterViewHolder {

        public TextView sectionHeader;

        public RelativeLayout sectionHeaderLayout;

        /** 头像 */
        public ImageView portrait;

        public TextView portraitText;

        /* 名称前状态图标 */
        public ImageView userStateIcon;

        /** 名称 */
        public TextView nameText;

        /** 部门 */
        public TextView deptText;

        /** 职位 */
        public TextView postText;
    }

    /**
     * 等待加载的头像信息
     */
    public static class PortraitLoadTask {

        public int position;

        public String portraitUrl;

        public String name;

        public ImageView portraitView;

        public TextView portraitTextView;

        public PortraitLoadTask(int position, String portraitUrl, String name, ImageView portraitView, TextView portraitTextView) {
            this.position = position;
            this.portraitUrl = portraitUrl;
            this.name = name;
            this.portraitView = portraitView;
            this.portraitTextView = portraitTextView;
        }

        /**
         * Equality and the hash below use the position alone, so two tasks for the same position
         * are equal whatever their views, URL or name.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            PortraitLoadTask other = (PortraitLoadTask) obj;
            if (position != other.position) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + (position);
            return result;
        }

    }

}
