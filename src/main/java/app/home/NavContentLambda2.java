/*
 * Restart block with two targets chosen by kind. Kind 0 draws
 * SearchComposables.MainNavigationScaffold for a captured NavHostController. Any other kind draws
 * PackageIdScreenKt.showErrorRow for a captured message string. Each call gets the Composer from
 * the first argument and a mask built from 1.
 */
package app.home;

import app.shipping.PackageIdScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavContentLambda2 implements Function2 {
    public final int kind;
    public final Object payload;

    /**
     * The second int, not the first, selects the branch.
     */
    public NavContentLambda2(int i, int i1, Object obj) {
        this.kind = i1;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        switch (this.kind) {
            case 0:
                // payload must be a NavHostController when kind is 0, or this cast throws
                // ClassCastException.
                final NavHostController navController = (NavHostController) this.payload;
                Composer composer = (Composer) content;
                ((Integer) changedFlags).getClass();

                SearchComposables.MainNavigationScaffold(navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String message = (String) this.payload;
                Composer composer2 = (Composer) content;
                ((Integer) changedFlags).getClass();

                PackageIdScreenKt.showErrorRow(message, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
