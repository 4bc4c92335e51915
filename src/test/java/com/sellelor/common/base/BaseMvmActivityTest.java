package com.sellelor.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.common.mvvm.common.ActivityManager;
import com.sellelor.common.widget.view.TitleBar;
import com.sellelor.settings.R;
import com.sellelor.settings.SettingsApi;
import com.sellelor.settings.bean.setting.Settings;
import com.sellelor.settings.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMvmActivityTest {
    @Test
    public void screenShowsItsLayoutWithItsViewModelAndIsTrackedUntilDestroyed() {
        SettingsApi.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).create();
        SettingsActivity activity = controller.get();

        // The delegate set the screen's layout and ran its init steps (title from initData).
        TitleBar titleBar = activity.findViewById(R.id.gnet_conf_setting_title_bar);
        assertEquals(new Settings().getSettingName().toString(), titleBar.getTitle());
        RecyclerView list = activity.findViewById(R.id.gnet_conf_setting_recycler);
        assertNotNull(list.getAdapter());
        assertNotNull(activity.confSettingViewModel);
        assertSame(activity, ActivityManager.INSTANCE.getTopActivity());

        controller.destroy();
        assertFalse(ActivityManager.INSTANCE.hasActivity(SettingsActivity.class));
    }
}
