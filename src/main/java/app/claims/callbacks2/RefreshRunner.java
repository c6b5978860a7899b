/*
 * Holds one of three callbacks selected by kind: a LoginViewModel retry, a HomeViewModel update
 * that calls currentPageIndex with false and then flags an error, or a goBack call on a
 * NavHostController. All three return Unit.
 */
package app.claims.callbacks2;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginViewModel;

import androidx.navigation.NavHostController;

public final class RefreshRunner implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public RefreshRunner(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((LoginViewModel) this.target).onRetried();
                return Unit.INSTANCE;
            case 1:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                // isError becomes TRUE only after this call has returned.
                homeViewModel.currentPageIndex(false);
                homeViewModel.isError.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((NavHostController) this.target).goBack();
                return Unit.INSTANCE;
        }
    }
}
