/*
 * Serves two composable replays, chosen by kind. A kind of 0 re-runs SortMenuKt.showMenuItems with
 * two MutableStates and a HomeViewModel; any other value re-runs
 * LocationScreensKt.OutlinedActionButton with a title, a Modifier and a click callback. The three
 * Object fields are cast to the chosen branch's types only when invoke runs.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.location.ui.LocationScreensKt;

public final class DualModeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Callers must pass first, second and third in the order that the chosen branch casts them. A
     * mismatch surfaces only as a ClassCastException when invoke runs, not here.
     */
    public DualModeLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the sort menu; every other value, negatives included, falls through to
        // the button branch.
        switch (this.kind) {
            case 0:
                MutableState visibleState = (MutableState) this.first;
                MutableState currentSortMethod = (MutableState) this.second;
                HomeViewModel viewModel = (HomeViewModel) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SortMenuKt.showMenuItems(visibleState, currentSortMethod, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String title = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Function0 onClick = (Function0) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // OutlinedActionButton takes the mask and the Composer first, then modifier, title
                // and onClick, an order that differs from the fields. Both branches pass
                // updateChangedFlags(1) rather than a saved mask.
                LocationScreensKt.OutlinedActionButton(RecomposeScopeImplKt.updateChangedFlags(1), composer2, modifier, title, onClick);
                return Unit.INSTANCE;
        }
    }
}
