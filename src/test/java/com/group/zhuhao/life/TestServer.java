package com.group.zhuhao.life;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh stand-in server for each test, so tests share no data; the app reaches it through
 * "server.url", "idcheck.url" and "face.url".
 */
public final class TestServer {
    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer get() {
        resetClickDebounce();
        if (server != null) {
            server.stop();
        }
        server = StandInServer.start(0);
        System.setProperty("server.url", server.url());
        System.setProperty("idcheck.url", server.url() + "idcheck");
        System.setProperty("face.url", server.url());
        return server;
    }

    /**
     * ButterKnife re-enables clicks through a main-looper post, which a finished test may leave
     * unrun; the next test's first click would then be dropped.
     */
    private static void resetClickDebounce() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock keeping pace, until the condition holds: replies arrive from
     * worker threads and devices answer after a delay.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
