/*
 * Re-runs ProhibitedItemsPrefixText with the stored long and content callback whenever invoked
 * with a Composer; the constructor's changed argument is not kept, so the flags come from
 * updateChangedFlags(1).
 */
package app.shipping3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LoginComposablesKt.showLoginCard, which takes a long value and a content
 * callback.
 */
public final class ValueContentComposable implements Function2 {
    public final long value;
    public final Function0 content;

    public ValueContentComposable(int changed, long value, Function0 content) {
        this.value = value;
        this.content = content;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Inside invoke, value is the Composer; the long is this.value, passed first.
        LoginComposablesKt.ProhibitedItemsPrefixText(this.value, this.content, value, flags);
        return Unit.INSTANCE;
    }
}
