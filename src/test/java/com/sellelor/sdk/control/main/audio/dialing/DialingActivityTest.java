package com.sellelor.sdk.control.main.audio.dialing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sellelor.sdk.control.BoxControlTestBase;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.main.audio.SelectAreaCodeActivity;
import com.sellelor.sdk.control.main.audio.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dialling out: pick a country's area code, type the number, dial; the caller gets the full number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialingActivityTest extends BoxControlTestBase {

    @Test
    public void dialsANumberWithThePickedAreaCode() throws Exception {
        connectToBox();
        DialingActivity dialing = Robolectric.buildActivity(DialingActivity.class).setup().get();
        android.view.View page = dialing.getFragmentManager().findFragmentById(R.id.content_frame).getView();
        page.findViewById(R.id.title_tv).performClick();
        Intent pick = shadowOf(dialing).getNextStartedActivity();
        assertEquals(SelectAreaCodeActivity.class.getName(), pick.getComponent().getClassName());

        SelectAreaCodeActivity areaCodes = Robolectric.buildActivity(SelectAreaCodeActivity.class, pick).setup().get();
        ListView list = areaCodes.findViewById(R.id.id_area_code_lv);
        ListAdapter adapter = list.getAdapter();
        int germany = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if ("+49".equals(((SortModel) adapter.getItem(i)).getCode())) {
                germany = i;
            }
        }
        assertTrue(germany >= 0);
        list.performItemClick(null, germany, germany);
        assertTrue(areaCodes.isFinishing());
        Intent picked = shadowOf(areaCodes).getResultIntent();
        assertEquals("+49", picked.getStringExtra("country_code"));

        // the picked code comes back to the dialing page (its request 1)
        dialing.getFragmentManager().findFragmentById(R.id.content_frame).onActivityResult(1, Activity.RESULT_OK, picked);
        ((EditText) page.findViewById(R.id.et_dailing)).setText("15123456789");
        assertTrue(com.sellelor.uc.activity.login.StubLogin.tapPicture(dialing.getWindow().getDecorView(), R.drawable.gsdk_control_dial_call));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(dialing).getResultCode());
        Intent dialed = shadowOf(dialing).getResultIntent();
        assertEquals("dialing", dialed.getStringExtra("action"));
        assertEquals("+4915123456789", dialed.getStringExtra("phone"));
    }
}
