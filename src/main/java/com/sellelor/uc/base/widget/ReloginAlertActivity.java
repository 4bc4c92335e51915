package com.sellelor.uc.base.widget;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sellelor.uc.R;

/**
 * The notice that the account was signed in on another device: the message the main screen passes ("message") and a
 * button that closes it.
 */
public class ReloginAlertActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.relogin_alert_dialog);
        TextView messageView = (TextView) findViewById(R.id.relogin_alert_msg);
        messageView.setText(getIntent().getStringExtra("message"));
        findViewById(R.id.relogin_alert_close_btn).setOnClickListener(new ReloginAlertCloseListener(this));
    }
}
