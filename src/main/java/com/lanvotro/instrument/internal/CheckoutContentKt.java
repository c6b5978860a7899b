/*
 * A Runnable that keeps a click handler and a text source and, when run, hands both to
 * ClickEventHandler.dispatchTarget.
 */
package com.lanvotro.instrument.internal;

public final class CheckoutContentKt implements Runnable {
    public final ClickEventHandler handler;
    public final TextSource target;

    public CheckoutContentKt(ClickEventHandler clickEventHandler, TextSource textSource) {
        this.handler = clickEventHandler;
        this.target = textSource;
    }

    @Override
    public final void run() {
        ClickEventHandler.dispatchTarget(this.handler, this.target);
    }
}
