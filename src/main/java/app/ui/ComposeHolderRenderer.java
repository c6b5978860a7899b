/*
 * Replays a LabeledTextField call for the stored ComposeLabel when Compose invokes it with a
 * Composer. The second argument is not read at all.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHolderRenderer implements Function2 {
    public final app.ui.state.ComposeLabel holder;
    public final int changedFlags;

    public ComposeHolderRenderer(app.ui.state.ComposeLabel composeLabel, int i) {
        this.holder = composeLabel;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of the saved changed flags before updateChangedFlags, so the replay
        // counts as a forced rerun of this call.
        ComposeElementsKt.LabeledTextField(this.holder, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
