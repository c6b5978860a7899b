/*
 * Re-runs ErrorBanner with the stored text whenever invoked with a Composer, carrying the caller's
 * changed flags into each re-run; the Integer second argument is unboxed and ignored.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes LoginComposablesKt.showLoginText with the captured text when its
 * recompose scope is invalidated.
 */
public final class TextFlagsComposable implements Function2 {
    public final String text;
    public final int changedFlags;

    public TextFlagsComposable(String text, int changedFlags) {
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // ErrorBanner takes the text first, then the Composer and the flags.
        LoginComposablesKt.ErrorBanner(this.text, value, flags);
        return Unit.INSTANCE;
    }
}
