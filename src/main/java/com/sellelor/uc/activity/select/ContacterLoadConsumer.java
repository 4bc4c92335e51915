/*
 * Receives the loaded contact list for the picker, filters and sorts it, installs it in the
 * adapter and then applies the preselection rules of the selection source. For a wiki share every
 * kept contact is preselected. For a wiki task the task's own user ids are loaded in the
 * background and selected, skipping the current user. Afterwards it checks the cached contacts
 * and, if any lacks an avatar, name or office phone, reloads the whole list once in the
 * background.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.contact.ContacterLoadTask;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 选择联系人页面，联系人加载完成后的回调，对象持有外部类引用
 */
class ContacterLoadConsumer implements Consumer<List<Contacter>> {
    final SelectContacterActivity activity;

    ContacterLoadConsumer(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<Contacter> ret) throws Exception {
        List<Contacter> contacterList = new ArrayList<>();
        for (Contacter item : ret) {
            // For a wiki share the logged-in user is dropped, so the list never offers oneself;
            // other sources keep every contact.
            if (activity.selectFrom instanceof SelectFromWikiShare) {
                if (item.userID != SessionManager3.getInstance().getUserId()) {
                    contacterList.add(item);
                }
            } else {
                contacterList.add(item);
            }
        }
        // Runs once the loop has kept its contacts: a wiki share with none hides the header.
        if (contacterList.size() == 0 && activity.isWikiShare) {
            TextView headText = ((TextView) activity.subGroupBar.findViewById(R.id.swipe_item_head));
            if (headText != null)
                headText.setVisibility(View.GONE);

            if (activity.selectedBar != null) {
                activity.contacterListView.removeHeaderView(activity.subGroupBar);
            }
        }
        // Sorting uses Contacter's own natural ordering and happens before the list reaches the
        // adapter.
        Collections.sort(contacterList);
        activity.contacterList = contacterList;
        activity.contacterAdapter.setContacters(activity.contacterList);
        if (activity.selectFrom instanceof SelectFromWikiShare) {
            activity.contacterAdapter.selectContacters(activity.contacterList);
            activity.updateButtons(false);
        } else if (activity.selectFrom instanceof SelectFromWikiTask) {
            final SelectFromWikiTask wikiTask = (SelectFromWikiTask) activity.selectFrom;
            // The lookup runs on the default executor and its callback may arrive after the page
            // has closed, hence the finished check before any view is touched.
            new ContacterLoadTask(wikiTask.userIds, result -> {
                if (!ViewUtil2.isActivityFinished((Context) activity)) {
                    List<Contacter> contacterList1 = (List<Contacter>) result.body;
                    activity.selectAllBtn.setVisibility(View.VISIBLE);
                    if (contacterList1 != null) {
                        activity.contacterAdapter.selectContactersExceptSelf(contacterList1);
                        for (Contacter e : contacterList1) {
                            // Each preselected contact is also stored as a selection and as a
                            // display item, so counts and submission include it.
                            SelectedDataStore.getInstance().addSelection(e);
                            SelectedDataStore.getInstance().addItem((Object) e);
                        }
                        activity.updateButtons(false);
                    }
                }
            }).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
        activity.contacterListView.setAdapter(activity.contacterAdapter);

        // 检查缓存中的联系人信息是否完整
        for (Contacter contacter : activity.contacterList) {
            if (contacter.avatarUrl != null && contacter.realName != null
                    && contacter.officePhone != null) {
                continue;
            }

            List<Integer> contacterIds = new ArrayList<>();
            for (Contacter item : activity.contacterList) {
                contacterIds.add(item.userID);
            }

            // 加载联系人信息
            new ContacterLoadTask(contacterIds, result -> {
                // The reloaded list replaces activity.contacterList and is set on the adapter and
                // list view again.
                activity.contacterList = (List<Contacter>) result.body;
                activity.contacterAdapter.setContacters(activity.contacterList);
                activity.contacterListView.setAdapter(activity.contacterAdapter);
                activity.contacterAdapter.notifyDataSetChanged();
            }).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);

            break;
        }

        // An empty adapter hides the index side bar.
        if (activity.contacterAdapter.getCount() <= 0) {
            activity.sideBar.setVisibility(View.GONE);
        }
    }
}
