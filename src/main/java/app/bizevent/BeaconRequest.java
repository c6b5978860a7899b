package app.bizevent;

import app.nav.Event;
import app.session.AgentHolder;

/**
 * A business event ready for the beacon: its type, the enriched JSON payload, the server it goes
 * to and whether it is sent at once.
 */
public final class BeaconRequest extends Event {
    public static final int TYPE = 40;

    public final int serverId;
    public final String payload;
    public final boolean sendNow;

    public BeaconRequest(BeaconRequestBuilder builder) {
        super(builder.eventType, TYPE, builder.session, builder.payload);
        this.serverId = builder.serverId;
        this.payload = builder.payload;
        this.sendNow = builder.sendNow;
    }

    public static final class BeaconRequestBuilder {
        public AgentHolder session;
        public int serverId;
        public String eventType;
        public String payload;
        public boolean sendNow;
    }
}
