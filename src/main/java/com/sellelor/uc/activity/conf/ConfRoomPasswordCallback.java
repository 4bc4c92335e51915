/*
 * Receives a contacter list through ItemCallback and renders it into the owning activity's
 * scheduleText via bindContacterSpans with the argument 2; the item must be a List<Contacter>.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.List;

class ConfRoomPasswordCallback implements ItemCallback
{
    final RoomDetailLoadCallback owner;

    ConfRoomPasswordCallback(RoomDetailLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItem(Object item)
    {
        owner.activity.bindContacterSpans(owner.activity.scheduleText, (List<Contacter>) item, 2);
    }
}
