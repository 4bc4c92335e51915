/*
 * Resolves the member avatars of a group or discussion in the background and draws them into
 * either a two-image layout or a SessionGroupAvatar. doInBackground can fetch the Discussion by
 * groupId and reads avatarUrl as a comma-separated list of user ids. It fills cached contacters
 * into fixed slots and batch-loads the rest from the server. onPostExecute builds URL lists from
 * those slots and draws only while the target view's multichat tag still equals groupId; a single
 * non-numeric avatarUrl shows the group default image instead. The fetched Discussion goes to the
 * listener last.
 */
package com.sellelor.uc.activity.contact;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.view.SessionGroupAvatar;

import java.util.ArrayList;
import java.util.List;

public class GroupAvatarLoadTask extends AsyncTask<Object, Integer, List<Contacter>> {
	private static final String TAG = "ja";

	private int groupId;
	private Discussion discussion;
	private ItemCallback<Discussion> listener;
	private String avatarUrl;
	private ImageView avatarView, secondAvatarView, singleAvatarView;
	private SessionGroupAvatar groupAvatarView;
	private View overlayView;

	/**
	 * groupId stays 0, so onPostExecute's tag check never passes and only the empty-result path
	 * can draw.
	 */
	public GroupAvatarLoadTask(ImageView avatarView, ImageView secondAvatarView, String avatarUrl) {
		this.avatarView = avatarView;
		this.secondAvatarView = secondAvatarView;
		this.avatarUrl = avatarUrl;
	}

	public GroupAvatarLoadTask(int groupId, SessionGroupAvatar groupAvatarView, ImageView avatarView,
									  ImageView secondAvatarView, String avatarUrl) {
		this.groupId = groupId;
		this.groupAvatarView = groupAvatarView;
		this.avatarView = avatarView;
		this.secondAvatarView = secondAvatarView;
		this.avatarUrl = avatarUrl;
	}

	public GroupAvatarLoadTask(ImageView avatarView, ImageView secondAvatarView, ImageView singleAvatarView,
									  int groupId, ItemCallback<Discussion> listener) {
		this.avatarView = avatarView;
		this.secondAvatarView = secondAvatarView;
		this.groupId = groupId;
		this.listener = listener;
		this.singleAvatarView = singleAvatarView;
	}

	/**
	 * A SessionGroupAvatar overlay becomes the four-member target; any other overlay view is only
	 * hidden, in the single-avatar branch.
	 */
	public GroupAvatarLoadTask(View overlayView, ImageView avatarView, ImageView secondAvatarView,
									  ImageView singleAvatarView, int groupId, ItemCallback<Discussion> listener) {
		this.avatarView = avatarView;
		this.secondAvatarView = secondAvatarView;
		this.groupId = groupId;
		this.listener = listener;
		this.singleAvatarView = singleAvatarView;
		if (overlayView instanceof SessionGroupAvatar) {
			groupAvatarView = (SessionGroupAvatar) overlayView;
		} else {
			this.overlayView = overlayView;
		}
	}

