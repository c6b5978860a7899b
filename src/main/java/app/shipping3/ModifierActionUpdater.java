/*
 * Replays ReviewAndPayKt.TaggedActionButton with a Modifier, label string and click callback
 * captured at construction, forcing recomposition on each replay.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ModifierActionUpdater implements Function2 
{
    public final Modifier modifier;
    public final String label;
    /**
     * Passed to the button as its last argument; this class never calls it.
     */
    public final Function0 onClick;
    public final int changedFlags;

   public ModifierActionUpdater(int changedFlags, Modifier modifier1, String label, Function0 onClick)
    {
        modifier = modifier1;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer compose = (Composer)composer;
        ((Number)changed).intValue();
        // The flags are computed inline and passed first, before the composer, to match
        // TaggedActionButton's parameter order; the click callback is forwarded, not invoked.
        ReviewAndPayKt.TaggedActionButton(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), compose, modifier, label, this.onClick);
        return Unit.INSTANCE;
    }
}
