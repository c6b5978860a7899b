/*
 * Re-runs the PremiumUpgradeScreen composable with the captured state holder, navigation
 * controller and content lambda, taking the Composer from Compose on each call. The stored
 * changedFlags, with bit 0 forced on, go through updateChangedFlags. The changedArg value is
 * ignored.
 */
package app.premium5;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import selrirel.async.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

public final class ComposableDelegate implements Function2 {
    public final StateHolder item;
    public final NavController navigator;
    public final Function3 content;
    public final int changedFlags;

    public ComposableDelegate(StateHolder item, NavController navigator, Function3 content, int changedFlags) {
        this.item = item;
        this.navigator = navigator;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags of 8 become 9, and flags that are already odd are unchanged.
        int $changed = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($changed);
        PremiumUpgradeScreenKt.PremiumUpgradeScreen(this.item, this.navigator, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
