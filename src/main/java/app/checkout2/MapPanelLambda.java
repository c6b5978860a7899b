/*
 * Composable callback that redraws the premium row by calling PaymentCardScreens.showPremiumRow
 * with the four values captured at construction.
 */
package app.checkout2;

import app.ralvabex.RalvaBexEvent;
import app.ralvabex.RalvaBexState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapPanelLambda implements Function2 {
    public final RalvaBexState mapState;

    public final MutableState listState;

    public final RalvaBexEvent scope;

    public final String query;

    /**
     * Parameter names differ from the fields they fill: mapVisible goes to mapState, priceState to
     * scope, visible to listState and showDetails to query.
     */
    public MapPanelLambda(RalvaBexState mapVisible, RalvaBexEvent priceState, MutableState visible, String showDetails, int $changed) {
        this.mapState = mapVisible;
        this.scope = priceState;
        this.listState = visible;
        this.query = showDetails;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The Integer argument is only type-checked, and a changed mask of 1 always goes through
        // updateChangedFlags.
        PaymentCardScreens.showPremiumRow(
            this.mapState, this.scope, this.listState, this.query, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
