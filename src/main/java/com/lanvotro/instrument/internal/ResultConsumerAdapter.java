package com.lanvotro.instrument.internal;

/**
 * Visitor that refreshes each web view session.
 */
public final class ResultConsumerAdapter implements Session.InstanceVisitor {
    @Override
    public final void accept(Session webViewHook) {
        Session.refreshView(webViewHook);
    }
}
