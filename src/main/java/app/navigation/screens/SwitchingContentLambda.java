/*
 * Re-runs one of two composables, chosen by id, inside the Composer given to invoke. Both use the
 * same saved flags with the lowest bit set, processed by updateChangedFlags. Id 0 shows the
 * enrollment details screen for a navigation controller and back stack entry. Every other id runs
 * the location effects for a store locator state and a mutable state. The types of first and
 * second must match the branch that id selects.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.screens.actions.StoreLocatorScreensKt;
import storelocator.StoreLocatorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchingContentLambda implements Function2 {
    public final int id;
    public final int changed;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first, changed, id, second, which differs from the field
     * order.
     */
    public SwitchingContentLambda(Object first, int changed, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.second;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The flags come first, then the entry before the controller, then the Composer.
                EmailPreferencesScreens.EnrollmentDetailsScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), navBackStackEntry, navController, composer);
                return Unit.INSTANCE;
            default:
                // Every id other than 0 reaches this branch, so first must be a StoreLocatorState
                // and second a MutableState.
                StoreLocatorState storeLocatorState = (StoreLocatorState) this.first;
                MutableState observableState = (MutableState) this.second;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                StoreLocatorScreensKt.ObserveLocationEffects(storeLocatorState, observableState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
