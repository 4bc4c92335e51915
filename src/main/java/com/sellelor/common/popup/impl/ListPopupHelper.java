package com.sellelor.common.popup.impl;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.common.R;
import com.sellelor.common.popup.core.BasePopupView;
import com.sellelor.common.popup.interfaces.OnSelectListener;

/**
 * The list of the list popups: rows of the item layout (ids tv_text, optional iv_image and
 * check_view), the checked row marked; a tap reports the row and dismisses the popup.
 */
final class ListPopupHelper {
    CharSequence title;
    String[] data = new String[0];
    int[] iconIds;
    int checkedPosition = -1;
    OnSelectListener selectListener;

    void bind(BasePopupView popup, int itemLayoutId) {
        TextView titleTv = popup.findViewById(R.id.tv_title);
        if (titleTv != null) {
            titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleTv.setText(title);
        }
        RecyclerView rv = popup.findViewById(R.id.recyclerView);
        if (rv == null) return;
        rv.setLayoutManager(new LinearLayoutManager(popup.getContext()));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId != 0 ? itemLayoutId : R.layout.gnet_popup_list_item, parent, false);
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                View item = holder.itemView;
                TextView text = item.findViewById(R.id.tv_text);
                if (text != null) text.setText(data[position]);
                ImageView image = item.findViewById(R.id.iv_image);
                if (image != null) {
                    if (iconIds != null && position < iconIds.length) {
                        image.setVisibility(View.VISIBLE);
                        image.setImageResource(iconIds[position]);
                    } else {
                        image.setVisibility(View.GONE);
                    }
                }
                View check = item.findViewById(R.id.check_view);
                if (check != null) check.setVisibility(position == checkedPosition ? View.VISIBLE : View.GONE);
                item.setSelected(position == checkedPosition);
                item.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos < 0) return;
                    if (selectListener != null) selectListener.onSelect(pos, data[pos]);
                    if (checkedPosition != -1) {
                        checkedPosition = pos;
                        notifyDataSetChanged();
                    }
                    if (popup.popupInfo == null || Boolean.TRUE.equals(popup.popupInfo.autoDismiss)) popup.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }
}
