/*
 * Runs a conference call-out request off the main thread and reports the outcome on it.
 * doInBackground picks the request by type: 2001 builds a one-entry party list from the locally
 * stored phone number and calls queryConfWithContacts, and 2002 queries by the party id held in
 * resultInfo. onPostExecute shows a message dialog per error code for type 2001 only, then passes
 * the result to the callback for every type. When a local check fails, errorCode is set to -1 or
 * -100 and the manager is not called.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.conf.ConfCallOutPart;
import com.sellelor.uc.biz.conf.ConfCallOutResultInfo;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;

import java.util.ArrayList;
import java.util.List;

public class ConfCallOutTask extends AsyncTask<Void, Void, ReturnMessage> {
    private String logTag = ConfCallOutTask.class.getSimpleName();
    private Context context;
    private int type;
    private Conference conference;
    /**
     * Only the five-argument constructor sets this; type 2002 needs it, so with the other
     * constructor that type yields errorCode -1.
     */
    private ConfCallOutResultInfo resultInfo;
    private ItemCallback<ReturnMessage> callback;

    public ConfCallOutTask(Context context, int type, Conference conference, ItemCallback<ReturnMessage> callback) {
        this.context = context;
        this.type = type;
        this.conference = conference;
        this.callback = callback;
    }

    public ConfCallOutTask(Context context, int type, Conference conference, ConfCallOutResultInfo resultInfo,
                           ItemCallback<ReturnMessage> callback) {
        this.context = context;
        this.type = type;
        this.conference = conference;
        this.resultInfo = resultInfo;
        this.callback = callback;
    }

    protected void onPreExecute() {
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        // For any type other than 2001 or 2002 this fresh message is returned unchanged; a query
        // that runs replaces it with the manager's result.
        ReturnMessage rm = new ReturnMessage();
        if (conference == null) {
            rm.errorCode = -1;
            return rm;
        }
        // The billing code is sent in its decimal string form.
        String billingCode = String.valueOf(conference.billingCode);
        switch (type) {
            case 2001:
                List<ConfCallOutPart> partyList = buildPartyList(conference);
                // Null here means the local country code or local number setting is empty; -100
                // makes onPostExecute show the phone-empty message.
                if (partyList == null) {
                    rm.errorCode = -100;// 存在异常
                    break;
                }
                rm = ConferenceManager2.getInstance().queryConfWithContacts(billingCode, partyList, "");
                break;
            case 2002:
                if (resultInfo != null) {
                    // The manager takes an array of names; here it holds exactly one, the party
                    // id.
                    String[] names = {resultInfo.partyId};
                    rm = ConferenceManager2.getInstance().queryConfByNames(billingCode, names);
                } else {
                    rm.errorCode = -1;
                }
                break;
            default:
                break;
        }
        return rm;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        // Dialogs are shown only for type 2001, and a null result skips them, but the callback
        // below still runs and receives that null.
        if (type == 2001 && result != null) {
            switch (result.errorCode) {
                case -100:
                    DialogUtil2.showMessage(context.getString(R.string.call_out_conf_phone_empty), context, true);
                    break;
                case 1201:
                    DialogUtil2.showMessage(context.getString(R.string.conference_product_no_support), context, true);
                    break;
                case 6056:
                    DialogUtil2.showMessage(context.getString(R.string.call_out_conf_not_allowed), context, true);
                    break;
                case 50707:
                    DialogUtil2.showMessage(context.getString(R.string.conf_join_failure_msg), context, true);
                    break;
                case 50710:     //会议已结束
                    DialogUtil2.showMessage(context.getString(R.string.conf_join_endedconf_msg), context, true);
                    // After the dialog, the conference's phone join state is set to 1 on a
                    // background executor; a null or failed result is only logged.
                    ExecutorUtil.execute(() -> {
                        if (conference == null) {
                            return;
                        }
                        ReturnMessage rm = SessionManager2.getConferenceDao().updatePhoneJoinState(conference.confId, 1);
                        if (rm == null || !rm.isSuccess()) {
                            LogUtil.error(logTag, "update phone join state failed");
                        }
                    });
                    break;
                case 50711:
                    DialogUtil2.showMessage(context.getString(R.string.conf_join_too_early_err_tip), context, true);
                    break;
                case 50714:
                    DialogUtil2.showMessage(context.getString(R.string.conf_join_already_locked_msg), context, true);
                    break;
                case 50726:
                    DialogUtil2.showMessage(context.getString(R.string.call_out_conf_not_exist), context, true);
                    break;
                case 50746:
                    DialogUtil2.showMessage(context.getString(R.string.call_out_conf_notallow_mobile), context,
                            true);
                    break;
                case 50802:
                    DialogUtil2.showMessage(context.getString(R.string.conf_join_conf_out_of_date), context, true);
                    break;
                case 51207:
                    String localPhone = SessionManager2.getSettings().getLocalTelephone(false);
                    DialogUtil2.showMessage(context.getString(R.string.uc_conf_tele_invalid, localPhone), context,
                            true);
                    break;
                // Codes 0 and 14700 show no dialog; any code not listed here gets the generic
                // call-out failure message.
                case 0:
                case 14700:
                    break;
                default:
                    DialogUtil2.showMessage(context.getString(R.string.conf_call_out_fail), context, true);
                    break;
            }
        }

        // This runs for every type and every result, after any dialog has been shown.
        if (callback != null) {
            callback.onItem(result);
        }
    }

    /**
     * Builds the single party from the phone number, role and user id. Example: country code "+44"
     * and number "0201" give "(44)201": the plus is dropped, the code is wrapped in parentheses,
     * and one leading zero is stripped from the number. A country code without a plus is used
     * unchanged. The method returns null when either setting is empty. The null-conference branch
     * returns an empty list, not null, but doInBackground already returns earlier on a null
     * conference.
     */
    private List<ConfCallOutPart> buildPartyList(Conference conference) {
        if (conference == null) {
            LogUtil.info(logTag, " getPartyList->mConference is null");
            return new ArrayList<>();
        }

        List<ConfCallOutPart> partyList = new ArrayList<ConfCallOutPart>();
        ConfCallOutPart party = new ConfCallOutPart();

        int userId = SessionManager3.getInstance().getUserId();
        String countryCode = SessionManager2.getSettings().getValue("local_countrycode");
        String localNumber = SessionManager2.getSettings().getValue("local_number");
        if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(localNumber)) {
            if (countryCode.contains("+")) {
                countryCode = "(" + countryCode.replace("+", "") + ")";
            }
            if (localNumber.startsWith("0")) {
                localNumber = localNumber.substring(1);
            }
            party.phoneNumber = countryCode + localNumber;
            // Role "1" marks the current user as the conference host, and "0" any other
            // participant.
            if (ConferenceManager2.getInstance().isSameId(userId, conference.hosterId)) {// 当前与会者是主持人
                party.role = "1";
            } else {
                party.role = "0";
            }
            party.userId = userId;
            partyList.add(party);
        } else {
            partyList = null;
        }

        return partyList;
    }
}
