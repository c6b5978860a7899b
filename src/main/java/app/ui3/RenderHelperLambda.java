/*
 * Captures a ReceiptUserState and, when invoked with a composer, draws ComposeScreens.showUserRow
 * with it, returning Unit.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import receipt.ReceiptUserState;

public final class RenderHelperLambda implements Function2 {

    public final /* synthetic */ ReceiptUserState state;

    public /* synthetic */ RenderHelperLambda(ReceiptUserState receiptUserState, int i) {
        state = receiptUserState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The constant updateChangedFlags(1) is forwarded regardless of the constructor's int.
        ComposeScreens.showUserRow(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
