/*
 * Captures an options state and its event callbacks, and when invoked with a Composer first it
 * draws PollScreenKt.pollContent from them. The second argument is ignored and Unit is returned.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRendererWithCallback implements Function2 {
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callback;

    public ContentRendererWithCallback(AdditionalOptionsUserState state,
                                       AdditionalOptionsUserEvent callback,
                                       int unused) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer changed = (Composer) first;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PollScreenKt.pollContent(this.state, this.callback, changed, flags);
        return Unit.INSTANCE;
    }
}
