/*
 * Fills a selected-list row once a contact has loaded in the background. It writes avatar, name,
 * department and email into the row's holder, but only while that holder is still bound to the
 * position captured at creation.
 */
package com.sellelor.uc.adapter;

import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.biz.contact.Contacter;

/**
 * 联系人异步加载回调函数
 */
class ContactLoadCallback implements ResultPairCallback<Contacter>
{
    final SelectedListAdapter adapter;

    final int position;

    /**
     * 联系人异步加载回调函数构造函数
     *
     * @param adapter 选中项Adapter
     * @param position 当前位置
     */
    ContactLoadCallback(SelectedListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResult(Contacter contacter, Object tag)
    {
        SelectedListAdapter.ContacterHolder holder = (SelectedListAdapter.ContacterHolder)tag;
        // A recycled holder has been re-tagged with another position, so a late result for an old
        // row is dropped; a null contact is ignored as well.
        if (null != contacter && Integer.valueOf(position).equals(holder.getTag()))
        {
            AvatarUtil.setAvatarAndName(holder.avatarIv, contacter.avatarUrl, holder.portraitTv, contacter.realName);
            holder.nameTv.setText(contacter.realName);
            holder.deptNameTv.setText(contacter.deptName);
            // The view named positionTv receives the email address.
            holder.positionTv.setText(contacter.email);
        }
    }
}
