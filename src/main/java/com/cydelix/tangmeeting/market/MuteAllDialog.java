/*
 * Confirmation dialog that mutes every participant through MainBusiness and, with its checkbox,
 * sets whether participants may unmute themselves. The checkbox starts from the role stored in
 * TangInterface. On confirm, the new value is written back and a ChangeUnMuteRoleEvent is built
 * only if the value differs. The button is then disabled, and the dialog closes itself three
 * seconds later.
 */
package com.cydelix.tangmeeting.market;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jakewharton.a.b.a_2;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.util.ActivityUtils;
import com.cydelix.tangmeeting.util.StatUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.c;

import rx.functions.Action1;

public class MuteAllDialog extends AlertDialog {
    private TextView muteAllBtn;
    private CheckBox muteRoleCkb;
    private TextView contentTxt;
    /**
     * Set only by the themed constructor; the cancelable constructor leaves it null.
     */
    private Context context;

    public MuteAllDialog(Context context) {
        this(context, R.style.GnetQsMarketDialog);
    }

    protected MuteAllDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected MuteAllDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_layout_dialog_mute_all);
        findViewById(R.id.dialog_mute_all_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        muteAllBtn = (TextView) findViewById(R.id.dialog_mute_all_btn);
        muteRoleCkb = (CheckBox) findViewById(R.id.dialog_mute_all_checkbox);
        contentTxt = (TextView) findViewById(R.id.dialog_mute_all_content);
        // Tapping the explanatory text toggles the checkbox as well, so the text works as its
        // label.
        contentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muteRoleCkb.performClick();
            }
        });
        final boolean currentRole = TangInterface.getUnMuteRole();
        muteRoleCkb.setChecked(currentRole);
        // throttleFirst passes only the first emission in each one-second window, so a rapid
        // double tap runs the handler once.
        a_2.a(muteAllBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                StatUtil.trackMuteAll();
                // Disabling the button blocks a second mute request while the dialog waits to
                // close.
                muteAllBtn.setEnabled(false);
                MainBusiness.getInstance().muteAll();

                // 未改变角色，则不更新角色
                if ((currentRole ^ muteRoleCkb.isChecked())) {
                    TangInterface.updateUnMuteRole(muteRoleCkb.isChecked());
                    // 发送角色改变通知
                    c.a().d(new ChangeUnMuteRoleEvent(muteRoleCkb.isChecked()));
                }

                // Dismissal is posted to the main looper after 3000 ms and is skipped if
                // ActivityUtils reports the host context destroyed by then.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!ActivityUtils.isDestroyed(context)) {
                            dismiss();
                        }
                    }
                }, 3000);
            }
        });
    }
}
