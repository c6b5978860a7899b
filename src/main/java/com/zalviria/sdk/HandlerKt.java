/*
 * Runs a Kotlin no-argument function on the handler's thread after a delay of j milliseconds by
 * wrapping it in a Runnable. The boolean that Handler.postDelayed returns is discarded, so the
 * caller cannot tell whether the post was queued.
 */
package com.zalviria.sdk;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

public final class HandlerKt {
    public static final void postDelayed(Handler postDelayedIgnoringError, final long j, final Function0<Unit> process) {
        Intrinsics.checkNotNullParameter(postDelayedIgnoringError, "$receiver");
        Intrinsics.checkNotNullParameter(process, "process");
        postDelayedIgnoringError.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                process.invoke();
            }
        }, j);
    }
}
