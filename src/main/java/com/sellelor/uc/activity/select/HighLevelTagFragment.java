/*
 * Shows a checkable list of HighLevelTag values passed in the fragment arguments and keeps the
 * fragment's items selection in step with the boxes. Each row's checkbox gets a
 * TagCheckedChangeListener bound to that row's tag, which adds or removes the tag and asks the
 * listener to reload contacts. Tapping a row just flips its checkbox, so the same path runs.
 */
package com.sellelor.uc.activity.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HighLevelTagFragment extends BaseSelectFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private List<HighLevelTag.Value> tags;
    private TagListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.high_level_tag_fragment, container, false);
        listView = (ListView) layoutView.findViewById(R.id.listview);
        // The arguments must be set and hold the list under extra_data; a null list shows no rows.
        tags = (List<HighLevelTag.Value>) getArguments().getSerializable("extra_data");
        adapter = new TagListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return layoutView;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        // Toggling the box fires the row's TagCheckedChangeListener, so a row tap and a box tap
        // update the selection the same way.
        checkBox.setChecked(!checkBox.isChecked());
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row so the boxes show the current contents of items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    class TagListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tags != null ? tags.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TagViewHolder viewHolder = null;
            View itemView = null;
            if (convertView == null) {
                viewHolder = new TagViewHolder();
                itemView = LayoutInflater.from(getActivity()).inflate(R.layout.high_level_fragment_tag_item, null);

                viewHolder.content = (TextView) itemView.findViewById(R.id.content);
                viewHolder.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
                itemView.setTag(viewHolder);
            } else {
                itemView = convertView;
                viewHolder = (TagViewHolder) itemView.getTag();
            }
            HighLevelTag.Value tag = tags.get(position);
            viewHolder.content.setText(tag.name);
            // The old listener is removed first. On a recycled row, setChecked would otherwise
            // fire the listener of the tag last shown there and add or remove the wrong tag.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(items.contains(tag));
            // Attached only after the box reflects items, so binding a row never changes the
            // selection by itself.
            viewHolder.checkBox.setOnCheckedChangeListener(new TagCheckedChangeListener(HighLevelTagFragment.this, tag));
            return itemView;
        }

        class TagViewHolder {
            TextView content;
            CheckBox checkBox;
        }
    }
}
