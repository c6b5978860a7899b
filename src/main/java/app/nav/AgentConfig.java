/*
 * Captures a monitor event's identity when constructed and renders it as one underscore-separated
 * string. The constructor reads the current monitor name and time, and increments the shared
 * DtLog.sequence counter once for each instance.
 */
package app.nav;

import app.session.AgentHolder;

import app.logging.DtLog;

public final class AgentConfig {
    public AgentConfig(long startTime, int kind, AgentHolder session) {
        String name = AlertViewModel.monitorName;
        long endTime = DtLog.currentTime();
        int counter = DtLog.sequence.getAndIncrement();

        this.kind = kind;
        this.session = session;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.clientTimeMultiplier = counter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        // "MT_3_<kind>_<session id>_<sequence>-0_<name>_<startTime>_<endTime>_<clientTimeMultiplier>".
        sb.append("MT_");
        // For kind 2, session id 5, session sequence 1, name m, start 100, end 200 and counter 7,
        // the result is MT_3_2_5_1-0_m_100_200_7.
        sb.append(3);
        sb.append('_');
        sb.append(this.kind);
        sb.append('_');
        sb.append(this.session.id);
        sb.append('_');
        sb.append(this.session.sequence);
        sb.append("-0_");
        sb.append(this.name);
        sb.append('_');
        sb.append(this.startTime);
        sb.append('_');
        sb.append(this.endTime);
        sb.append('_');
        sb.append(this.clientTimeMultiplier);
        return sb.toString();
    }

    public final long endTime;
    public final int kind;
    public final String name;
    public final AgentHolder session;
    public final long startTime;
    public final int clientTimeMultiplier;
}
