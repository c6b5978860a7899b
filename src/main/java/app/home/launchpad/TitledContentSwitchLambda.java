/*
 * Hosts two composables behind one Function2 chosen by kind. Kind 0 draws labeled text from a
 * string and a text style; any other kind draws the review-and-pay shipper info section from a
 * modifier and an initial user state.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.ReviewAndPayContent;

public final class TitledContentSwitchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind sits in the middle of the constructor, after the flags and before second, so positional
     * arguments must come as first, flags, kind, second.
     */
    public TitledContentSwitchLambda(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                TextStyle textStyle = (TextStyle) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                RecentlyTrackedKt.LabeledText(str, textStyle, composer, updated);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.first;
                ReviewAndPayInitialUserState reviewAndPayInitialUserState = (ReviewAndPayInitialUserState) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updated2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // ShipperInfoSection takes the flags and Composer before the modifier and user
                // state, the reverse of the kind 0 branch's call.
                ReviewAndPayContent.ShipperInfoSection(updated2, composer2, modifier, reviewAndPayInitialUserState);
                return Unit.INSTANCE;
        }
    }
}
