/*
 * Content lambda that renders a checkbox row from a label, a current value, a placeholder, an
 * error flag and a change callback, all fixed at construction. Each call passes them straight to
 * showCheckBoxRow with the current composer.
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldInputLambda implements Function2 {
    public final String label;

    public final String value;

    public final String placeholder;

    public final boolean hasError;

    /**
     * Receives the row's changes. This class only passes it on and never calls it itself.
     */
    public final Function1 onChanged;

    public FieldInputLambda(String label, String value, String placeholder, boolean hasError, Function1 onChanged, int bits) {
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.hasError = hasError;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments keep the constructor's order, with composer and flags added at the end.
        PackageIdScreenKt.showCheckBoxRow(FieldInputLambda.this.label, FieldInputLambda.this.value, FieldInputLambda.this.placeholder, FieldInputLambda.this.hasError, FieldInputLambda.this.onChanged, composer, flags);
        return (Object) Unit.INSTANCE;
    }
}
