/*
 * Keeps a NavController, a three-argument content function and a ReceiptUserState so that a
 * composer can later draw ComposeScreens.showScreen with them. invoke casts its first argument to
 * Composer and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import receipt.ReceiptUserState;

public final class RenderWithPackageLambda implements Function2 {

    public final /* synthetic */ NavController navController;
    public final /* synthetic */ Function3 content;
    public final /* synthetic */ ReceiptUserState state;

    public /* synthetic */ RenderWithPackageLambda(NavController navController, Function3 function3, ReceiptUserState receiptUserState, int i) {
        this.navController = navController;
        this.content = function3;
        this.state = receiptUserState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // All three captured values are passed in their field order, together with the fixed flags
        // updateChangedFlags(1), which do not vary between calls.
        ComposeScreens.showScreen(this.navController, this.content, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
