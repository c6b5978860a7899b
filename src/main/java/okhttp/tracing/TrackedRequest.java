/*
 * Base record of one traced request. It holds the operation, the current phase, the outcome fields
 * and the measured sizes. The phase starts at PRE_EXEC with status 0. Subclasses supply the URL,
 * host and method details, and parseServerTiming extracts a short server description from response
 * headers.
 */
package okhttp.tracing;

import java.net.URL;
import java.util.AbstractMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TrackedRequest {
    public final TrackingOperation operation;
    public TrackingPhase phase;
    public int statusCode;
    public String name;
    public String resultMessage = null;
    public String statusMessage = null;
    /**
     * A size of -1 means the size is unknown, either because it was never measured or because
     * measuring failed.
     */
    public long requestSize = -1;
    public long responseSize = -1;
    public String serverTimingDesc = null;
    public Exception exception = null;
    public AbstractMap requestHeaders = null;
    public AbstractMap responseHeaders = null;

    public TrackedRequest(TrackingOperation operation) {
        this.operation = operation;
        phase = TrackingPhase.PRE_EXEC;
        statusCode = 0;
    }

    public abstract String getTypeName();

    public abstract String getUrlDisplay();

    public abstract String getHost();

    public abstract String getMethod();

    public abstract URL getUrl();

    public abstract Object[] getParams();

    public abstract boolean isTracked();

    public final void parseServerTiming(final List<String> serverTimingHeader) {
        String tmp = null;
        // Captures the text after dtSInfo;desc= up to a quote, a semicolon or the end of the
        // value. For example, dtSInfo;desc="abc";dur=1 yields abc, and dtSInfo;desc=xyz yields
        // xyz.
        final Pattern pat = Pattern.compile("(?:dtSInfo;desc=\"?)(.*?)(?:\"|;|$)");
        Matcher m;

        if (serverTimingHeader != null) {
            for (String sth : serverTimingHeader) {
                m = pat.matcher(sth);
                if (m.find()) {
                    tmp = m.group(1);
                    // Descriptions longer than 50 characters are cut to their first 50.
                    if (tmp != null && tmp.length() > 50)
                        tmp = tmp.substring(0, 50);
                    break;
                }
            }
        }

        // When no header value matches, or the list is null, any earlier description is cleared to
        // null.
        serverTimingDesc = tmp;
    }

    @Override
    public final String toString() {
        // Produces text such as PRE_EXEC of Request.execute to a sanitized URL, which the debug
        // logs use.
        return new StringBuilder().append(phase).append(" of ").append(getTypeName()).append(".").append(operation).append(" to ").append(getUrlDisplay()).toString();
    }
}
