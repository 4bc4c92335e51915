package com.cydelix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.cydelix.data.BaseResponse;
import com.cydelix.data.ExtraInfoReq;
import com.cydelix.data.ExtraInfoResp;
import com.cydelix.service.base.ApiService;
import com.sellelor.common.mvvm.GnetTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;
import stubserver.routes.MeetingCoreRoutes;

/**
 * The meeting code is looked up before joining (the ready screen's extra-info request through
 * ApiService, with the Retrofit config ServiceManager.apiService's factory uses, against the server the SDK's uniform
 * host setting names): a booked code gives the conference, an unknown one the invalid-code status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingCodeTest {

    private StubServer server;
    private ApiService api;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        // the Retrofit the app's RetrofitFactory builds for a service (GnetTool's config)
        api = GnetTool.INSTANCE.getRetrofitConfig().initRetrofit(server.baseUrl() + "/").create(ApiService.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private BaseResponse<ExtraInfoResp> extraInfo(String pcode) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getExtraInfo(new ExtraInfoReq(pcode), continuation));
    }

    @Test
    public void aWrongMeetingCodeIsAnsweredWithTheInvalidCodeStatus() throws Exception {
        MeetingCoreRoutes.addConference("31415926", "Weekly", 7L, "Ann");

        BaseResponse<ExtraInfoResp> booked = extraInfo("31415926");
        assertEquals(0, booked.getKCode());
        assertEquals("7", booked.getKData().getHostUserId());

        BaseResponse<ExtraInfoResp> wrong = extraInfo("00000000");
        assertEquals(MeetingCoreRoutes.INVALID_PCODE, wrong.getKCode());
        assertNull(wrong.getKData());
    }
}
