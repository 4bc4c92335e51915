/*
 * Backs a horizontal bar of picked items, each shown as an avatar and a name inflated from one
 * layout and filled in by a caller-supplied ItemBinder. The adapter keeps the very list reference
 * it is given, not a copy. add rejects duplicates by equals. Every change made through add, clear,
 * removeAt or remove triggers notifyDataSetChanged, while setItems swaps the list without a
 * redraw. release nulls the list, binder and context, so it has to be the last call.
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
import com.sellelor.uc.base.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectBarAdapter<T> extends BaseAdapter {
	private static final String TAG = "l";
	
	private Context context;
	/**
	 * The constructor overwrites this initializer, so items is whatever list the caller passes,
	 * which may be null.
	 */
	private List<T> items = new ArrayList<T>();
	private ItemBinder<T> binder;

	public SelectBarAdapter(Context context, List<T> items, ItemBinder<T> binder) {
		this.context = context;
		this.items = items;
		this.binder = binder;
	}

	public void add(T item) {
		if (!items.contains(item)) {
			items.add(item);
			notifyDataSetChanged();
		} else {
			LogUtil.debug(TAG, "add->item already exist: %s", item);
		}
	}

	public List<T> getItems() {
		// Gives an empty list in place of null, for example after release.
		return this.items == null ? new ArrayList<T>(0) : items;
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public int size() {
		return items.size();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public T getItem(int pos) {
		if (pos >= 0 && pos < items.size()) {
			return items.get(pos);
		}

		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectBarViewHolder holder;
		T item = getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.common_select_bar_item, null);
			holder = new SelectBarViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.choose_item_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.choose_item_name);
			convertView.setTag(holder);
		} else {
			holder = (SelectBarViewHolder) convertView.getTag();
		}
		
		// Resets the portrait before binding so a recycled row doesn't keep the previous item's
		// image when the binder sets none.
		holder.avatar.setImageResource(R.drawable.im_contacter_card_default_portrait);
		
		if (this.binder != null) {
			this.binder.bind(holder.avatar, holder.nameText, item);
		}
		
		return convertView;
	}

	public boolean contains(T obj) {
		return items.contains(obj);
	}

	public T removeAt(int pos) {
		T removedObj = null;

		if (pos >= 0 && pos < items.size()) {
			removedObj = items.remove(pos);

			if (removedObj != null) {
				notifyDataSetChanged();
			}
		}

		return removedObj;
	}

	public void remove(T obj) {
		if (items.remove(obj)) {
			notifyDataSetChanged();
		}
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	public void release() {
		items.clear();
		items = null;
		binder = null;
		context = null;
	}
	
	public interface ItemBinder<T> {
		
		public void bind(View avatarView, TextView nameView, T nameItem);
		
	}
	
	static class SelectBarViewHolder {
		
		public ImageView avatar;
		public TextView nameText;
		
	}
	
}
