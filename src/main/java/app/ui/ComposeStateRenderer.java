/*
 * Replays StyledText for the stored ButtonText state with the Composer passed in. The second
 * argument is never read.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateRenderer implements Function2 {
    public final app.ui.state.ButtonText state;
    public final int changedFlags;

    public ComposeStateRenderer(app.ui.state.ButtonText buttonText, int i) {
        this.state = buttonText;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Saved changed flags gain their lowest bit before updateChangedFlags, marking the rerun
        // as forced.
        ComposeElementsKt.StyledText(this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
