/*
 * List adapter that shows each array item as text and marks selected positions with an orange
 * circle image and white text. selectedPositions holds the selection. In multi-select mode
 * toggleSelect adds or removes a position but never removes the last one; in single mode it
 * replaces the selection with the tapped position. Each row keeps its view holder in its tag, so
 * rows are reused without new lookups. getSelectedPositions sorts the shared list in place before
 * returning it.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectDateAdapter extends BaseAdapter {
    private String tag = SelectDateAdapter.class.getSimpleName();

    private Context context;
    private Object[] items;
    /**
     * Holds row positions, not item values; the constructor starts it empty, and
     * setSelectedPositions can swap it for the caller's list.
     */
    private List<Integer> selectedPositions = null;
    /**
     * Fixed at construction; it picks which toggle rule toggleSelect applies.
     */
    private boolean multiSelect = false;
    private SelectListener listener;

    public SelectDateAdapter(Context context, Object[] items, boolean multiSelect, SelectListener listener) {
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
        this.listener = listener;
        this.selectedPositions = new ArrayList<Integer>();
    }

    private View createItemView(ViewGroup parent, int position) {
        LayoutInflater li = LayoutInflater.from(context);
        View view = li.inflate(R.layout.select_date_item, parent, false);

        DateItemViewHolder holder = new DateItemViewHolder();
        holder.clickBgImage = (ImageView) view.findViewById(R.id.click_bg_image_view);
        holder.valueText = (TextView) view.findViewById(R.id.display_value_text_view);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.select_date_item_ly);

        // The holder stored in the tag is what getView reads back when a row is reused.
        view.setTag(holder);
        return view;
    }

    public void toggleSelect(int position) {
        if (multiSelect) {
            // indexOf receives the boxed Integer value, and remove gets that index as an int, so
            // the element is removed by its place in the list.
            int selectedIndex = selectedPositions.indexOf(position);
            if (selectedIndex >= 0) {
                // The last selected position cannot be removed: [2] tapped on 2 stays [2], while
                // [2,5] tapped on 2 becomes [5].
                if (selectedPositions.size() > 1) {
                    selectedPositions.remove(selectedIndex);
                    notifyDataSetChanged();
                }
            }
            else {
                selectedPositions.add(position);
                notifyDataSetChanged();
            }
        }
        else {
            // In single mode, tapping the already selected position changes nothing and triggers
            // no redraw.
            if (!selectedPositions.contains(position)) {
                selectedPositions.clear();
                selectedPositions.add(position);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return this.items.length;
    }

    @Override
    public Object getItem(int position) {
        return this.items[position];
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i(tag, "getView ");
        if (convertView == null) {
            Log.i(tag, "getView null");
            convertView = createItemView(parent, position);
        }
        DateItemViewHolder holder = (DateItemViewHolder) convertView.getTag();
        // Text is set only for positions inside the array; otherwise the reused row keeps its old
        // text.
        if (items != null && items.length >= (position + 1)) {
            String value = String.valueOf(items[position]);
            Log.i(tag, "getView null");
            holder.valueText.setText(value);

        }

        // Both branches set the image visibility and text color because a reused row may carry the
        // other state.
        if (selectedPositions.contains(position)) {
            holder.clickBgImage.setImageResource(R.drawable.cirle_orange_bg);
            holder.clickBgImage.setVisibility(View.VISIBLE);
            holder.valueText.setTextColor(context.getResources().getColor(R.color.base_bg_white));
        }
        else {
            holder.clickBgImage.setVisibility(View.INVISIBLE);
            holder.valueText.setTextColor(context.getResources().getColor(R.color.base_bg_dark_blue));
        }
        return convertView;
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {
        // The caller's list becomes the live selection, so later toggles and sorts change that
        // same list.
        this.selectedPositions = selectedPositions;
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedPositions() {
        // The sort happens in place, so display order and any caller holding the list see
        // ascending order from now on.
        Collections.sort(selectedPositions);
        return selectedPositions;
    }

    public interface SelectListener {

    }

    /**
     * Caches the three child views of one row so getView skips findViewById on reuse.
     */
    class DateItemViewHolder {
        ImageView clickBgImage;
        TextView valueText;
        RelativeLayout itemLayout;

    }
}
