/*
 * Rebuilds a URL without its user-info part, keeping the scheme, host, port, path, raw query and
 * fragment.
 */
package app.nav;

import java.net.URI;

public final class UrlParts {

    public static SanitizedUrl sanitizeUrl(String url) {
        try {
            URI original = new URI(url);
            URI base = new URI(original.getScheme(), null, original.getHost(), original.getPort(), original.getPath(), null, null);
            URI cleaned = new URI(base.toString()
                    + (original.getRawQuery() != null ? "?" + original.getRawQuery() : "")
                    + (original.getRawFragment() != null ? "#" + original.getRawFragment() : ""));
            return new SanitizedUrl(cleaned.toString(), cleaned.toString());
        } catch (Exception e) {
            return new SanitizedUrl((String) null, url);
        }
    }

    public static final class SanitizedUrl {
        public SanitizedUrl(String cleanUrl, String rawUrl) {
            this.cleanUrl = cleanUrl;
            this.rawUrl = rawUrl;
        }

        public final String cleanUrl;
        public final String rawUrl;
    }
}
