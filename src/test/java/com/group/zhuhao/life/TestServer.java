package com.group.zhuhao.life;

import android.os.Looper;

import com.group.zhuhao.life.utils.ClickUtils;

import java.lang.reflect.Field;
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
        resetClickGuards();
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
     * Static click guards outlive a test while Robolectric's clock starts again at each test:
     * ButterKnife re-enables clicks through a main-looper post that a finished test may leave
     * unrun, and ClickUtils would take the next test's first tap for a repeat of the last one.
     */
    private static void resetClickGuards() {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastViewId = ClickUtils.class.getDeclaredField("lastViewId");
            lastViewId.setAccessible(true);
            lastViewId.setInt(null, -1);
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
