/*
 * Redraws PollScreenKt.countIndicator for a stored options state and two integer arguments, using
 * the Composer passed as the first invoke argument.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final AdditionalOptionsUserState state;
    public final int arg1;
    public final int arg2;
    public final int changedFlags;

    public ContentRenderer(AdditionalOptionsUserState state, int arg1, int arg2, int changedFlags) {
        this.state = state;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer changed = (Composer) p1;
        // The stored changed flags get their lowest bit set before updateChangedFlags; for
        // example, a stored 6 becomes 7 and a stored 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PollScreenKt.countIndicator(this.state, this.arg1, this.arg2, changed, flags);
        return Unit.INSTANCE;
    }
}
