package com.sellelor.uc.activity.conf;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.List;

/**
 * Fills the video room detail screen from a contacts query result. The host's real name goes to
 * hostNameView. Every other contact is joined into one "、"-separated line, and a formatted member
 * count is appended when hasMoreMembers is set.
 */
class ParticipantsCallback implements ItemCallback<ReturnMessage> {
  final VideoRoomDetailActivity activity;

  ParticipantsCallback(VideoRoomDetailActivity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onItem(ReturnMessage result) {
    if (result.isSuccess()) {
      List<Contacter> list = (List<Contacter>) result.body;
      StringBuilder partners = new StringBuilder();
      for (int i = 0; i < list.size(); i++) {
        Contacter c = list.get(i);
        // Contacts are matched to the host by comparing userID with room.hosterId. The host is
        // never added to the partner line.
        if (c.userID == activity.room.hosterId) {
          activity.hostNameView.setText(c.realName);
        } else {
          // Each name is added with a leading separator. For contacts B and C the builder holds
          // "、B、C".
          partners.append("、" + c.realName);
        }
      }
      if (!activity.hasMoreMembers) {
        // Removing the first separator turns "、B、C" into "B、C". With no partners the text is
        // empty.
        activity.partnerView.setText(partners.toString().replaceFirst("、", ""));
      } else {
        activity.partnerView.setText(partners.toString().replaceFirst("、", "")
            + String.format(activity.getString(R.string.conf_video_room_parter_count),
            activity.room.partIds.length));
      }
    } else {
      LogUtil.warn("VideoRoomDetailActivity", "query contacters fail");
    }
  }
}
