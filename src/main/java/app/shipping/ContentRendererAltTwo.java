/*
 * Keeps an options state and its event callbacks, and whenever it is invoked with a Composer first
 * it draws PollScreenKt.optionList from them and returns Unit.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRendererAltTwo implements Function2 {
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callback;

    public ContentRendererAltTwo(AdditionalOptionsUserState state, AdditionalOptionsUserEvent callback, int unused) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer changed = (Composer) first;
        // The flags come from the constant 1 rather than from a stored value, so every invocation
        // passes the same flags to optionList.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PollScreenKt.optionList(this.state, this.callback, changed, flags);
        return Unit.INSTANCE;
    }
}
