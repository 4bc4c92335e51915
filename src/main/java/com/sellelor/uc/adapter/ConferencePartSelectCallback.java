/*
 * Receives a looked-up contacter for one conference participant and copies its office phone, real
 * name and avatar URL into that participant. It refreshes the row only when the row's holder,
 * passed in as the tag, still shows that participant.
 */
package com.sellelor.uc.adapter;

import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.contact.Contacter;

class ConferencePartSelectCallback implements ResultPairCallback<Contacter> {
    final ConferencePartAdapter outer;
    final ConferencePart part;

    ConferencePartSelectCallback(ConferencePartAdapter outer, ConferencePart conferencePart) {
        this.outer = outer;
        this.part = conferencePart;
    }

    @Override
    public void onResult(Contacter contacter, Object tag) {
        // The tag must be the MessageViewHolder of the row that made the request.
        MessageViewHolder holder = (MessageViewHolder) tag;

        this.part.account = contacter.officePhone;
        this.part.contacterName = contacter.realName;
        // The avatar URL is stored in subAccount and later shown in countView.
        this.part.subAccount = contacter.avatarUrl;

        // The holder may have been recycled for another participant meanwhile
        if (Integer.valueOf(this.part.userId).equals(holder.getUserId())) {
            // useAvatarUrl chooses between the two avatar helpers; both get the contacter's real
            // name.
            if (this.outer.useAvatarUrl) {
                AvatarUtil.setAvatarAndName(holder.avatarView, null, holder.titleView, contacter.realName);
            } else {
                AvatarUtil.setHybridAvatar(holder.avatarView, null, holder.titleView, this.part.contacterName, true, false);
            }

            holder.subtitleView.setText(this.part.contacterName);
            holder.countView.setText(this.part.subAccount);
        }
    }
}
