/*
 * Composable callback that redraws the premium charge section by calling
 * PaymentCardScreens.showPremiumCharge with the four values captured at construction.
 */
package app.checkout2;

import app.ralvabex.RalvaBexEvent;
import app.ralvabex.RalvaBexState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterPanelLambda implements Function2 {
    public final RalvaBexState filterState;

    public final MutableState listState;

    public final RalvaBexEvent scope;

    public final String query;

    /**
     * Parameter names differ from the fields they fill: filterVisible goes to filterState,
     * formState to scope, visible to listState and expanded to query.
     */
    public FilterPanelLambda(RalvaBexState filterVisible, RalvaBexEvent formState, MutableState visible, String expanded, int $changed) {
        this.filterState = filterVisible;
        this.scope = formState;
        this.listState = visible;
        this.query = expanded;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The Integer argument is only type-checked, and a changed mask of 1 always goes through
        // updateChangedFlags.
        PaymentCardScreens.showPremiumCharge(
            this.filterState, this.scope, this.listState, this.query, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
