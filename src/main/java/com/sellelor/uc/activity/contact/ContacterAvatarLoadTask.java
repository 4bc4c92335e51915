/*
 * Resolves one contacter by id off the main thread and paints their avatar, and optionally their
 * name, into the given views. It checks ContacterManager's cache first and asks the server only on
 * a miss. The constructor tags the ImageView with the id, and onPreExecute shows the default
 * portrait. onPostExecute draws only when that tag still equals the resolved userID, so a view
 * rebound to another contacter during the load keeps its newer content.
 */
package com.sellelor.uc.activity.contact;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;

import java.util.List;

public class ContacterAvatarLoadTask extends AsyncTask<Object, Integer, Contacter> {
    private ImageView avatarView;
    private TextView nameView;
    private int contacterId;
    private ItemCallback<Contacter> listener;
    /**
     * Forwarded to AvatarUtil.setHybridAvatar; it is read only when nameView is non-null.
     */
    private boolean showName = true;

    public ContacterAvatarLoadTask(ImageView avatarView, TextView nameView, int contacterId,
                                          ItemCallback<Contacter> listener, boolean showName) {
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.contacterId = contacterId;
        this.listener = listener;
        this.showName = showName;
        // This tag is what onPostExecute compares against; a later task on the same view
        // overwrites it.
        if(avatarView != null)
            this.avatarView.setTag(R.id.uc_common_tag_id, contacterId);
    }

    public ContacterAvatarLoadTask(ImageView imageView, int contacterId, ItemCallback<Contacter> listener) {
        // With no name view, onPostExecute takes the URL-only branch, so the true passed for
        // showName has no effect here.
        this(imageView, null, contacterId, listener, true);
    }

    @Override
    protected Contacter doInBackground(Object... objects) {
        Contacter contacter = ContacterManager.getInstance().findContacter(contacterId);
        if (contacter == null) {
            // On a cache miss, the server is asked for a one-element id list and the first
            // contacter returned is used; a failed or empty reply leaves the result null.
            ReturnMessage result = ContacterManager.getInstance().loadContacterList(new int[] {contacterId});
            if (result.isSuccess()) {
                List<Contacter> contacters = (List<Contacter>) result.body;
                if (contacters != null && contacters.size() > 0) {
                    contacter = contacters.get(0);
                }
            }
        }
        return contacter;
    }

    @Override
    protected void onPostExecute(Contacter contacter) {
        // Nothing happens, listener included, unless a contacter was resolved.
        if(contacter != null) {
            if (listener != null)
                listener.onItem(contacter);
            // The listener above runs even when the view was rebound; only drawing is gated.
            // Example: the view is tagged 5, later retagged 9, and contacter 5 arrives: the
            // listener fires and the view is left untouched.
            if (avatarView != null && Integer.valueOf(contacter.userID).equals(avatarView.getTag(R.id.uc_common_tag_id))) {
                if (nameView != null) {
                    // With showName false, null is passed in place of avatarUrl.
                    AvatarUtil.setHybridAvatar(avatarView, (showName ? contacter.avatarUrl : null), nameView, contacter.realName, false, showName);
                } else if (contacter.avatarUrl != null) {
                    // When avatarUrl is null nothing is set, so the default portrait from
                    // onPreExecute stays.
                    AvatarUtil.setAvatarByUrl(avatarView, null, contacter.avatarUrl);
                }
            }
        }
    }

    @Override
    protected void onPreExecute() {
        if (avatarView != null) {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setImageResource(R.drawable.im_contacter_card_default_portrait);
        }
    }
}
