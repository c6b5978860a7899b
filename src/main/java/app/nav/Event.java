package app.nav;

import app.session.AgentHolder;

/**
 * One record of the tracing agent, queued by CommPrefsAnalytics until it is sent: its name, its
 * type number, the visit it belongs to (context), its values and when it was made.
 */
public class Event {
    public final String name;
    public final int type;
    public final AgentHolder context;
    public final String[] values;
    public final long timestamp = TimeSource2.instance.currentTime();

    public Event(String name, int type, AgentHolder context, String... values) {
        this.name = name;
        this.type = type;
        this.context = context;
        this.values = values;
    }
}
