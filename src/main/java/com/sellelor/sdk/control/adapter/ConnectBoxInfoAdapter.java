/*
 * Supplies a filterable dropdown of box entries, with highlighted matches and a cap on how many
 * rows are shown. The full source list in mOriginDatas is read by the filter, which builds a fresh
 * result list under mLock. publishResults then swaps that list into mItems, the rows actually
 * shown, and saves the typed text so getView can colour the matched part. setmItems(List) replaces
 * the source without touching the display, while setmItems() copies up to maxMatch source entries
 * straight into mItems. Rows report an entry through OnItemClickListener when a touch goes down on
 * them.
 */
package com.sellelor.sdk.control.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.ConnectBoxInfo;
import com.sellelor.sdk.control.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ConnectBoxInfoAdapter extends BaseAdapter implements Filterable
{
    /**
     * Guards reads of mOriginDatas in performFiltering, which Filter runs off the UI thread,
     * against setmItems(List) replacing its contents.
     */
    private Object mLock = new Object();
    /**
     * Cap on rows produced by the filter and by setmItems(); in the typed-text branch of the
     * filter, a value of zero or less means no cap.
     */
    private int maxMatch = 0;
    private List<ConnectBoxInfo> mItems; // 展现的数据
    private List<ConnectBoxInfo> mOriginDatas; //原始的固定数据
    private Context context;
    private String inputStr = ""; //用户输入的信息
    private int margin;
    private OnItemClickListener clickListener ;
    public boolean isGoingShowPopup = false;

    public ConnectBoxInfoAdapter(Context context, int maxMatch, ArrayList<ConnectBoxInfo> Strings)
    {
        this.context = context;
        this.maxMatch = maxMatch;
        // The caller's list is kept by reference, so setmItems(List) later clears and refills that
        // same list.
        mOriginDatas = Strings;
        // Starts empty, so nothing is shown until a filter result is published or setmItems() is
        // called.
        mItems = new ArrayList<>();
        // One dp converted to pixels, used for the row margins set in getView.
        margin = CommonUtil.getPixelFromDp(context,1);
    }

    @Override
    public int getCount()
    {
        if (mItems == null)
        {
            return 0;
        }
        return mItems.size();
    }

    @Override
    public Filter getFilter()
    {
        if (arrayFilter == null)
        {
            arrayFilter = new ArrayFilter();
        }
        return arrayFilter;
    }

    @Override
    public Object getItem(int position)
    {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        ConnectBoxInfo ConnectBoxInfo = (ConnectBoxInfo)getItem(position);
        return ConnectBoxInfo.hashCode();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        ViewHolder holder = null;
        if (null == convertView)
        {
            holder = new ViewHolder();
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; the LinearLayout.LayoutParams casts further down assume
            // box_id's parent in this layout is a LinearLayout.
            convertView = layoutInflater.inflate(R.layout.gsdk_control_box_id_list_item, null);

            holder.boxID = (TextView)convertView.findViewById(R.id.box_id);
            holder.split = convertView.findViewById(R.id.item_split);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        // Set on every bind so a recycled row reports its current position
        convertView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override public boolean onTouch(View v, MotionEvent event)
            {
                // Fires once as a touch on the row goes down, once setClickListener has been called:
                // returning false lets the list take the rest of the touch, so the row sees no up.
                if (event.getAction() == MotionEvent.ACTION_DOWN && clickListener != null)
                {
                    clickListener.onItemClicked(mItems.get(position));
                }
                return false;
            }
        });

        ConnectBoxInfo connectBoxInfo = mItems.get(position);

        if(null != connectBoxInfo)
        {
            String tagText = connectBoxInfo.toString();
            if (!TextUtils.isEmpty(tagText))
            {
                // The highlight search is case-sensitive on toString(), unlike the lowercased
                // box-ID match in the filter. For example, typed "12" on text "A123" gives
                // startIndex 1 and colours characters 1 to 3, while typed "a1" on the same text
                // finds nothing, even if the filter matched the entry.
                int startIndex = tagText.indexOf(null != inputStr ? inputStr : "");

                SpannableStringBuilder sb = new SpannableStringBuilder(tagText);
                if (startIndex > -1)
                {
                    sb.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.gsdk_control_tip_msg_yellow)),
                        startIndex, startIndex + inputStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                else
                {
                    // With no case-sensitive match, the whole text gets the plain dialing colour
                    // instead.
                    sb.setSpan(new ForegroundColorSpan(
                            context.getResources().getColor(R.color.gsdk_control_dialing_font_color)), 0,
                        tagText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.boxID.setText(sb);
            }
            else
            {
                holder.boxID.setText("");
            }
        }
        else
        {
            holder.boxID.setText("");
        }

        // A one-row list takes this branch, not the first-row one. Rows between first and last
        // get side margins and a visible separator.
        if(position == mItems.size() -1)
        {
            // The last row hides its separator and gets a margin on all four sides; the first row
            // drops only the bottom margin, so it joins the row below.
            holder.split.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams)holder.boxID.getLayoutParams();
            layout.setMargins(margin,margin,margin,margin);
            holder.boxID.setLayoutParams(layout);
        }
        else if(position ==0)
        {
            holder.split.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams)holder.boxID.getLayoutParams();
            layout.setMargins(margin,margin,margin,0);
            holder.boxID.setLayoutParams(layout);
        }
        else
        {
            holder.split.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams)holder.boxID.getLayoutParams();
            layout.setMargins(margin,0,margin,0);
            holder.boxID.setLayoutParams(layout);
        }

        return convertView;
    }

    private ArrayFilter arrayFilter;

    private class ArrayFilter extends Filter
    {
        @Override
        public CharSequence convertResultToString(Object resultValue)
        {
            ConnectBoxInfo connectBoxInfo = (ConnectBoxInfo)resultValue;
            if(connectBoxInfo != null )
            {
                // A chosen result converts to its bare box ID, not the toString() text shown in
                // the row.
                return connectBoxInfo.getBoxID();
            }
            return "";
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence)
        {
            FilterResults results = new FilterResults();
            // With no typed text, the first maxMatch entries are offered, or all of them if there
            // are fewer; for example, 8 entries with maxMatch 5 gives entries 0 to 4.
            if ((charSequence == null) || (charSequence.length() == 0))
            {
                synchronized (mLock)
                {
                    ArrayList<ConnectBoxInfo> list = new ArrayList<>();
                    if (mOriginDatas.size() <= maxMatch)
                    {
                        list.addAll(mOriginDatas);
                    }
                    else
                    {
                        // subList is a view of the source, so it is copied into a new list before
                        // the lock is released.
                        list.addAll(mOriginDatas.subList(0, maxMatch));
                    }
                    results.values = list;
                    results.count = list.size();
                }
            }
            else
            {
                // The typed text and the box ID are both lowercased, and it may match anywhere in
                // the box ID.
                String prefixString = charSequence.toString().toLowerCase();
                final ArrayList<ConnectBoxInfo> newValues = new ArrayList<>();
                synchronized (mLock)
                {
                final int count = mOriginDatas.size();
                for (int i = 0; i < count; i++)
                {
                    final ConnectBoxInfo connectBoxInfo = mOriginDatas.get(i);
                    if (connectBoxInfo.getBoxID().toLowerCase().indexOf(prefixString) >= 0)
                    {
                        newValues.add(mOriginDatas.get(i));
                    }
                    // Stops once maxMatch matches are collected, since size > maxMatch-1 means
                    // size >= maxMatch; for example, maxMatch 5 breaks right after the fifth
                    // match.
                    if(maxMatch>0 && newValues.size() > (maxMatch-1))
                    {
                        break;
                    }
                }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            CLogCatAdapter.info("tangphone","mItems.size="+(mItems != null ? mItems.size() :0));
            // Saved for getView's highlight; mItems is replaced by the filter's new list rather
            // than mutated.
            inputStr = constraint.toString();
            mItems = (List<ConnectBoxInfo>)results.values;
            // An empty result invalidates the data, telling observers it is no longer valid
            // instead of only refreshing the rows.
            if (results.count > 0)
            {
                notifyDataSetChanged();
            }
            else
            {
                notifyDataSetInvalidated();
            }
        }
    }

    class ViewHolder
    {
        TextView boxID;
        View split;
    }

    public interface OnItemClickListener
    {
        void onItemClicked(ConnectBoxInfo connectBoxInfo);
    }

    /**
     * Only one listener is held: a later call replaces it, and null turns touch reporting off.
     */
    public void setClickListener(OnItemClickListener listener)
    {
        clickListener = listener;
    }

    /**
     * Only refills the source list; the rows shown do not change until the next filter run or a
     * call to setmItems().
     */
    public void setmItems(List<ConnectBoxInfo> connectBoxInfoList){
        synchronized (mLock) {
        if (mOriginDatas == null) {
            mOriginDatas = new ArrayList<ConnectBoxInfo>();
        }
        mOriginDatas.clear();
        mOriginDatas.addAll(connectBoxInfoList);
        }
    }

    public void setmItems(){
        if (mOriginDatas == null) {
            return;
        }
        int totalSize = mOriginDatas.size();
        // At or under the cap, mItems is refilled in place; above it, a new list of the first
        // maxMatch entries, copied out of the subList view, replaces it.
        if (totalSize <= maxMatch) {
            mItems.clear();
            mItems.addAll(mOriginDatas);
        } else {
            mItems = new ArrayList<ConnectBoxInfo>(mOriginDatas.subList(0, maxMatch));
        }
        notifyDataSetChanged();
    }

}
