package com.sellelor.common.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellelor.common.R;
import com.sellelor.common.popup.impl.ConfirmPopupView;
import com.sellelor.common.popup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GNetPopupTest {
    @Test
    public void confirmPopupShowsOverTheScreenAndConfirmDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        ConfirmPopupView popup = new GNetPopup.Builder(activity)
                .asConfirm("结束会议", "确定结束会议？", () -> events.add("confirm"), () -> events.add("cancel"));
        popup.show();
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShow());
        assertSame(activity.getWindow().getDecorView(), popup.getParent());
        assertEquals("确定结束会议？", ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());

        popup.findViewById(R.id.tv_confirm).performClick();
        assertFalse(popup.isShow());
        assertEquals(List.of("confirm"), events);
        assertEquals(null, popup.getParent());
    }

    @Test
    public void loadingPopupShowsTitleAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingPopupView loading = new GNetPopup.Builder(activity).asLoading("加载中");
        loading.show();
        assertTrue(loading.isShow());
        assertEquals("加载中", ((TextView) loading.findViewById(R.id.tv_title)).getText().toString());
        loading.dismiss();
        assertFalse(loading.isShow());
        assertFalse(((ViewGroup) activity.getWindow().getDecorView()).indexOfChild(loading) >= 0);
    }
}
