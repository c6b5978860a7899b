/*
 * Replays LocationsLookupSection with the navigation controller, content slot, state holder and
 * event captured at construction. It keeps the caller's changed flags, and its boxed invoke makes
 * the call directly.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import selrirel.SelriRelDetailsEvent;
import selrirel.async.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda for LocationsLookupSection.
 */
public final class SelriRelNavContent implements Function2<Composer, Integer, Unit> {
    public final NavHostController viewModel;
    public final Function3 content;
    public final StateHolder navigator;
    public final SelriRelDetailsEvent action;
    public final int changedFlags;

    public SelriRelNavContent(NavHostController viewModel, Function3 content, StateHolder navigator, SelriRelDetailsEvent action, int changedFlags) {
        this.viewModel = viewModel;
        this.content = content;
        this.navigator = navigator;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The unboxed value is discarded; only the stored flags are used.
        num.intValue();
        Function3 screenContent = this.content;
        NavHostController navController = this.viewModel;
        // Example: stored 6 becomes 7 after ORing in 1, so the section is invoked as forced.
        SelriRelComposables.LocationsLookupSection(navController, screenContent, this.navigator, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
