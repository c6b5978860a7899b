/*
 * Composable callback whose single target is cast by kind. Kind 0 expects a MutableState and
 * renders DismissibleMessage bound to it. Any other kind expects a ReceiptUserState and renders
 * its details. Both pass the received Composer and updateChangedFlags(1).
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.ui3.DetailsSection;
import receipt.ReceiptUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TargetLambda implements Function2 {
    public final int kind;
    public final Object target;

    public TargetLambda(int i, int i2, Object obj) {
        // Kind is the second constructor argument and the target the third; a target of the wrong
        // type fails only later, at invoke time, with ClassCastException.
        this.kind = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MutableState state = (MutableState) this.target;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                LabelCreatedScreenKt.DismissibleMessage(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ReceiptUserState state2 = (ReceiptUserState) this.target;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                DetailsSection.renderDetails(state2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
