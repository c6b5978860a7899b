/*
 * Replays LoginComposablesKt.PreferenceLabelRow for one label string and PreferenceLabel, using a
 * fresh force flag plus a second int captured at construction.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.household2.PreferenceLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ComposableUpdater2 implements Function2 
{
    public final String label;
    public final PreferenceLabel preference;
    public final int changedFlags;

    /**
     * Of the two ints, only the last is stored; it becomes the trailing argument of
     * PreferenceLabelRow.
     */
    public ComposableUpdater2(String label, PreferenceLabel preference, int changed, int changedFlags) 
    {
        this.label = label;
        this.preference = preference;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Two int arguments follow the composer: first the normalised force flag computed above,
        // then the stored changedFlags value as it stands.
        LoginComposablesKt.PreferenceLabelRow(label, preference, composer2, changedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
