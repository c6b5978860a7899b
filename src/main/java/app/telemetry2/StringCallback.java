/*
 * Single-method callback that receives one String message.
 */
package app.telemetry2;

public interface StringCallback {
    void invoke(String message);
}
