/*
 * Picks a discussion-group member to transfer the group to, and confirms the choice through its
 * own dialog rather than the picker's confirm step. doneSelect takes the first selected contact
 * and formats its real name into the transfer message. It then shows a confirm/cancel dialog whose
 * listeners receive this object and the contact. isFinishOnDone returns false, so completion does
 * not close the picker.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 从讨论组选择转让人
 *<p/>
*/
public class SelectFromTransferGroup extends SelectFromWhere {

    Discussion discussion;
    private List<Contacter> contacters;
    /**
     * Defaults to 0 when the two-argument constructor is used.
     */
    int position = 0;

    public SelectFromTransferGroup(Discussion discussion, List<Contacter> contacters) {
        super(0, new SelectScope(false, false, false, false, false, false));
        this.discussion = discussion;
        this.contacters = contacters;
    }

    public SelectFromTransferGroup(Discussion discussion, int position, List<Contacter> contacters) {
        // Delegates so that both constructors set discussion and contacters the same way.
        this(discussion, contacters);
        this.position = position;
    }

    @Override
    public boolean isConfirmRequired() {
        return false;
    }

    @Override
    public boolean isFinishOnDone() {
        return false;
    }

    @Override
    public <T> void doneSelect(Context context, final ArrayList<T> selected) {
        // Nothing happens for an empty or null selection; when several are chosen, only the first
        // contact is used.
        if(selected == null || selected.isEmpty()){
            return;
        }
        final Contacter contacter = (Contacter)selected.get(0);
        DialogUtil.showDialog(null, String.format(context.getString(R.string.uc_chat_transfer_group_msg), contacter.realName),
                context.getString(R.string.common_confirm_btn_title), context.getString(R.string.common_cancel_btn_title), context, new TransferConfirmListener(this, contacter, context), new TransferDismissListener(this), true);
    }
}
