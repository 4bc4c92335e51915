/*
 * Orders ChatMediaPanel.MediaItem objects by their int type field, smallest first, with null items
 * placed ahead of all others.
 */
package com.sellelor.uc.adapter;

import com.sellelor.uc.activity.chat.ChatMediaPanel;

import java.util.Comparator;

/**
 * 对列表按照instanceId值最小的排在前面
 */
class MediaItemComparator implements Comparator<ChatMediaPanel.MediaItem> {
    final ChatMediaPanelAdapter adapter;

    MediaItemComparator(ChatMediaPanelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(ChatMediaPanel.MediaItem lhs, ChatMediaPanel.MediaItem rhs) {
        // Null items sort before non-null items; two nulls are equal.
        if (lhs == null || rhs == null) {
            return lhs == rhs ? 0 : (lhs == null ? -1 : 1);
        }
        // The two values are compared explicitly rather than subtracted, giving -1, 0 or 1; equal
        // types compare as 0.
        int lInstanceId = lhs.type;
        int rInstanceId = rhs.type;
        if (lInstanceId > rInstanceId) {
            return 1;
        } else if (lInstanceId < rInstanceId) {
            return -1;
        } else {
            return 0;
        }
    }
}
