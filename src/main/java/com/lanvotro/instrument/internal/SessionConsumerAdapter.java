/*
 * Visitor that refreshes the view of each session passed to accept.
 */
package com.lanvotro.instrument.internal;

public final class SessionConsumerAdapter implements Session.InstanceVisitor {

    @Override
    public final void accept(Session s) {
        SessionCookieRefresher.refreshView(s);
    }

}
