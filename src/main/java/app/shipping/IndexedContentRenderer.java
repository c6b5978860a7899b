/*
 * Draws PollScreenKt.optionRow from a stored index, a SignatureOptionsModel item, the options
 * state, event callbacks and a changed value, together with the Composer given as the first invoke
 * argument.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserEvent;
import app.additionaloptions.AdditionalOptionsUserState;
import shipping.SignatureOptionsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContentRenderer implements Function2 {
    public final int index;
    public final SignatureOptionsModel item;
    public final AdditionalOptionsUserState state;
    public final AdditionalOptionsUserEvent callbacks;
    public final int changedFlags;

    public IndexedContentRenderer(int index,
                                  SignatureOptionsModel item,
                                  AdditionalOptionsUserState state,
                                  AdditionalOptionsUserEvent callbacks,
                                  int changedFlags) {
        this.index = index;
        this.item = item;
        this.state = state;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer changed = (Composer) first;
        // The stored changed value has its lowest bit set first; for example, 0 becomes 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The index goes first, then the item, state and callbacks, with the Composer and flags
        // last.
        PollScreenKt.optionRow(this.index, this.item, this.state, this.callbacks, changed, flags);
        return Unit.INSTANCE;
    }
}
