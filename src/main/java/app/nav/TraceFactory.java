package app.nav;

import app.session.AgentHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user action of the tracing agent: it starts when it is made, under its parent if it has one,
 * and ends when it is left; leaving it first leaves the child actions still open. What it reports
 * (tags, values, errors) stays on it for the agent to send.
 */
public final class TraceFactory implements TraceSpan {
    public final String name;
    public final TraceFactory parent;
    public volatile long startTime = System.currentTimeMillis();
    public long endTime;
    public volatile boolean finished;
    public final List<TraceFactory> children = new ArrayList<>();
    public final Map<String, Object> reports = new LinkedHashMap<>();

    private TraceFactory(String name, TraceFactory parent) {
        this.name = name;
        this.parent = parent;
    }

    /**
     * A new action; a parent that is not an open action of this agent leaves it a root action.
     */
    public static TraceSpan enterAction(String name, TraceSpan parent) {
        TraceFactory owner = parent instanceof TraceFactory && !((TraceFactory) parent).finished ? (TraceFactory) parent : null;
        TraceFactory action = new TraceFactory(name, owner);
        if (owner != null) {
            synchronized (owner.children) {
                owner.children.add(action);
            }
        }
        return action;
    }

    public static TraceSpan start(String name) {
        return enterAction(name, null);
    }

    public static TraceSpan start(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan create(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan createSpan(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan createChild(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan createChildSpan(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan createChildTraceItem(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan startChild(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan startChildSpan(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan startChildTrace(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan startSpan(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan childSpan(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan enterChildAction(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    public static TraceSpan getTraceItemWithHigherParent(String name, TraceSpan parent) {
        return enterAction(name, parent);
    }

    private void report(String key, Object value) {
        if (!finished) {
            synchronized (reports) {
                reports.put(key, value);
            }
        }
    }

    @Override
    public void reportError(String errorName, Throwable throwable) {
        report("error:" + errorName, throwable);
    }

    @Override
    public void reportValue(double value) {
        report("value", value);
    }

    @Override
    public void reportName(String name) {
        report("name", name);
    }

    @Override
    public void addTag(String key, String value) {
        report(key, value);
    }

    @Override
    public void reportStatus(int statusCode, String errorMessage) {
        report("status:" + statusCode, errorMessage);
    }

    @Override
    public void leaveAction() {
        if (finished) {
            return;
        }
        List<TraceFactory> open;
        synchronized (children) {
            open = new ArrayList<>(children);
        }
        for (TraceFactory child : open) {
            child.leaveAction();
        }
        endTime = System.currentTimeMillis();
        finished = true;
        // A finished action goes to the agent's queue, as a type 1 event of the current visit.
        if (Logger2.isEnabled()) {
            AgentHolder session = AgentHolder.obtain(false);
            CommPrefsAnalytics.reportEvent(name, 1, endTime - startTime, parent, session, AlertViewModel.runtime.eventContext, new String[0]);
        }
    }

    @Override
    public void close() {
        leaveAction();
    }
}
