/*
 * List adapter that shows each array item as text and marks selected positions by giving the whole
 * row an orange rectangle background and white text. The row layout is the same as
 * SelectDateAdapter's, but the circle image is always hidden. Selection follows the same rules:
 * multi-select mode toggles positions but never removes the last one, and single mode replaces the
 * selection. getSelectedPositions sorts the shared list in place before returning it.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectDateBgAdapter extends BaseAdapter {
    private String tag = SelectDateBgAdapter.class.getSimpleName();

    private Context context;
    private Object[] items;
    /**
     * Row positions, not values. The constructor creates it empty, and setSelectedPositions
     * replaces it with the caller's list.
     */
    private List<Integer> selectedPositions = null;
    /**
     * Chosen at construction; it decides whether toggleSelect keeps many positions or just one.
     */
    private boolean multiSelect = false;
    private SelectListener listener;

    public SelectDateBgAdapter(Context context, Object[] items, boolean multiSelect, SelectListener listener) {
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

        // The tag stores the holder that getView reads back when a row is reused.
        view.setTag(holder);
        return view;
    }

    public void toggleSelect(int position) {
        if (multiSelect) {
            // indexOf finds the boxed value, and remove is called with the resulting int index, so
            // it removes by list position.
            int selectedIndex = selectedPositions.indexOf(position);
            if (selectedIndex >= 0) {
                // The selection never drops to empty: [4] tapped on 4 stays [4], while [1,4]
                // tapped on 1 becomes [4].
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
            // Tapping the only selected position in single mode is a no-op with no redraw.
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
        // Positions double as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(parent, position);
        }
        DateItemViewHolder holder = (DateItemViewHolder) convertView.getTag();
        // The circle image from the shared layout is hidden on every bind, because this adapter
        // marks selection with the background instead.
        holder.clickBgImage.setVisibility(View.INVISIBLE);
        // Out-of-range positions leave the reused row's earlier text in place.
        if (items != null && items.length >= (position + 1)) {
            String value = String.valueOf(items[position]);
            holder.valueText.setText(value);

        }

        // Both branches reset background and color, so a reused row never keeps another row's
        // highlight.
        if (!CollectionUtil.isEmpty(selectedPositions) && selectedPositions.contains(position)) {
            holder.itemLayout.setBackgroundResource(R.drawable.rectangle_orange_bg);
            holder.valueText.setTextColor(context.getResources().getColor(R.color.base_bg_white));
        }
        else {
            holder.itemLayout.setBackgroundResource(R.color.base_bg_white);
            holder.valueText.setTextColor(context.getResources().getColor(R.color.base_bg_dark_blue));
        }
        return convertView;
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {
        // The caller's list is stored as is and becomes the selection that later toggles change.
        this.selectedPositions = selectedPositions;
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedPositions() {
        // Sorting changes the stored list itself, so later redraws and any outside holder of the
        // list see ascending order.
        Collections.sort(selectedPositions);
        return selectedPositions;
    }

    public interface SelectListener {

    }

    /**
     * Keeps one row's child views so each rebind avoids new lookups.
     */
    class DateItemViewHolder {
        ImageView clickBgImage;
        TextView valueText;
        RelativeLayout itemLayout;

    }
}