	@Override
	protected List<Contacter> doInBackground(Object... objects) {
		LogUtil.debug(TAG, "doInBackground, avatarUrl = %s", avatarUrl);
		if (groupId > 0) {
			ReturnMessage rm = DiscussionManager.getInstance().getDiscussion(groupId);
			if (rm.isSuccess() && rm.body != null) {
				discussion = (Discussion) rm.body;
				// Only discussion-type groups replace avatarUrl; other groups keep the constructor
				// value, which is null for the listener constructors.
				if (discussion.isDiscussionType()) {
					avatarUrl = discussion.avatarUrl;
				}
				if (TextUtils.isEmpty(discussion.name)) {
					// Name fallback order: names built from the member id list, then the session's
					// display name.
					discussion.name = DiscussionManager.getContacterNames(discussion.avatarUrl);
					if (TextUtils.isEmpty(discussion.name)) {
						discussion.name = SessionManager3.getInstance().getSessionInfo().displayName;
					}
				}
			}
		}
		if (TextUtils.isEmpty(avatarUrl)) {
			LogUtil.warn(TAG, "doInBackGround->invalid group avatar: %s", avatarUrl);
			return null;
		}

		String[] strs = avatarUrl.split(",");
		int len;
		if (null != groupAvatarView) {
			// Example: "1,2,3,4,5" gives 4 slots for a SessionGroupAvatar and 2 for the two-image
			// layout; ids past the cap are ignored.
			len = strs.length > 4 ? 4 : strs.length;  // 最多取4人
		} else {
			len = strs.length > 2 ? 2 : strs.length;  // 最多取2人
		}
		SparseArray<Integer> userIdIndexMap = new SparseArray<>(len);    // 保存userId和其在contacters数组中的index的对应关系
		Object[] contacters = new Object[len];
		int index = 0;
		for (int i = 0; i < len; i++) {
			// An empty entry uses no slot, so trailing slots stay null. For example, "12,,34" with
			// a cap of 2 fills only slot 0 and never reads "34".
			if (TextUtils.isEmpty(strs[i]))
				continue;

			// A non-numeric entry parses to 0 and is looked up as id 0.
			int userId = TextHelper.parseIntOrDefault(strs[i], 0);
			Contacter c = ContacterManager.getInstance().findContacter(userId);
			if (c != null) {
				if (c.avatarUrl == null && c.realName == null) {
					LogUtil.warn(TAG, "c. url & name = null, %s", c);
				}
				contacters[index++] = c;
			} else {
				// Each uncached id remembers its slot for the batch reply. A repeated id
				// overwrites its earlier map entry, which leaves that earlier slot null.
				userIdIndexMap.put(userId, index++);
			}
		}

		if (userIdIndexMap.size() > 0) {
			// 访问服务端获取缺少讨论组成员的头像
			int[] userIds = TextHelper.sparseArrayKeys(userIdIndexMap);
			ReturnMessage rm = ContacterManager.getInstance().loadContacterList(userIds);
			if (rm.isSuccess()) {
				List<Contacter> data = (List<Contacter>) rm.body;
				// Returned contacters whose ids are not in the map are dropped; after a failed
				// load the unfilled slots stay null.
				for (Contacter contacter : data) {
					Integer contacterIndex = userIdIndexMap.get(contacter.userID);
					if (contacterIndex != null) {
						contacters[contacterIndex] = contacter;
					}
				}
			}
		}

		// The list has the fixed size len and may contain null slots.
		return (List) java.util.Arrays.asList(contacters);
	}

	@Override
	protected void onPostExecute(List<Contacter> contacters) {
		// The multi-avatar path runs when avatarUrl is null, contains a comma, or parses to a
		// non-zero number. "" or a single non-numeric value falls to the single default-avatar
		// branch.
		if ((avatarUrl == null || avatarUrl.contains(",") || TextHelper.parseIntOrDefault(avatarUrl, 0) != 0)) {
			List<String> avatars = null;
			SparseArray<String[]> urlNames = null;
			if (contacters != null && contacters.size() > 0) {
				avatars = new ArrayList<String>(contacters.size());
				if (groupAvatarView != null) {
					urlNames = new SparseArray<String[]>();
				}
				for (Contacter contacter : contacters) {
					if (contacter != null) {
						avatars.add(contacter.avatarUrl);
						if (null != urlNames) {
							String[] values = new String[] { contacter.avatarUrl, contacter.realName };
							// Keyed by userID, so duplicate members collapse into one entry.
							urlNames.put(contacter.userID, values);
						}
					} else {
						// An empty string holds each null slot's position, so the remaining
						// avatars keep their order.
						avatars.add("");
					}
				}
				Integer tag;
				if (null != groupAvatarView) {
					tag = (Integer) groupAvatarView.getTag(R.id.multichat_avatar_tag);
				} else {
					// Without a SessionGroupAvatar, the tag is read from avatarView, which must be
					// non-null here.
					tag = (Integer) avatarView.getTag(R.id.multichat_avatar_tag);
				}
				// only update the views while they are still bound to this group
				if (groupId > 0 && tag != null && groupId == tag) {
					if (singleAvatarView != null)
						singleAvatarView.setVisibility(View.GONE);
					if (null != groupAvatarView) {
						groupAvatarView.load(urlNames);
					} else {
						AvatarUtil.setTwoAvatars(avatarView, secondAvatarView, avatars);
					}
				}
			} else {
				// With no contacters, the two-image layout is cleared without any tag check.
				AvatarUtil.setTwoAvatars(avatarView, secondAvatarView, (List<String>) null);
			}
		} else {
			// Without a singleAvatarView, this branch leaves every view unchanged.
			if (singleAvatarView != null) {
				singleAvatarView.setVisibility(View.VISIBLE);
				avatarView.setVisibility(View.GONE);
				secondAvatarView.setVisibility(View.GONE);
				if (null != overlayView) {
					overlayView.setVisibility(View.GONE);
				}
				if (null != groupAvatarView) {
					groupAvatarView.setVisibility(View.GONE);
				}
				AvatarUtil.setGroupDefaultAvatar(singleAvatarView, avatarUrl);
			}
		}
		// This fires whenever a discussion was fetched, whether or not the views were updated.
		if (discussion != null && listener != null) {
			listener.onItem(discussion);
		}
	}
}
