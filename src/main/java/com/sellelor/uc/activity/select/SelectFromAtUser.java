/*
 * Configures the flow with code 0, which returns the picked contacters to the calling activity as
 * a parcelable list and finishes it. Since isConfirmRequired returns false,
 * SelectDiscussionActivity runs this flow in single-select mode and delivers a tapped discussion
 * at once.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;

import java.util.ArrayList;
import java.util.List;

public class SelectFromAtUser extends SelectFromWhere {

    private Discussion discussion;
    private List<Contacter> contacters;

    public SelectFromAtUser(Discussion discussion, List<Contacter> contacters) {
        super(0, new SelectScope(false, false, false, false, false, false));
        this.discussion = discussion;
        this.contacters = contacters;
    }

    @Override
    public boolean isFinishOnDone() {
        return false;
    }

    @Override
    public boolean isConfirmRequired() {
        return false;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> result) {
        Bundle bundle = new Bundle();
        // The raw cast lets the generic result go into putParcelableArrayList; its elements must
        // be Parcelable for the bundle to be written.
        bundle.putParcelableArrayList("extra_contacter_list", (ArrayList) result);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
