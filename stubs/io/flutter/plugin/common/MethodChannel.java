/*
 * Stand-in for a Flutter platform channel (io.flutter.plugin.common.MethodChannel; not served):
 * only the reply type that a call's handler answers through.
 */
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
