/*
 * A composable wrapper with two uses chosen by kind. Kind 0 renders the ship history header from a
 * list and a click callback. Any other kind renders generic screen content from a modifier and a
 * composable lambda. The first and content fields change type with kind, so a wrong pairing throws
 * ClassCastException on invoke.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;
import screens.ScreenComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualComposable implements Function2 {
    public final int kind;
    public final int changed;
    public final Object first;
    public final Function content;

    /**
     * kind is the last constructor argument, after changed.
     */
    public DualComposable(Object first, Function content, int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                ArrayList items = (ArrayList) first;
                Function0 onClick = (Function0) content;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Both branches set the lowest bit of the stored flags before updateChangedFlags,
                // so 2 becomes 3.
                TelroTraScreenKt.ShipHistoryHeader(items, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) first;
                ComposableLambda lambda = (ComposableLambda) content;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ScreenComposables.ScreenContent(modifier, lambda, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
