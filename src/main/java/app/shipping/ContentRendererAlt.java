/*
 * Keeps an options state and its event callbacks, and each time it is invoked with a Composer it
 * draws PollScreenKt.addOptionButton from them and returns Unit.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRendererAlt implements Function2 {
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callback;

    public ContentRendererAlt(AdditionalOptionsUserState state, AdditionalOptionsUserEvent callback, int unused) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer changed = (Composer) first;
        // No changed value is stored, so the flags are built from a constant 1 on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PollScreenKt.addOptionButton(this.state, this.callback, changed, flags);
        return Unit.INSTANCE;
    }
}
