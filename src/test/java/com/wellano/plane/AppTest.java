package com.wellano.plane;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.wellano.plane.util.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.RequestLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Call;

/** Starts the backend stand-in on 127.0.0.1 and points the app's settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    private final List<HttpServer> answering = new ArrayList<>();

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("app_server_url", server.url());
        SPUtils.getInstance().put("app_video_url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        answering.forEach(http -> http.stop(0));
    }

    /**
     * Starts a server on 127.0.0.1 for answers the backend stand-in never gives: each path given
     * answers the body after it, every other path 404. Returns its address.
     */
    protected String answering(String... pathsAndBodies) throws IOException {
        Map<String, String> bodies = new HashMap<>();
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            bodies.put(pathsAndBodies[i], pathsAndBodies[i + 1]);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().getPath().substring(1));
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
        answering.add(http);
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /** Advances the main looper's clock; false, so that it can stand in a waitFor condition. */
    public static boolean idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return false;
    }

    /** The row at position of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs the phone in at the backend as the framework does and stores the token. */
    public static void logIn(String phone) {
        ReqLoginBean request = new ReqLoginBean();
        request.setAppId("plane");
        request.setLoginType("1");
        request.setPhone(phone);
        RequestLogin.login(request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                ResponseUtils.setUserToken(new Gson().fromJson(ResponseBaseUtils.getRealResponse(response), RespLoginBean.class).getData());
            }
        });
        waitFor(ResponseUtils::isLogin);
    }

    /** Idles the main looper until the condition holds (answers come back from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
