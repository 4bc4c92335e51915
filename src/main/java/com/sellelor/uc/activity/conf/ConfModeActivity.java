/*
 * Lets the user pick a conference node mode, normal or safe, from a radio group. It hands the
 * choice back to the caller as the confNodeType result extra when the screen is left.
 */
package com.sellelor.uc.activity.conf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ConfModeActivity extends BaseActivity {

    private View actionBar;
    private ImageView backButton;
    private TextView titleView;
    private RadioGroup modeGroup;

    @Override
    public void onBackPressed() {
        int type = 1;
        if (modeGroup.getCheckedRadioButtonId() != R.id.normal_rb) {
            type = 0;
        }
        Intent intent = new Intent();
        intent.putExtra("confNodeType", type);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conf_room_mode_layout);
        actionBar = findViewById(R.id.common_white_action_bar);
        backButton = (ImageView) actionBar.findViewById(R.id.button_back);
        backButton.setImageResource(R.drawable.common_backbtn);
        titleView = (TextView) actionBar.findViewById(R.id.title_tv);

        titleView.setText(R.string.add_conference_mode_title);
        modeGroup = (RadioGroup) findViewById(R.id.radioGroup);

        // A missing extra counts as 1, which preselects normal. Any other value, such as 0 or 2,
        // preselects safe, and leaving with safe checked returns 0.
        int type = getIntent().getIntExtra("confNodeType", 1);
        int checkedId = type == 1 ? R.id.normal_rb : R.id.safe_rb;
        modeGroup.check(checkedId);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs after onBackPressed has already started finishing the screen.
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
