package app.session;

import java.util.Random;

/**
 * The tracing agent's visit: an id for the app instance and the sequence number of the visit
 * within it.
 */
public final class AgentHolder {
    private static final long INSTANCE_ID = new Random().nextLong() & Long.MAX_VALUE;

    public static volatile AgentHolder current = new AgentHolder(INSTANCE_ID, 1);

    public final long id;
    public final int sequence;

    public AgentHolder(long id, int sequence) {
        this.id = id;
        this.sequence = sequence;
    }

    /**
     * The current visit, or, with newVisit, a following visit that then becomes the current one.
     */
    public static synchronized AgentHolder obtain(boolean newVisit) {
        if (newVisit) {
            current = new AgentHolder(current.id, current.sequence + 1);
        }
        return current;
    }
}
