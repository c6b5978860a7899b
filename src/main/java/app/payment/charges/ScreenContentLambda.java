/*
 * Compose render callback covering two renderers chosen by kind: 0 draws the contact card from a
 * Modifier and ShipModel, and any other kind draws a card image header from two strings. Both use
 * a changed mask derived from 1, not a captured one.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.profile3.PaymentScreensKt;
import app.shipping2.ShipModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds the Modifier for kind 0 or the first header string otherwise; second holds the
     * ShipModel or the second header string.
     */
    public final Object first;
    public final Object second;

    public ScreenContentLambda(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                ShipModel shipModel = (ShipModel) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                UserDetailsScreens.INSTANCE.renderContactCard(modifier, shipModel, composer, changed);
                return unit;
            default:
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                Composer headerComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int headerChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                // The strings keep the order given to the constructor, first before second.
                PaymentScreensKt.CardImageHeader(firstText, secondText, headerComposer, headerChanged);
                return unit;
        }
    }
}
