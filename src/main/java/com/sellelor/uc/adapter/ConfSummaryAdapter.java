/*
 * Binds conference summaries to list rows. It keeps a reference to the caller's list rather than
 * using the ArrayAdapter's own storage, so counting, item lookup and edits all go through
 * summaries. Each row's time, title and record area depend on the summary's status. Pending or
 * closed summaries show a recording area with a local or downloaded thumbnail, active or done ones
 * show the document title and an arrow, and summaries with no status show a share label.
 */
package com.sellelor.uc.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sellelor.uc.R;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.msgmgr.ConfVideoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConfSummaryAdapter extends ArrayAdapter<ConfSummary> {

    /**
     * Must be an Activity, because createItemView casts it to get a layout inflater.
     */
    private Context context;
    /**
     * The caller's list, changed in place by add, addAll, remove and replaceAll.
     */
    private List<ConfSummary> summaries;
    /**
     * When true, summaries with no status also show the conference start date in their title.
     */
    private boolean inProjectTeam;

    public class SummaryViewHolder {
        TextView createTimeView;
        TextView titleView;
        TextView creatorView;
        RelativeLayout recordLayout;
        ImageView playIcon;
        View arrowView;
    }

    public ConfSummaryAdapter(Context context, List<ConfSummary> summaries, boolean inProjectTeam) {
        super(context, R.layout.conf_summary_list_item);
        this.context = context;
        this.summaries = summaries;
        this.inProjectTeam = inProjectTeam;
    }

    /**
     * Finds a match with equals through indexOf: an equal summary already in the list is replaced
     * in its slot, otherwise the object is appended; null is ignored.
     */
    public void add(ConfSummary object) {
        if (object == null) {
            return;
        }

        int index = summaries.indexOf(object);
        if (index >= 0) {
            summaries.set(index, object);
        } else {
            summaries.add(object);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for equal summaries already in the list; collections that
     * CollectionUtil.isEmpty judges empty are skipped.
     */
    public void addAll(Collection<? extends ConfSummary> collection) {
        if (CollectionUtil.isEmpty(collection)) {
            return;
        }
        summaries.addAll(collection);
    }

    @Override
    public void remove(ConfSummary object) {
        if (object == null) {
            return;
        }

        summaries.remove(object);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null summaries list counts as empty.
        return summaries != null ? summaries.size() : 0;
    }

    @Override
    public ConfSummary getItem(int index) {
        if (index >= 0 && index < getCount()) {
            return summaries.get(index);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to ArrayAdapter, so every row shares one view type and any recycled view fits.
        int viewType = super.getItemViewType(position);
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        if (convertView == null) {
            itemView = createItemView();
        } else {
            itemView = convertView;
        }

        String title = "";
        SummaryViewHolder holder = (SummaryViewHolder) itemView.getTag();
        // Reads summaries directly, so position must be below getCount.
        ConfSummary cs = summaries.get(position);

        String lastUpdateTime;
        // Times are stored in seconds and multiplied by 1000L to get a long in milliseconds, so
        // 1,000,000 s becomes 1,000,000,000 ms. lastUpdateTime is preferred when hasUpdate is
        // true.
        if (cs.hasUpdate()) {
            lastUpdateTime = DateTimeUtil.formatDateMinute(cs.lastUpdateTime * 1000L);
        } else {
            lastUpdateTime = DateTimeUtil.formatDateMinute(cs.createTime * 1000L);
        }

        holder.createTimeView.setText(lastUpdateTime);
        // The play icon starts hidden on every bind, and only SummaryBitmapTarget shows it once a
        // downloaded thumbnail arrives.
        holder.playIcon.setVisibility(View.GONE);
        if (cs.isStatusPending() || cs.isStatusClosed()) {
            ConfVideoInfo videoInfo = cs.videoInfo;
            holder.recordLayout.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.GONE);
            // The plain border colour is set first, so a recycled row shows no earlier thumbnail
            // when no image is found.
            holder.recordLayout.setBackgroundColor(context.getResources().getColor(R.color.chat_bar_border));
            // A local file takes precedence over the thumbnail URL; the Glide load finishes later
            // through SummaryBitmapTarget.
            if (videoInfo != null && !TextUtils.isEmpty(videoInfo.localPath)) {
                Bitmap bitmap = BitmapUtil.loadBitmap(videoInfo.localPath);
                if (bitmap != null) {
                    holder.recordLayout.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
                }
            } else if (videoInfo != null && !TextHelper.isNullOrBlank(videoInfo.thumbnailUrl)) {
                RequestBuilder<Bitmap> thumbnailRequest = Glide.with(context).asBitmap();
                thumbnailRequest.load(videoInfo.thumbnailUrl);
                thumbnailRequest.into(new SummaryBitmapTarget(this, holder));
            }

            // Pending summaries use the summary-title format and closed ones use the broadcasting
            // format, each filled with the subject.
            if (cs.isStatusPending()) {
                title = String.format(context.getString(R.string.chatoption_summary_title), cs.subject);
            } else {
                title = String.format(context.getString(R.string.chatoption_broadcasting_des), cs.subject);
            }
        } else if (cs.isStatusActive() || cs.isStatusDone()) {
            // Active and done summaries show their document's title and swap the record area for
            // the arrow.
            title = cs.document.title;
            holder.recordLayout.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.VISIBLE);
        } else if (cs.isStatusNone()) {
            // The title becomes the share label followed, in parentheses, by the start date placed
            // into the which-conf string, with '-' as the date separator.
            if (inProjectTeam) {
                title = context.getString(R.string.project_team_summary_share_label) + "("
                        + String.format(context.getString(R.string.project_team_summary_which_conf),
                        DateTimeUtil.formatDateFull(context, cs.startTime, false, false,
                                '-', false, false)) + ")";
            } else {
                title = context.getString(R.string.project_team_summary_share_label);
            }
            holder.recordLayout.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.VISIBLE);
        }

        // Any other status leaves the title empty and keeps the recycled row's visibility
        // settings.
        holder.titleView.setText(title);
        return itemView;
    }

    /**
     * A null list simply empties the adapter. summaries is cleared before the copy, so passing
     * summaries itself would leave it empty.
     */
    public void replaceAll(Collection<? extends ConfSummary> list) {
        Collection<? extends ConfSummary> newList = list;
        if (newList == null) {
            newList = new ArrayList<>();
        }
        summaries.clear();
        summaries.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Inflates with no parent and stores the holder as the view's tag, which getView reads back
     * when a view is recycled.
     */
    private View createItemView() {
        LayoutInflater mInflater = ((Activity) context).getLayoutInflater();
        View itemView = mInflater.inflate(R.layout.conf_summary_list_item, null);

        SummaryViewHolder holder = new SummaryViewHolder();
        holder.createTimeView = (TextView) itemView.findViewById(R.id.tv_summary_creattime);
        holder.titleView = (TextView) itemView.findViewById(R.id.tv_summary_title);
        holder.creatorView = (TextView) itemView.findViewById(R.id.tv_summary_creator);
        holder.recordLayout = (RelativeLayout) itemView.findViewById(R.id.record_rl);
        holder.arrowView = itemView.findViewById(R.id.arrow_iv);
        holder.playIcon = (ImageView) itemView.findViewById(R.id.record_play_iv);
        itemView.setTag(holder);

        return itemView;
    }

}
