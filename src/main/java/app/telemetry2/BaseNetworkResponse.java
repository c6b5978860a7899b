/*
 * Mutable base fields for a response's URL, status code, reason phrase and protocol.
 */
package app.telemetry2;

public abstract class BaseNetworkResponse {
    public String url;
    public int statusCode;
    public String reasonPhrase;
    public String protocol;

    public BaseNetworkResponse() {
    }
}
