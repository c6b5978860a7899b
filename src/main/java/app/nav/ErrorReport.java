package app.nav;

import app.session.AgentHolder;

/**
 * An error reported by its code (type 9 in the agent's numbering).
 */
public final class ErrorReport extends Event {
    public final int code;

    public ErrorReport(int code, AgentHolder session, String errorName) {
        super(errorName, 9, session, String.valueOf(code));
        this.code = code;
    }
}
