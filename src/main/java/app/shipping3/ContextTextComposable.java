/*
 * Keeps the text, Context and caller's changed flags so showLoginLink can be re-run with only a
 * Composer; the second invoke argument is unboxed and discarded.
 */
package app.shipping3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LoginComposablesKt.showLoginLink with the captured text and context.
 */
public final class ContextTextComposable implements Function2 {
    public final String text;
    public final Context context;
    public final int changedFlags;

    public ContextTextComposable(Context context, String text, int changedFlags) {
        this.text = text;
        this.context = context;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        // The stored flags with bit 0 set are normalised by updateChangedFlags; stored flags of 0
        // become updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginComposablesKt.showLoginLink(this.text, this.context, value, flags);
        return Unit.INSTANCE;
    }
}
