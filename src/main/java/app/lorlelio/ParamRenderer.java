/*
 * Function that redraws one of two composables, chosen by the id passed as the constructor's last
 * argument. Id 0 calls SaveButton with a store, callbacks and a content lambda. Any other id calls
 * DeliveryChargeRow with a string, a charge item and a string. The three Object fields hold these
 * values in order, so the id and the argument types must match or the casts in invoke throw
 * ClassCastException.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import app.lambda.LorleLioStore;
import app.lambda.PreferenceCallbacks;
import app.payment.charges.DeliveryChargeItem;
import app.payment.ui.ChangeDeliveryCharges;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ParamRenderer implements Function2 {
    public final int $classId;
    public final Object $localState;
    public final Object $item;
    public final Object $saveButtonContent;
    public final int $$changed;

    /**
     * The changed mask is the fourth argument and the id is the last.
     */
    public ParamRenderer(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$classId = i2;
        this.$localState = obj;
        this.$item = obj2;
        this.$saveButtonContent = obj3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches pass the stored mask with bit 0 set, so the runtime runs the
                // composable again instead of skipping it.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LorleLioScreenKt.SaveButton((LorleLioStore) this.$localState, (PreferenceCallbacks) this.$item, (Function3) this.$saveButtonContent, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChangeDeliveryCharges.DeliveryChargeRow((String) this.$localState, (DeliveryChargeItem) this.$item, (String) this.$saveButtonContent, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
