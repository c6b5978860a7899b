package com.lanvotro.instrument.internal;

/**
 * Answers one request that came from the web page: the handler's outcome goes back to the page as
 * the response to that request's message.
 */
final class ReplyCallback implements MessageRequestHandler.ResultCallback {
    private final JavascriptBridge bridge;
    private final Message2 request;

    ReplyCallback(JavascriptBridge bridge, Message2 request) {
        this.bridge = bridge;
        this.request = request;
    }

    @Override
    public void onResult(String error, String result) {
        JavascriptBridge.dispatchMessage(bridge, request, result, error);
    }
}
