/*
 * Backs a pinned-section calendar list in which date header rows and conference rows alternate.
 * Callers load conferences with setConferences or mergeConferences, or drop them with
 * removeConference or removeConferences. Each of these ends in notifyDataSetChanged, which
 * rebuilds the flat items list before the list view redraws. getView then binds a header for each
 * Long entry and a conference row for each Conference entry. The selected conference is shared
 * state between the removal methods and getView, which marks its row.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.conf.Conference;

import external.other.PinnedSectionSwipListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 会议日历-会议列表Adapter
 */
public class ConfCalendarListAdapter extends ArrayAdapter<Object> implements PinnedSectionSwipListView.PinnedSectionListAdapter
{
    /**
     * Log tag written before each single-conference removal.
     */
    private final String tag = "ConfCalendarListAdapter";

    /**
     * 会议列表
     */
    private List<Conference> conferences = new ArrayList<Conference>();

    /**
     * 用于显示的列表项(会议与日期交错显示)
     */
    private List<Object> items = new ArrayList<Object>();

    private Context context;

    private LayoutInflater inflater;

    public int visibleCount;

    public int scrollPosition;

    /**
     * Scratch calendar shared by buildItems and getView; getView sets it to the header's time
     * before reading its year and weekday.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Used instead of the short format when a header's year differs from currentYear.
     */
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy/MM/dd");

    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd");

    /**
     * Indexed by DAY_OF_WEEK - 1, where Sunday is 1, so the array must hold seven names starting
     * with Sunday.
     */
    private String[] weekNames;

    private int baseBgColor;

    /**
     * Background of a header whose day is today; other headers get baseBgColor.
     */
    private int highlightColor;

    /**
     * Read once in the constructor; headers are compared against this year, not the year at bind
     * time.
     */
    private int currentYear;

    /** The year and (zero-based) month of the calendar page shown, set by the screen on each page change. */
    public int year;

    public int month;

    /** 刷新时间 */
    private long refreshTime;

    /**
     * The conference whose row shows the next icon; the removal methods move it to a neighbouring
     * conference when it is deleted.
     */
    public Conference selectedConference = null;

    /** 是否显示分组日期标题 **/
    boolean hasDateHeaders;

