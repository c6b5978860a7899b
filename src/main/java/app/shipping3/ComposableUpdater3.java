/*
 * Replays ReviewAndPaySections.LabelValueRow for a captured label and value pair.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ComposableUpdater3 implements Function2 
{
    public final String label;
    public final String value;

    public ComposableUpdater3(int changedFlags, String label, String value) 
    {
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // No captured flags are kept, so every replay starts from the force bit alone:
        // updateChangedFlags(1) marks the call as forced, with no parameter marked as unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewAndPaySections.LabelValueRow(label, value, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
