/*
 * Searches only the in-memory member list given for a group transfer and returns the picked member
 * to the calling activity. search scans that list locally, searchPage is refused with code -1, and
 * onItemSelected puts the chosen contact into the result intent and finishes the activity.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;
import java.util.List;

public class SearchFromTransferGroup extends SearchFromSelectContacter {
    private List<Contacter> contacters;

    private int groupId;

    /**
     * @param groupId transfer group id
     * @param contacters transfer group member list
     */
    public SearchFromTransferGroup(int groupId, List<Contacter> contacters) {
        this.groupId = groupId;
        this.contacters = contacters;
    }

    @Override
    public ReturnMessage search(String keyword) {
        // 从讨论组成员中搜索结果
        if (CollectionUtil.isEmpty(contacters)) {
            return new ReturnMessage(-1);
        }
        ReturnMessage result = new ReturnMessage();
        List<Contacter> matchcontactList = new ArrayList<Contacter>();

        for (Contacter contacter : contacters) {
            // Members missing either name are skipped, even if the other name would match.
            if (TextUtils.isEmpty(contacter.realName) || TextUtils.isEmpty(contacter.nickName)) {
                continue;
            }
            // This is a case-sensitive substring match: keyword "Wei" matches realName "Li Wei"
            // but not nickName "wei".
            if (contacter.realName.contains(keyword) || contacter.nickName.contains(keyword)) {
                matchcontactList.add(contacter);
            }
        }

        // An empty list with code 0 means the search ran and found nothing.
        result.body = matchcontactList;
        result.errorCode = 0;
        return result;
    }

    @Override
    public ReturnMessage searchPage(String keyword, int searchScope, int startIndex, long pageFlag) {
        return new ReturnMessage(-1);
    }

    @Override
    public void onItemSelected(Activity activity, Object data) {
        if (data == null) {
            return;
        }

        List<Contacter> list = new ArrayList<Contacter>(1);
        list.add((Contacter) data);
        Bundle bundle = new Bundle();
        // The cast holds because list was created as an ArrayList.
        bundle.putParcelableArrayList("extra_contacter_list", (ArrayList<Contacter>) list);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public boolean isLocalSearch() {
        return true;
    }

    @Override
    public boolean isOnlineSearch() {
        return false;
    }
}
