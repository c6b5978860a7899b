/*
 * Holds mutable trace and span ids and a hint; toTraceparent yields null until both ids are set,
 * otherwise joining them in the version-first form noted below.
 */
package app.telemetry2;

import strings.StringBuilderFinisher;

public final class TraceContext {
    public String traceId;
    public String spanId;
    public String traceContextHint;

    public final String toTraceparent() {
        if (this.traceId == null || this.spanId == null) {
            return null;
        }
        // version-traceId-spanId-flags
        return StringBuilderFinisher.finish(new StringBuilder("00-").append(this.traceId).append("-"), this.spanId, "-01");
    }
}
