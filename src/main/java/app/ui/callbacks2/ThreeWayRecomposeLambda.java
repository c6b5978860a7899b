/*
 * One restart lambda class covers three composables. Kind 0 reruns renderAmount with two strings,
 * kind 1 reruns ConfirmDismissDialog with two callbacks, and any other kind reruns MyQrCodeRow
 * with a modifier and a callback.
 */
package app.ui.callbacks2;

import app.payment.ui.PaymentCheckoutScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.profile3.MyQrCodeSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by three composables, selected by kind.
 */
public final class ThreeWayRecomposeLambda implements Function2<Composer, Integer, Unit> {

    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * The parameter order is first, mask, kind, second; callers must pass kind third so the right
     * branch is chosen.
     */
    public ThreeWayRecomposeLambda(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = composer;
                num.getClass();
                // Both values are cast to String, so kind 0 with other types stored throws
                // ClassCastException.
                DalleNorScreen.renderAmount((String) this.first, (String) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = composer;
                num.getClass();
                PaymentCheckoutScreenKt.ConfirmDismissDialog((Function0) this.first, (Function0) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kinds 2 and above, and negative kinds, all land here and cast first to Modifier.
            default:
                Composer composer4 = composer;
                num.getClass();
                MyQrCodeSection.INSTANCE.MyQrCodeRow((Modifier) this.first, (Function0) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
