package app.nav;

import app.session.AgentHolder;

/**
 * An error reported with its throwable (type 10 in the agent's numbering).
 */
public final class ExceptionReport extends Event {
    public final Throwable throwable;

    public ExceptionReport(AgentHolder session, Throwable throwable, String errorName) {
        super(errorName, 10, session, throwable.getClass().getName(), String.valueOf(throwable.getMessage()));
        this.throwable = throwable;
    }
}
