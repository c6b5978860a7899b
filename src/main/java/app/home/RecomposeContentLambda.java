/*
 * Restart block that calls LocationOptionsMenuKt.MoreOptionsButton again with the captured
 * MutableState and the Composer supplied as the first argument.
 */
package app.home;

import toolbar.LocationOptionsMenuKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeContentLambda implements Function2 {
    public final MutableState state;
    public final int changedFlags;

    public RecomposeContentLambda(MutableState mutableState2, int i) {
        this.state = mutableState2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags1) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags1).intValue();

        // The mask given at construction gets its lowest bit set; the incoming Integer is only
        // unboxed and never used.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LocationOptionsMenuKt.MoreOptionsButton(this.state, composer, i);
        return Unit.INSTANCE;
    }
}
