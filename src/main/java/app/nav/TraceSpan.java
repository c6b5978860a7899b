package app.nav;

/**
 * One timed user action or request of the tracing agent (see TraceFactory), with its child
 * actions; NoopTraceSpan stands in while tracing is off.
 */
public interface TraceSpan {
    void close();

    void reportError(String errorName, Throwable throwable);

    void reportValue(double value);

    void reportName(String name);

    void addTag(String key, String value);

    void reportStatus(int statusCode, String errorMessage);

    void leaveAction();

    default void reportError(int errorCode, String errorName) {
        reportStatus(errorCode, errorName);
    }

    default void recordError(int errorCode, String errorName) {
        reportStatus(errorCode, errorName);
    }

    default void fail(int errorCode, String errorName) {
        reportStatus(errorCode, errorName);
    }

    default void reportValue(String key, String value) {
        addTag(key, value);
    }

    default void putAttribute(String key, String value) {
        addTag(key, value);
    }

    default void addEvent(String key, String value) {
        addTag(key, value);
    }

    default void end() {
        leaveAction();
    }

    default void finish() {
        leaveAction();
    }

    default void endAction() {
        leaveAction();
    }

    default void send() {
        leaveAction();
    }

    default void log() {
        leaveAction();
    }

    default void complete() {
        leaveAction();
    }

    default void record() {
        leaveAction();
    }

    default void release() {
        leaveAction();
    }

    default void dismiss() {
        leaveAction();
    }

    default void a() {
        leaveAction();
    }

    default void leave() {
        leaveAction();
    }

    default void report() {
        leaveAction();
    }

    default void start() {
        leaveAction();
    }

    default void stop() {
        leaveAction();
    }
}
