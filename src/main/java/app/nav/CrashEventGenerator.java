/*
 * Turns a captured throwable and its thread into a fatal crash event. The constructor stores the
 * inputs and the timestamp, and generate builds the JSON, flags it as a crash and as fatal, and
 * hands it to the dispatcher. Nothing is sent if building the JSON fails.
 */
package app.nav;

import org.json.JSONException;
import org.json.JSONObject;

import agent.AgentHolder;
import config.ConfigFormatter;
import dispatch.EventDispatcher;
import errors.ThrowableEvents;
import events.EventMetadata;
import app.logging.DtLog;

public final class CrashEventGenerator implements ChangeDeliveryNavHelpers.EventGenerator {
    public final Throwable throwable;
    public final Thread thread;
    public final AgentHolder userInfo;
    public final long timestamp;

    public CrashEventGenerator(Throwable throwable, Thread thread, AgentHolder userInfo, long timestamp) {
        this.throwable = throwable;
        this.thread = thread;
        this.userInfo = userInfo;
        this.timestamp = timestamp;
    }

    @Override
    public void generate(EventDispatcher eventDispatcher) {
        JSONObject error = null;
        // The throwable and thread travel with the JSON as the payload array, so the dispatcher
        // receives both the built error and the raw objects.
        Object[] payload = new Object[]{this.throwable, this.thread};
        try {
            error = ThrowableEvents.build(false, this.throwable);
            error.put("characteristics.has_crash", true);
            error.put("error.is_fatal", true);
            DtLog.info("dtxEventGeneration", "crash event: " + error);
        } catch (JSONException e) {
            DtLog.info("dtxEventGeneration", "crash event can't be generated");
            error = null;
        }

        // error is null here only after a JSONException; that failure is logged and no event is
        // sent.
        if (error != null) {
            EventMetadata currentMetadata = ConfigFormatter.format(this.userInfo);
            long timeStamp = this.timestamp;
            eventDispatcher.send(error, timeStamp, 0L, currentMetadata, false, payload);
        }
    }
}
