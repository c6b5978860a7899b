package com.zalviria.sdk.coordinator;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalviria.sdk.Coordinator;
import com.zalviria.sdk.facade.ZalviriaSDK;
import com.zalviria.sdk.log.LOG_LEVEL;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CloseAppBroadcastReceiverTest {

    /** A closed-app notification tapped after the app was closed starts its study again from the data it carries. */
    @Test
    public void relaunchesTheStudyFromTheNotificationData() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("zalviria.serverUrl", "http://127.0.0.1:" + closedPort);
        System.setProperty("zalviria.participantUrl", "http://127.0.0.1:" + closedPort);
        System.setProperty("zalviria.cdnUrl", "http://127.0.0.1:" + closedPort);
        ActivityCoordinator.activityHost = null;
        ZalviriaSDK.setDebugLevel(LOG_LEVEL.VERBOSE);

        Intent intent = new Intent("com.zalviria.sdk.CLOSED_APP")
                .putExtra("TAG", "study-tag")
                .putExtra("VALID_URL", "http://127.0.0.1:" + closedPort + "/valid")
                .putExtra("VALID_DATA", "{}")
                .putExtra("RESOURCE_URL", "http://127.0.0.1:" + closedPort + "/resources")
                .putExtra("RESOURCE_DATA", "{}");
        new CloseAppBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Study started by url. Tag: study-tag")));
    }

    /** Tapped while the study runs, the notification returns to the study through its state machine. */
    @Test
    public void returnsToTheRunningStudy() {
        new Coordinator(RuntimeEnvironment.getApplication(), null).getLog().setConsoleLevel(LOG_LEVEL.VERBOSE);

        new CloseAppBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("com.zalviria.sdk.CLOSED_APP"));

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Received action 'AppReturnByNotification'")));
    }
}
