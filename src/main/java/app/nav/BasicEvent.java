/*
 * A concrete Event that passes every constructor argument to Event unchanged and adds nothing of
 * its own.
 */
package app.nav;

import app.session.AgentHolder;

public final class BasicEvent extends Event {
    public BasicEvent(String name, int type, WebRequestType webRequestType, long actionId, AgentHolder agentHolder, int eventId, boolean isRootEvent) {
        super(name, type, webRequestType, actionId, agentHolder, eventId, isRootEvent);
    }
}
