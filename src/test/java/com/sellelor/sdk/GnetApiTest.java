package com.sellelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sellelor.common.mvvm.GnetTool;
import com.sellelor.common.mvvm.http.BaseRetrofitConfig;
import com.sellelor.sdk.bean.CancelConferenceParam;
import com.sellelor.sdk.bean.ConferenceData;
import com.sellelor.sdk.bean.ConferenceDetailData;
import com.sellelor.sdk.bean.ConferenceDetailParam;
import com.sellelor.sdk.bean.ConferenceListParam;
import com.sellelor.sdk.bean.ConferenceParam;
import com.sellelor.sdk.bean.LoginData;
import com.sellelor.sdk.bean.LoginParam;
import com.sellelor.sdk.callback.GnetCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import stubserver.StubServer;
import stubserver.routes.MeetServiceRoutes;

/**
 * The meeting SDK (GnetApi, LoginSdk) against the stand-in servers: the CAS lookup, the auth server and the uniform
 * server of MeetServiceRoutes. The SDK's fixed CAS address is pointed at this machine through the Retrofit config setting
 * (GnetTool). Conference calls come first by name: ConfService reads the uniform server once, from the account
 * GnetApi logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GnetApiTest {
    private static StubServer server;

    /** What a callback received. */
    static final class Result<T> implements GnetCallback<T> {
        T data;
        Integer code;
        String message;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(int code, String message) {
            this.code = code;
            this.message = message;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        String stub = server.baseUrl() + "/";
        GnetTool.setRetrofitConfig(new BaseRetrofitConfig() {
            @Override
            public Retrofit initRetrofit(String baseUrl) {
                return super.initRetrofit(baseUrl.startsWith("https://cas.sdk.example/") ? stub : baseUrl);
            }
        });
        MeetServiceRoutes.SDK_ACCOUNTS.clear();
        MeetServiceRoutes.addSdkAccount(5001, "tok-5001", "Carol");
        GnetApi.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    private static <T> Result<T> call(java.util.function.Consumer<Result<T>> call) throws InterruptedException {
        Result<T> r = new Result<>();
        call.accept(r);
        await(() -> r.done);
        return r;
    }

    private static Result<LoginData> login(String token) throws InterruptedException {
        return call(r -> GnetApi.INSTANCE.login(new LoginParam(5001, token), r));
    }

    @Test
    public void conferenceCallsBookListShowChangeAndCancelTheCallersConference() throws Exception {
        assertNotNull(login("tok-5001").data);
        long start = System.currentTimeMillis() / 1000 + 3600;
        ConferenceParam param = new ConferenceParam();
        param.setTitle("Weekly sync");
        param.setStartTime(start);
        param.setLength(45);
        param.setUserId(5001);
        param.setSessionId(GnetApi.INSTANCE.getAccount().getLogin().getSession_id());
        Result<ConferenceData> created = call(r -> GnetApi.INSTANCE.createConference(param, r));
        String id = created.data.getConferenceid();
        assertFalse(created.data.getPcode2().isEmpty());

        ConferenceListParam listParam = new ConferenceListParam();
        Result<List<ConferenceDetailData>> list = call(r -> GnetApi.INSTANCE.getConferenceList(listParam, r));
        assertEquals(1, list.data.size());
        assertEquals("Weekly sync", list.data.get(0).getTitle());
        assertEquals(start, list.data.get(0).getStartTime());

        param.setConferenceId(id);
        param.setTitle("Weekly sync (moved)");
        call((Result<ConferenceData> r) -> GnetApi.INSTANCE.updateConference(param, r));
        ConferenceDetailParam detailParam = new ConferenceDetailParam();
        detailParam.setPcode(created.data.getPcode2());
        Result<ConferenceDetailData> detail = call(r -> GnetApi.INSTANCE.getConferenceDetail(detailParam, r));
        assertEquals("Weekly sync (moved)", detail.data.getTitle());
        assertEquals(45, detail.data.getLength());

        CancelConferenceParam cancel = new CancelConferenceParam();
        cancel.setConferenceId(id);
        assertNull(call(r -> GnetApi.INSTANCE.cancelConference(cancel, r)).code);
        assertTrue(call((Result<List<ConferenceDetailData>> r) -> GnetApi.INSTANCE.getConferenceList(new ConferenceListParam(), r))
                .data.isEmpty());
        // a conference that is gone can't be cancelled twice
        assertEquals(Integer.valueOf(30001), call(r -> GnetApi.INSTANCE.cancelConference(cancel, r)).code);
    }

    @Test
    public void loginOpensASessionKeepsTheAccountAndLogoutEndsIt() throws Exception {
        Result<LoginData> r = login("tok-5001");
        String session = r.data.getSessionId();
        assertEquals(MeetServiceRoutes.SDK_ACCOUNTS.get(5001).sessionId, session);
        assertEquals("Carol", GnetApi.INSTANCE.getAccount().getProfile().getDisplay_name());
        assertEquals(server.baseUrl() + "/", GnetApi.INSTANCE.getUniformUrl());

        Result<Boolean> out = call(c -> GnetApi.INSTANCE.logout(c));
        assertEquals(Boolean.TRUE, out.data);
        assertNull(MeetServiceRoutes.SDK_ACCOUNTS.get(5001).sessionId);
        assertNull(GnetApi.INSTANCE.getAccount());
        assertEquals("", GnetApi.INSTANCE.getUniformUrl());
    }

    @Test
    public void loginWithAWrongTokenFailsWithTheServersCode() throws Exception {
        Result<LoginData> r = login("stolen");
        assertEquals(Integer.valueOf(10102), r.code);
        assertEquals("token invalid", r.message);
        assertNull(MeetServiceRoutes.SDK_ACCOUNTS.get(5001).sessionId);
    }

    @Test
    public void loginSdkReportsATangLinkWithoutAToken() throws Exception {
        LoginSdk.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
        String[] error = new String[1];
        LoginSdk.INSTANCE.createConference("tang:///user_id:5001",
                (pcode1, pcode2) -> kotlin.Unit.INSTANCE,
                msg -> {
                    error[0] = msg;
                    return kotlin.Unit.INSTANCE;
                });
        await(() -> error[0] != null);
    }

    @Test
    public void loginSdkStartsAConferenceFromATangLink() throws Exception {
        LoginSdk.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
        String[] codes = new String[2];
        String[] error = new String[1];
        LoginSdk.INSTANCE.createConference("tang:///user_id:5001/token:tok-5001",
                (pcode1, pcode2) -> {
                    codes[0] = pcode1;
                    codes[1] = pcode2;
                    return kotlin.Unit.INSTANCE;
                },
                msg -> {
                    error[0] = msg;
                    return kotlin.Unit.INSTANCE;
                });
        await(() -> codes[0] != null || error[0] != null);
        assertNull(error[0]);
        JSONObject conf = null;
        for (JSONObject c : MeetServiceRoutes.SDK_CONFERENCES.values()) {
            if (c.optString("pcode1").equals(codes[0])) conf = c;
        }
        assertEquals(codes[1], conf.optString("pcode2"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_sdk_meeting_name, "Carol"),
                conf.optString("title"));
        assertEquals(60, conf.optInt("length"));
    }
}
