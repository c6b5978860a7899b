/*
 * A Callable whose call always throws NullPointerException and never returns.
 */
package app.lottie;

import java.util.concurrent.Callable;

public final class StubFetchTask implements Callable {
    @Override
    public final Object call() {
        throw new NullPointerException();
    }
}
