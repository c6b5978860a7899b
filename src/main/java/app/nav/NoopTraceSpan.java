/*
 * Implements TraceSpan with methods that all do nothing, so code that receives a span while
 * tracing is off can call it freely.
 */
package app.nav;

public final class NoopTraceSpan implements TraceSpan {

    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final NoopTraceSpan INSTANCE = new NoopTraceSpan();

    @Override
    public void close() {
    }

    @Override
    public void reportError(String errorName, Throwable throwable) {
    }

    @Override
    public void reportValue(double value) {
    }

    @Override
    public void reportName(String name) {
    }

    @Override
    public void addTag(String key, String value) {
    }

    @Override
    public void reportStatus(int statusCode, String errorMessage) {
    }

    @Override
    public void leaveAction() {
    }
}
