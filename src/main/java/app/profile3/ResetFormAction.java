/*
 * A Function0 that delegates to PaymentScreensKt.returnToHomeIfNeeded with the captured
 * NavHostController and returns Unit. That function decides whether to navigate.
 */
package app.profile3;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFormAction implements Function0 {
    public final NavHostController navController;

    public ResetFormAction(NavHostController navController) {
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PaymentScreensKt.returnToHomeIfNeeded(this.navController);
        return Unit.INSTANCE;
    }
}
