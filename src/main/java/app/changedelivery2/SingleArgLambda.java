/*
 * Captures a label and, when invoked with a composer, draws it as a text field through
 * showTextField with flags from updateChangedFlags(1). The second argument is only unboxed and
 * must be a non-null Integer.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.state.ComposeLabel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleArgLambda implements Function2 {

    public final ComposeLabel label;

    public SingleArgLambda(ComposeLabel label, int changed) {

        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryComposables.showTextField(
          this.label,
          composer,
          changedFlags);
        return Unit.INSTANCE;
    }
}
