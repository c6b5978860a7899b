package app.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.bizevent.BeaconRequest;
import app.callback.AgentSettings;
import app.callback.MonitorMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Logger2Test {

    @Before
    public void startAgent() {
        Application app = ApplicationProvider.getApplicationContext();
        Logger2.startAgent(new AgentSettings("app-1", "http://127.0.0.1:9/beacon", MonitorMode.APP_MON), app);
        CommPrefsAnalytics.queue.clear();
    }

    private static List<Event> queued() {
        return new ArrayList<>(CommPrefsAnalytics.queue);
    }

    @Test
    public void theAppsActionsAndErrorsReachTheAgentsQueue() {
        Logger2.event("Cancel this Shipment").send();
        Logger2.d("GetAllClaims API failed", new IllegalStateException("boom"));

        List<Event> events = queued();
        assertEquals("Cancel this Shipment", events.get(0).name);
        assertEquals(1, events.get(0).type);
        assertTrue(events.get(1) instanceof ExceptionReport);
        Event error = events.get(2);
        assertEquals(10, error.type);
        assertEquals(IllegalStateException.class.getName(), error.values[0]);
        assertEquals("boom", error.values[1]);
        assertTrue(error.values[2].contains("theAppsActionsAndErrorsReachTheAgentsQueue"));
        assertEquals("THROWABLE", error.values[3]);
    }

    @Test
    public void whileTracingIsOffNothingIsQueued() {
        TraceConfig.enabled.set(false);
        try {
            TraceSpan span = Logger2.startSpan("Home Screen UI");
            span.end();
            Logger2.logError("Shipment rates api error", new RuntimeException());
            Logger2.logEvent("com.galberio.android.funnel.dco-created", new JSONObject());
            assertSame(NoopTraceSpan.INSTANCE, span);
            assertTrue(queued().isEmpty());
        } finally {
            TraceConfig.enabled.set(true);
        }
    }

    @Test
    public void aBizEventKeepsTheCallersKeysExceptReservedOnes() throws Exception {
        JSONObject payload = new JSONObject()
                .put("shop", "north")
                .put("dt.agent.origin", "app")
                .put("dt.rum.sid", "forged")
                .put("event.kind", "forged")
                .put("device.manufacturer", "Acme");
        Logger2.logEvent("com.galberio.android.funnel.fws.shipping-created", payload);

        BeaconRequest request = (BeaconRequest) queued().get(0);
        JSONObject sent = new JSONObject(request.payload);
        assertEquals("north", sent.getString("shop"));
        assertEquals("app", sent.getString("dt.agent.origin"));
        assertEquals("Acme", sent.getString("device.manufacturer"));
        assertEquals("BIZ_EVENT", sent.getString("event.kind"));
        assertEquals("com.galberio.android.funnel.fws.shipping-created", sent.getString("event.type"));
        assertFalse(sent.getString("dt.rum.sid").equals("forged"));
        assertEquals(payload.toString().length() + ",\"event.type\":\"com.galberio.android.funnel.fws.shipping-created\"".length(),
                sent.getLong("dt.rum.custom_attributes_size"));
    }

    @Test
    public void aBizEventWithoutTypeOrOverTheSizeLimitIsDiscarded() throws Exception {
        Logger2.sendBizEvent("", new JSONObject().put("a", 1));
        StringBuilder big = new StringBuilder();
        for (int i = 0; i < 17000; i++) {
            big.append('x');
        }
        Logger2.sendBizEvent("big", new JSONObject().put("a", big.toString()));
        assertTrue(queued().isEmpty());
    }

    @Test
    public void aBizEventOverTheSizeLimitInUtf8BytesIsDiscarded() throws Exception {
        StringBuilder accented = new StringBuilder();
        for (int i = 0; i < 9000; i++) {
            accented.append('\u00e9');
        }
        Logger2.sendBizEvent("big", new JSONObject().put("a", accented.toString()));
        assertTrue(queued().isEmpty());
    }
}
