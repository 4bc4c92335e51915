/*
 * Compares an old and a new list of multi-item entities for DiffUtil, casting every element to
 * ItemEntity. Two entries count as the same item when their getID values are equal, and as
 * unchanged in content when equals holds between them. A null list counts as size zero and makes
 * every comparison false. No change payload is ever produced.
 */
package com.sellelor.sdk.control.ptz.participantlist.diffcallback;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sellelor.sdk.control.bean.participant.ItemEntity;

import java.util.List;

public class DiffCallBack extends DiffUtil.Callback {

	private List<MultiItemEntity> mOldDatas, mNewDatas;

	public DiffCallBack(List<MultiItemEntity> oldDatas, List<MultiItemEntity> newDatas) {
		mOldDatas = oldDatas;
		mNewDatas = newDatas;
	}

	@Override
	public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		if (mOldDatas == null || mNewDatas == null) {
			return false;
		}
		ItemEntity oldEntity = (ItemEntity)mOldDatas.get(oldItemPosition);
		ItemEntity newEntity = (ItemEntity)mNewDatas.get(newItemPosition);
		return oldEntity.equals(newEntity);
	}

	@Override
	public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		if (mOldDatas == null || mNewDatas == null) {
			return false;
		}
		// DiffUtil itself passes only indices below the reported sizes, so these bounds checks
		// matter for direct calls; an out-of-range index yields false instead of an exception.
		if (oldItemPosition >= mOldDatas.size()) {
			return false;
		}

		if (newItemPosition >= mNewDatas.size()) {
			return false;
		}

		ItemEntity oldEntity = (ItemEntity)mOldDatas.get(oldItemPosition);
		ItemEntity newEntity = (ItemEntity)mNewDatas.get(newItemPosition);

		if (oldEntity == null || newEntity == null) {
			return false;
		}

		// Identity rests only on the ID, so an entry whose other fields changed is still matched
		// as the same item and then checked by areContentsTheSame.
		return oldEntity.getID() == newEntity.getID();

	}

	@Override
	public Object getChangePayload(int oldItemPosition, int newItemPosition) {
		// Nothing is ever put into the bundle, so this always returns null and DiffUtil falls back
		// to a full rebind of changed rows.
		Bundle diffBundle = new Bundle();
		return diffBundle.size() == 0 ? null : diffBundle;
	}

	@Override
	public int getNewListSize() {
		return mNewDatas != null ? mNewDatas.size() : 0;
	}

	@Override
	public int getOldListSize() {
		return mOldDatas != null ? mOldDatas.size() : 0;
	}

}
