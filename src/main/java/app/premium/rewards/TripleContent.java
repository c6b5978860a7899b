/*
 * Replays one of three two-argument composable calls, picked by kind, with first and second as the
 * arguments. Kind 0 draws RewardsScreenKt.RewardsTabbedContent from a RewardsScreenEvents and a
 * List. Kind 1 draws UserDetailsScreens.INSTANCE.renderSummaryCard from a Modifier and a
 * ShipModel. Any other kind draws AddressComposablesKt.labeledBox from a String and a Modifier.
 * Every call receives the fixed updateChangedFlags(1).
 */
package app.premium.rewards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.noop.RewardsScreenEvents;
import app.shipping2.ShipModel;
import app.payment.charges.UserDetailsScreens;
import createclaim.AddressComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TripleContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * arity is discarded. first and second must match the types the chosen kind casts to, or
     * invoke throws ClassCastException.
     */
    public TripleContent(Object first, int arity, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RewardsScreenEvents section = (RewardsScreenEvents) this.first;
                List navItems = (List) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RewardsScreenKt.RewardsTabbedContent(section, navItems, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                ShipModel details = (ShipModel) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                UserDetailsScreens.INSTANCE.renderSummaryCard(modifier, details, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 reaches labeledBox, including negative values.
            default:
                String label = (String) this.first;
                Modifier modifier2 = (Modifier) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AddressComposablesKt.labeledBox(label, modifier2, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
