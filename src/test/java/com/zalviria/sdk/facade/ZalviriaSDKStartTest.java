package com.zalviria.sdk.facade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.zalviria.sdk.Coordinator;
import com.zalviria.sdk.log.LOG_LEVEL;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalviriaSDKStartTest {

    /** A study start asks the configured server for the tag; a server that refuses fails the validation. */
    @Test
    public void initAsksTheServerAndFailsValidationWhenItRefuses() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("zalviria.serverUrl", "http://127.0.0.1:" + closedPort);
        System.setProperty("zalviria.participantUrl", "http://127.0.0.1:" + closedPort);
        System.setProperty("zalviria.cdnUrl", "http://127.0.0.1:" + closedPort);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ZalviriaSDK.setDebugLevel(LOG_LEVEL.VERBOSE);
        ZalviriaSDK.init(activity, "study-tag");

        boolean failed = false;
        for (int i = 0; i < 1200 && !failed; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            failed = ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Validation failed, reason: Study request failed"));
        }
        assertTrue(failed);
    }

    /** A tag whose validation failed does not hold the SDK: the next tag asked for is validated too. */
    @Test
    public void aTagAfterAFailedValidationIsValidatedAgain() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("zalviria.serverUrl", "http://127.0.0.1:" + closedPort);
        System.setProperty("zalviria.participantUrl", "http://127.0.0.1:" + closedPort);
        System.setProperty("zalviria.cdnUrl", "http://127.0.0.1:" + closedPort);
        Coordinator coordinator = new Coordinator(RuntimeEnvironment.getApplication(), null);
        coordinator.setLogLevel(LOG_LEVEL.VERBOSE);

        coordinator.startStudyByTag("first-tag", true);
        assertTrue(waitForFailures(1));
        coordinator.startStudyByTag("second-tag", true);
        assertTrue(waitForFailures(2));
    }

    private static boolean waitForFailures(long count) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowLog.getLogs().stream().filter(log -> log.msg.contains("Validation failed, reason: Study request failed")).count() >= count) {
                return true;
            }
        }
        return false;
    }
}
