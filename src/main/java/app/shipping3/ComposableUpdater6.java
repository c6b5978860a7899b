/*
 * Replays ShipmentOptionsKt.OptionsButton with a click callback and a ComposableLambda captured at
 * construction.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ComposableUpdater6 implements Function2 
{
    public final Function0 onClick;
    /**
     * A ComposableLambda, Compose's composable function object, handed to OptionsButton as its
     * second argument; this class only stores and forwards it.
     */
    public final ComposableLambda colors;
    public final int changedFlags;

    public ComposableUpdater6(Function0 onClick, ComposableLambda colors, int changedFlags) 
    {
        this.onClick = onClick;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Force bit plus the normalised captured bits, so the button recomposes instead of being
        // skipped on replay.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShipmentOptionsKt.OptionsButton(onClick, colors, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
