package app.editpassword.ui;

import F0.U0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper for the edit-password success screen.
 */
public final class ErrorBannerLambda implements Function2 {
    public final W2.m navController;
    public final boolean flag;

    public ErrorBannerLambda(int i, W2.m navController, boolean z) {
        this.navController = navController;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flags come first here, ahead of the controller and composer.
        EditPasswordScreenKt.EditPasswordSuccess(U0_2.a(1), this.navController, (Composer) obj, this.flag);
        return Unit.INSTANCE;
    }
}
