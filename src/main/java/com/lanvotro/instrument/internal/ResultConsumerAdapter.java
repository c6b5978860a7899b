package com.lanvotro.instrument.internal;

/**
 * Visitor that hands each WebViewHook to WebViewHook.process.
 */
public final class ResultConsumerAdapter implements WebViewHook.InstanceVisitor {
    @Override
    public final void accept(WebViewHook webViewHook) {
        WebViewHook.process(webViewHook);
    }
}
