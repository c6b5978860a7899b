/*
 * Restart block with two targets chosen by kind. Kind 0 draws NavigationScreens.NavigationHost for
 * a captured NavHostController. Any other kind draws AddressBookScreenKt.emptyStateContent with a
 * captured back-click callback. Both use the Composer from the first argument and a mask built
 * from 1.
 */
package app.home;

import app.addressbook2.AddressBookScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object payload;

    /**
     * The second int selects the branch. payload must match that branch's type, or invoke throws
     * ClassCastException.
     */
    public ScreenContentLambda(int i, int i1, Object obj) {
        this.kind = i1;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.payload;
                Composer composer = (Composer) content;
                ((Integer) changedFlags).getClass();
                NavigationScreens.NavigationHost(navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 onBackClick = (Function0) this.payload;
                Composer composer2 = (Composer) content;
                ((Integer) changedFlags).getClass();

                AddressBookScreenKt.emptyStateContent(onBackClick, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
