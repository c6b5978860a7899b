/*
 * Adapts one captured Kotlin function to a no-argument callback, choosing how to call it from the
 * kind code fixed at construction.
 */
package app.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function capturedCallback;

    public ActionDispatcher2(Function callback, int kind) { this.kind = kind; this.capturedCallback = callback; }

    /**
     * Kind 0 calls the callback as a Function0, and any other kind calls it as a Function1 with an
     * empty string.
     */
    @Override
    public final Object invoke() { switch (kind) { case 0: { ((Function0) capturedCallback).invoke(); return Unit.INSTANCE; } default: { ((Function1) capturedCallback).invoke(""); return Unit.INSTANCE; } } }
}
