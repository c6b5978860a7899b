/*
 * Captures a view model, a click callback and a changed mask so OpenSettingsPrompt can be run
 * again as a (Composer, Integer) function.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.melronix.viewmodel.StoreLocatorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomBarLambda implements Function2 {
    public final StoreLocatorViewModel viewModel;
    public final Function0 onClick;
    public final int changed;

    public BottomBarLambda(StoreLocatorViewModel storeLocatorViewModel, Function0 onClick, int changed) {
        this.viewModel = storeLocatorViewModel;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask drives the call, not the argument; ORing in 1 sets its lowest bit, so 4
        // becomes 5, before updateChangedFlags rewrites it.
        SettingsPromptKt.OpenSettingsPrompt(this.viewModel, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
