/*
 * Recomposition body for HouseholdList. It keeps the navigator, modifier, selection callback and
 * changed mask from the original call and replays them with the composer that invoke receives. The
 * second invoke argument is ignored.
 */
package app.preferences.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HouseholdListLambda implements Function2 {
    public final NavController $navigator;
    public final Modifier $modifier;
    public final Function1 $onSelect;
    /**
     * Changed mask from the original call. Only this value is adjusted before reuse; the other
     * fields pass through unchanged.
     */
    public final int $$changed;

    public HouseholdListLambda(NavController navController, Modifier modifier, Function1 k2, int n10) {
        this.$navigator = navController;
        this.$modifier = modifier;
        this.$onSelect = k2;
        this.$$changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The low bit is forced on the stored mask. For example, 0 becomes 1 before updateChangedFlags.
        int n10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HouseholdListKt.HouseholdList(this.$navigator, this.$modifier, this.$onSelect, composer, n10);
        return Unit.INSTANCE;
    }
}
