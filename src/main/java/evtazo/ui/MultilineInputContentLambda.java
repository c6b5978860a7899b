/*
 * Redraws a labeled text field by passing the captured label, change callback, supporting text,
 * character limit, modifier and placeholder to LabeledTextField each time Compose invokes this
 * function with a Composer.
 */
package evtazo.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class MultilineInputContentLambda implements Function2 {
    public final /* synthetic */ String $label;
    public final /* synthetic */ int $maxCharacters;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function1<String, Unit> $onValueChange;
    public final /* synthetic */ String $placeholder;
    public final /* synthetic */ String $supportingText;

    /**
     * The last int is not stored, and the parameters come in a different order from the field
     * declarations, so callers must follow the parameter list, not the field list.
     */
    public /* synthetic */ MultilineInputContentLambda(String str, Function1 function1, String str2, int i, Modifier modifier, String str3, int i2) {
        this.$label = str;
        this.$onValueChange = function1;
        this.$supportingText = str2;
        this.$maxCharacters = i;
        this.$modifier = modifier;
        this.$placeholder = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is derived from the fixed 3121, not from the caller, and 0 is always the last
        // argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3121);
        EvtaZoComposables2Kt.LabeledTextField(this.$label, this.$onValueChange, this.$supportingText, this.$maxCharacters, this.$modifier, this.$placeholder, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
