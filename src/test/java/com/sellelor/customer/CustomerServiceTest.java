package com.sellelor.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sellelor.common.utils.store.DataStore;
import com.sellelor.customer.bean.CsParam;
import com.sellelor.customer.ui.CustomerServiceActivity;
import com.sellelor.customer.vm.OnlineCsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerServiceTest {

    @Before
    public void setUp() {
        if (!DataStore.isBuilt()) {
            DataStore.init(RuntimeEnvironment.getApplication()).build();
        }
    }

    /** The in-meeting help entry opens the service screen; its page carries the user's details. */
    @Test
    public void openingTheServiceGivesTheUsersPage() {
        Activity meeting = Robolectric.buildActivity(Activity.class).setup().get();
        CsParam param = new CsParam();
        param.setUid("42");
        param.setUserName("Li Lei");
        param.setCompany("ACME Ltd");
        param.setSource(CsParam.CsSource.inMeeting.getSource());
        param.setSourceName(CsParam.CsSource.inMeeting.getSourceName());
        param.setConfId("9001");
        CsManager.INSTANCE.openCSUI(meeting, param);

        Intent started = shadowOf(meeting).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), started.getComponent().getClassName());
        String url = new OnlineCsViewModel().getOnlineCsUrl(meeting, started);
        assertTrue(url, url.startsWith("https://support.service.example/online.do?uid=42&name=Li+Lei"));
        assertTrue(url, url.contains("&company=ACME+Ltd") && url.contains("&sType=3") && url.contains("&confId=9001"));
    }

    /** A phone number with its international plus reaches the page as typed; a user without an email still gets the page. */
    @Test
    public void anInternationalNumberIsSentAsTyped() {
        Activity meeting = Robolectric.buildActivity(Activity.class).setup().get();
        CsParam param = new CsParam();
        param.setUid("42");
        param.setUserName("Li Lei");
        param.setEmail(null);
        param.setPhone("+8613800138000");
        CsManager.INSTANCE.openCSUI(meeting, param);

        Intent started = shadowOf(meeting).getNextStartedActivity();
        String url = new OnlineCsViewModel().getOnlineCsUrl(meeting, started);
        assertTrue(url, url.contains("&phone=%2B8613800138000&"));
    }

    /** A uid of "0" is sent empty, and without parameters the bare page is opened. */
    @Test
    public void pageAddressEdgeCases() {
        Activity meeting = Robolectric.buildActivity(Activity.class).setup().get();
        OnlineCsViewModel vm = new OnlineCsViewModel();
        assertEquals("https://support.service.example/online.do", vm.getOnlineCsUrl(meeting, new Intent()));
        CsParam param = new CsParam();
        param.setUid("0");
        String url = vm.getOnlineCsUrl(meeting, new Intent().putExtra("param", param));
        assertTrue(url, url.contains("?uid=&name="));
    }

    /** An unread in-meeting notice is kept (and stops the mute tip) until it is handled. */
    @Test
    public void inMeetingNoticesFollowTheirStatus() {
        CsManager.INSTANCE.initMeeting();
        CsManager.INSTANCE.updateMessage(CsParam.CsSource.unMute.getSource(), "unmute", CsParam.Status.unRead.getState());
        assertTrue(CsManager.INSTANCE.hasNewInMeeting());
        assertFalse(CsManager.INSTANCE.isActiveService());
        CsManager.INSTANCE.updateMessage(CsParam.CsSource.unMute.getSource(), "unmute", CsParam.Status.normal.getState());
        assertFalse(CsManager.INSTANCE.hasNewInMeeting());
    }
}
