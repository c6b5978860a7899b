/*
 * Redraws the quantity stepper by passing the captured modifier, label, hint and change callback
 * to QuantityStepper each time Compose invokes this function with a Composer.
 */
package evtazo.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposeTextContentLambda implements Function2 {
    public final /* synthetic */ String $hint;
    public final /* synthetic */ String $label;
    public final /* synthetic */ Function1<String, Unit> $onQuantityChange;
    public final /* synthetic */ Modifier $this_QuantityStepper;

    /**
     * The leading int is not kept; nothing from it reaches the call below.
     */
    public /* synthetic */ ComposeTextContentLambda(int i, Modifier modifier, String str, String str2, Function1 function1) {
        this.$this_QuantityStepper = modifier;
        this.$label = str;
        this.$hint = str2;
        this.$onQuantityChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed 49 goes through updateChangedFlags instead of a captured mask, and the last
        // argument is always 0.
        EvtaZoComposables2Kt.QuantityStepper(this.$this_QuantityStepper, this.$label, this.$hint, this.$onQuantityChange, composer, RecomposeScopeImplKt.updateChangedFlags(49), 0);
        return Unit.INSTANCE;
    }
}
