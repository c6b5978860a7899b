/*
 * Callback that writes a received traceparent string into a Request.Builder, replacing any
 * existing traceparent header value.
 */
package okhttp.tracing;

import okhttp3.Request;
import app.telemetry2.StringCallback;

public final class TraceparentHeaderSetter implements StringCallback {

    public final Request.Builder builder;

    public TraceparentHeaderSetter(Request.Builder requestBuilder) {
        builder = requestBuilder;
    }

    @Override
    public final void invoke(String traceparent) {
        builder.header("traceparent", traceparent);
    }
}