    /**
     * The resource id only goes to ArrayAdapter; getView inflates its own two layouts.
     */
    public ConfCalendarListAdapter(Context context, int resource)
    {
        super(context, resource);

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        weekNames = context.getResources().getStringArray(R.array.week_arrs);
        baseBgColor = context.getResources().getColor(com.sellelor.uc.R.color.base_bg_grey);
        highlightColor = context.getResources().getColor(com.sellelor.uc.R.color.orange_yellow);

        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * Two recycled view types: 0 for date headers (Long entries) and 1 for conferences.
     */
    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    /**
     * The type is picked from the entry's runtime class, so buildItems must store headers as Long
     * and nothing else.
     */
    @Override
    public int getItemViewType(int position)
    {
        Object item = getItem(position);
        if (item instanceof Long)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    /**
     * Counts the built items list, so ArrayAdapter's own storage plays no part in what is shown.
     */
    @Override
    public int getCount()
    {
        if (CollectionUtil.isEmpty(items))
        {
            return 0;
        }
        else
        {
            return items.size();
        }
    }

    /**
     * First in sorted order, as setConferences and mergeConferences sort before rebuilding.
     */
    public Conference getFirstConference()
    {
        if (CollectionUtil.isEmpty(conferences))
        {
            return null;
        }
        else
        {
            return conferences.get(0);
        }
    }

    public Conference getLastConference()
    {
        if (CollectionUtil.isEmpty(conferences))
        {
            return null;
        }
        else
        {
            return conferences.get(conferences.size() - 1);
        }
    }

    /**
     * Scans forward from position and returns the first conference found. From a header's position
     * this is the first conference under that header. A position equal to the size skips the loop
     * and yields null.
     */
    public Conference findConferenceFrom(int position)
    {
        if (CollectionUtil.isEmpty(items))
        {
            return null;
        }

        if (position > items.size())
        {
            return null;
        }
        for (int i = position; i < items.size(); ++i)
        {
            Object obj = getItem(i);
            if (obj instanceof Conference)
            {
                return (Conference)obj;
            }
        }

        return null;
    }

    @Override
    public Object getItem(int position)
    {
        return this.items.get(position);
    }

    /**
     * Flattens the sorted conferences into items, inserting a header before a conference whose
     * formatted day differs from the previous one's. For example, A and B on one day and C on the
     * next give [header(A), A, B, header(C), C]. A day gets a single header only if its
     * conferences are adjacent after sorting. startTime is in seconds and is multiplied by 1000
     * for milliseconds.
     */
    public void buildItems()
    {
        items.clear();
        hasDateHeaders = false;
        if (CollectionUtil.isEmpty(conferences))
            return;

        // Lowers refreshTime to the first conference's start time, in the same seconds unit.
        refreshTime = Math.min(refreshTime, getFirstConference().startTime);

        String prevStartDate = null;

        for (Conference conf : conferences)
        {
            // Conferences with a zero or negative start time get neither a header nor a row.
            if (conf.startTime <= 0)
            {
                continue;
            }
            calendar.setTimeInMillis(conf.startTime * 1000L);

            String startDate = DateTimeUtil.formatMillis(conf.startTime * 1000L, 2);
            // A null formatted date adds no header, so that conference falls under the previous
            // header.
            if (startDate != null && !startDate.equals(prevStartDate))
            {
                // 为日期添加Item
                items.add(conf.startTime * 1000L);
                prevStartDate = startDate;
            }

            // 为会议添加Item
            items.add(conf);
        }
    }

    /**
     * Every mutating method ends here, so items is always rebuilt before the view refreshes.
     */
    @Override
    public void notifyDataSetChanged()
    {
        buildItems();
        super.notifyDataSetChanged();
    }

    @Override
    public void clear()
    {
        // items is rebuilt empty by the notifyDataSetChanged call below.
        conferences.clear();
        items.clear();
        notifyDataSetChanged();
    }

    public void mergeConferences(List<Conference> conferences, long refreshTime)
    {
        // refreshTime is stored even when the incoming list is empty and the method returns early.
        this.refreshTime = refreshTime;

        if (CollectionUtil.isEmpty(conferences))
            return;

        for (Conference conf : conferences)
        {
            // Matching uses Conference.equals: a match is replaced in place and anything else is
            // appended.
            int index = this.conferences.indexOf(conf);
            if (index >= 0)
            {
                this.conferences.set(index, conf); // replace
            }
            else
            {
                this.conferences.add(conf); // append
            }
        }

        // Re-sorts after appending, because new conferences are added at the end.
        Collections.sort(this.conferences);
        notifyDataSetChanged();
    }

    /**
     * 设置全部会议
     */
    public void setConferences(List<Conference> conferences, long refreshTime)
    {
        // Unlike merging, this drops every existing conference before adding the new ones.
        this.conferences.clear();
        this.refreshTime = refreshTime;

        if (!CollectionUtil.isEmpty(conferences))
        {
            this.conferences.addAll(conferences);

            Collections.sort(this.conferences); // 进行排序
        }

        notifyDataSetChanged();
    }

    /**
     * 删除会议
     * @param conference 要删除的会议
     * @param bLoopAll 为1时只删除该会议, 否则删除同一个eventId的所有会议
     */
    public void removeConferences(Conference conference, int bLoopAll)
    {
        // 如果列表为空, 则无需删除
        if (CollectionUtil.isEmpty(conferences))
            return;

        // A value of 1 removes only this conference; any other value removes every conference
        // sharing its eventId.
        if (bLoopAll == 1)
        {
            removeConference(conference);
        }
        else
        {
            // Set when the selected conference is removed, so that the next conference the
            // iterator visits becomes selected. If that conference is also removed, the flag is
            // set again and selection keeps moving forward.
            boolean bDeleted = false;
            // 删除同一个eventId的所有会议
            for (Iterator<Conference> it = conferences.iterator(); it.hasNext();)
            {
                Conference conf = it.next();
                if (bDeleted == true)
                {
                    bDeleted = false;
                    selectedConference = conf;
                }

                // Removal goes through the iterator, because removing from the list directly
                // during the for-each would throw.
                if (conf.eventId == conference.eventId)
                {
                    it.remove();
                    // 检查是否已经无会议
                    if (CollectionUtil.isEmpty(conferences))
                    {
                        selectedConference = null;
                    }
                    else if (conf.equals(selectedConference))
                    {
                        bDeleted = true;
                    }
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * 删除一个会议
     * @param conference 要删除的会议
     */
    public void removeConference(Conference conference)
    {
        if (CollectionUtil.isEmpty(conferences))
            return;

        // Index lookup uses Conference.equals, so a different instance that is equal is also
        // removed.
        int index = conferences.indexOf(conference);
        if (index >= 0)
        {
            conferences.remove(index);
            LogUtil.info(tag, "remove conference from UI " + conference.toBriefString());

            // 检查是否已经无会议
            if (CollectionUtil.isEmpty(conferences))
            {
                selectedConference = null;
            }
            // 检查被删除的是否是当前选中的会议
            else if (conference.equals(selectedConference) && (conferences.size() > index))
            {
                // After removal the following conference has slid into the freed index and becomes
                // selected. If the removed one was last, the selection is left unchanged.
                selectedConference = conferences.get(index);
            }
        }

        // Called even when nothing was found, so the list is rebuilt either way.
        notifyDataSetChanged();
    }

    /**
     * Returns early only when the same conference is selected again; passing null always clears
     * the selection and refreshes.
     */
    public void setSelectedConference(Conference conference)
    {
        if (null != selectedConference)
        {
            if (null != conference && selectedConference.equals(conference))
                return;
        }
        selectedConference = conference;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int type = getItemViewType(position);

        Object item = getItem(position);
        switch (type)
        {
            case 0:// 日期
            {
                CalendarViewHolder holder;

                // Recycled views always come from the same type, because getViewTypeCount and
                // getItemViewType separate headers from conference rows.
                if (null == convertView)
                {
                    holder = new CalendarViewHolder();
                    convertView = inflater.inflate(R.layout.conf_calendar_listview_date_item, parent, false);
                    holder.title = (TextView)convertView.findViewById(R.id.conf_calendar_listview_date_item_title);
                    holder.time = (TextView)convertView.findViewById(R.id.conf_calendar_listview_date_item_date);
                    convertView.setTag(holder);
                }
                else
                {
                    holder = (CalendarViewHolder)convertView.getTag();
                }

                long millis = (Long)item;

                calendar.setTimeInMillis(millis);

                // Both colours are reset on every bind, because a recycled header may still carry
                // the white text of the today row.
                holder.title.setTextColor(context.getResources().getColor(R.color.base_comments_text_color));// 字体默认颜色
                holder.time.setTextColor(context.getResources().getColor(R.color.base_comments_text_color));// 字体默认颜色

                // The today check is passed seconds, while the stored header value is in
                // milliseconds.
                if (DateTimeUtil.isInToday(millis / 1000))
                {
                    // 如果是今天
                    holder.title.setText(R.string.today);
                    holder.title.setTextColor(context.getResources().getColor(R.color.white));// 设置字体白色
                    holder.time.setTextColor(context.getResources().getColor(R.color.white));// 设置字体白色
                    ((ViewGroup)convertView).getChildAt(0).setBackgroundColor(highlightColor);
                }
                else if (DateTimeUtil.isYesterday(millis))
                {
                    holder.title.setText(R.string.tomorrow);
                    ((ViewGroup)convertView).getChildAt(0).setBackgroundColor(baseBgColor);
                }
                else
                {
                    // Other days get an empty title and the base background.
                    holder.title.setText("");
                    ((ViewGroup)convertView).getChildAt(0).setBackgroundColor(baseBgColor);
                }

                // A header in currentYear shows the short month/day form plus the weekday name;
                // any other year shows the full form.
                if (currentYear == calendar.get(Calendar.YEAR))
                {
                    holder.time.setText(shortDateFormat.format(calendar.getTime()) + "  "
                        + weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                }
                else
                {
                    holder.time.setText(fullDateFormat.format(calendar.getTime()) + "  "
                        + weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                }

                // Disabled so header rows do not take clicks.
                convertView.setEnabled(false);
            }
                break;

            case 1:// 会议
            {
                CalendarViewHolder holder;
                if (null == convertView)
                {
                    holder = new CalendarViewHolder();
                    convertView = inflater.inflate(R.layout.conf_calendar_listview_content_item, parent, false);
                    holder.title = (TextView)convertView.findViewById(R.id.conf_calendar_listview_content_item_title);
                    holder.time = (TextView)convertView.findViewById(R.id.conf_calendar_listview_content_item_time);
                    holder.nextIcon = (ImageView)convertView.findViewById(R.id.conf_calendar_listview_next_conf_iv);
                    holder.icon = (ImageView)convertView.findViewById(R.id.conf_calendar_listview_content_item_icon);
                    holder.line = convertView.findViewById(R.id.conf_calendar_listview_content_item_line);
                    holder.importanceIcon =
                        (ImageView)convertView.findViewById(R.id.conf_calendar_listview_content_item_importance_iv);
                    ((ViewGroup)convertView).getChildAt(0).setBackgroundColor(
                        context.getResources().getColor(R.color.white));
                    convertView.setTag(holder);
                }
                else
                {
                    holder = (CalendarViewHolder)convertView.getTag();
                }

                // The type check guards the cast, although type 1 is only returned for entries
                // that are not Long.
                if (item instanceof Conference)
                {
                    Conference conf = (Conference)item;

                    String subject = conf.confName;

                    holder.title.setText(subject);
                    holder.time.setText(DateTimeUtil.formatDate(DateTimeUtil.toDate(conf.startTime * 1000L), 8));
                    // The divider is hidden on the first conference under a header and shown on
                    // every later one in the same day.
                    int prevPosition = position - 1;
                    if (prevPosition >= 0)
                    {
                        int itemType = getItemViewType(prevPosition);
                        if (itemType == 0)
                        {
                            // 上一个是日期，首行
                            holder.line.setVisibility(View.GONE);
                        }
                        else
                        {
                            // 上一个是会议，分行
                            holder.line.setVisibility(View.VISIBLE);
                        }
                    }
                    // Only the selected conference's row shows the next icon; equality uses
                    // Conference.equals.
                    if (selectedConference == null)
                    {
                        holder.nextIcon.setVisibility(View.INVISIBLE);
                    }
                    else if (selectedConference.equals(conf))
                    {
                        holder.nextIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.nextIcon.setVisibility(View.INVISIBLE);
                    }

                    if (conf.isGnetConf)
                    {
                        holder.icon.setVisibility(View.VISIBLE);
                        holder.icon.setImageResource(R.drawable.is_gnet_icon);
                    }
                    else
                    {
                        holder.icon.setVisibility(View.INVISIBLE);
                    }

                    // The importance icon is shown when isDeleted is set and hidden with GONE
                    // otherwise.
                    if (conf.isDeleted)
                    {
                        holder.importanceIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.importanceIcon.setVisibility(View.GONE);
                    }

                }
            }
                break;
        }
        return convertView;
    }

    /**
     * Tells PinnedSectionSwipListView to pin date headers at the top while their section scrolls.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType)
    {
        // 日期项悬挂在顶部
        return viewType == 0;
    }

    /**
     * Shared by both layouts: headers fill only title and time, while conference rows fill every
     * field.
     */
    class CalendarViewHolder
    {
        TextView title;

        TextView time;

        ImageView nextIcon;

        ImageView icon;

        View line;

        ImageView importanceIcon;

    }
}
