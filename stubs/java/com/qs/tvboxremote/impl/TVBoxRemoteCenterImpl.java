package com.qs.tvboxremote.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qs.tvboxremote.ITVBoxRemoteCenter;
import com.qs.tvboxremote.ITVBoxRemoteCenterLitener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the box remote-control SDK (com.qs.tvboxremote), a closed SDK that can't be had. It reaches the box
 * through the relay server whose address the app sets (setServerAddress, "host:port;"), here the stand-in server on
 * this machine: GET /tvbox/find, POST /tvbox/connect, /tvbox/disconnect and /tvbox/command. The relay answers
 * {"code":n} and, for commands, "messages": the box's replies and notifications, handed to the listeners in order
 * on the main thread.
 */
public class TVBoxRemoteCenterImpl implements ITVBoxRemoteCenter {
    private final CopyOnWriteArrayList<ITVBoxRemoteCenterLitener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean started;
    private volatile String server = "";
    private volatile String connectedSN;

    @Override
    public boolean start(Context context, String appId) {
        started = true;
        return true;
    }

    @Override
    public void stop() {
        started = false;
        connectedSN = null;
    }

    @Override
    public void addListener(ITVBoxRemoteCenterLitener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    @Override
    public void removeListener(ITVBoxRemoteCenterLitener listener) {
        listeners.remove(listener);
    }

    @Override
    public int setServerAddress(String addresses) {
        if (!started || addresses == null) {
            return -1;
        }
        String first = addresses.split(";")[0].trim();
        server = first;
        return 0;
    }

    @Override
    public int setServerAddress(String addresses, String urlAddresses) {
        return setServerAddress(addresses);
    }

    @Override
    public int findTVBox(final String boxSN) {
        if (!started || server.isEmpty()) {
            return -1;
        }
        worker.execute(() -> {
            JSONObject reply = call("GET", "/tvbox/find?sn=" + enc(boxSN), null);
            final int code = reply == null ? -2 : reply.optInt("code", -2);
            post(l -> l.onFindTVBox(code, boxSN));
        });
        return 0;
    }

    @Override
    public int connectTVBox(final String boxSN) {
        if (!started || server.isEmpty()) {
            return -1;
        }
        worker.execute(() -> {
            JSONObject reply = call("POST", "/tvbox/connect?sn=" + enc(boxSN), "");
            final int code = reply == null ? -2 : reply.optInt("code", -2);
            if (code == 0) {
                connectedSN = boxSN;
            }
            post(l -> l.onConnectedTVBox(code));
            deliver(reply);
        });
        return 0;
    }

    @Override
    public int disconnectTVBox() {
        final String sn = connectedSN;
        connectedSN = null;
        if (sn != null) {
            worker.execute(() -> call("POST", "/tvbox/disconnect?sn=" + enc(sn), ""));
        }
        return 0;
    }

    @Override
    public int toTVBoxCommand(final String commandJSON) {
        final String sn = connectedSN;
        if (sn == null || commandJSON == null) {
            return -1;
        }
        worker.execute(() -> deliver(call("POST", "/tvbox/command?sn=" + enc(sn), commandJSON)));
        return 0;
    }

    private void deliver(JSONObject reply) {
        JSONArray messages = reply == null ? null : reply.optJSONArray("messages");
        if (messages == null) {
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            final String message = messages.opt(i).toString();
            post(l -> l.onFromTVBoxCommand(message));
        }
    }

    private interface Call {
        void on(ITVBoxRemoteCenterLitener listener);
    }

    private void post(final Call call) {
        main.post(() -> {
            for (ITVBoxRemoteCenterLitener l : listeners) {
                call.on(l);
            }
        });
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private JSONObject call(String method, String path, String body) {
        HttpURLConnection c = null;
        try {
            String base = server.startsWith("http") ? server : "http://" + server;
            c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return new JSONObject(buf.toString("UTF-8"));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
