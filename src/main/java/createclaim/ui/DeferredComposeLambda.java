/*
 * A Function2 that runs one of three composables again, chosen by switchingField: a help button,
 * an item list or an info row. The two wrapped objects change type with the case, and each branch
 * always passes updateChangedFlags(1).
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import receipt.ReceiptUserState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui3.ComposeScreens;
import app.shipping3.ReviewAndPaySections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredComposeLambda implements Function2 {
    public final int switchingField;
    public final Object wrapped;
    public final Object wrapped2;

    /**
     * switchingField comes from the third constructor argument, i2, not from i.
     */
    public DeferredComposeLambda(Object obj, int i, int i2, Object obj2) {
        this.switchingField = i2;
        this.wrapped = obj;
        this.wrapped2 = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchingField) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // HelpButton takes the mask and the Composer first, then the Modifier held in
                // wrapped2, then the click callback held in wrapped.
                AddressComposables.HelpButton(changedFlags, composer, (Modifier) this.wrapped2, (Function0) this.wrapped);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // wrapped must be a Function3 and wrapped2 a ReceiptUserState. Any other pair
                // throws ClassCastException here.
                ComposeScreens.showItemList((Function3) this.wrapped, (ReceiptUserState) this.wrapped2, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The default case covers every value other than 0 and 1. Both wrapped objects are
                // cast to String and passed in stored order.
                ReviewAndPaySections.showInfoRow((String) this.wrapped, (String) this.wrapped2, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
