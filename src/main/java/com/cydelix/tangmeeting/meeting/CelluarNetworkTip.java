/*
 * A dismissible banner view that inflates its tip layout into itself and hides itself when its
 * close icon is tapped.
 */
package com.cydelix.tangmeeting.meeting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydelix.tangmeeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CelluarNetworkTip extends RelativeLayout {
    public CelluarNetworkTip(Context context) {
        this(context, null);
    }

    public CelluarNetworkTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this view as the root attaches the inflated layout directly, so the close icon
        // lookup below finds a child of this view.
        inflater.inflate(R.layout.gnet_layout_celluar_network, this);
        findViewById(R.id.id_celluar_close_iv).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // GONE rather than INVISIBLE, so the banner stops taking layout space; nothing
                // here shows it again.
                setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
